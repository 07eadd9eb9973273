package com.torrinia.android.leaderboard.model

import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.model.reservation.Championship

class ChampionshipResponse : DefaultResponse() {

    lateinit var data: List<Championship>
        private set
}
