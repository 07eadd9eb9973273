/*
 * Holds one page of suggested players along with paging counters and a response code. Only the
 * player list can be read from outside. The paging values and the code are private and show up
 * only through equals, hashCode and toString, which compare or print all five fields.
 */
package com.torrinia.android.leaderboard.model.apimodel

import com.torrinia.android.model.Player

class SuggestedPlayersResponse {
	lateinit var data: List<Player>
		private set
	private var pageCurrent: Int = 0
	private var pageLimit: Int = 0
	private var pageRows: Int = 0
	private lateinit var responseCode: String

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SuggestedPlayersResponse) return false

		if (data != other.data) return false
		if (pageCurrent != other.pageCurrent) return false
		if (pageLimit != other.pageLimit) return false
		if (pageRows != other.pageRows) return false
		if (responseCode != other.responseCode) return false

		return true
	}

	override fun hashCode(): Int {
		var result = data.hashCode()
		// The Int fields are added directly instead of through hashCode(), which gives the same
		// result because an Int's hash is its own value.
		result = 31 * result + pageCurrent
		result = 31 * result + pageLimit
		result = 31 * result + pageRows
		result = 31 * result + responseCode.hashCode()
		return result
	}

	override fun toString(): String {
		return "SuggestedPlayersResponse(data=$data, pageCurrent=$pageCurrent, pageLimit=$pageLimit, pageRows=$pageRows, responseCode=$responseCode)"
	}


}
