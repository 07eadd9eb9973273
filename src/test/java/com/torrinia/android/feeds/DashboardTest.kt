package com.torrinia.android.feeds

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.net.Uri
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment
import com.torrinia.android.clubs.ClubDetailsActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.feeds.adapters.A_NewsFeedAdapter
import com.torrinia.android.feeds.views.DashBoardFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.mediaviewplayer.MediaViewDetailFragment
import com.torrinia.android.model.reservation.Reservation
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.reservations.ReservationDetailActivity
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.scrollTo
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView

/** The dashboard: joining a nearby activity from it, opening what it shows (clubs, reservations, players, activities, links, videos), sharing my rating card. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @get:Rule val server = StandInServer()

    private fun MainActivity.news() = findViewById<RecyclerView>(R.id.news_feed_container).also { until { texts(it).isNotEmpty() } }

    private inline fun <reified T> MainActivity.shown() = supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /** A finger drags the dashboard down from its top and lets go: the refresh reloads it. */
    private fun pullToRefresh(main: MainActivity) {
        val refresher = main.shown<DashBoardFragment>()!!.requireView() as androidx.swiperefreshlayout.widget.SwipeRefreshLayout
        // a pull does nothing while the first load still shows its spinner
        until { !refresher.isRefreshing }
        val x = refresher.width / 2f
        fun touch(action: Int, y: Float) = refresher.dispatchTouchEvent(android.view.MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, x, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 20f)
        for (y in 40..420 step 20) touch(android.view.MotionEvent.ACTION_MOVE, y.toFloat())
        touch(android.view.MotionEvent.ACTION_UP, 420f)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        server.settle()
    }

    /** Anna's dashboard in Zurich (the phone's position), with its strip of nearby activities loaded. */
    private fun nearbyActivities(): Pair<MainActivity, RecyclerView> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val main = server.openMain("p-anna")
        shadowOf(main.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.37; longitude = 8.54 })
        val nearby = main.findViewById<RecyclerView>(R.id.nearby_activities_container)
        until { texts(nearby).contains("Saturday doubles") }
        return main to nearby
    }

    @Test
    fun aNearbyActivityIsJoinedFromTheDashboard() {
        val (main, nearby) = nearbyActivities()

        // the free place: the "plus" at the end of the players strip
        val strip = nearby.findViewById<RecyclerView>(R.id.player_container)
        click(strip.findViewHolderForAdapterPosition(strip.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.player_image))
        shadowOf(android.os.Looper.getMainLooper()).idle() // the dialog lays out
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.join_button2))
        until { server.find("activities", "activityId", "a-1")!!["attendees"].asJsonArray.any { it.asString == "p-anna" } }

        assertTrue(server.find("activities", "activityId", "a-1")!!["attendees"].asJsonArray.any { it.asString == "p-anna" })
    }

    @Test
    fun aFavouriteClubOrOneInMyStatisticsOpensItsDetails() {
        val main = server.openMain("p-anna")

        for (clubs in listOf(main.findViewById(R.id.favorite_clubs_container), main.news().findViewById<View>(R.id.club_container))) {
            tap(clubs, "Tennis Club Seefeld")
            val started = shadowOf(main).nextStartedActivity
            assertEquals(ClubDetailsActivity::class.java.name, started.component!!.className)
            assertEquals("c-seefeld", started.getStringExtra("club_id"))
        }
    }

    @Test
    fun myRatingCardIsSharedAsAnImage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val main = server.openMain("p-anna")
        val news = main.findViewById<RecyclerView>(R.id.news_feed_container)
        until { texts(news).contains("R5") }
        // the device's image store takes the card's picture
        shadowOf(main.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), java.io.ByteArrayOutputStream())

        click(news.findViewById<View>(R.id.share))

        val sent = shadowOf(main).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(sent.action, sent.type))
        assertNotNull(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun anUpcomingReservationOpensItsDetails() {
        val main = server.openMain("p-anna")
        val upcoming = main.findViewById<RecyclerView>(R.id.upcoming_reservations_container)

        click(upcoming.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.reservation_item))

        val started = shadowOf(main).nextStartedActivity
        assertEquals(ReservationDetailActivity::class.java.name, started.component!!.className)
        assertEquals("r-anna-squash", started.getParcelableExtra<Reservation>("reservation")!!.reservationId)
    }

    /** An upcoming booking that holds a guest (a partner without an account) is listed with the others. */
    @Test
    fun anUpcomingReservationWithAGuestIsListed() {
        server.find("reservations", "reservationId", "r-anna-next")!!.getAsJsonArray("players").add(obj("fullName" to "Eva Graf", "firstName" to "Eva", "type" to "guest"))
        val upcoming = server.openMain("p-anna").findViewById<RecyclerView>(R.id.upcoming_reservations_container)
        assertTrue(texts(upcoming).toString(), texts(upcoming).any { it.endsWith("at Tennis Club Seefeld") })
    }

    @Test
    fun aPlayerInTheFeedOpensTheirProfile() {
        val main = server.openMain("p-anna")

        tap(main.news(), "Ben Keller")
        server.settle()

        val profile = main.shown<PlayerProfileFragment>()!!.requireView()
        assertTrue(texts(profile).toString(), texts(profile).containsAll(listOf("Ben Keller", "Zurich, CH")))
    }

    @Test
    fun anActivityNearbyOrProposedInTheFeedOpensItsPage() {
        val (main, nearby) = nearbyActivities()

        for (list in listOf(main.news(), nearby)) {
            tap(list, "Saturday doubles")
            server.settle()
            assertEquals("a-1", main.shown<ActivitiesDiscoverMatchFragment>()!!.currentActivity.activityId)
            main.supportFragmentManager.popBackStackImmediate()
        }
    }

    /** The feed service fails: the dashboard's spinner stops all the same. */
    @Test
    fun aFailingFeedEndsTheSpinner() {
        // an entry that the feed service cannot read: it answers 500
        server.list("feed").add("broken")
        val refresher = server.openMain("p-anna").shown<DashBoardFragment>()!!.requireView() as SwipeRefreshLayout
        until { !refresher.isRefreshing }
        assertFalse(refresher.isRefreshing)
    }

    /** On a phone with a dense screen, an event's card in the feed lists each of its players (the remote config turns videos on, from the start after the one that fetched it). */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun aVideoEventListsAllItsPlayersOnADenseScreen() {
        server.data.obj("remoteConfig").addProperty("isAsportEnabled", "true")
        server.openMain("p-anna")
        server.openMain("p-anna")
        until { TorriNiaApplication.asportEnabled }
        try {
            val main = server.openMain("p-anna")
            val news = main.news()
            val players = { (0 until news.childCount).map(news::getChildAt).firstOrNull { row -> texts(row).any { it.endsWith("Seefeld Open final") } }?.findViewById<View>(R.id.player_list) }
            until { players() != null }
            scrollTo(main.window.decorView) { players() }
            assertEquals(listOf("Anna Meier", "David Frei"), texts(players()!!))
        } finally {
            TorriNiaApplication.asportEnabled = false
        }
    }

    @Test
    fun postsAndAdsOpenTheirLinksInTheBrowser() {
        val main = server.openMain("p-anna")
        val news = main.news()

        mapOf("Courts 3 and 4 reopen on Monday." to "https://seefeld.example/news", "Read more" to "https://web.example/winter",
            "Details" to "https://federation.example/rules", "Shop" to "https://shop.example/balls"
        ).forEach { (text, link) ->
            tap(news, text)
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(listOf(Intent.ACTION_VIEW, link), listOf(opened.action, opened.dataString))
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVideoEventIsShownToPlayersWithVideoAccessAndOpensItsVideo() {
        assertFalse(texts(server.openMain("p-anna").news()).any { it.endsWith("Seefeld Open final") })

        server.find("players", "userId", "p-anna")!!["flags"].asJsonObject.addProperty("videoAccess", 1)
        // the feed may answer before her player does, and an event is shown only to a player known to have access: she pulls the dashboard to refresh it.
        // Her phone draws its frames (in native graphics), and the refresh starts on the frame that ends the spinner's move into place.
        ShadowView.setUseRealDrawTraversals(true)
        val main = try { server.openMain("p-anna").also { pullToRefresh(it) } } finally { ShadowView.setUseRealDrawTraversals(false) }
        val news = main.news()
        until { texts(news).any { it.endsWith("Seefeld Open final") } }
        val adapter = news.adapter as A_NewsFeedAdapter
        until { adapter.videoLinks[501] != null }

        // the row is found by its words where the list shows it now (the feed may have been laid out again)
        val row = { (0 until news.childCount).map(news::getChildAt).firstOrNull { row -> texts(row).any { it.endsWith("Seefeld Open final") } }?.findViewById<View>(R.id.reservation_item) }
        until { row() != null }
        // the row is higher than the screen: scrolled to its title, it is tapped where it shows
        scrollTo(main.window.decorView) { row()?.findViewById(R.id.club_name_upcoming) }
        click(row()!!)
        server.settle()

        val video = main.shown<MediaViewDetailFragment>()!!.currentEv
        assertEquals(listOf(501, "${server.url}video/501.m3u8"), listOf(video.first.id, video.second))
    }
}
