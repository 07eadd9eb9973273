package com.torrinia.android.payments

import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.pick
import com.torrinia.android.clubs.tap
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Payment cards (jobs.md D8) from the drawer's "Payments", signed in as Anna, against the stand-in's saved cards. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PaymentJobsTest {
    @get:Rule val server = StandInServer()

    private fun MainActivity.screen() = texts(window.decorView)

    /** Picks [title] from the card screen's toolbar menu. */
    private fun MainActivity.menu(title: String) {
        val menu = findViewById<Toolbar>(R.id.toolbar_add_card).menu as MenuBuilder
        menu.performItemAction(menu.children.first { it.title == title }, 0)
        server.settle()
    }

    /** Opens the card ending in [last4] as a tap on its row does. */
    private fun MainActivity.open(last4: String) {
        tap(findViewById(R.id.cardContainer), "**** $last4")
        server.settle()
    }

    private fun cards() = server.data.getAsJsonObject("cards").getAsJsonArray("p-anna").map { it.asJsonObject }

    @Test
    fun cardsAreListedEditedMadeDefaultAndRemoved() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_payment)
        assertTrue(main.screen().containsAll(listOf("**** 4242", "**** 1001", "Default card")))

        main.open("1001")
        // the saved address shows for editing, its city in the city field
        assertEquals("Zurich", main.supportFragmentManager.fragments.filterIsInstance<com.torrinia.android.leaderboard.view.AddNewCardFragment>().single().binding.textInputCity.text.toString())
        main.findViewById<android.widget.EditText>(R.id.textInputFirstName).setText("A. Meier")
        main.menu("Save")
        assertEquals(listOf("A. Meier", "Zurich"), cards().first { it["cardId"].asString == "card-anna-cb" }.let { listOf(it["cardHolderName"].asString, it["addressCity"].asString) })

        main.open("1001")
        main.menu("Make default")
        assertEquals(listOf("card-anna-cb"), cards().filter { it["default"].asBoolean }.map { it["cardId"].asString })

        main.open("4242")
        main.menu("Remove")
        assertEquals(listOf("card-anna-cb"), cards().map { it["cardId"].asString })
        assertTrue(main.screen().contains("**** 1001") && !main.screen().contains("**** 4242"))
    }

    /** Carl has no card: the screen says so and offers to add one. */
    @Test
    fun aPlayerWithoutCardsIsToldSo() {
        val main = server.openMain("p-carl")
        server.pick(main, R.id.menu_item_payment)
        assertTrue(main.screen().toString(), main.screen().containsAll(listOf(main.getString(R.string.no_credit_card), main.getString(R.string.add_new_card_txt))))
    }

    @Test
    fun aNewCardGetsASetupIntentThatThePaymentSdkConfirms() {
        val main = server.openMain("p-anna")
        server.pick(main, R.id.menu_item_payment)
        fun fab(v: View): View? = v as? com.google.android.material.floatingactionbutton.FloatingActionButton
            ?: (v as? android.view.ViewGroup)?.children?.firstNotNullOfOrNull { fab(it) }
        click(fab(main.window.decorView)!!)
        server.settle()
        main.findViewById<com.stripe.android.view.CardInputWidget>(R.id.card_input).apply {
            setCardNumber("4242424242424242"); setExpiryDate(12, 2030); setCvcCode("123")
        }
        main.menu("Save")
        // the card goes to the payment SDK with the setup intent's client secret (it cannot reach its server here)
        com.torrinia.android.clubs.until { shadowOf(main).peekNextStartedActivity() != null }
        val sdk = shadowOf(main).nextStartedActivity
        assertEquals("com.stripe.android.view.PaymentRelayActivity", sdk.component?.className)
        assertTrue(sdk.extras!!.get("extra_args").toString().contains("setup_intents/seti_panna"))
    }
}
