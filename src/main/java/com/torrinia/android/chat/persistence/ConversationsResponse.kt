/*
 * Wraps the mutable conversation list carried by a conversations response.
 */
package com.torrinia.android.chat.persistence

data class ConversationsResponse(var conversations: MutableList<Conversation>)
