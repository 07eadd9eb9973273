package com.torrinia.android.onboarding.view

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.torrinia.android.auth.LoginActivity
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.android.feeds.views.DashBoardFragment
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
import com.torrinia.torrinia.databinding.ForceChangePasswordAccountNewestBinding
import com.torrinia.torrinia.databinding.TermsAndConditionsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the hub shows first when the backend flags the player: new terms to accept, or a password to change. */
@RunWith(RobolectricTestRunner::class)
class PlayerFlagsTest {
    @get:Rule val server = StandInServer()

    private fun flags() = server.find("players", "userId", "p-anna")!!.obj("flags")

    private inline fun <reified T> MainActivity.shows() = supportFragmentManager.fragments.any { it is T }

    @Test fun acceptingTheNewTermsGoesOn() {
        flags().addProperty("mustAcceptTOC", 1)
        val main = server.openMain("p-anna")
        val terms = main.supportFragmentManager.fragments.first { it is TermsAndConditionsFragment }
        click(DataBindingUtil.getBinding<TermsAndConditionsBinding>(terms.requireView())!!.acceptButton)
        until { main.shows<DashBoardFragment>() }
        assertEquals(0, flags()["mustAcceptTOC"].asInt)
        assertTrue(main.shows<DashBoardFragment>())
    }

    @Test fun rejectingTheNewTermsLogsOut() {
        flags().addProperty("mustAcceptTOC", 1)
        val main = server.openMain("p-anna")
        val terms = main.supportFragmentManager.fragments.first { it is TermsAndConditionsFragment }
        click(DataBindingUtil.getBinding<TermsAndConditionsBinding>(terms.requireView())!!.rejectButton); server.settle()
        tap((main.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.window!!.decorView, "REJECT")
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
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
        assertEquals("n3wSecret!", server.find("accounts", "userId", "p-anna")!!["password"].asString)
        assertEquals(0, flags()["mustAlterPassword"].asInt)
    }
}
