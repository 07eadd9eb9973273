/*
 * Read receipt for a conversation, a message and a reader, compared and hashed on all three.
 * messageId and readerId are lateinit with private setters, so reading them before they are
 * assigned throws.
 */
package com.torrinia.android.chat.persistence

class MessageRead {

    var conversationId: String? = null
        get() = field
        private set

    lateinit var messageId: String

        private set

    lateinit var readerId: String
        private set

    override fun toString(): String {
        return "MessageRead(conversationId=$conversationId, messageId=$messageId, readerId=$readerId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageRead) return false

        if (conversationId != other.conversationId) return false
        if (messageId != other.messageId) return false
        if (readerId != other.readerId) return false

        return true
    }

    override fun hashCode(): Int {
        // conversationId may be null. Kotlin's hashCode on a null value returns 0, so the result
        // then starts from 0.
        var result = conversationId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + readerId.hashCode()
        return result
    }
}
