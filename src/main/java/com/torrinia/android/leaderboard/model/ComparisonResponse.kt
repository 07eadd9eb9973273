package com.torrinia.android.leaderboard.model

import com.torrinia.android.api.DefaultResponse

class ComparisonResponse : DefaultResponse() {

    var data: List<Comparison>? = null
        private set
}
