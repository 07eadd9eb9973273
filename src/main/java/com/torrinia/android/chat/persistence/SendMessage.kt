/*
 * Body emitted on the socket as JSON; its eventUUID marks the send as pending.
 */
package com.torrinia.android.chat.persistence

data class SendMessage(
    private val eventUUID: String,
    private val conversationId: String?,
    private val partnerUUIDs: List<String>,
    private val messageType: String,
    private val payload: Any
)
