// A stand-in for the customer.io SDK's CustomerIO (io.customer.sdk); not the real SDK.
package io.customer.sdk

import android.util.Log

/**
 * customer.io without its backend: identify() keeps the profile, and each tracked event is
 * written to the log with the identified person (the real SDK queues them for customer.io).
 */
class CustomerIO private constructor() {
    private var identifier: String? = null
    private var attributes: Map<String, Any?> = emptyMap()

    fun identify(identifier: String, map: Map<String, Any?>) {
        this.identifier = identifier
        attributes = map
    }

    @JvmOverloads
    fun track(name: String, properties: Map<String, Any?> = emptyMap()) {
        Log.i("CustomerIO", "track $name $properties for ${identifier ?: "an anonymous person"} $attributes")
    }

    companion object {
        private val instance = CustomerIO()

        @JvmStatic
        fun instance(): CustomerIO = instance
    }
}
