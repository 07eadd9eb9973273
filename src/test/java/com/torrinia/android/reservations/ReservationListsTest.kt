package com.torrinia.android.reservations

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.WaitingListFragment
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.menu
import com.torrinia.android.clubs.navigationButton
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.scrollTo
import com.torrinia.android.clubs.seen
import com.torrinia.android.clubs.tap
import com.torrinia.server.StandInServer
import com.torrinia.server.clubs
import com.torrinia.server.obj
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** My reservations (jobs.md D2-D6) from the drawer's "Reservations", signed in as Anna, against the seeded bookings of the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReservationListsTest {
    @get:Rule val server = StandInServer()

    private lateinit var main: MainActivity

    private fun tabs(): ReservationPagerFragment {
        main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_reservations)
        return main.supportFragmentManager.findFragmentById(R.id.fragment_container) as ReservationPagerFragment
    }

    /** The page of tab [index] once a tap on its tab has slid it in (the pager's frames, which the host does not draw). */
    private fun ReservationPagerFragment.page(index: Int): Fragment {
        tap(mTabLayout, mViewPager.adapter!!.getPageTitle(index).toString())
        repeat(30) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); mViewPager.computeScroll() }
        server.settle()
        return childFragmentManager.fragments.first { f ->
            if (index == 2) f is WaitingListFragment else f.arguments?.getString("type") == listOf("active", "past")[index]
        }
    }

    /** The details screen's activity as [details] built it last (to turn the phone). */
    private lateinit var detail: ActivityController<ReservationDetailActivity>

    /** The details of the active reservation on [court], opened from the list as a tap opens them. */
    private fun details(court: String): ReservationDetailActivity {
        val list = tabs().page(0).requireView()
        scrollTo(list, court)
        tap(list, court)
        val intent = shadowOf(main).nextStartedActivity
        detail = Robolectric.buildActivity(ReservationDetailActivity::class.java, intent).setup()
        return detail.get().also { server.settle() }
    }

    private fun stored(id: String) = server.find("reservations", "reservationId", id)

    @Test
    fun activePastAndWaitingListsShowMyBookings() {
        val tabs = tabs()
        val active = seen(tabs.page(0).requireView())
        assertTrue(active.toString(), active.containsAll(listOf("Court 2", "Box 1", "Ben")))
        assertFalse(active.contains("Court 1"))
        val past = seen(tabs.page(1).requireView())
        assertTrue(past.toString(), past.containsAll(listOf("Court 1", "Court 2", "Carl", "David")))
        val waiting = texts(tabs.page(2).requireView())
        assertEquals(2, waiting.count { it == "Court 1 (tennis, clay, outdoor)" })
        assertEquals(1, waiting.count { it == "Create" })
    }

    @Test
    fun detailsShowTheBookingAndCancelItWhenAllowed() {
        val squash = details("Box 1")
        assertTrue(seen(squash.window.decorView).containsAll(listOf("Squash Center Oerlikon", "Box 1", "45 min")))
        // a week's notice at this club: no cancelling three days ahead
        assertFalse(seen(squash.window.decorView).contains("Cancel reservation"))

        val court = details("Court 2")
        scrollTo(court.window.decorView, "Cancel reservation")
        tap(court.window.decorView, "Cancel reservation")
        shadowOf(android.os.Looper.getMainLooper()).idle() // the dialog lays out
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        server.settle()
        assertEquals(null, stored("r-anna-next"))
        assertTrue(court.isFinishing)
    }

    @Test
    fun editChangesTheDuration() {
        val screen = details("Court 2")
        menu(screen.findViewById(androidx.appcompat.R.id.action_bar), screen.getString(R.string.edit_reservation))
        server.settle()
        tap(screen.window.decorView, "Duration")
        server.settle()
        tap(screen.window.decorView, "09:00 - 10:30")
        server.settle()
        scrollTo(screen.window.decorView, screen.getString(R.string.edit_reservation))
        tap(screen.window.decorView, screen.getString(R.string.edit_reservation))
        server.settle()
        val r = stored("r-anna-next")!!
        assertEquals(90 * 60L, r["endDateTime"].asLong - r["startDateTime"].asLong)
    }

    /** A duration that another court's free slot offers but the club has no booking rule for (its rules cover the hour only): picking it leaves the edit screen working, and the booking is kept as it was. */
    @Test
    fun aDurationWithoutARuleIsNotTaken() {
        server.clubs().first { it.obj("clubInfo")["clubId"].asString == "c-seefeld" }.obj("clubDetails").add("ruleDurations", com.google.gson.JsonArray().apply { add(60) })
        val screen = details("Court 2")
        menu(screen.findViewById(androidx.appcompat.R.id.action_bar), screen.getString(R.string.edit_reservation))
        server.settle()
        fun choose(row: String, choice: String) {
            tap(screen.window.decorView, row)
            server.settle()
            tap(screen.window.decorView, choice)
            click(navigationButton(screen.findViewById(androidx.appcompat.R.id.action_bar)))
            server.settle()
        }
        choose("Court", "Court 1")
        choose("Duration", "09:00 - 10:30")
        assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        scrollTo(screen.window.decorView, screen.getString(R.string.edit_reservation))
        tap(screen.window.decorView, screen.getString(R.string.edit_reservation))
        server.settle()
        val r = stored("r-anna-next")!!
        assertEquals(listOf("c-seefeld-2", 60 * 60L), listOf(r.getAsJsonObject("court")["courtId"].asString, r["endDateTime"].asLong - r["startDateTime"].asLong))
    }

    @Test
    fun waitingListRemovesAnEntryAndBooksAFreedSlot() {
        val waiting = tabs().page(2).requireView()
        scrollTo(waiting, "Remove")
        tap(waiting, "Remove")
        server.settle()
        assertEquals(listOf("r-ben-freed"), server.data.getAsJsonObject("waiting").getAsJsonArray("p-anna").map { it.asString })
        scrollTo(waiting, "Create")
        tap(waiting, "Create")
        server.settle()
        val booking = shadowOf(main).nextStartedActivity
        assertEquals(listOf(ReservationCreateActivity::class.java.name, "c-seefeld-1", 60),
            listOf(booking.component?.className, booking.getStringExtra("reservation_court_id"), booking.getIntExtra("reservation_duration", 0)))
    }

    /** The phone turns while the edit screen's partner picker, its screen for a player without an account, or its voucher screen, is open: it comes back and still works. */
    @Test
    fun thePartnerPickerAndTheVoucherScreenOutliveATurn() {
        fun open(row: String) {
            val screen = details("Court 2")
            menu(screen.findViewById(androidx.appcompat.R.id.action_bar), screen.getString(R.string.edit_reservation))
            server.settle()
            scrollTo(screen.window.decorView, row)
            tap(screen.window.decorView, row)
            server.settle()
            detail.recreate()
            server.settle()
        }
        open("Search partner")
        detail.get().findViewById<android.widget.EditText>(R.id.searchInput).setText("Car")
        repeat(3) { Thread.sleep(150); server.settle() }
        assertTrue(seen(detail.get().window.decorView).contains("Carl Brunner"))
        // the picker's screen for a player without an account, turned too: it keeps the typed name, and its Continue does not crash
        detail.get().findViewById<android.widget.EditText>(R.id.searchInput).setText("Max")
        repeat(3) { Thread.sleep(150); server.settle() }
        scrollTo(detail.get().window.decorView, "Max ")
        tap(detail.get().window.decorView, "Max ")
        server.settle()
        detail.recreate()
        server.settle()
        assertEquals("Max", detail.get().findViewById<android.widget.EditText>(R.id.textInputFirstName).text.toString())
        tap(detail.get().window.decorView, "Continue")
        server.settle()
        open("Voucher")
        detail.get().findViewById<android.widget.EditText>(R.id.edit_text_voucher).setText("OPEN30")
        tap(detail.get().window.decorView, "Apply")
        server.settle()
        assertEquals("30.0 CHF", detail.get().findViewById<android.widget.TextView>(R.id.tv_price_discounted).takeIf { it.isShown }?.text.toString())
    }
}
