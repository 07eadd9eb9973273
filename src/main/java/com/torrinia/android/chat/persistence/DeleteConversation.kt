/*
 * Holds the id of the conversation to delete; the id may be null.
 */
package com.torrinia.android.chat.persistence

data class DeleteConversation(private val conversationId: String?)
