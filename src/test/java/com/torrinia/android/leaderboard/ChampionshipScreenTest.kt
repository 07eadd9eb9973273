package com.torrinia.android.leaderboard

import android.view.View
import androidx.databinding.DataBindingUtil
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.turn
import com.torrinia.android.leaderboard.adapter.ComparisonAdapter
import com.torrinia.android.leaderboard.adapter.PlayerPodiumAdapter
import com.torrinia.android.leaderboard.adapter.SuggestedPlayerAdapter
import com.torrinia.android.leaderboard.view.ChampionshipFragment
import com.torrinia.android.leaderboard.view.ChampionshipSelectionFragment
import com.torrinia.android.leaderboard.view.ChooseCardFragment
import com.torrinia.android.leaderboard.view.PaymentPopUpNewStyleFragment
import com.torrinia.server.obj
import com.torrinia.torrinia.databinding.LeaderboardChooseCardFragmentBinding
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChampionshipFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        val (_, screen) = competitions()
        val shown = texts(screen.root)
        listOf("Zurich Summer League", "Gold", "95 pts").forEach { assertTrue("$it in $shown", it in shown) }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(screen.comparisonLayout.visibility, screen.suggestedLayout.visibility))
        assertEquals(listOf("Watchlist" to "1/1", "Switzerland" to "2/3"),
            (screen.listComparasion.adapter as ComparisonAdapter).listOfComparisons.map { it.label to "${it.value}/${it.total}" })
        assertEquals(listOf("p-chiara", "p-david"), (screen.listOpponents.adapter as SuggestedPlayerAdapter).listOfPlayersRanked.map { it.userId })

        // the first "Read more" unfolds the description (it then reads "Read less"), the next is the read-more card
        tap(screen.root, "Read more")
        tap(screen.root, "Read more")
        assertEquals("https://web.example/championships/zurich-summer-league", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun aChampionshipNotJoinedShowsItsLeaders() {
        val (_, screen) = competitions()
        server.switchToSwissOpen(main, screen)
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

    /** Anna turns the phone on Chiara's matches in the Zurich league: they show again. */
    @Test
    fun aPlayersMatchesInAChampionshipStayWhenThePhoneTurns() {
        tap(chiarasProfile().requireView(), "Zurich Summer League")
        server.settle()
        main = server.turn(main)
        val extra = main.supportFragmentManager.fragments.filterIsInstance<com.torrinia.android.leaderboard.view.ChampionshipExtraFragment>().single()
        com.torrinia.android.clubs.until { "Anna Meier" in texts(extra.requireView()) }
        assertTrue(texts(extra.requireView()).toString(), "Anna Meier" in texts(extra.requireView()))
    }

    /** Anna turns the phone on her championships, opened from the championship's name: they are listed again. */
    @Test
    fun myChampionshipsStayListedWhenThePhoneTurns() {
        tap(competitions().second.root, "Zurich Summer League")
        server.settle()
        main = server.turn(main)
        val picker = main.supportFragmentManager.fragments.filterIsInstance<ChampionshipSelectionFragment>().single().requireView()
        assertTrue(texts(picker).toString(), texts(picker).containsAll(listOf("Zurich Summer League", "Swiss Open Ranking")))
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

    /** The Zurich league gets a challenge, Anna at its rank 2. */
    private fun hatTrick() {
        server.find("championships", "uuid", "ch-zurich")!!.add("challenges", com.google.gson.JsonParser.parseString("""[{"complete": false,
            "description": "Win three matches", "id": "c-1", "label": "Hat trick", "rank": 2, "trialEligible": true, "type": "one_time",
            "values": {"currentValue": 1, "maxValue": 0, "minvalue": 0},
            "reward": {"iconUrl": "", "rewardLabel": "Free balls", "rewardText": "A can of balls", "rewardUrl": "https://web.example/balls"}}]"""))
    }

    /** A challenge's reward opens in the browser, its rank opens its board (jobs.md F7). */
    @Test
    fun aChallengesRankOpensItsBoard() {
        hatTrick()
        val (_, screen) = competitions()
        tap(screen.root, "Free balls")
        assertEquals("https://web.example/balls", shadowOf(main).nextStartedActivity.dataString)
        tap(screen.root, "Rank 2")
        server.settle()
        val board = main.supportFragmentManager.fragments.filterIsInstance<com.torrinia.android.leaderboard.view.ChallengeBoardFragment>().single()
        assertTrue(texts(board.requireView()).toString(), "1. Chiara Rossi" in texts(board.requireView()))
    }

    /** Anna turns the phone on a challenge's board: the hub comes back (the system rebuilds the board on the way). */
    @Test
    fun aChallengesBoardIsRebuiltWhenThePhoneTurns() {
        hatTrick()
        val (_, screen) = competitions()
        tap(screen.root, "Rank 2")
        server.settle()
        main = server.turn(main)
        assertFalse(main.isFinishing)
    }

    /** The Swiss Open without a trial: its payment pop-up shows the entry fee and pays with the card chosen in its card list (jobs.md F3). */
    @Test
    fun thePaymentPopUpTakesTheChosenCard() {
        server.find("championships", "uuid", "ch-open")!!.obj("settings").obj("trial").addProperty("canStartTrial", false)
        val (_, screen) = competitions()
        server.switchToSwissOpen(main, screen)
        tap(main.window.decorView, "Join")
        server.settle()
        val pay = main.supportFragmentManager.fragments.filterIsInstance<PaymentPopUpNewStyleFragment>().single()
        listOf("Entry fee", "30.00 CHF", "Total: 30.00 CHF").forEach { assertTrue(it, it in texts(pay.requireView())) }
        tap(pay.requireView(), "visa ****4242")
        server.settle()
        val cards = main.supportFragmentManager.fragments.filterIsInstance<ChooseCardFragment>().single().requireView()
        tap(cards, "visa ****1001")
        click(DataBindingUtil.getBinding<LeaderboardChooseCardFragmentBinding>(cards)!!.closeIcon)
        server.settle()
        assertEquals("visa ****1001", pay.binding.topButtonText.text.toString())
    }
}
