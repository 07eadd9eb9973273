package com.torrinia.android.leaderboard.model

data class ChampInvitation(val referralCode: ReferralCode)
