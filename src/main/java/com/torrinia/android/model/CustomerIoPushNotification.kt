package com.torrinia.android.model

/**
 * Wraps a single Android payload and delegates equality, hashing and the string form to it.
 */
class CustomerIoPushNotification {

    private lateinit var android: Android

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CustomerIoPushNotification) return false

        val that = o as CustomerIoPushNotification?

        return if (if (android != null) android != that!!.android else that!!.android != null)
            false
        else
            true

    }

    override fun hashCode(): Int {
        // android is lateinit, so this throws if the field was never assigned; it does not return
        // 0.
        return if (android != null) android!!.hashCode() else 0
    }

    override fun toString(): String {
        return "CustomerIoPushNotification(android=$android)"
    }
}
