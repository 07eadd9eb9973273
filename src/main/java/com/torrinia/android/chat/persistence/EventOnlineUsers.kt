/*
 * Pairs a message type with a non-null OnlineUsersResult; both fields are private.
 */
package com.torrinia.android.chat.persistence

data class EventOnlineUsers(private var messageType: String, private var payload: OnlineUsersResult)
