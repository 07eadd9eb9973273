/*
 * Gson-mapped page of an invitees reply: four paging and status fields plus a ChampInvitation
 * payload, with value equality, hashing and a text form built over all five fields.
 */
package com.torrinia.android.leaderboard.model

import com.google.gson.annotations.SerializedName

class InviteesResponse {

    @SerializedName("responseCode")
    private lateinit var responseCode: String
    @SerializedName("pageRows")
    private var pageRows: Int = 0
    @SerializedName("pageLimit")
    private var pageLimit: Int = 0
    @SerializedName("pageCurrent")
    private var pageCurrent: Int = 0
    @SerializedName("data")
    lateinit var data: ChampInvitation
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteesResponse) return false

        if (responseCode != other.responseCode) return false
        if (pageRows != other.pageRows) return false
        if (pageLimit != other.pageLimit) return false
        if (pageCurrent != other.pageCurrent) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Like equals, this reads both lateinit fields, so calling it on an instance where either
        // was never set throws.
        var result = responseCode.hashCode()
        result = 31 * result + pageRows
        result = 31 * result + pageLimit
        result = 31 * result + pageCurrent
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "InviteesResponse(responseCode=$responseCode, pageRows=$pageRows, pageLimit=$pageLimit, pageCurrent=$pageCurrent, data=$data)"
    }
}
