package com.torrinia.android.leaderboard.model

data class Comparison(
    val filterParameters: FilterParameters?,
    val label: String,
    val total: Int,
    val type: String?,
    val value: String
)
