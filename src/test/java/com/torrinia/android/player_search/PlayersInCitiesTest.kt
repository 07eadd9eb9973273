package com.torrinia.android.player_search

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.android.player_search.view.PlayersFragment
import com.torrinia.android.player_search.view.SearchCityFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The players screen's Everyone tab (jobs.md H1): players in the cities I add ("around me": clubs/LocationTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PlayersInCitiesTest {
    @get:Rule val server = StandInServer()

    private lateinit var main: MainActivity

    /** As in a fresh install: no city kept (the database and the filters outlive a test in this process). */
    @Before fun freshApp() {
        offMain { TorriNiaApplication.gcDatabase.clearAllTables() }
    }

    @After fun filtersOff() {
        PlayersFragment.genderSelection = null
        PlayersFragment.minAgeFiltered = 0
        PlayersFragment.maxAgeFiltered = 100
    }

    private fun <T> offMain(read: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit<T> { read() }.get()

    private inline fun <reified T> shown() = main.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /** Anna joins the player network and adds [city] through the city search; the Everyone tab. */
    private fun basel(city: String = "Basel"): View {
        main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_search_player)
        val tab = main.findViewById<View>(R.id.playersViewpager)
        tap(tab, "Join city")
        server.settle()
        assertTrue(server.find("players", "userId", "p-anna")!!["useNetwork"].asBoolean)
        // the list of cities shows the Around me row that the app keeps (its players wait for the location): a tap opens the list
        tap(tab, "Around me")
        server.settle()
        add(tab, city)
        // picking the new city closes the list over its players
        tap(tab, city)
        server.settle()
        return tab
    }

    private fun add(tab: View, city: String) {
        tap(tab, "Add city")
        server.settle()
        val search = shown<SearchCityFragment>()!!
        search.binding.searchInput.setText(city.take(3))
        until { texts(search.requireView()).contains(city) }
        tap(search.requireView(), city)
        server.settle()
    }

    @Test
    fun playersOfACityIAddAreListed() {
        val tab = basel()
        assertTrue(texts(tab).toString(), texts(tab).containsAll(listOf("Basel", "2 players", "Chiara Rossi", "David Frei")))
        assertFalse(texts(tab).contains("Ben Keller"))
        // kept in the app's database (read off the main thread, as the app reads it)
        val kept = offMain { TorriNiaApplication.gcDatabase.searchCityDao().getAll() }
        assertEquals(2, kept.single { it.name == "Basel" }.playersCount)
    }

    /** The filter panel: gender first, then an age from 40 (no upper bound) with any gender. */
    @Test
    fun theFiltersNarrowThePlayersOfTheCity() {
        val tab = basel()
        val players = shown<PlayersFragment>()!!
        val menu = players.binding.toolbar.menu as MenuBuilder
        fun filter(choose: (View) -> Unit) {
            menu.performItemAction(menu.children.first { it.title == "Filter" }, 0)
            server.settle()
            val panel = players.requireView().findViewById<View>(R.id.close_filter).parent as View
            choose(panel)
            click(panel.findViewById<View>(R.id.close_filter))
            server.settle()
        }
        filter { tap(it, "Female") }
        assertTrue(texts(tab).toString(), texts(tab).contains("Chiara Rossi") && !texts(tab).contains("David Frei"))

        filter { panel ->
            tap(panel, "Both")
            // the age bar's lower end dragged to 40
            val bar = panel.findViewById<View>(R.id.seekbar_filter)
            val r = 12 * bar.resources.displayMetrics.density
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, r + 0.4f * (bar.width - 2 * r), bar.height / 2f, 0))
            assertEquals("40", panel.findViewById<TextView>(R.id.min_age).text.toString())
        }
        assertTrue(texts(tab).toString(), texts(tab).contains("David Frei") && !texts(tab).contains("Chiara Rossi"))
    }

    /** A second city, then removed: the list goes back to the players of the city kept before it. */
    @Test
    fun aRemovedCityIsForgotten() {
        val tab = basel()
        tap(tab, "Basel") // opens the list of cities
        server.settle()
        add(tab, "Zurich")
        // the list of cities, still open, shows the new one first; picking it closes the list over its players
        tap(tab, "Zurich")
        server.settle()
        assertTrue(texts(tab).toString(), texts(tab).containsAll(listOf("Zurich", "Ben Keller")) && !texts(tab).contains("Chiara Rossi"))
        tap(tab, "Zurich")
        server.settle()
        tap(tab, "Remove")
        server.settle()
        // another tab and back closes the list of cities over the players
        (tab as ViewPager).currentItem = 1
        tab.currentItem = 0
        server.settle()

        assertTrue(texts(tab).toString(), texts(tab).containsAll(listOf("Chiara Rossi", "David Frei")) && !texts(tab).contains("Ben Keller"))
        assertEquals(listOf("Basel", "Around me"), offMain { TorriNiaApplication.gcDatabase.searchCityDao().getAll() }.map { it.name })
    }

    @Test
    fun aCityWithoutPlayersSaysSo() {
        val tab = basel("Bern")
        assertTrue(texts(tab).toString(), texts(tab).containsAll(listOf("Bern", "No players")))
    }
}
