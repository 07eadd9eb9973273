/*
 * Holds one nullable conversation id, used by the generated equals, hashCode and toString.
 */
package com.torrinia.android.chat.persistence

data class LeaveConverstion(
    private val conversationId: String?
)
