package com.torrinia.android.leaderboard.model

data class FilterParameters(
    val clubId: String?,
    val latitude: Double?,
    val longitude: Double?,
    val watchlist: Boolean?
)
