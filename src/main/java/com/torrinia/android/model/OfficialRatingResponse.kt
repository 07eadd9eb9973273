/*
 * Pairs the rating data with a response code string, and compares and hashes them field by field.
 * Both properties are lateinit and must be assigned before equals, hashCode or toString runs.
 */
package com.torrinia.android.model

class OfficialRatingResponse {
    lateinit var data: OfficialRatingData
    lateinit var responseCode: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfficialRatingResponse) return false

        if (data != other.data) return false
        if (responseCode != other.responseCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 * data hash + code hash.
        var result = data.hashCode()
        result = 31 * result + responseCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "OfficialRatingResponse(data=$data, responseCode=$responseCode)"
    }
}
