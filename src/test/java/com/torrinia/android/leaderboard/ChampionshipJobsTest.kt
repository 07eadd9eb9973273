package com.torrinia.android.leaderboard

import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.torrinia.android.auth.UserData
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.android.leaderboard.model.LeadPlayerResponse
import com.torrinia.android.leaderboard.view.ChampVoucherInputFragment
import com.torrinia.android.leaderboard.view.ChampionshipFragment
import com.torrinia.android.leaderboard.view.PaymentPopUpNewStyleFragment
import com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel
import com.torrinia.android.leaderboard.viewmodel.MatchResultComponentViewModel
import com.torrinia.android.model.Auth
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.reservation.Championship
import com.torrinia.server.StandInServer
import com.torrinia.server.gson
import com.torrinia.server.obj
import com.torrinia.server.texts
import com.torrinia.server.tokens
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LeaderboardChampionshipFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Championship jobs (jobs.md F) through the app's view models, and from the Competitions screen, against the backend stand-in, signed in as Anna. */
@RunWith(RobolectricTestRunner::class)
class ChampionshipJobsTest {

    @get:Rule
    val server = StandInServer()

    private lateinit var model: LeaderboardViewModel

    @Before
    fun signIn() {
        UserData.initUser(gson.fromJson(gson.toJson(server.tokens("p-anna")), Auth::class.java))
        model = LeaderboardViewModel(RuntimeEnvironment.getApplication())
    }

    /** Lets the calls answer; a cold first call can take longer than one settle. */
    private fun settleUntil(done: () -> Boolean) {
        repeat(10) { if (!done()) server.settle() }
    }

    private fun <T> await(block: suspend () -> T): T? {
        var result: T? = null
        CoroutineScope(Dispatchers.Unconfined).launch { result = block() }
        settleUntil { result != null }
        return result
    }

    private fun ranking(vararg filters: Any?): List<String> {
        var response: LeadPlayerResponse? = null
        model.getPlayersFromChampionship("ch-zurich", 10, 0, false, filters.getOrNull(0) as String?, filters.getOrNull(1) as String?,
            filters.getOrNull(2) as Boolean? ?: false) { _, r -> response = r }
        settleUntil { response != null }
        return response!!.data.map { it.player.userId }
    }

    @Test
    fun myChampionshipsShowWhichOnesIJoined() {
        val champs = await { model.getChampionships() }!!
        assertEquals(listOf("ch-zurich" to true, "ch-open" to false), champs.map { it.uuid to it.optedIn })
        assertEquals(2, champs.first().rank?.rank)
    }

    @Test
    fun rankingsFollowPointsAndFilters() {
        assertEquals(listOf("p-chiara", "p-anna", "p-david"), ranking())
        model.gender.value = "M"
        assertEquals(listOf("p-david"), ranking())
        model.gender.value = null
        assertEquals(listOf("p-chiara", "p-anna"), ranking("lg-gold"))
        assertEquals(listOf("p-david"), ranking(null, "davi"))
    }

    @Test
    fun watchlistKeepsTheAddedPlayers() {
        assertEquals(true, await { model.addPlayerToWatchlist("ch-zurich", "p-david") })
        assertEquals(listOf("p-david"), ranking(null, null, true))
        assertEquals(true, await { model.removePlayerFromWatchlist("ch-zurich", "p-david") })
        assertEquals(emptyList<String>(), ranking(null, null, true))
    }

    @Test
    fun aPlayersMatchesInAChampionship() {
        val matches = MatchResultComponentViewModel().apply {
            player = Player().apply { userId = "p-anna" }
            champ = Championship(uuid = "ch-zurich")
        }
        var found: List<Match>? = null
        matches.getMatches(1000, 0) { found = it }
        settleUntil { found != null }
        assertEquals(listOf("m-1"), found!!.map { it.uuid })
        assertEquals("Chiara", found!!.first().playerA?.firstName)
    }

    private fun optedIn(champ: String) = await { model.getChampionships() }!!.first { it.uuid == champ }.optedIn

    /** The Competitions screen switched to the Swiss Open, as its championship card switches it. */
    private fun swissOpen(): Pair<MainActivity, LeaderboardChampionshipFragmentBinding> {
        val (main, screen) = competitions()
        tap(screen.root, "Zurich Summer League")
        server.settle()
        tap(main.window.decorView, "Swiss Open Ranking")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        server.settle()
        return main to screen
    }

    /** The Join card's trial confirmation, started. */
    private fun startTheTrial(screen: LeaderboardChampionshipFragmentBinding) {
        tap(screen.root, "Join")
        shadowOf(Looper.getMainLooper()).idle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Start free trial")
        server.settle()
    }

    /** The payment pop-up that the Join card opens for an entry without a trial. */
    private fun paymentPopUp(): PaymentPopUpNewStyleFragment {
        trial("ch-open").addProperty("canStartTrial", false)
        val (main, screen) = swissOpen()
        tap(screen.root, "Join")
        server.settle()
        return main.supportFragmentManager.fragments.filterIsInstance<PaymentPopUpNewStyleFragment>().single()
    }

    @Test
    fun aPaidEntryStaysUnpaidWithoutPayment() {
        val pay = paymentPopUp()
        assertEquals("Total: 30.00 CHF", pay.binding.totalFeed.text.toString())
        tap(pay.requireView(), "Join")
        server.settle()
        assertEquals(pay.getString(R.string.error), ShadowToast.getTextOfLatestToast())
        assertEquals(false, optedIn("ch-open"))
    }

    @Test
    fun aFreeTrialJoinsTheChampionship() {
        assertEquals(true, await { model.getChampionships() }!!.first { it.uuid == "ch-open" }.settings?.trial?.canStartTrial)
        startTheTrial(swissOpen().second)
        assertEquals(true, optedIn("ch-open"))
    }

    @Test
    fun aVoucherCoveringTheFeeJoins() {
        val pay = paymentPopUp()
        tap(pay.requireView(), "Voucher")
        shadowOf(Looper.getMainLooper()).idle()
        val voucher = pay.parentFragmentManager.fragments.filterIsInstance<ChampVoucherInputFragment>().single()
        voucher.binding.editTextVoucher.setText("OPEN30")
        tap(voucher.requireView(), "Apply")
        server.settle()
        assertEquals(listOf(true, "30.0 CHF"), listOf(voucher.binding.cardViewDiscount.isShown, voucher.binding.tvPriceDiscounted.text.toString()))
        click(voucher.binding.backIcon)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Total: 0.00 CHF", pay.binding.totalFeed.text.toString())
        tap(pay.requireView(), "Join")
        server.settle()
        assertEquals(true, optedIn("ch-open"))
    }

    @Test
    fun invitedPlayerShowsAsInvited() {
        val ben = Player().apply { userId = "p-ben" }
        assertEquals(true, await { model.invitePlayerToChampionship("ch-zurich", ben) })
        var invitation: com.torrinia.android.leaderboard.model.ChampInvitation? = null
        model.getInvitees("ch-zurich", "Ben", 25, 0) { invitation = it }
        settleUntil { invitation != null }
        assertEquals(listOf("p-ben" to "invited"), invitation!!.players.map { it.userId to it.inviteStatus })
    }

    @Test
    fun challengeBoardRanksThePlayers() {
        var board: LeadPlayerResponse? = null
        model.getPlayersFromChallenge("ch-zurich", "c-1", 10, 0) { _, r -> board = r }
        settleUntil { board != null }
        assertEquals(listOf(1, 2, 3), board!!.data.map { it.rank?.rank })
    }

    private fun trial(champ: String) = server.find("championships", "uuid", champ)!!.obj("settings").obj("trial")

    /** The Competitions screen from the drawer, on its first championship. */
    private fun competitions(): Pair<MainActivity, LeaderboardChampionshipFragmentBinding> {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_leaderboard)
        return main to DataBindingUtil.getBinding(main.supportFragmentManager.fragments.filterIsInstance<ChampionshipFragment>().single().requireView())!!
    }

    /** The Zurich league has no trial: no trial banner, days left or trial texts show. */
    @Test
    fun aChampionshipWithoutATrialShowsNone() {
        val (_, screen) = competitions()
        assertEquals(emptyList<String>(), texts(screen.root).filter { "trial" in it || "days" in it || "null" in it })
    }

    /** Anna's trial in the Zurich league keeps her card for a charge after it: she cancels that charge. */
    @Test
    fun theChargeAfterATrialIsCancelled() {
        trial("ch-zurich").apply { addProperty("hasActiveTrial", true); addProperty("cardForTrial", true); addProperty("autoChargeAfterTrial", true) }
        val (_, screen) = competitions()
        assertTrue(screen.cancelChargeButton.isShown)
        tap(screen.cancelChargeButton, "Cancel the charge after the trial")
        until { !screen.cancelChargeButton.isShown }
        assertEquals(false, trial("ch-zurich")["autoChargeAfterTrial"].asBoolean)
        assertFalse(screen.cancelChargeButton.isShown)
    }

    /** The Swiss Open's trial keeps a card: started as its trial card starts it, with no card, it is refused and Anna stays out. */
    @Test
    fun aTrialThatKeepsACardDoesNotStartWithoutOne() {
        trial("ch-open").addProperty("cardForTrial", true)
        startTheTrial(swissOpen().second)
        assertEquals(listOf(false, false), listOf(optedIn("ch-open"), trial("ch-open")["hasActiveTrial"].asBoolean))
    }

    /** The Swiss Open's read-more page offers a trial that keeps a card: the payment pop-up starts it with Anna's card. */
    @Test
    fun aTrialThatKeepsACardStartsFromThePaymentPopUp() {
        server.find("championships", "uuid", "ch-open")!!.obj("settings").apply {
            addProperty("showReadMoreFirst", true); addProperty("readMoreUrl", "https://web.example/championships/swiss-open")
        }
        trial("ch-open").addProperty("cardForTrial", true)
        val (main, screen) = swissOpen()
        tap(screen.webviewFragment.root, "Join")
        server.settle()
        val pay = main.supportFragmentManager.fragments.filterIsInstance<PaymentPopUpNewStyleFragment>().single()
        assertEquals(listOf("Free trial", "visa ****4242"), listOf(pay.binding.totalFeed.text.toString(), pay.binding.topButtonText.text.toString()))
        tap(pay.requireView(), "Start free trial")
        server.settle()
        assertTrue("p-anna" in server.find("championships", "uuid", "ch-open")!!.getAsJsonArray("participants").map { it.asString })
        assertEquals(listOf(true, true), listOf(trial("ch-open")["hasActiveTrial"].asBoolean, trial("ch-open")["autoChargeAfterTrial"].asBoolean))
        assertTrue(screen.cancelChargeButton.isShown)
    }
}
