/*
 * The number of unread messages, as a single Int.
 */
package com.torrinia.android.chat.persistence

data class UnreadMessagesCountResponse(val numberOfUnreadMessages: Int)
