package com.torrinia.android.auth

import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.tap
import com.torrinia.android.clubs.until
import com.torrinia.android.model.Auth
import com.torrinia.android.model.PayloadNonRegisterAccount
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
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class AuthFlowsTest {
    @get:Rule val server = StandInServer()

    private fun LoginActivity.shown(): Fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    @Test fun createsAnAccountWithEmail() {
        val login = server.launch() as LoginActivity
        tap(login.window.decorView, "Create account"); server.settle()
        val b = DataBindingUtil.getBinding<FragmentCreateAccountBinding>(login.shown().requireView())!!
        b.textInputFirstName.setText("Dora"); b.textInputLastName.setText("Graf")
        b.textInputEmail.setText("dora@example.com"); b.textInputPassword.setText("Passw0rd!")
        b.policyAndTermsSwitch.isChecked = true
        b.btnContinue.performClick()
        until { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertNotNull(server.find("accounts", "email", "dora@example.com"))
    }

    @Test fun sendsAPasswordResetLink() {
        val login = server.launch() as LoginActivity
        tap(login.window.decorView, "Sign in"); server.settle()
        DataBindingUtil.getBinding<LoginEmailFragmentBinding>(login.shown().requireView())!!.btnForgotPassword.performClick(); server.settle()
        val b = DataBindingUtil.getBinding<FragmentForgotPasswordBinding>(login.shown().requireView())!!
        b.etEmail.setText("anna@example.com"); server.settle(); b.btnNext.performClick()
        until { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        assertTrue(texts(dialog.window!!.decorView).contains(login.getString(R.string.conn_with_email_forgotten_pass_link_send)))
    }

    /** Sign in, then the Google or Facebook button: the sign-in SDK's screen, started for its result. */
    private fun LoginActivity.socialButton(google: Boolean): ShadowActivity.IntentForResult {
        tap(window.decorView, "Sign in"); server.settle()
        DataBindingUtil.getBinding<LoginEmailFragmentBinding>(shown().requireView())!!.run { if (google) btnLoginGoogle else btnLoginFacebook }.performClick()
        return shadowOf(this).nextStartedActivityForResult
    }

    /** The token request that the SDK's screen makes with the network's token (the SDK itself does not run here). */
    private fun LoginActivity.exchange(token: String, type: String, grant: String, create: Boolean): Any? {
        var answer: Any? = null
        ViewModelProvider(this)[LoginViewModel::class.java].requestToken(token, type, grant, create, { auth, _ -> answer = auth }) { answer = it }
        until { answer != null }
        return answer
    }

    /** The screen that [parent] started for its result, run as the system runs it: [use] it; its result goes back to [parent] when it finishes. */
    private fun forResult(parent: Activity, use: (Activity) -> Unit) {
        val started = shadowOf(parent).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        server.settle()
        use(screen)
        until { screen.isFinishing }
        shadowOf(parent).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        server.settle()
    }

    /** Sign in, then the network's button; on the network's own sign-in screen, [email] is given (or back is pressed). */
    private fun LoginActivity.signInWith(network: String, email: String?) {
        tap(window.decorView, "Sign in"); server.settle()
        tap(window.decorView, "Login with $network")
        forResult(this) { social ->
            forResult(social) { screen ->
                if (email == null) screen.onBackPressed()
                else { screen.findViewById<EditText>(android.R.id.edit).setText(email); tap(screen.window.decorView, "Continue") }
            }
        }
    }

    @Test fun aFacebookPlayerSignsIn() {
        val login = server.launch() as LoginActivity
        login.signInWith("facebook", "anna@example.com")
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val account = AccountManager.get(login).getAccountsByType("com.torrinia.auth").single()
        assertEquals("Anna", TorriNiaApplication.userData.firstName)
        assertNotNull(AccountManager.get(login).peekAuthToken(account, "http://torrinia.com/grants/social"))
    }

    @Test fun aCancelledFacebookSignInReturnsToTheLogin() {
        val login = server.launch() as LoginActivity
        login.signInWith("facebook", null)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(login.getString(R.string.cannot_connect_with_facebook_canceled)))
        assertTrue(login.shown() is SignInFragment)
    }

    /** Google knows Eve, the backend does not (409): she accepts the policies, and the same Google token signs her up. */
    @Test fun aGoogleUserWithoutAnAccountSignsUp() {
        val login = server.launch() as LoginActivity
        val sdk = login.socialButton(google = true)
        assertEquals(LoginGoogleActivity::class.java.name, sdk.intent.component!!.className)
        val grant = "http://sports-booking.example/grants/social"
        val refused = login.exchange("g-token-eve", "_google", grant, false) as HttpException
        assertEquals(409, refused.code())
        val email = Gson().fromJson(refused.response()!!.errorBody()!!.string(), PayloadNonRegisterAccount::class.java).payload.email
        shadowOf(login).receiveResult(sdk.intent, LoginActivity.ACCOUNT_NON_EXISTENT, Intent().putExtra("token", "g-token-eve").putExtra("email", email))
        server.settle()
        tap(login.window.decorView, "Policies confirmation"); server.settle()
        tap(login.window.decorView, "Accept policies"); server.settle()
        val again = shadowOf(login).nextStartedActivity
        assertEquals(LoginGoogleActivity::class.java.name, again.component!!.className)
        assertTrue(again.getBooleanExtra("registerIfNotExistent", false))
        assertTrue(login.exchange("g-token-eve", "_google", grant, true) is Auth)
        assertNotNull(server.find("players", "email", "eve@example.com"))
    }

    @Test fun guestsSkipTheLogin() {
        val login = server.launch() as LoginActivity
        tap(login.window.decorView, "Skip")
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
