package com.torrinia.android.activities

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.LocationManager
import android.view.View
import com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment
import com.torrinia.android.activities.view.ActivitiesJoinedMatchFragment
import com.torrinia.android.activities.view.BottomFilterFragment
import com.torrinia.android.chat.ui.view.ConversationFragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.menu
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.scrollTo
import com.torrinia.android.clubs.seen
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.turn
import com.torrinia.android.clubs.until
import com.torrinia.server.StandInServer
import com.torrinia.server.gson
import com.torrinia.server.texts
import com.torrinia.server.withGeocoder
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Activity jobs (jobs.md E), each run by taps from Activities in the signed-in hub's drawer, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivityJobsTest {

    @get:Rule
    val server = StandInServer()

    /** Ben's buddies-only activity, to which he invited Anna (his buddy), opens for her from Discover: its details are not hidden as private (jobs.md E3). */
    @Test
    fun anInvitedBuddyOpensABuddiesOnlyActivity() {
        server.list("activities").add(server.find("activities", "activityId", "a-1")!!.deepCopy().apply {
            addProperty("activityId", "a-2"); addProperty("name", "Buddies doubles"); addProperty("privacyType", "buddies")
            addProperty("ownerId", "p-ben"); add("invited", gson.toJsonTree(listOf("p-anna")))
        })
        val main = discover()
        // her swipe up brings the second card into the list's view
        scrollTo(main.window.decorView, "Buddies doubles")
        tap(main.window.decorView, "Buddies doubles")
        server.settle()
        val shown = main.supportFragmentManager.fragments.filterIsInstance<ActivitiesDiscoverMatchFragment>().single()
        assertFalse(texts(shown.requireView()).toString(), "Private activity" in texts(shown.requireView()))
    }

    /** Anna (or [userId]) in Zurich (the phone's position) on Activities from the drawer, Discover loaded. */
    private fun discover(userId: String = "p-anna"): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val main = server.openMain(userId)
        shadowOf(main.getSystemService(LocationManager::class.java))
            .simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.37; longitude = 8.54 })
        server.pick(main, R.id.menu_item_activities)
        until { "Saturday doubles" in texts(main.window.decorView) }
        assertTrue("Saturday doubles" in texts(main.window.decorView))
        return main
    }

    /** The filter panel, opened by its header: without tennis, the tennis doubles leave Discover (jobs.md E1). */
    @Test
    fun discoverIsFilteredFromThePanel() {
        val main = discover()
        listOf("Filter", "Sport", "Tennis", "Apply").forEach { tap(main.window.decorView, it); server.settle() }
        until { "Saturday doubles" !in texts(main.window.decorView) }
        assertTrue("Saturday doubles" !in texts(main.window.decorView))
    }

    /** The panel's match type, opened by its row: its choices show in place of its own collapsed label, and the activity type row keeps its label (jobs.md E1). */
    @Test
    fun aPanelSectionOpensInPlaceOfItsOwnLabel() {
        val main = discover()
        listOf("Filter", "Match type").forEach { tap(main.window.decorView, it); server.settle() }
        val panel = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<BottomFilterFragment>().single().binding
        assertTrue(panel.exp2.isShown)
        assertEquals(listOf(false, true), listOf(panel.optName3.isShown, panel.optName4.isShown))
    }

    /** Discover's place set on the place screen to a club that its search lists after the city the phone finds: Zurich's doubles leave Discover (jobs.md E1). */
    @Test
    fun discoversPlaceIsAClubFoundBySearch() = withGeocoder(Triple("Basel, Switzerland", 47.5596, 7.5886)) {
        val main = discover()
        val root = main.window.decorView
        listOf("Filter", "Location").forEach { tap(root, it); server.settle() }
        click(main.findViewById(R.id.searchInput))
        server.settle()
        main.supportFragmentManager.fragments.filterIsInstance<com.torrinia.android.activities.view.ActivitiesLocationListItemsFragment>().single()
            .requireView().findViewById<android.widget.EditText>(R.id.searchInput).setText("basel")
        until { "Rhein Tennis Basel" in texts(root) }
        // the phone's city comes first, then the clubs
        assertEquals(listOf("Basel", "Rhein Tennis Basel"), texts(root).filter { it == "Basel" || it == "Rhein Tennis Basel" })
        tap(root, "Rhein Tennis Basel")
        until { "Apply" in texts(root) }
        tap(root, "Apply")
        until { "Saturday doubles" !in texts(root) }
        assertTrue("Rhein Tennis Basel" in texts(root))
    }

    /** Anna joins Saturday doubles by the plus on its Discover card, confirming in the dialog (jobs.md E4). */
    @Test
    fun anActivityIsJoinedByThePlusOnItsCard() {
        val main = discover()
        val strip = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.discover_recycler).findViewById<android.view.ViewGroup>(R.id.player_container)
        val plus = (0 until strip.childCount).map { strip.getChildAt(it) }.single { it.findViewById<View>(R.id.plus_icon).isShown }
        click(plus.findViewById(R.id.player_image))
        server.settle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Join")
        fun attendees() = server.find("activities", "activityId", "a-1")!!["attendees"].asJsonArray.map { it.asString }
        until { "p-anna" in attendees() }
        assertEquals(listOf("p-david", "p-anna"), attendees())
    }

    /** Anna creates a doubles activity for buddies at her favourite club, for her league, from the New activity button, every choice by a tap (jobs.md E6). */
    @Test
    fun anActivityIsCreatedByTapsOnItsScreen() {
        val main = discover()
        val root = main.window.decorView
        tap(root, "New activity")
        server.settle()
        main.findViewById<android.widget.EditText>(R.id.title_match).setText("Evening doubles")
        listOf("Match type", "Doubles", "Privacy", "Buddies", "Location", "Tennis Club Seefeld").forEach { tap(root, it); server.settle() }
        until { "Tennis Club Seefeld" in texts(root) && "Create" in texts(root) }
        // the championship it counts for, picked from her championships' list; back returns to the form
        listOf("Championship", "Zurich Summer League").forEach { tap(root, it); server.settle() }
        main.onBackPressed()
        server.settle()
        tap(root, "Create")
        until { server.find("activities", "name", "Evening doubles") != null }

        val created = server.find("activities", "name", "Evening doubles")!!
        assertEquals(listOf("double", "buddies", "c-seefeld", "ch-zurich"), listOf(created["matchType"].asString, created["privacyType"].asString,
            created["location"].asJsonObject["clubId"].asString, created["championship"].asJsonObject["uuid"].asString))
    }

    /** Chiara's own Saturday doubles, opened from the Joined tab of Activities. */
    private fun chiarasActivity(): Pair<MainActivity, ActivitiesJoinedMatchFragment> {
        val main = discover("p-chiara")
        listOf("Joined", "Saturday doubles").forEach { tap(main.window.decorView, it); server.settle() }
        return main to main.supportFragmentManager.fragments.filterIsInstance<ActivitiesJoinedMatchFragment>().single()
    }

    /** Chiara's Joined tab lists her past activity (ended last year) and her upcoming one (jobs.md E2). */
    @Test
    fun theJoinedTabListsPastAndUpcomingActivities() {
        server.list("activities").add(server.find("activities", "activityId", "a-1")!!.deepCopy().apply {
            addProperty("activityId", "a-2"); addProperty("name", "Last year's doubles")
            addProperty("startDateTime", "2025-06-01T08:00:00.000Z"); addProperty("endDateTime", "2025-06-01T10:00:00.000Z")
        })
        val main = discover("p-chiara")
        tap(main.window.decorView, "Joined")
        server.settle()
        assertTrue(seen(main.window.decorView).containsAll(listOf("Last year's doubles", "Saturday doubles")))
    }

    /** Chiara invites her buddy Ben from her activity's Invite players button (jobs.md E9). */
    @Test
    fun theOwnerInvitesABuddy() {
        server.list("relations").add(gson.toJsonTree(mapOf("from" to "p-chiara", "to" to "p-ben", "status" to "accepted")))
        val root = chiarasActivity().first.window.decorView
        tap(root, "Invite players")
        until { "Ben Keller" in texts(root) }
        tap(root, "Invite")
        fun invited() = server.find("activities", "activityId", "a-1")!!["invited"].asJsonArray.map { it.asString }
        until { invited().isNotEmpty() }
        assertEquals(listOf("p-ben"), invited())
    }

    /** Chiara marks her activity game on from its menu and confirms: its details say so (jobs.md E8). */
    @Test
    fun theOwnerMarksGameOn() {
        val details = chiarasActivity().second
        menu(details.toolbar, details.getString(R.string.menu_mark_game_on))
        server.settle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "CONFIRM")
        until { "Game on" in texts(details.requireView()) }
        assertEquals(true, server.find("activities", "activityId", "a-1")!!["gameOn"].asBoolean)
    }

    /** Chiara cancels her activity from its menu: back on Activities, it has left Discover (jobs.md E7). */
    @Test
    fun theOwnerCancelsHerActivity() {
        val (main, details) = chiarasActivity()
        menu(details.toolbar, details.getString(R.string.menu_cancel_activity))
        server.settle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "YES")
        until { server.find("activities", "activityId", "a-1")!!["canceled"].asBoolean }
        server.settle()
        tap(main.window.decorView, "Discover")
        until { "Saturday doubles" !in texts(main.window.decorView) }
        assertFalse("Saturday doubles" in texts(main.window.decorView))
    }

    /** Chiara renames her activity on its Edit screen, opened from its menu (jobs.md E7). */
    @Test
    fun theOwnerEditsHerActivity() {
        val (main, details) = chiarasActivity()
        menu(details.toolbar, main.getString(R.string.edit))
        server.settle()
        main.findViewById<android.widget.EditText>(R.id.title_match).setText("Sunday doubles")
        tap(main.window.decorView, main.getString(R.string.edit))
        until { server.find("activities", "activityId", "a-1")!!["name"].asString == "Sunday doubles" }
        assertEquals("Sunday doubles", server.find("activities", "activityId", "a-1")!!["name"].asString)
    }

    /** Chiara opens her players' chat from her activity's menu: the conversation with David, her player (jobs.md E12). */
    @Test
    fun theOwnerOpensHerPlayersChat() {
        val (main, details) = chiarasActivity()
        menu(details.toolbar, main.getString(R.string.players_chat))
        fun conversation() = main.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().firstOrNull { it.view != null }
        until { conversation() != null }
        assertTrue(texts(conversation()!!.requireView()).toString(), "David Frei" in texts(conversation()!!.requireView()))
    }

    /** Chiara removes David from her activity on Manage players (jobs.md E10). */
    @Test
    fun theOwnerRemovesAPlayer() {
        val (main, details) = chiarasActivity()
        menu(details.toolbar, main.getString(R.string.manage_players))
        server.settle()
        tap(main.window.decorView, "Remove")
        server.settle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "REMOVE")
        fun attendees() = server.find("activities", "activityId", "a-1")!!["attendees"].asJsonArray.size()
        until { attendees() == 0 }
        assertEquals(0, attendees())
    }

    /** Chiara shares her activity's link from its Share screen (jobs.md E11). */
    @Test
    fun theShareButtonSendsTheActivitysLink() {
        val (main, details) = chiarasActivity()
        menu(details.toolbar, main.getString(R.string.share))
        until { "Share" in texts(main.window.decorView) }
        tap(main.window.decorView, "Share")
        val sent = shadowOf(main).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("https://web.example/activity/a-1", sent.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    /** Chiara turns her phone on each screen of her activity opened from Discover (its details, Manage players, Invite players, Share), and on its details opened from Joined: the hub, made anew from its saved state with the screen in it, comes back without a crash. */
    @Test
    fun theActivitysScreensSurviveTheTurnOfThePhone() {
        server.list("relations").add(gson.toJsonTree(mapOf("from" to "p-chiara", "to" to "p-ben", "status" to "accepted")))
        fun turnedOn(shows: String, open: (MainActivity, ActivitiesDiscoverMatchFragment) -> Unit) {
            val main = discover("p-chiara")
            tap(main.window.decorView, "Saturday doubles")
            server.settle()
            open(main, main.supportFragmentManager.fragments.filterIsInstance<ActivitiesDiscoverMatchFragment>().single())
            until { shows in texts(main.window.decorView) }
            assertTrue(texts(main.window.decorView).toString(), shows in texts(main.window.decorView))
            // the phone turns: the system makes the hub anew from its saved state
            assertTrue(texts(server.turn(main).window.decorView).isNotEmpty())
        }
        turnedOn("Invite players") { _, _ -> }
        turnedOn("David Frei") { main, details -> menu(details.toolbar, main.getString(R.string.manage_players)) }
        turnedOn("Ben Keller") { main, _ -> tap(main.window.decorView, "Invite players") }
        turnedOn("Share") { main, details -> menu(details.toolbar, main.getString(R.string.share)) }
        // and on its details opened from the Joined tab
        assertTrue(texts(server.turn(chiarasActivity().first).window.decorView).isNotEmpty())
    }

    /** Chiara opens Share on her activity, which has no share image (its address answers 404): the spinner goes, the screen is not left blocked. */
    @Test
    fun theShareScreenIsNotLeftBlockedWithoutAnImage() {
        server.find("activities", "activityId", "a-1")!!.addProperty("shareImage", false)
        val (main, details) = chiarasActivity()
        menu(details.toolbar, main.getString(R.string.share))
        server.settle()
        until { !main.mLoadingSpinner.isShown }
        assertFalse(main.mLoadingSpinner.isShown)
    }

    /** Saturday doubles opened from Discover: its details offer Anna to join; she joins, then leaves it by the cross on her own entry (jobs.md E3, E4, E5). */
    @Test
    fun anActivitysDetailsOfferToJoinThenItIsLeftByTheCrossOnMyEntry() {
        val main = discover()
        tap(main.window.decorView, "Saturday doubles")
        server.settle()
        fun attendees() = server.find("activities", "activityId", "a-1")!!["attendees"].asJsonArray.map { it.asString }
        fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView
        val details = main.supportFragmentManager.fragments.filterIsInstance<ActivitiesDiscoverMatchFragment>().single()
        tap(details.requireView(), "Join")
        server.settle()
        tap(dialog(), "Join")
        until { "p-anna" in attendees() }
        server.settle()
        tap(dialog(), "OK")
        server.settle()
        // only her own entry carries the leave cross
        val crosses = details.binding.playerContainer.let { strip -> (0 until strip.childCount).map { strip.getChildAt(it) } }
            .filter { it.findViewById<View>(R.id.button_close).isShown }
        assertEquals(listOf("Anna"), crosses.map { it.findViewById<android.widget.TextView>(R.id.player_name).text.toString() })
        click(crosses.single().findViewById(R.id.button_close))
        server.settle()
        tap(dialog(), "LEAVE ACTIVITY")
        until { "p-anna" !in attendees() }

        assertEquals(listOf("p-david"), attendees())
    }
}
