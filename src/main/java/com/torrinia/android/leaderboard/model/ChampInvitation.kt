package com.torrinia.android.leaderboard.model

import com.torrinia.android.model.Player

data class ChampInvitation(val referralCode: ReferralCode, val players: List<Player>)
