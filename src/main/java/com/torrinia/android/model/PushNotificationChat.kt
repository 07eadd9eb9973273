/*
 * Identifies a chat message by conversation ID and message ID. Equality needs both to match, and
 * the hash combines them as 31 * conversation hash + message hash. Both are lateinit, so each must
 * be set before equals, hashCode or toString.
 */
package com.torrinia.android.model

class PushNotificationChat {
    lateinit var conversationId: String
    lateinit var messageId: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationChat) return false

        if (conversationId != other.conversationId) return false
        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PushNotificationChat(conversationId=$conversationId, messageId=$messageId)"
    }
}
