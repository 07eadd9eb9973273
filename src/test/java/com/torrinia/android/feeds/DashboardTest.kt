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
import com.torrinia.android.clubs.ClubDetailsActivity
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The dashboard: joining a nearby activity from it, opening a favourite club from it, sharing my rating card. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    @get:Rule val server = StandInServer()

    @Test
    fun aNearbyActivityIsJoinedFromTheDashboard() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        val main = server.openMain("p-anna")
        shadowOf(main.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.37; longitude = 8.54 })
        val nearby = main.findViewById<RecyclerView>(R.id.nearby_activities_container)
        until { texts(nearby).contains("Saturday doubles") }

        // the free place: the "plus" at the end of the players strip
        val strip = nearby.findViewById<RecyclerView>(R.id.player_container)
        strip.findViewHolderForAdapterPosition(strip.adapter!!.itemCount - 1)!!.itemView.findViewById<View>(R.id.player_image).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.join_button2).performClick()
        until { server.find("activities", "activityId", "a-1")!!["attendees"].asJsonArray.any { it.asString == "p-anna" } }

        assertTrue(server.find("activities", "activityId", "a-1")!!["attendees"].asJsonArray.any { it.asString == "p-anna" })
    }

    @Test
    fun aFavouriteClubOpensItsDetails() {
        val main = server.openMain("p-anna")

        tap(main.findViewById(R.id.favorite_clubs_container), "Tennis Club Seefeld")

        val started = shadowOf(main).nextStartedActivity
        assertEquals(ClubDetailsActivity::class.java.name, started.component!!.className)
        assertEquals("c-seefeld", started.getStringExtra("club_id"))
    }

    @Test
    fun myRatingCardIsSharedAsAnImage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val main = server.openMain("p-anna")
        val news = main.findViewById<RecyclerView>(R.id.news_feed_container)
        until { texts(news).contains("R5") }
        // the device's image store takes the card's picture
        shadowOf(main.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), java.io.ByteArrayOutputStream())

        news.findViewById<View>(R.id.share).performClick()

        val sent = shadowOf(main).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_SEND, "image/png"), listOf(sent.action, sent.type))
        assertNotNull(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
