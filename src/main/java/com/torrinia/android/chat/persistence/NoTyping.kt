/*
 * Pairs a nullable conversation id with a required user id.
 */
package com.torrinia.android.chat.persistence

data class NoTyping(
    val conversationId: String?,
    val userId: String
)
