package com.torrinia.android.reservations

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.clubs.ClubDetailsActivity
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.pickDay
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.scrollTo
import com.torrinia.android.clubs.seen
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.tapSlot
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
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** Booking a court (jobs.md D1) on the booking screen that a club page's free slot opens, reached from the signed-in hub, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReservationJobsTest {
    @get:Rule val server = StandInServer()

    private val zurich = ZoneId.of("Europe/Zurich")
    /** The start of the slot tapped last: 10:00 the day after tomorrow, or the court's next one after (its grid's steps), or the day after when the club is closed. */
    private var start = 0L

    /** The booking screen as the app opens it for [userId]: the hub's Courts (or [main], showing them), [club]'s page, a tap on [court]'s free slot from [start] on, the sheet's Continue. */
    private fun open(court: String, userId: String = "p-anna", club: String = "Tennis Club Seefeld",
                     main: MainActivity = server.openMain(userId).also { server.pick(it, R.id.menu_item_courts) }): ReservationCreateActivity {
        scrollTo(main.window.decorView, club)
        tap(main.window.decorView, club)
        val page = Robolectric.buildActivity(ClubDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().also { server.settle() }
        val slot = (2..3L).firstNotNullOf { days ->
            server.pickDay(page, days.toInt())
            server.tapSlot(page) { it.courtId == court && it.slotType == "available" && it.startTime >= LocalDate.now(zurich).plusDays(days).atTime(10, 0).atZone(zurich).toEpochSecond() }
        }
        start = slot.startTime.toLong()
        click(page.findViewById(R.id.btn_continue))
        return Robolectric.buildActivity(ReservationCreateActivity::class.java, shadowOf(page).nextStartedActivity).setup().get().also { repeat(3) { server.settle() } }
    }

    /** Scrolls the booking list to [text], as a user looks for it, and taps it. */
    private fun ReservationCreateActivity.press(text: String) {
        scrollTo(window.decorView, text)
        tap(window.decorView, text)
        server.settle()
    }

    private fun ReservationCreateActivity.screen() = seen(window.decorView)

    /** The bookings made at the test's start time (the seeded ones lie elsewhere). */
    private fun booked() = server.list("reservations").map { it.asJsonObject }.filter { it["startDateTime"].asLong == start }

    @Test
    fun bookACourtWithASuggestedPartner() {
        val screen = open("c-seefeld-1")
        assertTrue(screen.screen().containsAll(listOf("Tennis Club Seefeld", "10:00 - 11:00", "Court 1", "**** 4242", "30.0 CHF")))
        screen.press("Ben")
        screen.press("Book")
        val r = booked().single()
        assertEquals(listOf("p-anna", "p-ben"), r["players"].asJsonArray.map { it.asJsonObject["userId"].asString })
        assertEquals(listOf("creditcard", "card-anna-visa", false), r["paymentDetails"].asJsonObject.let {
            listOf(it["paymentMethod"].asString, it["paymentCardInfo"].asJsonObject["cardId"].asString, it["paid"].asBoolean) })
        assertTrue(screen.screen().containsAll(listOf("Your reservation", "Court 1", "60 min", "Anna", "Ben", "**** 4242")))
    }

    @Test
    fun bookingWaitsForPartnersAPaymentMethodAndACard() {
        // no partner: refused, unless the court's ball machine is on
        open("c-seefeld-1").apply { press("Book") }
        assertTrue(booked().isEmpty())
        open("c-seefeld-2").apply {
            click(scrollTo(window.decorView) { window.decorView.findViewById<android.widget.Switch>(R.id.switch_ball) })
            server.settle()
            press("Book")
        }
        assertEquals(listOf(true), booked().map { it["ballMachine"].asBoolean })
        // card payment with no card saved
        open("c-seefeld-1", "p-ben").apply {
            assertTrue(screen().any { it.trim() == "Add Credit Card" })
            press("Anna"); press("Book")
            assertTrue(screen().contains("Please select a payment method."))
            // the price updates after the partner pick came without an error
            assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        }
        // a club that takes no payment the app offers (Seefeld set as Basel is, whose private page shows no slots: online payment only, and none online)
        server.clubs().first { it.obj("clubInfo")["clubId"].asString == "c-seefeld" }.obj("clubDetails").run { addProperty("hasOnlinePayment", false); addProperty("onlinePaymentOnly", true) }
        open("c-seefeld-1").apply {
            assertTrue(screen().contains("No payment method available"))
            press("Ben"); press("Book")
            assertTrue(screen().contains("Please select a payment method."))
        }
        assertEquals(1, booked().size)
    }

    /** Types [text] into the partner picker's search field and waits out its debounce. */
    private fun ReservationCreateActivity.search(text: String) {
        window.decorView.findViewById<android.widget.EditText>(R.id.searchInput).setText(text)
        repeat(3) { Thread.sleep(150); server.settle() }
    }

    private fun players(r: com.google.gson.JsonObject) = r["players"].asJsonArray.map { it.asJsonObject.let { p -> p["userId"]?.asString ?: p["fullName"].asString.trim() } }

    @Test
    fun partnersFromBuddiesSearchAndAGuest() {
        val screen = open("c-seefeld-1")
        screen.press("Search partner")
        screen.press("Ben Keller")
        screen.press("Search partner")
        screen.search("Max")
        screen.press("Max ")
        screen.press("Continue")
        screen.press("Book")
        assertEquals(listOf("p-anna", "p-ben", "Max"), players(booked().single()))
    }

    @Test
    fun aVoucherLowersThePrice() {
        val screen = open("c-seefeld-1")
        fun apply(code: String) {
            screen.press("Voucher")
            screen.window.decorView.findViewById<android.widget.EditText>(R.id.edit_text_voucher).setText(code)
            screen.press("Apply")
        }
        apply("NOPE")
        assertTrue(screen.screen().contains("Unknown voucher code"))
        screen.onBackPressed(); server.settle()
        apply("OPEN30")
        screen.onBackPressed(); server.settle()
        assertTrue(screen.screen().toString(), screen.screen().containsAll(listOf("OPEN30", "0.0 CHF")))
        screen.press("Ben"); screen.press("Book")
        assertEquals(listOf("OPEN30", 0.0), booked().single().let { listOf(it["voucherCode"].asString, it["paymentDetails"].asJsonObject["totalCost"].asDouble) })
    }

    @Test
    fun aBookingCountsForAChampionshipAllPartnersPlayIn() {
        val screen = open("c-seefeld-1")
        screen.press("David")
        screen.press("Championship")
        screen.press("Zurich Summer League")
        screen.onBackPressed(); server.settle()
        assertTrue(screen.screen().contains("Zurich Summer League"))
        screen.press("Book")
        assertEquals("ch-zurich", booked().single()["championshipId"].asString)
        assertTrue(screen.screen().contains("This reservation counts as a championship match."))
    }

    @Test
    fun aClubThatAsksForContactDetailsGetsThemBeforeBooking() {
        val screen = open("c-oerlikon-1", club = "Squash Center Oerlikon")
        screen.press("Ben"); screen.press("Book")
        assertTrue(booked().isEmpty())
        screen.press("Phone number")
        screen.window.decorView.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.phone_wrapper).editText!!.setText("+41791234567")
        screen.press("Done")
        screen.press("Save")
        assertEquals("+41791234567", server.find("players", "userId", "p-anna")!!["mobilePhone"].asString)
        assertEquals(listOf("p-anna", "p-ben"), players(booked().single()))
    }

    @Test
    fun aCardThatNeedsAuthenticationIsHandedToTheBank() {
        val screen = open("c-seefeld-1")
        screen.press("Payment")
        screen.press("Visa **** 1001")
        screen.onBackPressed(); server.settle()
        assertTrue(screen.screen().containsAll(listOf("**** 1001", "Payment network", "cartes_bancaires")))
        screen.press("Ben"); screen.press("Book")
        assertTrue(booked().isEmpty())
        // the bank's check runs in the payment SDK, which looks up the intent named by the client secret (it cannot reach its server here)
        com.torrinia.android.clubs.until { shadowOf(screen).peekNextStartedActivity() != null }
        val sdk = shadowOf(screen).nextStartedActivity
        assertEquals("com.stripe.android.view.PaymentRelayActivity", sdk.component?.className)
        assertTrue(sdk.extras!!.get("extra_args").toString().contains("payment_intents/pi_panna$start"))
    }

    @Test
    fun theSummaryAsksForAReviewUntilOneIsWritten() {
        open("c-seefeld-1").apply {
            press("Ben"); press("Book")
            press("Write a review")
            assertEquals("market", shadowOf(this).nextStartedActivity.data?.scheme)
        }
        open("c-seefeld-2").apply {
            press("Ben"); press("Book")
            assertTrue(screen().contains("Your reservation"))
            assertFalse(screen().contains("Write a review"))
        }
    }

    /** A partner picked from the player's profile (jobs.md H10) in the booking's partner picker (D1b). */
    @Test
    fun aSearchedPlayerIsPickedFromTheirProfile() {
        val screen = open("c-seefeld-1")
        val root = screen.window.decorView
        screen.press("Search partner")
        // Carl, a member of the club who is no buddy of Anna's, found by name
        screen.search("Car")
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView_partners)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Carl Brunner") }
        click(row.findViewById<android.view.View>(R.id.profile_button))
        server.settle()
        // the profile opens over the picker (inside the booking screen's fragment)
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val profile = all(screen.supportFragmentManager).filterIsInstance<com.torrinia.android.player_search.view.PlayerProfileFragment>().single()
        assertEquals("Carl Brunner", profile.binding.fullNameTextview.text.toString())
        click(profile.binding.selectPartnerButton)
        server.settle()
        screen.press("Book")
        assertEquals(listOf("p-anna", "p-carl"), booked().single()["players"].asJsonArray.map { it.asJsonObject["userId"].asString })
    }

    /** "Book with Ben" on the profile of Ben, who is no member of the club: the booking starts with him picked as a guest. */
    @Test
    fun aPlayerBookedWithFromTheirProfileComesAsAGuestWhereHeIsNoMember() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_search_player)
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.playersViewpager)
        tap(main.findViewById(R.id.playersTabs), pager.adapter!!.getPageTitle(2).toString())
        repeat(30) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); pager.computeScroll() }
        server.settle()
        tap(pager, "Ben Keller"); server.settle()
        scrollTo(main.window.decorView, "Book with Ben")
        tap(main.window.decorView, "Book with Ben"); server.settle()
        val hub = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { server.settle() }
        val screen = open("c-seefeld-1", main = hub.get())
        fun rows(v: android.view.View): List<android.view.View> = (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).map { g.getChildAt(it) }.flatMap { c -> (if (g is androidx.recyclerview.widget.RecyclerView) listOf(c) else emptyList()) + rows(c) } } ?: emptyList()
        val ben = rows(screen.window.decorView).first { it.findViewById<android.widget.TextView>(R.id.partnerName)?.text?.toString() == "Ben" }
        assertEquals(R.drawable.ic_selected_guest, shadowOf(ben.findViewById<android.widget.ImageView>(R.id.partnerSelected).drawable).createdFromResId)
        TorriNiaApplication.presetPlayerForReservation = null
        hub.pause().stop().destroy()
    }
}
