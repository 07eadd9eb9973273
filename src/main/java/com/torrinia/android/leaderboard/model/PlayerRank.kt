/*
 * Pairs a Player with a ChampionshipRank, which may be null.
 */
package com.torrinia.android.leaderboard.model

import com.torrinia.android.model.Player

data class PlayerRank(
    val player: Player,
    val rank: ChampionshipRank?
)
