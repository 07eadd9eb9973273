package com.torrinia.android.stats

import android.widget.Spinner
import android.widget.TextView
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.seen
import com.torrinia.server.StandInServer
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Playing statistics (jobs.md K) from the drawer's "Statistics", signed in as Anna, from the stand-in's seeded games of yesterday. */
@RunWith(RobolectricTestRunner::class)
class StatsJobsTest {
    @get:Rule val server = StandInServer()

    @Test
    fun statsCountMyGamesByPeriodAndSport() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_stats)
        fun games() = main.findViewById<TextView>(R.id.counter_games_played).text.toString()
        fun heading() = main.findViewById<TextView>(R.id.date_range_text).text.toString()
        // yesterday's games (in the clubs' zone) may be last year's on 1 January: go back to their year first
        val year = java.time.LocalDate.now(java.time.ZoneId.of("Europe/Zurich")).minusDays(1).year
        if (year != java.time.Year.now(java.time.ZoneOffset.UTC).value) { click(main.findViewById<android.view.View>(R.id.arrow_prev)); server.settle() }
        assertEquals("$year", heading())
        assertEquals("2", games())
        assertTrue(seen(main.window.decorView).containsAll(listOf("Ben", "Tennis Club Seefeld")))
        // the year before: nothing played
        click(main.findViewById<android.view.View>(R.id.arrow_prev)); server.settle()
        assertEquals("${year - 1}", heading())
        assertEquals("0", games())
        assertFalse(seen(main.window.decorView).contains("Ben"))
    }
}
