package com.torrinia.android.activities

import android.location.Address
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.model.Location
import com.torrinia.android.activities.utils.getMultipleActivityMatchString
import com.torrinia.android.activities.utils.getMultipleActivitySportString
import com.torrinia.android.activities.utils.getMultipleActivityTypeString
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel
import com.torrinia.android.auth.UserData
import com.torrinia.android.model.club.ClubInfo
import com.torrinia.android.model.Auth
import com.torrinia.server.StandInServer
import com.torrinia.server.gson
import com.torrinia.server.tokens
import com.torrinia.server.withGeocoder
import com.torrinia.server.texts
import com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment
import com.torrinia.android.activities.view.ActivitiesJoinedMatchFragment
import com.torrinia.android.clubs.menu
import com.torrinia.android.clubs.openMain
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.LocationManager
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.click
import android.view.View
import org.robolectric.shadows.ShadowDialog
import com.torrinia.android.clubs.until
import com.torrinia.torrinia.R

/** Activity jobs (jobs.md E) through the app's view model against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ActivityJobsTest {

    @get:Rule
    val server = StandInServer()

    private fun signIn(userId: String): ActivitiesViewModel {
        UserData.initUser(gson.fromJson(gson.toJson(server.tokens(userId)), Auth::class.java))
        return ActivitiesViewModel(RuntimeEnvironment.getApplication()).also { server.settle() }
    }

    /** Runs a call of the view model and lets the stand-in answer (a cold first call can outlast one settle). */
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T? {
        var result: T? = null
        call { result = it }
        repeat(10) { if (result == null) server.settle() }
        return result
    }

    private fun ActivitiesViewModel.discover(sport: Int? = null) = answer { back ->
        getDiscoverActivities(null, getMultipleActivityMatchString(mutableSetOf()), null, null,
            getMultipleActivitySportString(listOfNotNull(sport).toMutableSet()), getMultipleActivityTypeString(mutableSetOf()), null, back)
    }!!.data.map { it.name }

    private fun ActivitiesViewModel.joined() = answer { back -> getJoinedActivities("after", null, back) }!!.data.map { it.name }

    private fun ActivitiesViewModel.create(name: String) = answer<Unit> { back ->
        createActivityGC(ActivityGC(null, "friendly", null, false, null, null, null, null, null, "", "2030-07-01T10:00:00Z", null, null,
            Location("c-seefeld", 47.355, 8.552, "Tennis Club Seefeld"), "single", name, null, null, "everyone", "tennis", "2030-07-01T09:00:00Z")) { back(Unit) }
    }

    @Test
    fun discoverFiltersBySport() {
        val model = signIn("p-anna")
        assertEquals(listOf("Saturday doubles"), model.discover(0))
        assertEquals(emptyList<String>(), model.discover(3))
    }

    @Test
    fun detailsTellThatICanJoin() {
        val activity = answer<ActivityGC> { signIn("p-anna").findActivityByID("a-1", it) }!!
        assertEquals(listOf(true, "Chiara", 1), listOf(activity.canJoin, activity.owner?.data?.firstName, activity.attendees?.size))
    }

    @Test
    fun joinThenLeave() {
        val model = signIn("p-anna")
        answer<Unit> { back -> model.joinToActivity("a-1") { back(Unit) } }
        assertEquals(listOf("Saturday doubles"), model.joined())
        answer<Unit> { back -> model.leaveActivity("a-1") { back(Unit) } }
        assertEquals(emptyList<String>(), model.joined())
    }

    @Test
    fun createdActivityIsMineAndListed() {
        val model = signIn("p-anna")
        model.create("Evening single")
        assertEquals(listOf("Evening single"), model.joined())
        assertEquals(listOf("Saturday doubles", "Evening single"), model.discover())
    }

    /** Ben's buddies-only activity, to which he invited Anna (his buddy), opens for her from Discover. */
    @Test
    fun anInvitedBuddyOpensABuddiesOnlyActivity() {
        server.list("activities").add(server.find("activities", "activityId", "a-1")!!.deepCopy().apply {
            addProperty("activityId", "a-2"); addProperty("name", "Buddies doubles"); addProperty("privacyType", "buddies")
            addProperty("ownerId", "p-ben"); add("invited", gson.toJsonTree(listOf("p-anna")))
        })
        val main = discover()
        // her swipe up brings the second card into the list's view
        main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.discover_recycler).apply { scrollBy(0, height) }
        until { "Buddies doubles" in texts(main.window.decorView) }
        tap(main.window.decorView, "Buddies doubles")
        server.settle()
        val shown = main.supportFragmentManager.fragments.filterIsInstance<ActivitiesDiscoverMatchFragment>().single()
        assertFalse(texts(shown.requireView()).toString(), "Private activity" in texts(shown.requireView()))
    }

    @Test
    fun pastActivitiesAreListedApart() {
        val model = signIn("p-anna")
        model.create("Evening single")
        assertEquals(emptyList<String>(), answer { back -> model.getJoinedActivities("before", null, back) }!!.data.map { it.name })
    }

    @Test
    fun citySearchListsThePhonesCityFirstThenTheClubs() = withGeocoder(Triple("Basel, Switzerland", 47.5596, 7.5886)) {
        val model = signIn("p-anna")
        fun search(term: String): List<Pair<Boolean, String>> {
            val before = model.items.value
            model.getCityAndClubs(term, RuntimeEnvironment.getApplication())
            repeat(10) { if (model.items.value === before) server.settle() }
            return model.items.value!!.map { (city, it) -> city to ((it as? Address)?.getAddressLine(0) ?: (it as ClubInfo).name) }
        }
        assertEquals(listOf(true to "Basel, Switzerland", false to "Rhein Tennis Basel"), search("basel"))
        // nothing found: the screen says so
        assertEquals(emptyList<Pair<Boolean, String>>(), search("xyz"))
        assertTrue(model.locationOpts.emptyResult)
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

    /** Discover's place set on the place screen to a club that its search finds: Zurich's doubles leave Discover (jobs.md E1). */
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

    /** Chiara cancels her activity from its menu: it leaves Discover (jobs.md E7). */
    @Test
    fun theOwnerCancelsHerActivity() {
        val details = chiarasActivity().second
        menu(details.toolbar, details.getString(R.string.menu_cancel_activity))
        server.settle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "YES")
        until { server.find("activities", "activityId", "a-1")!!["canceled"].asBoolean }
        server.settle()
        assertEquals(emptyList<String>(), signIn("p-anna").discover())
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

    /** Anna joins Saturday doubles from its details (opened from the dashboard's nearby strip), then leaves it by the cross on her own entry (jobs.md E4, E5). */
    @Test
    fun aJoinedActivityIsLeftByTheCrossOnMyEntry() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val main = server.openMain("p-anna")
        shadowOf(main.getSystemService(LocationManager::class.java))
            .simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.37; longitude = 8.54 })
        val nearby = main.findViewById<View>(R.id.nearby_activities_container)
        until { "Saturday doubles" in texts(nearby) }
        fun attendees() = server.find("activities", "activityId", "a-1")!!["attendees"].asJsonArray.map { it.asString }
        fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

        tap(nearby, "Saturday doubles")
        server.settle()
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
