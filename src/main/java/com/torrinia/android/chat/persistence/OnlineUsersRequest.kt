/*
 * Carries a required event UUID and a nullable conversation id.
 */
package com.torrinia.android.chat.persistence

data class OnlineUsersRequest(
    private val eventUUID: String,
    private val conversationId: String?
)
