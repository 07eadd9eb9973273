/*
 * Pairs a user id with an optional conversation id.
 */
package com.torrinia.android.chat.persistence

data class Typing(
    val conversationId: String?,
    val userId: String
)
