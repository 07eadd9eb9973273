package com.torrinia.android.chat.ui.view

import com.torrinia.android.chat.persistence.Conversation

/**
 * View with methods needed on conversations list screen
 */
interface ConversationsView {
    fun setConversations(conversations: MutableList<Conversation>?)
    fun updateConversationItem(idx: Int)
}
