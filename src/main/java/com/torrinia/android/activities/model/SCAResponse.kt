/*
 * Wraps a response code together with an SCAError, and compares, hashes and prints both.
 */
package com.torrinia.android.activities.model

class SCAResponse {
    lateinit var responseCode: String
        private set
    lateinit var errors: SCAError
        private set

    /**
     * Both equals and hashCode delegate to SCAError, so either call throws if any lateinit field
     * in either object is still unset.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SCAResponse) return false

        if (responseCode != other.responseCode) return false
        if (errors != other.errors) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * responseCode.hashCode() + errors.hashCode()
    }

    override fun toString(): String {
        return "SCAResponse(responseCode=$responseCode, errors=$errors)"
    }
}
