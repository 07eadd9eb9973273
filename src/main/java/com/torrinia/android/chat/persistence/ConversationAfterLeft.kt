/*
 * Conversation state after a user left. Only partners is public, but the private fields still
 * count in equals.
 */
package com.torrinia.android.chat.persistence

data class ConversationAfterLeft(
        private var conversationId: String,
        private var groupId: String,
        private var groupType: String,
        private var lastMessages: List<Any>,
        var partners: List<Any>
)
