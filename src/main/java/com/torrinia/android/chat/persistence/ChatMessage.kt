/*
 * Describes one chat row: a message type, mutable display flags for time, avatar, sender name and
 * extra spacing, and sendSuccess, which defaults to true.
 */
package com.torrinia.android.chat.persistence

data class ChatMessage(
        val eventUUID: String? = null,
        var sendSuccess: Boolean = true,
        val messageType: Int,
        var showTime: Boolean = false,
        var showAvatar: Boolean = false,
        var showExtraSpace: Boolean = false,
        var message: Message? = null,
        val senderAvatar: String? = null,
        val senderName: String? = null,
        var showSenderName: Boolean = false
)
