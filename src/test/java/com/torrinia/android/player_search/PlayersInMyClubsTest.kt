/*
 * Signs a seeded user into the main screen through StandInServer, opens the player search, moves
 * its pager to the second page and settles. It then checks the favourite-club summary and expects
 * one player listed in the club tab and another absent.
 */
package com.torrinia.android.player_search

import androidx.viewpager.widget.ViewPager
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The players screen's clubs tab (jobs.md H2): the players of my favourite clubs. */
@RunWith(RobolectricTestRunner::class)
class PlayersInMyClubsTest {
    @get:Rule val server = StandInServer()

    @Test
    fun playersOfMyFavouriteClubAreListed() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_search_player)
        // Setting currentItem directly skips tapping a tab; index 1 is the clubs page, and
        // settle() runs before any of its views are read.
        main.findViewById<ViewPager>(R.id.playersViewpager).currentItem = 1
        server.settle()

        val tab = main.findViewById<android.view.View>(R.id.container_layout_player_club)
        // The message argument prints all texts the summary collected, so a failure shows what was
        // actually on screen.
        assertTrue(texts(main.findViewById(R.id.container_layout_fav_club)).toString(), texts(main.findViewById(R.id.container_layout_fav_club)).containsAll(listOf("Tennis Club Seefeld", "1 players")))
        assertTrue(texts(tab).toString(), texts(tab).contains("Carl Brunner"))
        assertFalse(texts(tab).contains("Ben Keller"))
    }
}
