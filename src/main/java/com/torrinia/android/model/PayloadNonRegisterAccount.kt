/*
 * Holds an error string, its description and a NonExistentEmail payload, and builds equality, the
 * hash and toString from all three in that order. All three are lateinit, so reading any one that
 * is unset throws.
 */
package com.torrinia.android.model

class PayloadNonRegisterAccount {
    lateinit var error: String
    lateinit var error_description: String
    lateinit var payload: NonExistentEmail

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayloadNonRegisterAccount) return false

        if (error != other.error) return false
        if (error_description != other.error_description) return false
        // Payload equality defers to NonExistentEmail's own equals.
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + error_description.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "PayloadNonRegisterAccount(error=$error, error_description=$error_description, payload=$payload)"
    }
}
