package com.torrinia.android.game_entry

import com.torrinia.android.auth.UserData
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.viewmodel.GameOverviewViewModel
import com.torrinia.android.leaderboard.viewmodel.MatchResultComponentViewModel
import com.torrinia.android.model.Auth
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.matches.MatchContextResponse
import com.torrinia.android.model.matches.Score
import com.torrinia.android.model.reservation.Championship
import com.torrinia.server.StandInServer
import com.torrinia.server.gson
import com.torrinia.server.tokens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** Game entry (jobs.md G) through the app's view models against the backend stand-in, signed in as Anna. */
@RunWith(RobolectricTestRunner::class)
class GameEntryJobsTest {

    @get:Rule
    val server = StandInServer()

    /** Lets the calls answer; a cold first call can take longer than one settle. */
    private fun settleUntil(done: () -> Boolean) {
        repeat(10) { if (!done()) server.settle() }
    }

    @Test
    fun aNewChampionshipResultIsListedWithItsScore() {
        UserData.initUser(gson.fromJson(gson.toJson(server.tokens("p-anna")), Auth::class.java))
        val overview = GameOverviewViewModel(RuntimeEnvironment.getApplication())
        val date = Date(1_781_000_000_000)
        var context: MatchContextResponse? = null
        CoroutineScope(Dispatchers.Unconfined).launch { context = overview.getMatchContext((date.time / 1000).toInt(), "p-chiara", "tennis") }
        settleUntil { context != null }
        val champ = context!!.data.context.championships.single()

        overview.gameData = GameData(date = date, opponent = Player().apply { userId = "p-chiara" },
            scorePlayerA = Score("p-anna", mutableListOf(6, 7)), scorePlayerB = Score("p-chiara", mutableListOf(3, 5)),
            winnerId = "p-anna", championshipId = champ.uuid)
        overview.onContinueClick()
        settleUntil { overview.createGameFinish.value == true }
        assertEquals(true, overview.createGameFinish.value)

        var listed: List<Match>? = null
        MatchResultComponentViewModel().apply {
            player = Player().apply { userId = "p-anna" }
            this.champ = Championship(uuid = "ch-zurich")
        }.getMatches(1000, 0) { listed = it }
        settleUntil { listed != null }
        val game = listed!!.first()
        assertEquals(listOf("ch-zurich", "p-anna", "p-chiara"), listOf(game.championship?.uuid, game.winnerId, game.playerB?.userId))
        assertEquals(listOf(6, 7), game.score!!.first { it.uuid == "p-anna" }.score)
    }
}
