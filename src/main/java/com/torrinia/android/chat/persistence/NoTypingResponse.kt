/*
 * Holds only a nullable conversation id, which is private to the class.
 */
package com.torrinia.android.chat.persistence

data class NoTypingResponse(
    private val conversationId: String?
)
