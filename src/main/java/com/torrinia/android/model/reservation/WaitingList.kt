/*
 * Wraps a nullable list of waiting-list entries that can be set only inside the class. Two
 * instances are equal when their lists are equal element by element, using
 * ReservationOnWaitingList.equals.
 */
package com.torrinia.android.model.reservation

class WaitingList {
    var waitingList: List<ReservationOnWaitingList>? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is WaitingList) return false

        return waitingList == o.waitingList
    }

    override fun hashCode(): Int {
        return waitingList!!.hashCode()
    }

    override fun toString(): String {
        return "WaitingList(waitingList=$waitingList)"
    }
}
