/*
 * Holds nullable partner UUIDs, a conversation id and a group activity, all used by the generated
 * equals and toString.
 */
package com.torrinia.android.chat.persistence

import com.torrinia.android.activities.model.PayloadActivity

data class GetConversation(
    private val partnerUUIDs: List<String>?,
    private val conversationId: String?,
    private val group: PayloadActivity?
)
