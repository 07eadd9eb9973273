/*
 * Tests e-mail and password sign-in; the companion's signIn is shared with other tests such as
 * SessionTest. signIn types the e-mail and presses Next, settles, then types the password and
 * presses Next on the same binding. It waits until either a screen has been started or a dialog is
 * showing, and returns the login so callers can check which one happened.
 */
package com.torrinia.android.auth

import androidx.databinding.DataBindingUtil
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.server.StandInServer
import com.torrinia.server.launch
import com.torrinia.server.texts
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.LoginEmailFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val server = StandInServer()

    companion object {
        fun signIn(server: StandInServer, email: String, password: String): LoginActivity {
        val login = server.launch() as LoginActivity
        tap(login.window.decorView, "Sign in"); server.settle()
        val b = DataBindingUtil.getBinding<LoginEmailFragmentBinding>(login.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView())!!
        // The same Next button serves both steps, and the settle between them lets the e-mail step
        // finish before the password is typed.
        b.etEmail.setText(email); click(b.btnNext); server.settle()
        b.etPassword.setText(password); click(b.btnNext)
        // Waits for either ending, so a refused sign-in returns as well as a successful one.
        until { shadowOf(login).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog()?.isShowing == true }
        return login
        }
    }

    @Test fun aPlayerSignsInWithEmailAndPassword() {
        val next = shadowOf(signIn(server, "anna@example.com", "secret123")).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test fun onlyPlayersMayLogIn() {
        val login = signIn(server, "carl@example.com", "secret123")
        // A non-player account starts no screen, and the verification message is shown instead.
        assertNull(shadowOf(login).nextStartedActivity)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(login.getString(R.string.verification_message)))
    }
}
