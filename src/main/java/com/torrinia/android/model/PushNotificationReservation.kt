/*
 * Holds one reservation identifier. Two instances are equal exactly when their reservationId
 * values match, and hashCode comes from that same value, so equal objects share a hash.
 */
package com.torrinia.android.model

class PushNotificationReservation{
    var reservationId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationReservation) return false

        val that = other as PushNotificationReservation?

        return if (reservationId != that!!.reservationId) false else true

    }

    override fun hashCode(): Int {
        return reservationId!!.hashCode()
    }

    override fun toString(): String {
        return "PushNotificationReservation(reservationId=" + reservationId + ")"
    }

}
