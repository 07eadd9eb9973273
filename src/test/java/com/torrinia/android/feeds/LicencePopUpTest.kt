package com.torrinia.android.feeds

import android.os.Looper
import android.view.View
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.tap
import com.torrinia.android.onboarding.view.NationalRatingFromPopUpFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
import com.torrinia.torrinia.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** B5: a player in Switzerland with no official rating is asked once for a Swiss Tennis licence, when the remote config turns it on. */
@RunWith(RobolectricTestRunner::class)
class LicencePopUpTest {
    @get:Rule val server = StandInServer()

    private fun dashboardAfterSixSeconds() = server.openMain("p-anna").also {
        // Advances the paused main looper's clock by six seconds, so that tasks posted with delays
        // up to that long run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        server.settle()
    }

    @Test
    fun theLicencePopUpOpensTheLicenceInputOnce() {
        // The flag is stored as the string "true" and set before the dashboard opens.
        server.data.obj("remoteConfig").addProperty("showSTLPopup", "true")

        val main = dashboardAfterSixSeconds()
        // single fails unless exactly one showing dialog holds the licence button.
        val popUp = ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<View>(R.id.enter_license_button) != null }
        tap(popUp.window!!.decorView, "Enter your Swiss Tennis licence")
        server.settle()
        assertTrue(main.supportFragmentManager.fragments.any { it is NationalRatingFromPopUpFragment })

        // the next start does not ask again
        dashboardAfterSixSeconds()
        // The same server instance backs the second start, so no showing dialog with the button
        // means the pop-up is asked only once.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.enter_license_button) != null })
    }
}
