/*
 * Holds a player and a championship set by the caller, and derives that player's completed
 * challenges within the championship whose uuid matches.
 */
package com.torrinia.android.leaderboard.viewmodel

import androidx.lifecycle.ViewModel

import com.torrinia.android.leaderboard.model.Challenge
import com.torrinia.android.model.Player
import com.torrinia.android.model.reservation.Championship

class ChallengeCompletedComponentViewModel : ViewModel() {
    var player: Player? = null
    var champ: Championship? = null

    fun getChallenges(): List<Challenge> {
        // Any missing link in the chain yields an empty list, and complete must be exactly true.
        return player?.championships?.firstOrNull { it.uuid == champ?.uuid }?.challenges?.filter { it.complete == true }
                ?: ArrayList()
    }
}
