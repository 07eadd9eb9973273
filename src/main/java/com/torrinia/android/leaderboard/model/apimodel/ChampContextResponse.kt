/*
 * Wraps a response's data object and response code with value-based equality. Both fields are
 * lateinit, so equals, hashCode and toString throw if they are called before the fields are
 * assigned.
 */
package com.torrinia.android.leaderboard.model.apimodel

class ChampContextResponse {

	lateinit var data: Data
		private set

	private lateinit var responseCode: String

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ChampContextResponse) return false

		if (data != other.data) return false
		if (responseCode != other.responseCode) return false

		return true
	}

	override fun hashCode(): Int {
		var result = data.hashCode()
		result = 31 * result + responseCode.hashCode()
		return result
	}

	override fun toString(): String {
		return "ChampContextResponse(data=$data, responseCode=$responseCode)"
	}


}
