/*
 * Holds the result of acknowledging one chat event: the event UUID, a success flag stored as an
 * Int, an optional payload and an optional message type. Equality covers all four fields, and the
 * hash folds them with the multiply-by-31 scheme, counting null as 0.
 */
package com.torrinia.android.chat.persistence

class ChatAck(
    val eventUUID: String,
    val success: Int,
    val payload: Any?,
    val messageType: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChatAck) return false

        if (eventUUID != other.eventUUID) return false
        if (success != other.success) return false
        // Payloads are compared with their own equals, so the result depends on the payload's
        // runtime type.
        if (payload != other.payload) return false
        if (messageType != other.messageType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventUUID.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + (payload?.hashCode() ?: 0)
        result = 31 * result + (messageType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatAck(eventUUID=$eventUUID, success=$success, payload=$payload, messageType=$messageType)"
    }


}
