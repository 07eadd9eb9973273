package com.torrinia.android.leaderboard.model.apimodel

data class Data(val context: ApiResponseContext)
