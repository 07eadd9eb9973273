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
import com.torrinia.android.clubs.openMain
import com.torrinia.android.TorriNiaApplication
import org.json.JSONObject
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
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.click
import android.view.View
import org.robolectric.shadows.ShadowDialog
import com.torrinia.android.clubs.until
import com.torrinia.server.texts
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

    @Test
    fun cancelledActivityLeavesDiscover() {
        val model = signIn("p-anna")
        model.create("Evening single")
        answer<Unit> { back -> model.cancelActivityGC("a-2") { back(Unit) } }
        assertEquals(listOf("Saturday doubles"), model.discover())
    }

    @Test
    fun gameOnIsShown() {
        val model = signIn("p-chiara")
        answer<Unit> { back -> model.markActivityOn("a-1") { back(Unit) } }
        assertEquals(true, answer<ActivityGC> { model.findActivityByID("a-1", it) }!!.gameOn)
    }

    @Test
    fun invitedPlayerIsListed() {
        val model = signIn("p-chiara")
        answer<Unit> { back -> model.invitePlayerToAct("a-1", "p-ben") { back(Unit) } }
        assertEquals(listOf("p-ben"), answer<ActivityGC> { model.findActivityByID("a-1", it) }!!.invited)
    }

    /** Ben's buddies-only activity, to which he invited Anna (his buddy), opens for her from its link. */
    @Test
    fun anInvitedBuddyOpensABuddiesOnlyActivity() {
        server.list("activities").add(server.find("activities", "activityId", "a-1")!!.deepCopy().apply {
            addProperty("activityId", "a-2"); addProperty("name", "Buddies doubles"); addProperty("privacyType", "buddies")
            addProperty("ownerId", "p-ben"); add("invited", gson.toJsonTree(listOf("p-anna")))
        })
        val main = server.openMain("p-anna")
        TorriNiaApplication.branchIOjson.value = JSONObject().put("activity_id", "a-2")
        server.settle()
        val shown = main.supportFragmentManager.fragments.filterIsInstance<ActivitiesDiscoverMatchFragment>().single()
        assertFalse(texts(shown.requireView()).toString(), "Private activity" in texts(shown.requireView()))
    }

    @Test
    fun ownerRemovesAPlayer() {
        val model = signIn("p-chiara")
        answer<Unit> { back -> model.removePlayerActivity("a-1", "p-david") { back(Unit) } }
        assertEquals(0, answer<ActivityGC> { model.findActivityByID("a-1", it) }!!.attendees?.size)
    }

    @Test
    fun shareLinkNamesTheActivity() {
        val link = answer<com.torrinia.android.activities.model.Link> { signIn("p-anna").shareActivityLink("a-1", it) }!!
        assertEquals("https://web.example/activity/a-1", link.data.url)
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

    /** Anna in Zurich (the phone's position) on Activities from the drawer, Discover loaded. */
    private fun discover(): MainActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val main = server.openMain("p-anna")
        shadowOf(main.getSystemService(LocationManager::class.java))
            .simulateLocation(android.location.Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.37; longitude = 8.54 })
        server.pick(main, R.id.menu_item_activities)
        until { "Saturday doubles" in texts(main.window.decorView) }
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
