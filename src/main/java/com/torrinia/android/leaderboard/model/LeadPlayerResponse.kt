/*
 * Gson-mapped page of ranked players that adds paging fields and a PlayerRank list to
 * DefaultResponse; equality, hashing and the text form use only the four fields declared here.
 */
package com.torrinia.android.leaderboard.model

import com.google.gson.annotations.SerializedName
import com.torrinia.android.api.DefaultResponse

class LeadPlayerResponse : DefaultResponse() {

    @SerializedName("pageRows")
    private var pageRows: Int = 0
    @SerializedName("pageLimit")
    private var pageLimit: Int = 0
    @SerializedName("pageCurrent")
    var pageCurrent: Int = 0
        private set
    @SerializedName("data")
    lateinit var data: List<PlayerRank>
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeadPlayerResponse) return false

        if (pageRows != other.pageRows) return false
        if (pageLimit != other.pageLimit) return false
        if (pageCurrent != other.pageCurrent) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: pageRows 2, pageLimit 10 and pageCurrent 1 give 2, then 72, then 2233, and the
        // result is 69223 plus the list's hash.
        var result = pageRows
        result = 31 * result + pageLimit
        result = 31 * result + pageCurrent
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeadPlayerResponse(pageRows=$pageRows, pageLimit=$pageLimit, pageCurrent=$pageCurrent, data=$data)"
    }
}
