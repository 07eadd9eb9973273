/*
 * Opens the main hub with the player's backend flags set and checks which screen appears first and
 * what the server holds after the player acts on it. Each test edits the server's data before
 * openMain, so the hub reads it when it starts; the edit is either a flag in the player's "flags"
 * object or a remote-config key. The screens are found among the activity's fragments and driven
 * through their data bindings. Accepting clears a flag to 0 and goes with reaching
 * DashBoardFragment. Rejecting leaves the flag at 1 and starts LoginActivity.
 */
package com.torrinia.android.onboarding.view

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.torrinia.android.auth.LoginActivity
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.turn
import com.torrinia.android.clubs.until
import com.torrinia.android.feeds.views.DashBoardFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ForceChangePasswordAccountNewestBinding
import com.torrinia.torrinia.databinding.FragmentNationalRatingBinding
import com.torrinia.torrinia.databinding.TermsAndConditionsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the hub shows first when the backend flags the player: new terms to accept, or a password to change; and the licence input of its pop-up. */
@RunWith(RobolectricTestRunner::class)
class PlayerFlagsTest {
    @get:Rule val server = StandInServer()

    /**
     * Re-reads the player's flags object on every call, so assertions see what the server wrote
     * after the test started.
     */
    private fun flags() = server.find("players", "userId", "p-anna")!!.obj("flags")

    /**
     * True when any attached fragment is of type T; the reified type is what allows the is-check
     * inside the lambda.
     */
    private inline fun <reified T> MainActivity.shows() = supportFragmentManager.fragments.any { it is T }

    @Test fun acceptingTheNewTermsGoesOn() {
        // Set before openMain, since the hub is opened with the server data as it stands at that
        // moment.
        flags().addProperty("mustAcceptTOC", 1)
        val main = server.openMain("p-anna")
        val terms = main.supportFragmentManager.fragments.first { it is TermsAndConditionsFragment }
        click(DataBindingUtil.getBinding<TermsAndConditionsBinding>(terms.requireView())!!.acceptButton)
        until { main.shows<DashBoardFragment>() }
        // Accepting resets the flag to 0 in the server's record, not only on screen.
        assertEquals(0, flags()["mustAcceptTOC"].asInt)
        assertTrue(main.shows<DashBoardFragment>())
    }

    /** Anna turns her phone on the new terms: they show again, and accepting them goes on. */
    @Test fun theNewTermsOutliveARotation() {
        flags().addProperty("mustAcceptTOC", 1)
        // The activity that turn returns is the one used from here on, and the terms fragment is
        // looked up again in it.
        val main = server.turn(server.openMain("p-anna"))
        val terms = main.supportFragmentManager.fragments.first { it is TermsAndConditionsFragment }
        click(DataBindingUtil.getBinding<TermsAndConditionsBinding>(terms.requireView())!!.acceptButton)
        until { main.shows<DashBoardFragment>() }
        assertTrue(main.shows<DashBoardFragment>())
    }

    /** The licence input that the hub's pop-up opens: Switzerland, Anna's nation, comes with its ratings; she picks R5 and saves it. */
    @Test fun theLicenceInputOffersTheNationsRatings() {
        // The remote-config value is stored as the string "true", not as a boolean.
        server.data.obj("remoteConfig").addProperty("showSTLPopup", "true")
        val main = server.openMain("p-anna")
        // Advances the main looper by six seconds before looking for the pop-up, so a dialog shown
        // after a delay is up by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); server.settle()
        // single() fails unless exactly one showing dialog holds enter_license_button, which picks
        // the licence pop-up out from any other dialog.
        val popUp = ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<View>(R.id.enter_license_button) != null }
        tap(popUp.window!!.decorView, "Enter your Swiss Tennis licence"); server.settle()
        val screen = main.supportFragmentManager.fragments.first { it is NationalRatingFromPopUpFragment }
        val rating = DataBindingUtil.getBinding<FragmentNationalRatingBinding>(screen.requireView())!!
        // Index 3 is the fourth rating in the spinner, and the next line checks that this is "R5".
        rating.spinnerRating.setSelection(3); server.settle()
        assertEquals("R5", rating.spinnerRating.selectedItem)
        click(rating.optIconSettings)
        // A lambda rather than a value, so each call re-reads the stored rating once the save has
        // reached the server.
        val saved = { server.find("players", "userId", "p-anna")!!.obj("rating") }
        until { saved()["ratingValue"].asString == "R5" }
        // The saved rating pairs the country code with the value; for example "CH" and "R5" give
        // "CH R5".
        assertEquals("CH R5", saved()["country"].asString + " " + saved()["ratingValue"].asString)
    }

    @Test fun rejectingTheNewTermsLogsOut() {
        flags().addProperty("mustAcceptTOC", 1)
        val main = server.openMain("p-anna")
        val terms = main.supportFragmentManager.fragments.first { it is TermsAndConditionsFragment }
        click(DataBindingUtil.getBinding<TermsAndConditionsBinding>(terms.requireView())!!.rejectButton); server.settle()
        // Rejecting opens a confirm dialog as the newest fragment, and its "REJECT" button is what
        // logs the player out.
        tap((main.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.window!!.decorView, "REJECT")
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The flag stays at 1, so the terms are still owed.
        assertEquals(1, flags()["mustAcceptTOC"].asInt)
    }

    @Test fun aForcedPasswordChange() {
        flags().addProperty("mustAlterPassword", 1)
        val main = server.openMain("p-anna")
        val screen = main.supportFragmentManager.fragments.first { it is ForceChangePasswordFragment }
        DataBindingUtil.getBinding<ForceChangePasswordAccountNewestBinding>(screen.requireView())!!.apply {
            etCurrent.setText("secret123"); etNew.setText("n3wSecret!"); etConfirm.setText("n3wSecret!")
            click(button3)
        }
        until { main.shows<DashBoardFragment>() }
        // The server account now holds the new password, and the next line checks that the flag
        // was cleared.
        assertEquals("n3wSecret!", server.find("accounts", "userId", "p-anna")!!["password"].asString)
        assertEquals(0, flags()["mustAlterPassword"].asInt)
    }
}
