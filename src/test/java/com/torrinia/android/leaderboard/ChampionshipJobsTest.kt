package com.torrinia.android.leaderboard

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import com.torrinia.android.activities.view.InvitePlayersFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.menu
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.android.leaderboard.view.ChampVoucherInputFragment
import com.torrinia.android.leaderboard.view.ChampionshipFragment
import com.torrinia.android.leaderboard.view.ChampionshipSelectionFragment
import com.torrinia.android.leaderboard.view.LeaderboardFragment
import com.torrinia.android.leaderboard.view.PaymentPopUpNewStyleFragment
import com.torrinia.android.leaderboard.view.SearchInviteToChampFragment
import com.torrinia.android.leaderboard.view.WatchListFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Championship jobs (jobs.md F) from the Competitions screen as the drawer opens it, against the backend stand-in, signed in as Anna. */
@RunWith(RobolectricTestRunner::class)
class ChampionshipJobsTest {

    @get:Rule
    val server = StandInServer()

    /** The championship's name opens my championships, the joined one under Active, the other under Available; a pick shows it (jobs.md F1). */
    @Test
    fun myChampionshipsShowWhichOnesIJoined() {
        val (main, screen) = competitions()
        tap(screen.root, "Zurich Summer League")
        server.settle()
        val picker = main.supportFragmentManager.fragments.filterIsInstance<ChampionshipSelectionFragment>().single().requireView()
        val rows = listOf("Active", "Zurich Summer League", "Available", "Swiss Open Ranking")
        assertEquals(rows, texts(picker).filter { it in rows })
        tap(picker, "Swiss Open Ranking")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        server.settle()
        assertTrue(texts(screen.root).let { "Swiss Open Ranking" in it && "Zurich Summer League" !in it })
    }

    /** The Watchlist comparison opens Anna's watchlist: a player picked from the ranking it offers is kept, a swipe of his row removes him (jobs.md F8). */
    @Test
    fun watchlistKeepsTheAddedPlayers() {
        val (main, screen) = competitions()
        tap(screen.root, "Watchlist")
        server.settle()
        menu(main.findViewById(R.id.toolbar), main.getString(R.string.gcl_add_watchlist))
        server.settle()
        tap(main.supportFragmentManager.fragments.filterIsInstance<LeaderboardFragment>().single().requireView(), "3. David Frei")
        server.settle()
        val watchlist = main.supportFragmentManager.fragments.filterIsInstance<WatchListFragment>().single().binding.playerContainers
        assertEquals(listOf("3. David Frei"), texts(watchlist).filter { "Frei" in it })
        val row = watchlist.getChildAt(0) as com.chauthai.swipereveallayout.SwipeRevealLayout
        val time = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, at: Int) = MotionEvent.obtain(time, time + at * 16L, action, 10f + at * row.width / 10f, row.height / 2f, 0).also { row.dispatchTouchEvent(it); it.recycle() }
        (0..11).forEach { touch(when (it) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }, it) }
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); row.computeScroll() }
        click(row.getChildAt(0))
        server.settle()
        assertEquals(listOf(emptyList<String>(), emptyList()), listOf(texts(watchlist), server.data.obj("watchlists").obj("p-anna").getAsJsonArray("ch-zurich").map { it.asString }))
    }

    /** The Zurich league's Invite item: its card shares Anna's referral voucher, Ben is invited from the list and a search then finds him invited (jobs.md F9). */
    @Test
    fun invitedPlayerShowsAsInvited() {
        val (main, _) = competitions()
        menu(main.findViewById(R.id.toolbar), main.getString(R.string.invite))
        server.settle()
        val invite = main.supportFragmentManager.fragments.filterIsInstance<InvitePlayersFragment>().single().requireView()
        tap(invite, "Tell friend")
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "Join me on TorriNia! Get 10.0 off with the voucher code INVITE-p-anna."), listOf(share.action, share.getStringExtra(Intent.EXTRA_TEXT)))
        tap(invite, "Invite")
        server.settle()
        menu(main.findViewById(R.id.toolbar), main.getString(R.string.menu_search_players))
        server.settle()
        val search = main.supportFragmentManager.fragments.filterIsInstance<SearchInviteToChampFragment>().single()
        search.binding.searchInput.setText("Ben")
        until { "Ben Keller" in texts(search.binding.searchRecycler) }
        assertEquals(listOf("Ben Keller", "ITN 5", "Invited"), texts(search.binding.searchRecycler))
    }

    private fun optedIn(champ: String) = "p-anna" in server.find("championships", "uuid", champ)!!.getAsJsonArray("participants").map { it.asString }

    /** The Competitions screen switched to the Swiss Open, as its championship card switches it. */
    private fun swissOpen(): Pair<MainActivity, LeaderboardChampionshipFragmentBinding> {
        val (main, screen) = competitions()
        server.switchToSwissOpen(main, screen)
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

/** Switches the Competitions [screen] from the Zurich league to the Swiss Open, as its championship card does. */
internal fun StandInServer.switchToSwissOpen(main: MainActivity, screen: LeaderboardChampionshipFragmentBinding) {
    tap(screen.root, "Zurich Summer League")
    settle()
    tap(main.window.decorView, "Swiss Open Ranking")
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    settle()
}
