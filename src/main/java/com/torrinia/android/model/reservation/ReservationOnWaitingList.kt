/*
 * Pairs a Reservation with an availability flag as one waiting-list entry. Both values can be read
 * publicly but set only inside the class, and equals and hashCode both use both values.
 */
package com.torrinia.android.model.reservation

class ReservationOnWaitingList {
    lateinit var reservation : Reservation
        private set
    var available: Boolean = false
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ReservationOnWaitingList) return false

        return if (reservation != o.reservation) {
            false
        } else available == o.available
    }

    override fun hashCode(): Int {
        var result = reservation!!.hashCode()
        // Combines the two hashes with the usual multiplier of 31, which keeps hashCode consistent
        // with equals.
        result = 31 * result + available.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReservationOnWaitingList(reservation=$reservation, available=$available)"
    }


}
