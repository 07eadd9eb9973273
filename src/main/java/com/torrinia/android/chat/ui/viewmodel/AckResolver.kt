/*
 * Applies server acknowledgements to ChatViewModel state, choosing the handling by messageType.
 * "message" acks replace a pending message with the server copy and file it under a conversation.
 * "conversation" acks publish the current conversation and register it. "online_users" acks pass
 * the user list on, and other types are ignored. New conversations go in at index 0 of both
 * conversationList and conversationsIds, so the two lists keep the same order, and each insertion
 * ends with invalidateConversationList.
 */
package com.torrinia.android.chat.ui.viewmodel

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.chat.persistence.ChatAck
import com.torrinia.android.chat.persistence.ChatConversation
import com.torrinia.android.chat.persistence.ChatMessage
import com.torrinia.android.chat.persistence.Conversation
import com.torrinia.android.chat.persistence.Message
import com.torrinia.android.model.Player

class AckResolver(private val chatViewModel: ChatViewModel) {

    fun resolveAck(ack: ChatAck?) {
        ack?.let {
            when {
                ack.messageType == "message" -> {
                    resolveMessageInChat(ack)
                    // The event UUID leaves the pending set even when the ack failed or matched no
                    // local message.
                    chatViewModel.messageEventUUIDs.value?.remove(ack.eventUUID)
                }
                ack.messageType == "conversation" -> resolveConversation(ack)
                ack.messageType == "online_users" -> resolveOnlineUsers(ack)
            }
        }
    }

    private fun resolveOnlineUsers(ack: ChatAck?) {
        if (ack == null || ack.payload == null) return

        // The cast does not check element types, and a payload that is not a List throws here.
        val onlineUsers: List<String>? = ack.payload as List<String>
        onlineUsers?.let {
            chatViewModel.updateOnlineStatus(it.toMutableList())
        }
    }

    private fun resolveMessageInChat(ack: ChatAck?) {
        if (ack == null || chatViewModel.messageList.value == null) return

        // The pending local message is found by the ack's event UUID, and the first match wins.
        var chatMessage: ChatMessage? = chatViewModel.messageList.value?.firstOrNull {
            it.eventUUID == ack.eventUUID
        }
        // A failed ack (success other than 1) leaves the local message as it was.
        if (chatMessage == null || ack.success != 1) return

        // The server's Message replaces the local one, so it carries the server-assigned
        // conversationId used just below.
        chatMessage.message = ack.payload as Message

        if (!conversationExists(chatMessage.message?.conversationId)) {
            chatMessage.message?.let { addNewConversationToList(it) }
        } else {
            chatMessage.message?.let { chatViewModel.addMessageToConversationList(it) }
        }

        // The list was changed in place, so the same instance is posted again to wake observers.
        chatViewModel.messageList.postValue(chatViewModel.messageList.value)
    }

    private fun resolveConversation(ack: ChatAck?) {
        if (ack == null || ack.success != 1) return
        // The payload conversation is preferred. Without a payload, a bare ChatConversation is
        // named from newConversationPartners, and if those are null nothing is posted.
        val conversation = when {
            ack.payload != null -> {
                val conv = ack.payload as Conversation
                val name = if (conv.partners != null) {
                    getConversationName(conv.partners as List<Player>)
                } else {
                    ""
                }
                ChatConversation(name, conv)
            }
            else -> {
                if (chatViewModel.newConversationPartners.value != null) {
                    val name = getConversationName(
                        chatViewModel.newConversationPartners.value as List<Player>)
                    ChatConversation(name)
                } else {
                    return
                }
            }
        }

        chatViewModel.conversation.postValue(conversation)
        if (!conversationExists(conversation.conversation?.conversationId)) {
            addConversationToList(conversation.conversation)
        }
    }

    /**
     * The current user is skipped. With more than two partners, the other first names are joined
     * with ", ": for [self, A, B] the result is "A, B". Otherwise each other partner overwrites
     * the result with "first last", so the last one wins.
     */
    private fun getConversationName(conversationPartners: List<Player>): String {
        var newName = ""
        conversationPartners.onEachIndexed { index, player ->
            if (player.userId != TorriNiaApplication.userData.userId) {
                newName = if (conversationPartners.size > 2) {
                    "$newName${player.firstName}${if (index == conversationPartners.size - 1) "" else ", "}"
                } else {
                    "${player.firstName} ${player.lastName}"
                }
            }
        }
        return newName
    }

    /**
     * A null conversation list yields false.
     */
    private fun conversationExists(id: String?): Boolean {
        val conv = chatViewModel.conversationList.value?.firstOrNull {
            it.conversationId == id
        }
        return conv != null
    }

    /**
     * Creates a conversation holding just this message, with partners taken from
     * newConversationPartners. The current conversation is then pointed at it, so later sends use
     * the new id.
     */
    private fun addNewConversationToList(message: Message) {
        val messages = arrayListOf<Message>()
        messages.add(message)

        message.conversationId?.let { convId ->
            val newConversation = Conversation(convId, messages, 0,
                chatViewModel.newConversationPartners.value?.toList())

            chatViewModel.conversationList.value?.add(0, newConversation)
            newConversation.conversationId?.let {
                chatViewModel.conversationsIds.add(0, it)
            }
            chatViewModel.conversationList.postValue(chatViewModel.conversationList.value)
            chatViewModel.conversation.value?.conversation = newConversation
            chatViewModel.invalidateConversationList()
        }
    }

    /**
     * Unlike addNewConversationToList, this does not repost conversationList. Only
     * invalidateConversationList is called after the insert.
     */
    private fun addConversationToList(conversation: Conversation?) {
        conversation?.let {
            chatViewModel.conversationList.value?.add(0, it)
            it.conversationId
                ?.let { convId ->
                    chatViewModel.conversationsIds.add(0, convId)
                }
            chatViewModel.invalidateConversationList()
        }
    }
}
