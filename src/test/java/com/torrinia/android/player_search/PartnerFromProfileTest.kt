package com.torrinia.android.player_search

import android.content.Intent
import android.widget.EditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrinia.android.auth.UserData
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.tap
import com.torrinia.android.model.Auth
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.reservations.ReservationCreateActivity
import com.torrinia.server.StandInServer
import com.torrinia.server.gson
import com.torrinia.server.texts
import com.torrinia.server.tokens
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Picking a partner from the player's profile (jobs.md H10) in the booking's partner picker (D1b), as the club's slot sheet opens the booking. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PartnerFromProfileTest {
    @get:Rule val server = StandInServer()

    @Test
    fun aSearchedPlayerIsPickedFromTheirProfile() {
        UserData.initUser(gson.fromJson(gson.toJson(server.tokens("p-anna")), Auth::class.java))
        MainActivity.mFirebaseAnalytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val start = java.time.LocalDate.now().plusDays(2).atTime(10, 0).atZone(java.time.ZoneId.of("Europe/Zurich")).toEpochSecond()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReservationCreateActivity::class.java)
            .putExtra(ReservationCreateActivity.RESERVATION_CLUB_ID, "c-seefeld")
            .putExtra(ReservationCreateActivity.RESERVATION_COURT_ID, "c-seefeld-1")
            .putExtra(ReservationCreateActivity.RESERVATION_START_TIME, start.toInt())
            .putExtra(ReservationCreateActivity.RESERVATION_DURATION, 60)
            .putExtra(ReservationCreateActivity.CLUB_TIME_ZONE, "Europe/Zurich")
        val screen = Robolectric.buildActivity(ReservationCreateActivity::class.java, intent).setup().get().also { repeat(3) { server.settle() } }
        val root = screen.window.decorView
        tap(root, "Search partner")
        server.settle()
        // Carl, a member of the club who is no buddy of Anna's, found by name
        root.findViewById<EditText>(R.id.searchInput).setText("Car")
        repeat(3) { Thread.sleep(150); server.settle() }
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView_partners)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Carl Brunner") }
        click(row.findViewById<android.view.View>(R.id.profile_button))
        server.settle()
        // the profile opens over the picker (inside the booking screen's fragment)
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val profile = all(screen.supportFragmentManager).filterIsInstance<PlayerProfileFragment>().single()
        assertEquals("Carl Brunner", profile.binding.fullNameTextview.text.toString())
        assertTrue(profile.binding.selectPartnerButton.isShown)
        click(profile.binding.selectPartnerButton)
        server.settle()
        tap(root, "Book")
        server.settle()
        val booked = server.list("reservations").map { it.asJsonObject }.single { it["startDateTime"].asLong == start }
        assertEquals(listOf("p-anna", "p-carl"), booked["players"].asJsonArray.map { it.asJsonObject["userId"].asString })
    }
}
