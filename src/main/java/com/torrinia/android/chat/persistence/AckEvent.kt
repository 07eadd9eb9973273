/*
 * Wraps an event UUID with value equality, so two instances for the same event compare equal and
 * hash alike and can serve as set elements or map keys. The UUID is private and appears only in
 * toString.
 */
package com.torrinia.android.chat.persistence

class AckEvent  (private val eventUUID: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AckEvent) return false

        if (eventUUID != other.eventUUID) return false

        return true
    }

    override fun hashCode(): Int {
        return eventUUID.hashCode()
    }

    override fun toString(): String {
        return "AckEvent(eventUUID=$eventUUID)"
    }


}
