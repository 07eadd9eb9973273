/*
 * Holds a typing event as a message type string and an optional Typing payload, and compares and
 * hashes it by both fields.
 */
package com.torrinia.android.chat.persistence

class EventTyping {

    private lateinit var messageType : String

    var payload : Typing? =null
        private set


    override fun toString(): String {
        return "EventTyping(messageType=$messageType, payload=$payload)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTyping) return false

        if (messageType != other.messageType) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageType.hashCode()
        // A null payload adds 0, so the hash is then just 31 times the messageType hash. Reading
        // messageType before it is assigned throws.
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }


}
