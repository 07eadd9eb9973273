/*
 * The number of unread conversations, as a single Int.
 */
package com.torrinia.android.chat.persistence

data class UnreadConversationsCountResponse(val numberOfUnreadConversations: Int)
