/*
 * Holds only a private, optional conversation id.
 */
package com.torrinia.android.chat.persistence

data class TypingResponse(
    private val conversationId: String?
)
