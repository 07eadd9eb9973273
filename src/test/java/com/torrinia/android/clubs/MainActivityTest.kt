/*
 * Opens the hub through openMain or openLink and checks which fragment fills the fragment
 * container, what the drawer's badges count, and what a link, a turn or a push extra brings up.
 * screen() reads the container's current fragment. shown() searches every attached fragment, for
 * dialogs and pop-ups that sit outside the container. Link tests go through openLink, which starts
 * the launcher and waits for a new Branch session before the hub opens. The push test adds its
 * extras to the hub's own Intent.
 */
package com.torrinia.android.clubs

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.torrinia.android.chat.ui.view.ConversationListFragment
import com.torrinia.android.deals.DealListFragment
import com.torrinia.android.feeds.views.DashBoardFragment
import com.torrinia.android.game_entry.view.GamesFragment
import com.torrinia.android.leaderboard.view.ChampionshipFragment
import com.torrinia.android.payments.PaymentsFragment
import com.torrinia.android.player_search.view.PlayersFragment
import com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment
import com.torrinia.android.activities.view.ActivitiesFragment
import com.torrinia.android.leaderboard.view.PaymentPopUpNewStyleFragment
import com.torrinia.android.model.reservation.Reservation
import com.torrinia.android.reservations.ReservationDetailActivity
import com.torrinia.android.reservations.ReservationPagerFragment
import com.torrinia.android.search.SearchFormFragment
import com.torrinia.android.stats.StatsFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.model.PushNotificationClub
import com.torrinia.android.model.reservation.SingleClubPostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hub: its first screen, its drawer and the drawer's badges, and the screens a Branch link, a restart or a push open. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val server = StandInServer()

    /**
     * The !! makes a test fail at once when the container holds no fragment after openMain has
     * settled.
     */
    private fun MainActivity.screen(): Fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    @Test
    fun theDashboardShowsMyFavouriteClubsAndTheNews() {
        val main = server.openMain("p-anna")

        // Without a link or push, the container starts on the dashboard.
        assertTrue(main.screen() is DashBoardFragment)
        val shown = texts(main.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Tennis Club Seefeld", "Courts 3 and 4 reopen on Monday.")))
    }

    @Test
    fun eachDrawerItemOpensItsScreen() {
        val main = server.openMain("p-anna")
        // mapOf keeps insertion order, so the dashboard comes last and the loop ends back on the
        // start screen; each pick opens the drawer, scrolls to the item, taps it and settles.
        mapOf(R.id.menu_item_courts to SearchFormFragment::class, R.id.menu_item_reservations to ReservationPagerFragment::class,
            R.id.menu_item_activities to ActivitiesFragment::class, R.id.menu_item_games to GamesFragment::class,
            R.id.menu_item_leaderboard to ChampionshipFragment::class, R.id.menu_item_search_player to PlayersFragment::class,
            R.id.menu_item_chat to ConversationListFragment::class, R.id.menu_item_payment to PaymentsFragment::class,
            R.id.menu_item_stats to StatsFragment::class, R.id.menu_item_deals to DealListFragment::class,
            R.id.menu_item_dashboard to DashBoardFragment::class
        ).forEach { (item, screen) ->
            server.pick(main, item)
            // The exact class is compared, so a subclass of the expected screen fails.
            assertEquals(screen.java, main.screen().javaClass)
        }
    }

    @Test
    fun theDrawerCountsUnreadConversationsAndUnconfirmedGames() {
        val main = server.openMain("p-anna")
        // The badges are read from the drawer's menu as openMain left it, without opening the
        // drawer.
        val menu = main.findViewById<NavigationView>(R.id.view_navigation).menu

        // Each badge is the counter TextView in the item's action view; actionView!! fails for an
        // item that has none.
        fun badge(item: Int) = menu.findItem(item).actionView!!.findViewById<TextView>(R.id.textView_counter).text.toString()
        // Compared as text: one unread conversation and one unconfirmed game in p-anna's data.
        assertEquals("1", badge(R.id.menu_item_chat))
        assertEquals("1", badge(R.id.menu_item_games))
    }

    @Test
    fun aBranchLinkOpensTheScreenItNames() {
        val main = server.openLink("p-anna", "https://torrinia.app.link/messages")

        assertEquals(ConversationListFragment::class.java, main.screen().javaClass)
        // After the link has opened its screen, the app-wide branchIOjson must hold nothing.
        assertEquals(null, TorriNiaApplication.branchIOjson.value)
    }

    @Test
    fun aLinkThatBranchDoesNotKnowOpensTheNormalStart() {
        val main = server.openLink("p-anna", "https://torrinia.app.link/no-such-link")

        assertTrue(main.screen() is DashBoardFragment)
        // An unknown link must also leave no web view dialog behind.
        assertEquals(null, main.shown<WebViewFragmentDialog>())
    }

    /**
     * singleOrNull gives null both when no fragment of type T is attached and when several are.
     */
    private inline fun <reified T> MainActivity.shown() = supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    @Test
    fun aBranchLinkToAnActivityOpensIt() {
        val main = server.openLink("p-anna", "https://torrinia.app.link/saturday-doubles")

        // The fragment's current activity id names what opened; the text check below confirms its
        // view shows it too.
        assertEquals("a-1", (main.screen() as ActivitiesDiscoverMatchFragment).currentActivity.activityId)
        assertTrue(texts(main.screen().requireView()).contains("Saturday doubles"))
    }

    @Test
    fun aBranchLinkToAChampionshipOpensItAndWithAVoucherItsPaymentWithTheVoucher() {
        // A var, because the second openLink ends this hub and returns a new one.
        var main = server.openLink("p-anna", "https://torrinia.app.link/swiss-open")
        assertTrue(texts(main.screen().requireView()).contains("Swiss Open Ranking"))
        // Without a voucher, the championship opens with no payment pop-up.
        assertEquals(null, main.shown<PaymentPopUpNewStyleFragment>())

        main = server.openLink("p-anna", "https://torrinia.app.link/swiss-open-voucher")
        assertTrue(texts(main.screen().requireView()).contains("Swiss Open Ranking"))
        val pay = texts(main.shown<PaymentPopUpNewStyleFragment>()!!.requireView())
        // The voucher's code and a total of zero must both show in the pop-up.
        assertTrue(pay.toString(), pay.containsAll(listOf("OPEN30", "Total: 0.00 CHF")))
    }

    @Test
    fun aBranchLinkToAReservationOpensItsDetails() {
        val main = server.openLink("p-anna", "https://torrinia.app.link/next-booking")

        // A reservation link starts another activity instead of swapping a fragment, so the
        // started Intent is checked.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ReservationDetailActivity::class.java.name, started.component!!.className)
        assertEquals("r-anna-next", started.getParcelableExtra<Reservation>("reservation")!!.reservationId)
    }

    @Test
    fun aBranchLinkWithNoKnownKeyOpensItsPageInAWebView() {
        val main = server.openLink("p-anna", "https://torrinia.app.link/spring-open")

        // A link with none of the keys the app knows opens its own URL in the web view dialog.
        assertEquals("https://torrinia.app.link/spring-open", main.shown<WebViewFragmentDialog>()!!.binding.webview.url)
    }

    @Test
    fun aBranchLinksWebViewStaysWhenThePhoneTurns() {
        val main = server.openLink("p-anna", "https://torrinia.app.link/spring-open")

        // turn recreates the hub and returns the one now resumed; the dialog must come back there
        // with the same URL.
        assertEquals("https://torrinia.app.link/spring-open", server.turn(main).shown<WebViewFragmentDialog>()!!.binding.webview.url)
    }

    @Test
    fun aClubPostFromAPushOpensOnItsOwn() {
        // an older post of the club than the one on top of the feed
        server.list("feed").add(server.list("feed")[0].deepCopy().asJsonObject.apply {
            // The copy of the first feed entry gets a new id and text on its first activity, so
            // the push names a post that is not the one on top.
            getAsJsonArray("activities")[0].asJsonObject.run { addProperty("id", "post-2"); getAsJsonObject("clubPost").addProperty("text", "The ladder starts in May.") }
        })
        // The push extras go onto the hub's own Intent through openMain's extras block.
        val main = server.openMain("p-anna") {
            putExtra("pushnotification", "clubpost")
            putExtra("post", PushNotificationClub("c-seefeld", "Tennis Club Seefeld", "post-2", "The ladder starts in May."))
        }

        // The post is searched among all attached fragments, not only the container's; single()
        // fails when there is none or more than one.
        val post = main.supportFragmentManager.fragments.filterIsInstance<SingleClubPostFragment>().single()
        assertTrue(texts(post.requireView()).toString(), texts(post.requireView()).containsAll(listOf("Tennis Club Seefeld", "The ladder starts in May.")))
    }
}
