/*
 * Holds a user-left event as a message type string and an optional ConversationAfterLeft payload.
 * toString, equals and hashCode all read messageType, which has no setter here.
 */
package com.torrinia.android.chat.persistence

class EventUserLeft {

    private lateinit var messageType : String

    /**
     * Anyone can read this, but only the class can assign it, so it stays null until then. A null
     * payload hashes as 0.
     */
    var payload : ConversationAfterLeft? =null
        private set

    override fun toString(): String {
        return "EventUserLeft(messageType=$messageType, payload=$payload)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventUserLeft) return false

        if (messageType != other.messageType) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageType.hashCode()
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }


}
