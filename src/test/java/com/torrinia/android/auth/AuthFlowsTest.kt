package com.torrinia.android.auth

import android.accounts.AccountManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.clubs.click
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
        click(b.btnContinue)
        until { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertNotNull(server.find("accounts", "email", "dora@example.com"))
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

    /** Sign in, then the Google or Facebook button: the sign-in SDK's screen, started for its result. */
    private fun LoginActivity.socialButton(google: Boolean): ShadowActivity.IntentForResult {
        tap(window.decorView, "Sign in"); server.settle()
        click(DataBindingUtil.getBinding<LoginEmailFragmentBinding>(shown().requireView())!!.run { if (google) btnLoginGoogle else btnLoginFacebook })
        return shadowOf(this).nextStartedActivityForResult
    }

    /** The token request that the SDK's screen makes with the network's token (the SDK itself does not run here). */
    private fun LoginActivity.exchange(token: String, type: String, grant: String, create: Boolean): Any? {
        var answer: Any? = null
        ViewModelProvider(this)[LoginViewModel::class.java].requestToken(token, type, grant, create, { auth, _ -> answer = auth }) { answer = it }
        until { answer != null }
        return answer
    }

    @Test fun aFacebookPlayerSignsIn() {
        val login = server.launch() as LoginActivity
        val sdk = login.socialButton(google = false)
        assertEquals(LoginFacebookActivity::class.java.name, sdk.intent.component!!.className)
        val auth = login.exchange("fb-token-anna", "_facebook", "http://app.example/grants/social", false) as Auth
        UserData.initUser(auth)
        shadowOf(login).receiveResult(sdk.intent, Activity.RESULT_OK, Intent().putExtra("auth", auth))
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        val account = AccountManager.get(login).getAccountsByType("com.torrinia.auth").single()
        assertEquals(auth.accessToken, AccountManager.get(login).peekAuthToken(account, "http://torrinia.com/grants/social"))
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
