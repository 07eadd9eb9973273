/*
 * Carries a single player id as a request body, and bases equality, hashing and the string form on
 * that id alone.
 */
package com.torrinia.android.leaderboard.model.apimodel

class InviteBody(private val playerId: String) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is InviteBody) return false

		if (playerId != other.playerId) return false

		return true
	}

	override fun hashCode(): Int {
		return playerId.hashCode()
	}

	override fun toString(): String {
		return "InviteBody(playerId=$playerId)"
	}
}
