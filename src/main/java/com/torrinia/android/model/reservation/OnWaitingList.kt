/*
 * Wraps one waiting-list flag whose setter is private; equality, hashing and toString depend on
 * that flag alone, so two instances with the same flag compare equal.
 */
package com.torrinia.android.model.reservation

class OnWaitingList {

    var onWaitingList: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnWaitingList) return false

        val that = other as OnWaitingList?

        return onWaitingList == that!!.onWaitingList

    }

    override fun hashCode(): Int {
        return onWaitingList.hashCode()
    }

    override fun toString(): String {
        return "OnWaitingList(" +
                "onWaitingList=" + onWaitingList +
                ')'.toString()
    }
}
