/*
 * Models a paged ads reply: Gson maps the JSON key "data" onto data_, alongside page counters and
 * a response code that are kept private. equals, hashCode and toString use all five properties.
 * data_ equality delegates to the AdsData data class, and through it to Ad.equals.
 */
package com.torrinia.android.feeds.model

import com.google.gson.annotations.SerializedName

class AdsResponse(
    @SerializedName("data")
    val data_: AdsData?,
    private val pageCurrent: Int,
    private val pageLimit: Int,
    private val pageRows: Int,
    private val responseCode: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdsResponse) return false

        val response = other as AdsResponse?

        if (data_ != response!!.data_) return false
        if (pageCurrent != response.pageCurrent) return false
        if (pageLimit != response.pageLimit) return false
        if (pageRows != response.pageRows) return false
        return if (responseCode != response.responseCode) false else true

    }

    override fun hashCode(): Int {
        var result = data_?.hashCode() ?: 0
        result = 31 * result + pageCurrent.hashCode()
        result = 31 * result + pageLimit.hashCode()
        result = 31 * result + pageRows.hashCode()
        result = 31 * result + responseCode.hashCode()
        return result
    }

    override fun toString(): String {
        return ("AdsResponse(data_=" + data_ + ", pageCurrent=" + pageCurrent + ", pageLimit=" + pageLimit
                + ", pageRows=" + pageRows + ", responseCode=" + responseCode + ")")
    }
}
