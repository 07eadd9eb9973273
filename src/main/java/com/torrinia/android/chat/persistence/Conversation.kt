/*
 * A conversation with its recent messages, unread count and partners. partnerIds and
 * onlineUsersIds default to new empty mutable lists, and isConversationOnline defaults to false.
 */
package com.torrinia.android.chat.persistence

import com.torrinia.android.model.Player

data class Conversation(
        val conversationId: String?,
        val lastMessages: MutableList<Message>,
        var numberOfUnreadMessages: Int,
        val partners: List<Player>?,
        var partnerIds: MutableList<String> = ArrayList(),
        var onlineUsersIds: MutableList<String> = ArrayList(),
        var isConversationOnline: Boolean = false
)
