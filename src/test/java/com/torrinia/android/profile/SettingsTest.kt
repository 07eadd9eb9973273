/*
 * Exercises the settings reached from the profile, namely password, sports, privacy,
 * notifications, network, logout, account deletion and skill level, each checked against the
 * records StandInServer keeps. settings() walks the drawer, the profile header and its Settings
 * row, then builds SettingsActivity from the intent that the main activity started for a result,
 * and settles. screen() reads the binding of whichever fragment fills fragment_container, so its
 * type argument must match the screen just opened. Most tests poll the stored record with until
 * before asserting.
 */
package com.torrinia.android.profile

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.torrinia.android.auth.LoginActivity
import com.torrinia.android.clubs.WebViewFragmentDialog
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.drawer
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.android.fcm.GcFcmInstanceIDService
import com.torrinia.android.model.Player
import com.torrinia.server.StandInServer
import com.torrinia.server.obj
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.ChangePasswordAccountNewestBinding
import com.torrinia.torrinia.databinding.FragmentNationalRatingBinding
import com.torrinia.torrinia.databinding.FragmentSkillLevelBinding
import com.torrinia.torrinia.databinding.SettingsAccountNewestBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val server = StandInServer()

    /** Anna (or [userId], named [name]) opens My profile from the drawer header, then its Settings. */
    private fun settings(userId: String = "p-anna", name: String = "Anna Meier"): SettingsActivity {
        val main = server.openMain(userId)
        server.drawer(main)
        tap(main.findViewById(R.id.view_navigation), name); server.settle()
        tap(main.window.decorView, "Settings")
        // The Settings row starts the activity for a result, and Robolectric only records such
        // intents, so the activity is built by hand from nextStartedActivityForResult.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get().also { server.settle() }
    }

    private fun <T : ViewDataBinding> SettingsActivity.screen(): T =
        DataBindingUtil.getBinding(supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())!!

    private fun anna() = server.find("players", "userId", "p-anna")!!

    @Test fun changesThePassword() {
        val settings = settings()
        tap(settings.window.decorView, "Change password"); server.settle()
        settings.screen<ChangePasswordAccountNewestBinding>().apply {
            etCurrent.setText("secret123"); etNew.setText("n3wSecret!"); etConfirm.setText("n3wSecret!")
        }
        // optIcon is nullable on the activity, and the !! requires it to exist on the password
        // screen.
        click(settings.optIcon!!)
        // The password is read from the account record, not from the player record.
        until { server.find("accounts", "userId", "p-anna")!!["password"].asString == "n3wSecret!" }
        assertEquals("n3wSecret!", server.find("accounts", "userId", "p-anna")!!["password"].asString)
    }

    @Test fun changesTheSports() {
        val settings = settings()
        tap(settings.window.decorView, "Update sports"); server.settle()
        tap(settings.window.decorView, "Padel"); server.settle()
        // No settle follows the back click, so until waits for the stored sport to become padel.
        click(settings.backIcon)
        until { anna()["sport"].asString == "padel" }
        assertEquals("padel", anna()["sport"].asString)
    }

    @Test fun backReturnsTheEditedPlayer() {
        val settings = settings()
        click(settings.backIcon)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        // Back finishes with RESULT_OK and puts the current Player under playerReturned, and the
        // first name is read from that parcelable.
        assertEquals("Anna", shadowOf(settings).resultIntent.getParcelableExtra<Player>("playerReturned")!!.firstName)
    }

    @Test fun changesWhoSeesTheGameResults() {
        val settings = settings()
        tap(settings.window.decorView, "Privacy"); server.settle()
        tap(settings.window.decorView, settings.getString(R.string.privacy_buddies)); server.settle()
        click(settings.backIcon)
        until { anna().has("privacySettings") }
        assertEquals("buddies", anna().getAsJsonObject("privacySettings")["games"].asString)
    }

    @Test fun turnsOffActivityEmails() {
        val settings = settings()
        tap(settings.window.decorView, "Notifications"); server.settle()
        tap(settings.window.decorView, "Activities by e-mail")
        click(settings.backIcon)
        // A single tap on the row is expected to switch activity e-mails from on to off.
        until { !anna().getAsJsonObject("notificationsSettings").getAsJsonObject("activities")["email"].asBoolean }
        assertFalse(anna().getAsJsonObject("notificationsSettings").getAsJsonObject("activities")["email"].asBoolean)
    }

    @Test fun opensTheNewsletterPreferences() {
        val settings = settings()
        tap(settings.window.decorView, "Notifications"); server.settle()
        tap(settings.window.decorView, "Newsletter preferences"); server.settle()
        val page = settings.supportFragmentManager.fragments.filterIsInstance<WebViewFragmentDialog>().single()
        // The newsletter page is exactly one WebViewFragmentDialog, and its url carries the user's
        // e-mail as a query parameter.
        assertEquals("https://newsletter.example/?email=anna@example.com", page.url)
    }

    @Test fun joinsThePlayerNetwork() {
        val settings = settings()
        // until waits for useNetwork to appear at all, so the seeded player starts without the key
        // and one click must store true.
        click(settings.screen<SettingsAccountNewestBinding>().networkSwitch)
        until { anna().has("useNetwork") }
        assertTrue(anna()["useNetwork"].asBoolean)
    }

    @Test fun logsOutAndStopsThePushes() {
        // The FCM service is created and given a token before the settings open, so one push
        // device is stored that logout has to remove.
        Robolectric.buildService(GcFcmInstanceIDService::class.java).create().get().onNewToken("fcm-anna")
        val settings = settings()
        assertEquals(1, server.list("pushDevices").size())
        tap(settings.window.decorView, "Log out"); server.settle()
        // The confirmation is the last fragment added, a DialogFragment, and CONFIRM is tapped in
        // its own window because a dialog's views are not under the activity's decor view.
        tap((settings.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.window!!.decorView, "CONFIRM"); server.settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertEquals(0, server.list("pushDevices").size())
    }

    @Test fun deletesTheAccount() {
        val settings = settings()
        tap(settings.window.decorView, "Delete account")
        // Deletion asks twice: each pass waits until exactly step dialogs have been shown, then
        // presses the latest one's positive button, so the flow needs a first and then a second
        // MaterialDialog.
        for (step in 1..2) {
            until { ShadowDialog.getShownDialogs().size == step }
            click((ShadowDialog.getShownDialogs().last() as MaterialDialog).getActionButton(DialogAction.POSITIVE))
        }
        until { server.find("accounts", "email", "anna@example.com") == null }
        assertNull(server.find("accounts", "email", "anna@example.com"))
    }

    /** Carl has no rating yet: the skill-level screen offers him the official (ITN) levels. */
    @Test fun setsTheItnLevel() {
        val settings = settings("p-carl", "Carl Brunner")
        tap(settings.window.decorView, "Update skill level"); server.settle()
        tap(settings.window.decorView, "Official rating"); server.settle()
        tap(settings.window.decorView, "Starter"); server.settle()
        click(settings.backIcon)
        val carl = { server.find("players", "userId", "p-carl")!!.getAsJsonObject("rating") }
        // Picking Starter must store ITN9 as the code and Starter as its name.
        until { carl()["ITN"]?.asString == "ITN9" }
        assertEquals("Starter", carl()["ITNName"].asString)
    }

    @Test fun validatesAndMapsTheSwissTennisLicence() {
        val settings = settings()
        tap(settings.window.decorView, "Update skill level"); server.settle()
        click(settings.screen<FragmentSkillLevelBinding>().btnChooseSkillLevel); server.settle()
        val rating = settings.screen<FragmentNationalRatingBinding>()
        // Selecting nation index 1 brings up the licence field used below; after the number is
        // typed, until waits for the rating spinner to select R5 on its own.
        rating.spinnerNation.setSelection(1); server.settle()
        rating.inputLicense.setText("100.200.300.4")
        until { rating.spinnerRating.selectedItem == "R5" }
        click(settings.optIcon!!)
        until { anna().getAsJsonObject("rating").has("officialRating") }
        assertEquals("R5", anna().getAsJsonObject("rating").getAsJsonObject("officialRating")["code"].asString)
    }

    /** A licence number with no licence (400), then Anna's licence while Chiara has it linked (404): neither is taken. */
    @Test fun refusesAnUnknownOrTakenLicence() {
        val settings = settings()
        tap(settings.window.decorView, "Update skill level"); server.settle()
        click(settings.screen<FragmentSkillLevelBinding>().btnChooseSkillLevel); server.settle()
        val rating = settings.screen<FragmentNationalRatingBinding>()
        rating.spinnerNation.setSelection(1); server.settle()
        // Reads the snackbar text on each call, or null when no snackbar is attached.
        val message = { settings.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        rating.inputLicense.setText("100.200.300.9")
        until { message() != null }
        assertEquals(settings.getString(R.string.stl_license_error), message())
        // The main looper's time runs five seconds forward between the two licence attempts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The second attempt is set up by linking the number to another player directly in the
        // server's mappedLicenses data.
        server.data.obj("mappedLicenses").addProperty("p-chiara", "100.200.300.4")
        rating.inputLicense.setText("100.200.300.4")
        until { message() == settings.getString(R.string.stl_map_license_error) }
        assertEquals(settings.getString(R.string.stl_map_license_error), message())
        // After the refusal the rating spinner stays enabled and no official rating is stored.
        assertTrue(rating.spinnerRating.isEnabled)
        assertFalse(anna().getAsJsonObject("rating").has("officialRating"))
    }
}
