/*
 * Drives the hub with a simulated GPS position and location permission, then checks which clubs,
 * players and activities each screen lists and that the position reaches the server's player
 * record. The screen tests grant permission and set the position before openMain, so the hub finds
 * both from its first start. The upload test instead answers the hub's permission requests itself,
 * first refusing and then allowing. The database is emptied before each test, and the
 * StandInServer rule both serves the data and is read back through find.
 */
package com.torrinia.android.clubs

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.search.ClubsActivity
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The jobs that use the phone's position, through the Play services location stand-in: the hub's client, courts near me (C1), players around me (H1), activities around me (E1), the location upload (N6). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class LocationTest {
    /**
     * The backend each test talks to: openMain, pick and settle run the hub against it, and find
     * reads back what the app wrote.
     */
    @get:Rule val server = StandInServer()

    /**
     * A getter, so each use reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** As in a fresh install: no city or search kept (the database outlives a test in this process). */
    @Before fun freshDatabase() {
        // The clear runs on a separate single thread and get() blocks until it ends, so the tables
        // are empty before the test's first hub opens; an exception thrown by the clear surfaces
        // here through get().
        java.util.concurrent.Executors.newSingleThreadExecutor().submit { TorriNiaApplication.gcDatabase.clearAllTables() }.get()
    }

    /** The phone's GPS position (the app may read it only once it is allowed to). */
    private fun phoneAt(lat: Double, lng: Double) = shadowOf(app.getSystemService(LocationManager::class.java))
        .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng })

    /**
     * Called before openMain in the screen tests, so the hub sees both permissions granted from
     * its first start.
     */
    private fun allowLocation() = shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

    @Test
    fun theHubConnectsWithoutThePlayServicesDialog() {
        val main = server.openMain("p-anna")

        // openMain has already settled the hub's start, so the client is expected to be connected
        // by now.
        assertTrue(main.googleApiClient.isConnected)
        // Only a dialog still showing counts; one shown earlier and dismissed does not fail the
        // test.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    @Test
    fun courtsNearMeListsTheClubsAroundThePhone() {
        allowLocation()
        // Per the assertions below, this position must bring up Rhein Tennis Basel and not Tennis
        // Club Seefeld.
        phoneAt(47.5596, 7.5886)
        val main = server.openMain("p-anna").also { server.pick(it, R.id.menu_item_courts) }
        // The near-by entry is tapped only after the search field takes focus and the main looper
        // has run what that focus posted.
        main.findViewById<View>(R.id.search_input).requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        tap(main.window.decorView, main.getString(R.string.near_by_clubs))
        tap(main.window.decorView, main.getString(R.string.check_availability))

        // The availability tap only records a started Intent, so the test builds ClubsActivity
        // from that Intent itself and settles the server calls it makes.
        val clubs = Robolectric.buildActivity(ClubsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { server.settle() }
        val shown = texts(clubs.window.decorView)
        // The shown texts go into the message, so a failure lists what the screen held.
        assertTrue(shown.toString(), "Rhein Tennis Basel" in shown)
        assertFalse(shown.toString(), "Tennis Club Seefeld" in shown)
    }

    @Test
    fun playersAroundMeAreThoseNearThePhone() {
        allowLocation()
        phoneAt(47.37, 8.54)
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_search_player)
        val tab = main.findViewById<View>(R.id.playersViewpager)
        // The tap is looked up only inside the players pager, not the whole window.
        tap(tab, "Join city")
        // until gives up silently after ten seconds; the assertions below then report what was
        // shown.
        until { "Ben Keller" in texts(tab) }

        val shown = texts(tab)
        assertTrue(shown.toString(), shown.containsAll(listOf("Around me", "Ben Keller", "Carl Brunner")))
        // Players away from the position must be absent, not only the near ones present.
        assertFalse(shown.toString(), "Chiara Rossi" in shown || "David Frei" in shown)
    }

    @Test
    fun activitiesAroundMeAreThoseNearThePhone() {
        allowLocation()
        phoneAt(47.37, 8.54)
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_activities)
        // The list loads after pick's settle, so the test waits for the activity's title before
        // asserting.
        until { "Saturday doubles" in texts(main.window.decorView) }

        assertTrue(texts(main.window.decorView).toString(), "Saturday doubles" in texts(main.window.decorView))
    }

    /** The user answers the phone's permission dialog; the answer goes back to the app as the system sends it. */
    private fun MainActivity.answerLocationDialog(allow: Boolean) {
        // The hub's last permission request: its names and request code are sent back, so the
        // answer matches the request the hub made.
        val asked = shadowOf(this).lastRequestedPermission
        // The grant comes before the answer is dispatched, so a permission check made while
        // handling the answer already sees it allowed.
        if (allow) allowLocation()
        // One result per requested name, all granted or all denied, under the two extras that
        // Activity reads a permission answer from.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) { if (allow) PERMISSION_GRANTED else PERMISSION_DENIED })
        // dispatchRequestPermissionsResult is not public, hence the reflection; the primitive int
        // class is needed to match its signature.
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, this, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, asked.requestCode), ClassParameter.from(Intent::class.java, answer))
        // Runs whatever the answer posted to the main looper, such as the next request or a
        // location read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The phone is on a mobile network with internet (Robolectric's starts unconnected), as the upload's constraint asks. */
    private fun online() {
        val network = app.getSystemService(ConnectivityManager::class.java)
        // A connected mobile NetworkInfo becomes the active network, so activeNetwork on the next
        // line refers to it.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED))
        // Both INTERNET and VALIDATED are set on that network's capabilities.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    @Test
    fun thePositionIsUploadedOnceLocationIsAllowed() {
        // Connectivity is set first, so the upload can run as soon as it is queued.
        online()
        phoneAt(47.5596, 7.5886)
        val main = server.openMain("p-anna").also { server.pick(it, R.id.menu_item_courts) }
        // the courts screen asks for the location first: not now; a search without a position asks again: allowed
        main.answerLocationDialog(allow = false)
        tap(main.window.decorView, main.getString(R.string.check_availability))
        // This grant is what lets the simulated position be read and uploaded.
        main.answerLocationDialog(allow = true)
        // anna is read once and checked repeatedly, so the wait ends only if the upload changes
        // this same record.
        val anna = server.find("players", "userId", "p-anna")!!
        until { anna["latitude"].asDouble == 47.5596 }

        // A delta of 0.0: the stored value must equal the simulated position exactly.
        assertEquals(47.5596, anna["latitude"].asDouble, 0.0)
        assertEquals(7.5886, anna["longitude"].asDouble, 0.0)
    }
}
