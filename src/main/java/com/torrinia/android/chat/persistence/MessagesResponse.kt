/*
 * Wraps a list of Message, and equality and hashing go to the list. The list compares each message
 * in order with the data-class equals.
 */
package com.torrinia.android.chat.persistence

class MessagesResponse {

    lateinit var messages : MutableList<Message>
        private set


    override fun toString(): String {
        return "MessagesResponse(messages=$messages)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesResponse) return false

        if (messages != other.messages) return false

        return true
    }

    override fun hashCode(): Int {
        return messages.hashCode()
    }
}
