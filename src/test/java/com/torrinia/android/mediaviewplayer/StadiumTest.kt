package com.torrinia.android.mediaviewplayer

import android.content.Intent
import android.widget.EditText
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.turn
import com.torrinia.android.clubs.until
import com.torrinia.android.mediaviewplayer.adapter.VideoPlayerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Stadium (jobs.md M): video events, one event's players and its share link. */
@RunWith(RobolectricTestRunner::class)
class StadiumTest {
    @get:Rule val server = StandInServer()

    private lateinit var main: MainActivity

    /** The remote config turns the Stadium on: fetched at one start, it is active at the next, and the drawer shows the item from the start after; Anna opens it from the drawer. */
    @Before
    fun openStadium() {
        server.data.obj("remoteConfig").addProperty("isAsportEnabled", "true")
        server.openMain("p-anna")
        server.openMain("p-anna")
        until { TorriNiaApplication.asportEnabled }
        main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_stadium)
    }

    @After
    fun off() {
        TorriNiaApplication.asportEnabled = false
    }

    private inline fun <reified T> shown() = main.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    @Test
    fun eventsAreListedAndSearched() {
        val list = shown<MediaViewMainFragment>()!!.requireView()
        assertTrue(texts(list).toString(), texts(list).contains("Seefeld Open final"))

        // the list filters a moment after typing stops: by the event, its players, sport and venue
        list.findViewById<EditText>(R.id.search_input).setText("basel")
        until { !texts(list).contains("Seefeld Open final") }
        assertFalse(texts(list).contains("Seefeld Open final"))
        list.findViewById<EditText>(R.id.search_input).setText("frei")
        until { texts(list).contains("Seefeld Open final") }
        assertTrue(texts(list).contains("Seefeld Open final"))
    }

    /** On a dense screen, both in the list and on the event, each player has a row of their own. */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun anEventShowsItsPlayersAndSharesItsLink() {
        val list = shown<MediaViewMainFragment>()!!.requireView()
        until { (list.findViewById<RecyclerView>(R.id.videos_container).adapter as VideoPlayerAdapter).videoLinks[501] != null }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Anna Meier", "David Frei")))
        tap(list, "Seefeld Open final")
        server.settle()
        val detail = shown<MediaViewDetailFragment>()!!
        assertEquals("${server.url}video/501.m3u8", detail.currentEv.second)
        assertTrue(texts(detail.requireView()).toString(), texts(detail.requireView()).containsAll(listOf("Anna Meier", "David Frei")))
        assertEquals(listOf("Anna Meier", "David Frei"), texts(detail.requireView().findViewById(R.id.player_list)))

        tap(detail.requireView(), main.getString(R.string.share))
        server.settle()
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "https://streaming-gateway.example/watch/501"), listOf(send.action, send.getStringExtra(Intent.EXTRA_TEXT)))
    }

    /** Anna turns the phone on an event: its players and video come back. */
    @Test
    fun anEventStaysShownWhenThePhoneTurns() {
        val list = shown<MediaViewMainFragment>()!!.requireView()
        until { (list.findViewById<RecyclerView>(R.id.videos_container).adapter as VideoPlayerAdapter).videoLinks[501] != null }
        tap(list, "Seefeld Open final")
        server.settle()
        main = server.turn(main)
        val detail = shown<MediaViewDetailFragment>()!!
        assertEquals("${server.url}video/501.m3u8", detail.currentEv.second)
        assertTrue(texts(detail.requireView()).toString(), texts(detail.requireView()).containsAll(listOf("Anna Meier", "David Frei")))
    }
}
