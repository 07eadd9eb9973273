/*
 * Drives the profile screen opened from the navigation drawer's header and checks what it shows,
 * what editing writes back to the stored players, and which screens its links start. Each test
 * begins with profile(), which signs in, opens the drawer, taps the header name and settles, then
 * returns the activity together with the data binding of the MyProfileFragment view. Edits are
 * checked by reading records with server.find, and started activities through the Robolectric
 * shadow of the main activity.
 */
package com.torrinia.android.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.drawer
import com.torrinia.android.clubs.openMain
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.turn
import com.torrinia.android.clubs.until
import com.torrinia.server.StandInServer
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.EditProfileNewestBinding
import com.torrinia.torrinia.databinding.FragmentAccountNewestBinding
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
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.request.RequestActivity

@RunWith(RobolectricTestRunner::class)
class MyProfileTest {
    @get:Rule val server = StandInServer()

    /** Anna (or [userId], named [name]) opens the drawer and taps its header: her profile opens. */
    private fun profile(userId: String = "p-anna", name: String = "Anna Meier"): Pair<MainActivity, FragmentAccountNewestBinding> {
        val main = server.openMain(userId)
        server.drawer(main)
        tap(main.findViewById(R.id.view_navigation), name); server.settle()
        // first{} throws if no MyProfileFragment is attached, and the !! fails if its view has no
        // data binding; either means the header tap did not open the profile.
        return main to DataBindingUtil.getBinding(main.supportFragmentManager.fragments.first { it is MyProfileFragment }.requireView())!!
    }

    @Test fun showsMyProfile() {
        val (main, _) = profile()
        val shown = texts(main.window.decorView)
        // The name must match a whole text entry, while any{} with contains also accepts 7.2
        // inside a longer text.
        assertTrue(shown.toString(), shown.contains("Anna Meier") && shown.any { it.contains("7.2") })
    }

    /** David's licence is verified: his level opens the federation's figures, which stay when the phone turns. */
    @Test fun officialRatingStaysWhenThePhoneTurns() {
        val (main, b) = profile("p-david", "David Frei")
        click(b.levelCardview); server.settle()
        // single() requires exactly one rating fragment in the activity that turn() returns, so
        // both a lost fragment and a duplicate fail the test.
        val stats = server.turn(main).supportFragmentManager.fragments.filterIsInstance<SwissTennisRatingFragment>().single()
        assertTrue(texts(stats.requireView()).toString(), texts(stats.requireView()).containsAll(listOf("Swiss Tennis", "R3", "240")))
    }

    /**
     * Looks the EditProfileFragment up on each call, so it only works after the edit icon was
     * clicked and settled; before that first{} throws.
     */
    private fun editing(main: MainActivity): EditProfileNewestBinding =
        DataBindingUtil.getBinding(main.supportFragmentManager.fragments.first { it is EditProfileFragment }.requireView())!!

    @Test fun editsMyProfile() {
        val (main, _) = profile()
        val edit = main.findViewById<ImageView>(R.id.edit_icon)
        click(edit); server.settle()
        // no one manages Anna's profile: its managed-by message stays hidden
        assertFalse(texts(main.window.decorView).any { it.contains("null") })
        editing(main).etAbout.setText("Left-handed, likes doubles")
        // The same edit icon now saves; no settle follows, so until polls until the stored aboutMe
        // matches the typed text.
        click(edit)
        until { server.find("players", "userId", "p-anna")!!["aboutMe"]?.asString == "Left-handed, likes doubles" }
        assertEquals("Left-handed, likes doubles", server.find("players", "userId", "p-anna")!!["aboutMe"]?.asString)
    }

    /** Anna's e-mail is not verified yet: Edit Profile offers to send the verification e-mail again. */
    @Test fun resendsTheVerificationEmail() {
        // The flag is changed on the stored record before the profile opens, so the screen loads
        // the unverified state.
        server.find("players", "userId", "p-anna")!!.addProperty("emailValid", false)
        val (main, _) = profile()
        click(main.findViewById<ImageView>(R.id.edit_icon)); server.settle()
        tap(main.window.decorView, main.getString(R.string.resend_email)); server.settle()
        val button = editing(main).verifyButton
        assertEquals(main.getString(R.string.verification_sent), button.text.toString())
        // After sending, the button shows the sent text and is disabled, and exactly one mail must
        // be recorded, because single() fails on zero or on two.
        assertFalse(button.isEnabled)
        assertEquals("anna@example.com", server.list("mails").single().asJsonObject["to"].asString)
    }

    /** A photo picked from the gallery in Edit Profile is uploaded when saving and becomes Anna's. */
    @Test fun uploadsANewPhoto() {
        // The media permission is granted up front so the app's permission check passes when the
        // photo picker is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (main, _) = profile()
        val edit = main.findViewById<ImageView>(R.id.edit_icon)
        click(edit); server.settle()
        click(editing(main).choosePhotoTextview)
        // The started picker intent is answered directly with RESULT_OK and the Uri from
        // pickedPhoto(), which a provider registered in this test package serves.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(pickedPhoto()))
        click(edit); server.settle()
        assertEquals("https://prod-env.example/avatars/p-anna.jpg", server.find("players", "userId", "p-anna")!!["photoUrl"].asString)
    }

    @Test fun opensTheHelpCentreAndContactsSupport() {
        val (main, b) = profile()
        click(b.helpTextview)
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        click(b.contactTextview2)
        // The contact intent is built into a real RequestActivity, so its title can be read and it
        // can be checked that it did not finish right away.
        val ticket = Robolectric.buildActivity(RequestActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertFalse(ticket.isFinishing)
        assertEquals("Android ticket", ticket.title)
    }

    @Test fun opensThePrivacyPolicyAndTheTerms() {
        val (main, b) = profile()
        click(b.contactTextview)
        assertEquals(main.getString(R.string.url_policy), shadowOf(main).nextStartedActivity.dataString)
        click(b.contactTextview3)
        assertEquals(main.getString(R.string.url_terms_of_use), shadowOf(main).nextStartedActivity.dataString)
    }

    @Test fun aHappyPlayerIsSentToTheStoreReview() {
        val (main, b) = profile()
        click(b.ibtnHappy); server.settle()
        val dialog = main.supportFragmentManager.findFragmentByTag("rating_dialog") as RatingDialog
        click(dialog.requireView().findViewById<android.view.View>(R.id.btn_rate))
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link must end with the app's own package name followed by a reviewId of 0.
        assertTrue(store.dataString!!.endsWith("details?id=${main.packageName}&reviewId=0"))
    }
}
