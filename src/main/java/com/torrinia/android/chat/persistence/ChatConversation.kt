/*
 * Pairs a conversation name with an optional Conversation that can be attached after construction.
 */
package com.torrinia.android.chat.persistence

data class ChatConversation(
    val name: String,
    var conversation: Conversation? = null
)
