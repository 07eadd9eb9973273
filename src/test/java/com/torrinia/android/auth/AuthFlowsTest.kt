/*
 * Drives the login screen through its flows under Robolectric with the StandInServer rule: e-mail
 * sign-up, a taken e-mail, a password-reset link, network sign-in, sign-up for an unknown network
 * user, a cancelled network sign-in and skipping as a guest. Screens are reached through the
 * fragment in the login's container and filled through their data bindings. The server is settled
 * after a tap before the next step reads the screen. Network sign-in runs as two nested screens
 * started for a result; each is built by hand and its result is fed back to its parent.
 */
package com.torrinia.android.auth

import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.until
import com.torrinia.android.onboarding.view.OnBoardingActivity
import com.torrinia.server.StandInServer
import com.torrinia.server.launch
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.FragmentCreateAccountBinding
import com.torrinia.torrinia.databinding.FragmentForgotPasswordBinding
import com.torrinia.torrinia.databinding.LoginEmailFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AuthFlowsTest {
    @get:Rule val server = StandInServer()

    /**
     * The fragment now in the login's container; !! fails the test if the container is empty.
     */
    private fun LoginActivity.shown(): Fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    /** "Create account" from the login screen, filled in for [first] [last] with [email], the policies accepted, and Continue. */
    private fun signUp(first: String, last: String, email: String): LoginActivity {
        val login = server.launch() as LoginActivity
        tap(login.window.decorView, "Create account"); server.settle()
        // getBinding returns null if the view was not inflated through data binding, and !! turns
        // that into a failure.
        val b = DataBindingUtil.getBinding<FragmentCreateAccountBinding>(login.shown().requireView())!!
        b.textInputFirstName.setText(first); b.textInputLastName.setText(last)
        b.textInputEmail.setText(email); b.textInputPassword.setText("Passw0rd!")
        // The policies switch is turned on before Continue so the form is complete.
        click(b.policyAndTermsSwitch)
        click(b.btnContinue)
        return login
    }

    @Test fun createsAnAccountWithEmail() {
        val login = signUp("Dora", "Graf", "dora@example.com")
        // peek leaves the started activity queued, so nextStartedActivity below can still take it.
        until { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The new account is checked on the server's side by its e-mail field.
        assertNotNull(server.find("accounts", "email", "dora@example.com"))
    }

    /** Anna's e-mail is taken: sign-up says so. */
    @Test fun signUpWithATakenEmailSaysSo() {
        signUp("Anna", "Meier", "anna@example.com"); server.settle()
        // The taken-e-mail message is searched for in the whole view tree of the latest dialog.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("This is already taken. Please choose another e-mail address or time."))
    }

    @Test fun sendsAPasswordResetLink() {
        val login = server.launch() as LoginActivity
        tap(login.window.decorView, "Sign in"); server.settle()
        click(DataBindingUtil.getBinding<LoginEmailFragmentBinding>(login.shown().requireView())!!.btnForgotPassword); server.settle()
        val b = DataBindingUtil.getBinding<FragmentForgotPasswordBinding>(login.shown().requireView())!!
        b.etEmail.setText("anna@example.com"); server.settle(); click(b.btnNext)
        until { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(texts(dialog.window!!.decorView).contains(login.getString(R.string.conn_with_email_forgotten_pass_link_send)))
    }

    /** The screen that [parent] started for its result, run as the system runs it: [use] it; its result goes back to [parent] when it finishes. */
    private fun forResult(parent: Activity, use: (Activity) -> Unit) {
        // Robolectric records the activity started for a result instead of running it; this takes
        // that record.
        val started = shadowOf(parent).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        server.settle()
        use(screen)
        // The screen must be finishing before its result code and result intent are read.
        until { screen.isFinishing }
        // Delivers the result to the parent, matched by the original intent so the request code
        // fits.
        shadowOf(parent).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        server.settle()
    }

    /** The network's sign-in that the login screen started: on the network's own screen, [first] [last] and [email] are given (or back is pressed). */
    private fun LoginActivity.network(email: String?, first: String = "Anna", last: String = "Meier") = forResult(this) { social ->
        forResult(social) { screen ->
            if (email == null) screen.onBackPressed()
            else {
                // On the network's screen the first name, last name and e-mail fields use the
                // framework ids text1, text2 and edit.
                screen.findViewById<EditText>(android.R.id.text1).setText(first); screen.findViewById<EditText>(android.R.id.text2).setText(last)
                screen.findViewById<EditText>(android.R.id.edit).setText(email); tap(screen.window.decorView, "Continue")
            }
        }
    }

    /**
     * Opens Sign in, taps the network's button, then runs both nested result screens.
     */
    private fun LoginActivity.signInWith(network: String, email: String?, first: String = "Anna", last: String = "Meier") {
        tap(window.decorView, "Sign in"); server.settle()
        tap(window.decorView, "Login with $network")
        network(email, first, last)
    }

    private fun LoginActivity.opensTheHubFor(firstName: String) {
        assertEquals(MainActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        assertEquals(firstName, TorriNiaApplication.userData.firstName)
        // single() fails unless exactly one account of this type exists.
        val account = AccountManager.get(this).getAccountsByType("com.torrinia.auth").single()
        // A token for the social grant type must be cached for that account.
        assertNotNull(AccountManager.get(this).peekAuthToken(account, "http://torrinia.com/grants/social"))
    }

    @Test fun aGooglePlayerSignsIn() {
        val login = server.launch() as LoginActivity
        login.signInWith("google", "anna@example.com")
        login.opensTheHubFor("Anna")
    }

    @Test fun aFacebookPlayerSignsIn() {
        val login = server.launch() as LoginActivity
        login.signInWith("facebook", "anna@example.com")
        login.opensTheHubFor("Anna")
    }

    /** Google knows Nina, the backend does not (409): she accepts the policies, signs in with Google again and her account is made, in her name. */
    @Test fun aGoogleUserWithoutAnAccountSignsUp() {
        val login = server.launch() as LoginActivity
        login.signInWith("google", "nina@example.com", "Nina", "Keller")
        // An unknown network user lands on AccountDoesntExistFragment instead of the hub.
        assertTrue(login.shown() is AccountDoesntExistFragment)
        tap(login.window.decorView, "Policies confirmation"); server.settle()
        tap(login.window.decorView, "Accept policies")
        // After the policies are accepted, the network sign-in runs a second time from the same
        // login.
        login.network("nina@example.com", "Nina", "Keller")
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val player = server.find("players", "email", "nina@example.com")!!
        // The server's player record carries the names typed on the network's screen.
        assertEquals("Nina Keller", player["firstName"].asString + " " + player["lastName"].asString)
        assertEquals("Nina", TorriNiaApplication.userData.firstName)
    }

    /** Back on the network's screen: the login says that the sign-in was cancelled, and stays. */
    @Test fun aCancelledSignInReturnsToTheLogin() {
        val login = server.launch() as LoginActivity
        // Checks that the dialog holds the cancel text for [message], dismisses it with OK, and
        // expects the sign-in fragment to still be shown.
        fun saysCancelled(message: Int) {
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(texts(dialog.window!!.decorView).contains(login.getString(message)))
            tap(dialog.window!!.decorView, "OK"); server.settle()
            assertTrue(login.shown() is SignInFragment)
        }
        login.signInWith("facebook", null)
        saysCancelled(R.string.cannot_connect_with_facebook_canceled)
        // The second attempt starts from the sign-in fragment already shown, so Sign in is not
        // tapped again.
        tap(login.window.decorView, "Login with google")
        // A null e-mail makes the network's screen press back.
        login.network(null)
        saysCancelled(R.string.cannot_connect_with_google_canceled)
    }

    @Test fun guestsSkipTheLogin() {
        val login = server.launch() as LoginActivity
        tap(login.window.decorView, "Skip")
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
