/*
 * Chat message record. readBy and isLastMessage are vars, so changing them changes equals and
 * hashCode. text, isLastMessage and bot have no defaults and must always be passed.
 */
package com.torrinia.android.chat.persistence

data class Message(
    val senderId: String?,
    val messageId: String? = "",
    var readBy: MutableList<String>? = null,
    val text: Text,
    private val createdAt: String? = null,
    val updatedAt: String? = null,
    val conversationId: String? = null,
    val messageType : String? = null,
    var isLastMessage : Boolean,
    val bot : Boolean
)
