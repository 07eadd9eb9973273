/*
 * Wrapper holding a single ValidLicense under the name rating. Equality and hashing defer to that
 * license's data-class equals and hashCode, which cover all eighteen of its properties.
 */
package com.torrinia.android.model

class ValidateLicenseData {

    lateinit var rating: ValidLicense
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidateLicenseData) return false

        val data = other as ValidateLicenseData?

        return if (rating != data!!.rating) false else true

    }

    override fun hashCode(): Int {
        return rating.hashCode()
    }

    override fun toString(): String {
        return "ValidateLicenseData(rating=$rating)"
    }

}
