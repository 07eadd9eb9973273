/*
 * Holds one validity flag, false until assigned, with no public accessor. equals compares the
 * flag, and hashCode uses Boolean's hash: 1231 for true, 1237 for false.
 */
package com.torrinia.android.model

class ValidationValue {

    private var valid: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidationValue) return false

        val that = other as ValidationValue?

        return if (valid != that!!.valid) false else true

    }

    override fun hashCode(): Int {
        return valid.hashCode()
    }

    override fun toString(): String {
        return "ValidationValue(valid=" + valid + ")"
    }

}
