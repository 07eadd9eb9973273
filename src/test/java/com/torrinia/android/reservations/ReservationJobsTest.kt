package com.torrinia.android.reservations

import android.content.Intent
import com.google.firebase.analytics.FirebaseAnalytics
import com.torrinia.android.auth.UserData
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.scrollTo
import com.torrinia.android.clubs.seen
import com.torrinia.android.clubs.tap
import com.torrinia.android.model.Auth
import com.torrinia.server.StandInServer
import com.torrinia.server.gson
import com.torrinia.server.tokens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** Booking a court (jobs.md D1) on the booking screen as the club's slot sheet opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReservationJobsTest {
    @get:Rule val server = StandInServer()

    private val zurich = ZoneId.of("Europe/Zurich")
    private val start = LocalDate.now(zurich).plusDays(2).atTime(10, 0).atZone(zurich).toEpochSecond()

    /** The booking screen for [court] of [club] at 10:00 the day after tomorrow, for [userId] (the hub below it set up analytics). */
    private fun open(userId: String, club: String, court: String, duration: Int = 60): ReservationCreateActivity {
        UserData.initUser(gson.fromJson(gson.toJson(server.tokens(userId)), Auth::class.java))
        MainActivity.mFirebaseAnalytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), ReservationCreateActivity::class.java)
            .putExtra(ReservationCreateActivity.RESERVATION_CLUB_ID, club)
            .putExtra(ReservationCreateActivity.RESERVATION_COURT_ID, court)
            .putExtra(ReservationCreateActivity.RESERVATION_START_TIME, start.toInt())
            .putExtra(ReservationCreateActivity.RESERVATION_DURATION, duration)
            .putExtra(ReservationCreateActivity.CLUB_TIME_ZONE, "Europe/Zurich")
        return Robolectric.buildActivity(ReservationCreateActivity::class.java, intent).setup().get().also { repeat(3) { server.settle() } }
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
        val screen = open("p-anna", "c-seefeld", "c-seefeld-1")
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
        open("p-anna", "c-seefeld", "c-seefeld-1").apply { press("Book") }
        assertTrue(booked().isEmpty())
        open("p-anna", "c-seefeld", "c-seefeld-2").apply {
            click(scrollTo(window.decorView) { window.decorView.findViewById<android.widget.Switch>(com.torrinia.torrinia.R.id.switch_ball) })
            server.settle()
            press("Book")
        }
        assertEquals(listOf(true), booked().map { it["ballMachine"].asBoolean })
        // a club that takes no payment the app offers
        open("p-anna", "c-rhein", "c-rhein-1").apply {
            assertTrue(screen().contains("No payment method available"))
            press("Ben"); press("Book")
            assertTrue(screen().contains("Please select a payment method."))
        }
        // card payment with no card saved
        open("p-ben", "c-seefeld", "c-seefeld-1").apply {
            assertTrue(screen().any { it.trim() == "Add Credit Card" })
            press("Anna"); press("Book")
            assertTrue(screen().contains("Please select a payment method."))
            // the price updates after the partner pick came without an error
            assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
        }
        assertEquals(1, booked().size)
    }

    /** Types [text] into the partner picker's search field and waits out its debounce. */
    private fun ReservationCreateActivity.search(text: String) {
        window.decorView.findViewById<android.widget.EditText>(com.torrinia.torrinia.R.id.searchInput).setText(text)
        repeat(3) { Thread.sleep(150); server.settle() }
    }

    private fun players(r: com.google.gson.JsonObject) = r["players"].asJsonArray.map { it.asJsonObject.let { p -> p["userId"]?.asString ?: p["fullName"].asString.trim() } }

    @Test
    fun partnersFromBuddiesSearchAndAGuest() {
        val screen = open("p-anna", "c-seefeld", "c-seefeld-1")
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
        val screen = open("p-anna", "c-seefeld", "c-seefeld-1")
        fun apply(code: String) {
            screen.press("Voucher")
            screen.window.decorView.findViewById<android.widget.EditText>(com.torrinia.torrinia.R.id.edit_text_voucher).setText(code)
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
        val screen = open("p-anna", "c-seefeld", "c-seefeld-1")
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
        val screen = open("p-anna", "c-oerlikon", "c-oerlikon-1", 45)
        screen.press("Ben"); screen.press("Book")
        assertTrue(booked().isEmpty())
        screen.press("Phone number")
        screen.window.decorView.findViewById<com.google.android.material.textfield.TextInputLayout>(com.torrinia.torrinia.R.id.phone_wrapper).editText!!.setText("+41791234567")
        screen.press("Done")
        screen.press("Save")
        assertEquals("+41791234567", server.find("players", "userId", "p-anna")!!["mobilePhone"].asString)
        assertEquals(listOf("p-anna", "p-ben"), players(booked().single()))
    }

    @Test
    fun aCardThatNeedsAuthenticationIsHandedToTheBank() {
        val screen = open("p-anna", "c-seefeld", "c-seefeld-1")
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
        open("p-anna", "c-seefeld", "c-seefeld-1").apply {
            press("Ben"); press("Book")
            press("Write a review")
            assertEquals("market", shadowOf(this).nextStartedActivity.data?.scheme)
        }
        open("p-anna", "c-seefeld", "c-seefeld-2").apply {
            press("Ben"); press("Book")
            assertTrue(screen().contains("Your reservation"))
            assertFalse(screen().contains("Write a review"))
        }
    }
}
