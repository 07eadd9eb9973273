package com.torrinia.android.chat.persistence

import com.torrinia.android.model.Player

/**
 * Mutable fields are part of equals and hashCode. Changing them alters the hash of an instance
 * held in hashed collections.
 */
data class Conversation(
        val conversationId: String?,
        val lastMessages: List<Message>,
        var numberOfUnreadMessages: Int,
        val partners: List<Player>?,
        var partnerIds: List<String> = ArrayList(),
        var onlineUsersIds: List<String> = ArrayList(),
        var isConversationOnline: Boolean = false
)
