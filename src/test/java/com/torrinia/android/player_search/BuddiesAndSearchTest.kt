/*
 * Tests the players screen against the StandInServer rule. open() signs in, picks the players menu
 * item and moves the ViewPager to a tab, storing the activity in main for the other helpers.
 * Buddy-request tests read the relation between the two players from the server's "relations"
 * list, whichever of them sent it. They check both the stored status and the texts the pager
 * shows. The search test types a name prefix and taps a result to open its profile. It then
 * empties the field and checks that the found player is listed among recent searches.
 */
package com.torrinia.android.player_search

import com.torrinia.android.clubs.menu
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.android.player_search.view.PlayerProfileFragment
import com.torrinia.android.player_search.view.PlayersFragment
import com.torrinia.android.player_search.view.SearchPlayerFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The players screen's buddies tab and its search by name (jobs.md H3, H4), signed in as Anna. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // a phone tall enough for the requests and the buddies
class BuddiesAndSearchTest {
    @get:Rule val server = StandInServer()

    /**
     * Set by open(); shown() and the search test read it, so open() must run first.
     */
    private lateinit var main: MainActivity

    private fun open(tab: Int): View {
        main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_search_player)
        // Index 2 is the buddies tab with its requests; index 0 is the tab whose toolbar holds the
        // search item.
        main.findViewById<ViewPager>(R.id.playersViewpager).currentItem = tab
        server.settle()
        // Returns the pager itself, so texts() covers the tab's whole view tree.
        return main.findViewById(R.id.playersViewpager)
    }

    /**
     * null when no fragment of type T is attached, and also when several are.
     */
    private inline fun <reified T> shown() = main.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()

    /**
     * Compares the pair as a set, so either direction matches; the result is null when no relation
     * is stored.
     */
    private fun chiara() = server.list("relations").map { it.asJsonObject }
        .firstOrNull { setOf(it["from"].asString, it["to"].asString) == setOf("p-anna", "p-chiara") }?.get("status")?.asString

    @Test
    fun aBuddyRequestIsAccepted() {
        val tabs = open(2)
        assertTrue(texts(tabs).toString(), texts(tabs).containsAll(listOf("Buddy requests", "Chiara Rossi", "Ben Keller")))
        // The first add_buddy view found in the pager accepts the pending request.
        click(tabs.findViewById<View>(R.id.add_buddy))
        server.settle()

        assertEquals("accepted", chiara())
        assertTrue(texts(tabs).containsAll(listOf("Chiara Rossi", "Ben Keller")) && !texts(tabs).contains("Buddy requests"))
    }

    @Test
    fun aBuddyRequestIsRejected() {
        val tabs = open(2)
        tap(tabs, "Reject")
        server.settle()

        // Rejecting deletes the relation record rather than storing a rejected status, so the
        // lookup returns null.
        assertNull(chiara())
        assertFalse(texts(tabs).contains("Chiara Rossi"))
    }

    @Test
    fun aPlayerIsFoundByNameAndKeptAmongRecentSearches() {
        open(0)
        menu(shown<PlayersFragment>()!!.binding.toolbar, main.getString(R.string.menu_search_players))
        server.settle()
        val search = shown<SearchPlayerFragment>()!!
        // Three letters of the name are enough; the test waits until the matching player appears
        // and checks that a non-matching one does not.
        search.binding.searchInput.setText("Dav")
        until { texts(search.requireView()).contains("David Frei") }
        assertTrue(texts(search.requireView()).toString(), texts(search.requireView()).contains("David Frei"))
        assertFalse(texts(search.requireView()).contains("Ben Keller"))

        tap(search.requireView(), "David Frei")
        server.settle()
        assertEquals("David Frei", shown<PlayerProfileFragment>()?.binding?.fullNameTextview?.text?.toString())

        // an emptied search lists the players found before (the recent searches)
        val model = androidx.lifecycle.ViewModelProvider(main)[com.torrinia.android.player_search.viewmodel.SearchPlayerViewModel::class.java]
        // Emptying the field switches to recent searches, which now hold the player opened above.
        search.binding.searchInput.setText("")
        until { model.recentSearchVisible }
        assertTrue(model.recentSearchVisible && texts(search.requireView()).contains("David Frei"))
    }
}
