/*
 * Response envelope pairing a ValidateLicenseData payload with a response code. Both take part in
 * equals and hashCode, and only data can be read from outside the class.
 */
package com.torrinia.android.model

class ValidateLicenseResponse {
    lateinit var data: ValidateLicenseData
        private set
    private lateinit var responseCode: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateLicenseResponse) return false

        val that = other as ValidateLicenseResponse?

        if (data != that!!.data) return false
        return if (responseCode != that.responseCode) false else true

    }

    override fun hashCode(): Int {
        // With data hash d and responseCode hash r, the result is 31*d + r.
        var result = data.hashCode()
        result = 31 * result + responseCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValidateLicenseResponse(data=$data, responseCode=$responseCode)"
    }
}
