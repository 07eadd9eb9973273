package com.torrinia.android.leaderboard

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.leaderboard.adapter.ComparisonAdapter
import com.torrinia.android.leaderboard.adapter.PlayerPodiumAdapter
import com.torrinia.android.leaderboard.adapter.SuggestedPlayerAdapter
import com.torrinia.android.leaderboard.view.ChampionshipFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChampionshipFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A championship's details (jobs.md F2) on the Competitions screen as the drawer opens it, signed in as Anna. */
@RunWith(RobolectricTestRunner::class)
class ChampionshipScreenTest {

    @get:Rule
    val server = StandInServer()

    private lateinit var main: MainActivity

    private fun competitions(): Pair<ChampionshipFragment, LeaderboardChampionshipFragmentBinding> {
        main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_leaderboard)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ChampionshipFragment>().single()
        return fragment to DataBindingUtil.getBinding(fragment.requireView())!!
    }

    @Test
    fun aJoinedChampionshipShowsMyRankComparisonsAndSuggestedOpponents() {
        val (fragment, screen) = competitions()
        val shown = texts(screen.root)
        listOf("Zurich Summer League", "Gold", "95 pts").forEach { assertTrue("$it in $shown", it in shown) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(screen.comparisonLayout.visibility, screen.suggestedLayout.visibility))
        assertEquals(listOf("Watchlist" to "1/1", "Switzerland" to "2/3"),
            (screen.listComparasion.adapter as ComparisonAdapter).listOfComparisons.map { it.label to "${it.value}/${it.total}" })
        assertEquals(listOf("p-chiara", "p-david"), (screen.listOpponents.adapter as SuggestedPlayerAdapter).listOfPlayersRanked.map { it.userId })

        fragment.readMore()
        assertEquals("https://web.example/championships/zurich-summer-league", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun aChampionshipNotJoinedShowsItsLeaders() {
        val (_, screen) = competitions()
        tap(screen.root, "Zurich Summer League")
        server.settle()
        tap(main.window.decorView, "Swiss Open Ranking")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        server.settle()
        assertEquals(View.VISIBLE, screen.leadersLayout.visibility)
        assertEquals(listOf("p-ben"), (screen.leadersContainer.adapter as PlayerPodiumAdapter).listOfPlayersRanked.map { it.player.userId })
    }

    /** Chiara's row in the league ranking opens her profile (jobs.md F6). */
    private fun chiarasProfile(): com.torrinia.android.player_search.view.PlayerProfileFragment {
        competitions()
        tap(main.window.decorView, "League rankings")
        server.settle()
        tap(main.window.decorView, "1. Chiara Rossi")
        server.settle()
        return main.supportFragmentManager.fragments.filterIsInstance<com.torrinia.android.player_search.view.PlayerProfileFragment>().single()
    }

    @Test
    fun aRankingRowOpensThePlayersProfile() {
        assertTrue("Chiara Rossi" in texts(chiarasProfile().requireView()))
    }

    /** Her card of the Zurich league lists her matches in it; a match opens its details (jobs.md F11). */
    @Test
    fun aPlayersMatchesInAChampionshipOpenFromHerProfile() {
        tap(chiarasProfile().requireView(), "Zurich Summer League")
        server.settle()
        val extra = main.supportFragmentManager.fragments.filterIsInstance<com.torrinia.android.leaderboard.view.ChampionshipExtraFragment>().single()
        com.torrinia.android.clubs.until { "Anna Meier" in texts(extra.requireView()) }
        tap(extra.requireView(), "Anna Meier")
        server.settle()
        assertEquals("m-1", main.supportFragmentManager.fragments.filterIsInstance<com.torrinia.android.game_entry.view.GameInfoFragment>().single().gameData.gameId)
    }

    /** The league ranking's filter panel, opened by its header: men only leaves no one in Anna's league (jobs.md F6). */
    @Test
    fun theLeagueRankingIsFilteredFromItsPanel() {
        competitions()
        tap(main.window.decorView, "League rankings")
        server.settle()
        val ranking = main.supportFragmentManager.fragments.filterIsInstance<com.torrinia.android.leaderboard.view.LeaderboardFragment>().single().requireView()
        assertTrue("1. Chiara Rossi" in texts(ranking))
        listOf("Filter", "Men only").forEach { tap(ranking, it); server.settle() }
        assertTrue(texts(ranking).toString(), "No players" in texts(ranking) && "1. Chiara Rossi" !in texts(ranking))
    }
}
