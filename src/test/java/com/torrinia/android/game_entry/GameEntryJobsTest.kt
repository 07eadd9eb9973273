package com.torrinia.android.game_entry

import com.torrinia.android.auth.UserData
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.viewmodel.GameInfoViewModel
import com.torrinia.android.game_entry.viewmodel.GameOverviewViewModel
import com.torrinia.android.game_entry.viewmodel.GamesViewModel
import com.torrinia.android.model.matches.DisputeMatchRequestBody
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

    private fun signIn() = UserData.initUser(gson.fromJson(gson.toJson(server.tokens("p-anna")), Auth::class.java))

    /** My games as the games screen loads them (first page of 10). */
    private fun myGames(): List<Match> {
        var games: List<Match>? = null
        GamesViewModel(RuntimeEnvironment.getApplication()).getMatches(10, 0) { games = it.data }
        settleUntil { games != null }
        return games!!
    }

    @Test
    fun myGamesShowMeAsPlayerA() {
        signIn()
        val game = myGames().single()
        assertEquals(listOf("m-1", "p-anna", "p-chiara", false), listOf(game.uuid, game.playerA?.userId, game.playerB?.userId, game.confirmed))
        assertEquals(listOf(4, 3), game.score!![0].score)
    }

    @Test
    fun confirmingTheOpponentsResult() {
        signIn()
        var confirmed = false
        GameInfoViewModel(RuntimeEnvironment.getApplication()).confirmMatch(myGames().single()) { confirmed = true }
        settleUntil { confirmed }
        assertEquals(true, myGames().single().confirmed)
    }

    @Test
    fun disputingAResultSendsTheReason() {
        signIn()
        var disputed = false
        GamesViewModel(RuntimeEnvironment.getApplication()).disputeGame("m-1", DisputeMatchRequestBody("wrong_score")) { disputed = true }
        settleUntil { disputed }
        assertEquals("wrong_score", server.find("matches", "uuid", "m-1")!!["disputeReason"].asString)
    }

    @Test
    fun deletingAGame() {
        signIn()
        var result = 0
        GameInfoViewModel(RuntimeEnvironment.getApplication()).apply { gameInfo = myGames().single() }.removeMatch { result = it }
        settleUntil { result != 0 }
        assertEquals(emptyList<Match>(), myGames())
    }

    @Test
    fun aNewChampionshipResultIsListedWithItsScore() {
        signIn()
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
