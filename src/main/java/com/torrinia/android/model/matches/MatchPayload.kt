/*
 * Immutable bundle of match fields: playerB, an int date, club id and info, practice flag, scores,
 * winner id, private note, details and championship id.
 */
package com.torrinia.android.model.matches

import com.torrinia.android.model.Player
import com.torrinia.android.model.club.ClubInfo

data class MatchPayload(
        val playerB: Player?,
        val date: Int,
        val clubId: String?,
        val club: ClubInfo?,
        val practice: Boolean,
        val score: List<Score>?,
        val winnerId: String?,
        val privateNote: String?,
        val details: Details?,
        val championshipId: String?
)
