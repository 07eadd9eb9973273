package com.torrinia.android.clubs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonArray
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.auth.UserData
import com.torrinia.android.model.Auth
import com.torrinia.android.model.PushNotificationClub
import com.torrinia.android.model.reservation.SingleClubPostFragment
import com.torrinia.android.search.ClubsActivity
import com.torrinia.android.search.SportEnum
import com.torrinia.android.sharing.ChooseChatConversationFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.clubs
import com.torrinia.server.gson
import com.torrinia.server.obj
import com.torrinia.server.tokens
import com.torrinia.server.texts
import com.torrinia.server.withFailingGeocoder
import com.torrinia.server.withGeocoder
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** Club search and club page jobs (jobs.md C) from the drawer's "Courts" screen, signed in as Anna, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ClubJobsTest {
    @get:Rule val server = StandInServer()

    private val zurich = ZoneId.of("Europe/Zurich")

    /** Each test starts as a fresh install: the app's database outlives a test within the run. */
    @Before
    fun freshDatabase() = db { TorriNiaApplication.gcDatabase.clearAllTables() }

    /** [owner]'s booking of [courtId] at 10:00-11:00 club time on each of the next days (the picker's "tomorrow" keeps the time of day). */
    private fun booked(owner: String, courtId: String) = (0..3L).forEach { d ->
        val start = LocalDate.now(zurich).plusDays(d).atTime(10, 0).atZone(zurich).toEpochSecond()
        server.list("reservations").add(obj("reservationId" to "r-$owner-$d", "court" to obj("courtId" to courtId), "startDateTime" to start,
            "endDateTime" to start + 3600, "ownerId" to owner, "players" to JsonArray().apply { add(server.find("players", "userId", owner)) }))
    }

    /** Room refuses the main thread. */
    private fun <T> db(read: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(read).get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun courts(): MainActivity = server.openMain("p-anna").also { server.pick(it, R.id.menu_item_courts) }

    private fun <A : Activity> open(type: Class<A>, intent: Intent): ActivityController<A> =
        Robolectric.buildActivity(type, intent).setup().also { server.settle() }

    private val zurichCity = Triple("Zurich, Switzerland", 47.3769, 8.5417)

    /** The results for tomorrow near the city typed in the courts screen and picked from the rows the phone's geocoder gives. */
    private fun zurichTomorrow(): ClubsActivity {
        val main = courts()
        main.findViewById<View>(R.id.search_input).requestFocus()
        idle()
        main.findViewById<AutoCompleteTextView>(R.id.autocomplete_input).setText("zurich")
        Thread.sleep(400)
        server.settle()
        tap(main.findViewById(R.id.recycler_autocomplete), "Zurich, Switzerland")
        server.pickDay(main, 1)
        tap(main.window.decorView, main.getString(R.string.check_availability))
        return open(ClubsActivity::class.java, shadowOf(main).nextStartedActivity).get()
    }

    /** The club page as the courts screen opens it for a club of its lists. */
    private fun openClub(name: String): ActivityController<ClubDetailsActivity> {
        val main = courts()
        tap(main.window.decorView, name)
        return open(ClubDetailsActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    /** A club page as the other screens open it (a chat, a championship, a link). */
    private fun openClubById(clubId: String) =
        open(ClubDetailsActivity::class.java, ClubDetailsActivity.newIntent(server.openMain("p-anna"), clubId, Date(), false, false, null))

    private fun Activity.sheet(id: Int) = texts(findViewById<View>(id))

    private fun favourites() = server.data.obj("favorites").getAsJsonArray("p-anna").map { it.asString }


    @Test
    fun courtsScreenListsMyFavouriteAndPopularClubsAndSeedsTheFilters() {
        val main = courts()
        val shown = texts(main.window.decorView)
        assertEquals("Tennis Club Seefeld", shown[shown.indexOf("favourite clubs") + 1])
        assertTrue("Popular clubs" in shown)
        val dao = TorriNiaApplication.gcDatabase.filterDao()
        until { db { dao.allFilters }.size == SportEnum.values().size * 3 }
        assertEquals(SportEnum.values().size * 3, db { dao.allFilters }.size)
    }

    @Test
    fun searchingAClubByNameOpensItsPageAndRemembersTheSearch() {
        val main = courts()
        main.findViewById<View>(R.id.search_input).requestFocus()
        idle()
        main.findViewById<AutoCompleteTextView>(R.id.autocomplete_input).setText("seef")
        Thread.sleep(400)
        server.settle()
        tap(main.findViewById(R.id.recycler_autocomplete), "Tennis Club Seefeld")
        tap(main.window.decorView, main.getString(R.string.check_availability))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ClubDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("c-seefeld", next.getStringExtra("club_id"))
        val dao = TorriNiaApplication.gcDatabase.recentSearchDao()
        until { db { dao.all }.isNotEmpty() }
        assertEquals(listOf("CLUB Tennis Club Seefeld c-seefeld"), db { dao.all }.map { "${it.type} ${it.title} ${it.clubId}" })
        // the next search offers it among the recent ones
        main.findViewById<View>(R.id.btn_search).requestFocus()
        main.findViewById<View>(R.id.search_input).requestFocus()
        server.settle()
        assertTrue(texts(main.findViewById(R.id.recycler_autocomplete)).contains("Tennis Club Seefeld"))
    }

    /** The courts screen's search, its field focused. */
    private fun search(): MainActivity = courts().also { it.findViewById<View>(R.id.search_input).requestFocus(); idle() }

    /** Types [text] into the search, waits out its debounce and returns the rows it offers. */
    private fun MainActivity.type(text: String): List<String> {
        findViewById<AutoCompleteTextView>(R.id.autocomplete_input).setText(text)
        Thread.sleep(400)
        server.settle()
        return texts(findViewById(R.id.recycler_autocomplete))
    }

    /** The message of the error dialog shown, which its OK then closes. */
    private fun reported(): String = (ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog).run {
        contentView!!.text.toString().also { click(getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE)) }
    }

    /** The phone's geocoder out of service: the clubs found still show, the failure is reported, and the search goes on with the next text typed. */
    @Test
    fun theSearchGoesOnWhenThePhoneFindsNoPlaces() = withFailingGeocoder {
        val main = search()
        assertTrue(main.type("seef").contains("Tennis Club Seefeld"))
        assertEquals(main.getString(R.string.unknown), reported())
        assertTrue(main.type("rhein").contains("Rhein Tennis Basel"))
    }

    /** A club lookup that fails while the phone is offline is reported, and the search goes on once it is back online. */
    @Test
    fun theSearchGoesOnAfterAClubLookupFailed() = withGeocoder(zurichCity) {
        val main = search()
        val network = main.getSystemService(android.net.ConnectivityManager::class.java)
        val connected = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)
        main.type("squash")
        assertEquals(main.getString(R.string.check_internet_connection), reported())
        shadowOf(network).setActiveNetworkInfo(connected)
        assertTrue(main.type("oerlikon").contains("Squash Center Oerlikon"))
    }

    @Test
    fun cityResultsListTheClubsWithFreeSlots() = withGeocoder(zurichCity) {
        val clubs = zurichTomorrow()
        val shown = texts(clubs.window.decorView)
        // two tennis courts free at Seefeld (at the time asked or the closest one), none at the squash centre; Basel is too far
        assertEquals("2 courts", shown[shown.indexOf("Tennis Club Seefeld") + 2].take(8))
        assertEquals("No Tennis courts available", shown[shown.indexOf("Squash Center Oerlikon") + 2])
        assertFalse("Rhein Tennis Basel" in shown)
    }

    @Test
    fun aCourtTypeFilterNarrowsTheResultsAndIsKeptForTheSport() = withGeocoder(zurichCity) {
        val clubs = zurichTomorrow() // the courts screen seeds the default filters
        val dao = TorriNiaApplication.gcDatabase.filterDao()
        until { db { dao.getSportFilters("tennis") }.size == 3 }
        until { (clubs.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.filter_recycler).adapter?.itemCount ?: 0) > 0 }
        click(clubs.findViewById<View>(R.id.radio_filter))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        tap(clubs.findViewById(R.id.filter_recycler), clubs.getString(R.string.outdoor_android))
        // scrolling the list folds the bar away, which applies the filters
        clubs.findViewById<View>(R.id.recyclerView_clubs).startNestedScroll(View.SCROLL_AXIS_VERTICAL)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000))
        server.settle()
        val shown = texts(clubs.window.decorView)
        assertEquals(shown.toString(), "1 court", shown[shown.indexOf("Tennis Club Seefeld") + 2].take(7))
        assertEquals(11, db { dao.getSportFilters("tennis") }.single { it.filterType == "Type" }.filterValue)
    }

    @Test
    fun clubPageShowsAboutWeatherAndTheSlotSheets() {
        booked("p-ben", "c-seefeld-1")
        val club = openClub("Tennis Club Seefeld").get()
        val shown = texts(club.window.decorView)
        assertTrue(shown.containsAll(listOf("Sunny", "24°", "Seestrasse 10", "info@seefeld.example", "https://seefeld.example")))
        server.pickDay(club, 1)
        server.tapSlot(club) { it.courtId == "c-seefeld-1" && it.slotType == "available" }!!
        assertTrue(club.sheet(R.id.calendar_bottom_sheet_available).containsAll(listOf("Available", "Court 1", "Clay / Outdoor", "30.00 CHF", "1 to 3 partners")))
        server.tapSlot(club) { it.slotType == "booked" }!!
        assertTrue(club.sheet(R.id.calendar_bottom_sheet_booked).containsAll(listOf("Reservation", "Court 1", "Ben Keller")))
    }

    /** The phone turned on the club page: its about tab shows the club again. */
    @Test
    fun clubPageTurnedShowsItsAboutTabAgain() {
        val club = openClub("Tennis Club Seefeld").recreate().get()
        server.settle()
        val shown = texts(club.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Seestrasse 10", "info@seefeld.example", "https://seefeld.example")))
    }

    /** A club's post opened from its push shows the day and time it was posted. */
    @Test
    fun aClubPostFromAPushShowsWhenItWasPosted() {
        server.list("feed")[0].asJsonObject.addProperty("created_at", "2026-01-09T14:30:00")
        val main = server.openMain("p-anna") {
            putExtra("pushnotification", "clubpost")
            putExtra("post", PushNotificationClub("c-seefeld", "Tennis Club Seefeld", "post-1", "Courts 3 and 4 reopen on Monday."))
        }
        val post = main.supportFragmentManager.fragments.filterIsInstance<SingleClubPostFragment>().single().requireView()
        // the feed's times are UTC; the phone shows its own
        val posted = java.time.LocalDateTime.parse("2026-01-09T14:30:00").atZone(java.time.ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault())
        assertTrue(texts(post).toString(), texts(post).contains(java.time.format.DateTimeFormatter.ofPattern("d MMM, HH:mm").format(posted)))
    }

    @Test
    fun favouriteIsRemovedAndAddedAndTheCourtsScreenFollows() {
        // the hub as openMain builds it, kept to take it through a pause
        val auth = gson.fromJson(server.tokens("p-anna") as com.google.gson.JsonObject, Auth::class.java).also { UserData.initUser(it) }
        val hub = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("auth", auth)).setup()
        // (it ends with the test, as openMain ends its hub, so its observers of shared state go with it)
        try {
            val main = hub.get().also { server.settle(); server.pick(it, R.id.menu_item_courts) }
            tap(main.window.decorView, "Tennis Club Seefeld")
            val club = open(ClubDetailsActivity::class.java, shadowOf(main).nextStartedActivity).get()
            menu(club.findViewById(R.id.app_bar), club.getString(R.string.club_favorite_remove))
            server.settle()
            assertEquals(emptyList<String>(), favourites())
            hub.pause().resume()
            server.settle()
            assertTrue(main.getString(R.string.empty_dashboard_favorite) in texts(main.window.decorView))
            menu(club.findViewById(R.id.app_bar), club.getString(R.string.club_favorite_add))
            server.settle()
            assertEquals(listOf("c-seefeld"), favourites())
        } finally {
            hub.pause().stop().destroy()
        }
    }

    @Test
    fun waitingListForABookedSlot() {
        booked("p-ben", "c-seefeld-1")
        val club = openClub("Tennis Club Seefeld").get()
        server.pickDay(club, 1)
        server.tapSlot(club) { it.slotType == "booked" }!!
        tap(club.findViewById(R.id.calendar_bottom_sheet_booked), club.getString(R.string.join_waiting_list))
        server.settle()
        assertTrue(server.data.obj("waiting").getAsJsonArray("p-anna").map { it.asString }.last().startsWith("r-p-ben"))
        assertTrue(club.sheet(R.id.calendar_bottom_sheet_booked).contains(club.getString(R.string.on_waiting_list)))
    }

    @Test
    fun freeSlotIsSharedIntoAChat() {
        val club = openClub("Tennis Club Seefeld").get()
        server.pickDay(club, 1)
        server.tapSlot(club) { it.courtId == "c-seefeld-2" && it.slotType == "available" }!!
        click(club.findViewById<View>(R.id.share_slot))
        val share = shadowOf(club).nextStartedActivity
        val main = server.openMain("p-anna") { putExtras(share) }
        assertTrue(main.supportFragmentManager.fragments.any { it is ChooseChatConversationFragment })
    }

    @Test
    fun mixedClubMembershipIsClaimedAndCancelled() {
        server.clubs().first { it.obj("clubInfo")["clubId"].asString == "c-rhein" }.obj("clubDetails").addProperty("type", "mixed")
        val club = openClubById("c-rhein").get()
        fun status() = server.data.obj("memberships").obj("p-anna")["c-rhein"]?.asString
        click(club.findViewById<View>(R.id.get_button))
        server.settle()
        assertEquals("request_pending", status())
        assertTrue(club.findViewById<View>(R.id.cancel_button).isShown)
        click(club.findViewById<View>(R.id.cancel_button))
        server.settle()
        assertEquals(null, status())
        assertTrue(club.findViewById<View>(R.id.get_button).isShown)
    }

    @Test
    fun callToANonContractedClubIsReported() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val controller = openClubById("c-rhein")
        val club = controller.get()
        tap(club.window.decorView, "+41 61 000 00 03")
        assertEquals(Intent.ACTION_CALL, shadowOf(club).nextStartedActivity.action)
        controller.pause().resume()
        idle()
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE))
        idle()
        val reasons = ShadowDialog.getLatestDialog() as AlertDialog
        tap(reasons.listView, "No answer")
        server.settle()
        val report = server.list("clubCalls").single().asJsonObject
        assertEquals("c-rhein", report["clubId"].asString)
        val body = com.google.gson.JsonParser.parseString(report["result"].asString).asJsonObject
        assertEquals(listOf("false", "no_reach"), listOf(body["successful"].asString, body["reason"].asString))
    }

    /** The markers that the map view [map] shows (its pins: a club's carries its name, a cluster's none). */
    private fun pins(map: View) = (0 until (map as android.view.ViewGroup).childCount).map { map.getChildAt(it) }
        .filter { it is android.widget.ImageView && it.isShown }

    private fun pin(map: View, title: String) = pins(map).single { it.contentDescription == title }

    @Test
    fun cityResultsOnTheMapClusterZoomInAndOpenAClub() = withGeocoder(zurichCity) {
        // a club 1 km north of Seefeld: one cluster with it at the results' zoom, apart two levels closer
        server.list("clubs").add(server.clubs().first { it.obj("clubInfo")["clubId"].asString == "c-seefeld" }.deepCopy().apply {
            obj("clubInfo").run { addProperty("clubId", "c-riesbach"); addProperty("name", "Tennis Riesbach"); addProperty("latitude", "47.3650") }
        })
        val clubs = zurichTomorrow()
        menu(clubs.findViewById(androidx.appcompat.R.id.action_bar), clubs.getString(R.string.menu_map_list))
        server.settle()
        idle()
        val map = clubs.findViewById<View>(R.id.map_aggregation)
        assertEquals(listOf("Squash Center Oerlikon", null), pins(map).map { it.contentDescription?.toString() }.sortedBy { it == null })
        click(pins(map).single { it.contentDescription == null })
        idle()
        assertEquals(listOf("Tennis Club Seefeld", "Tennis Riesbach"), pins(map).map { it.contentDescription.toString() }.sorted())
        click(pin(map, "Tennis Club Seefeld"))
        idle()
        tap(map, "Tennis Club Seefeld")
        val next = shadowOf(clubs).nextStartedActivity
        assertEquals(ClubDetailsActivity::class.java.name, next.component!!.className)
        assertEquals("c-seefeld", next.getStringExtra("club_id"))
    }

    @Test
    fun clubPageMapShowsTheClubAndOpensFullScreen() {
        val club = openClub("Tennis Club Seefeld").get()
        idle()
        pin(club.findViewById(R.id.map_fragment), "Tennis Club Seefeld")
        click(club.findViewById(R.id.iw_map))
        idle()
        val full = ShadowDialog.getLatestDialog().window!!.decorView
        val map = full.findViewById<android.view.ViewGroup>(R.id.map_fragment_fullscreen).getChildAt(0)
        pin(map, "Tennis Club Seefeld")
        // its info window is open: the name shows on the map
        assertEquals(listOf("Tennis Club Seefeld"), texts(map))
    }
}
