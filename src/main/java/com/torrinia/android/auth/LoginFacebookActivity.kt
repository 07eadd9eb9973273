/*
 * Runs the social sign-in flow and reports the outcome to the calling activity through setResult.
 * On creation it starts the provider login with email and public_profile permissions, and the
 * provider's activity result comes back through a callback manager. After a successful login, a
 * profile request confirms the token, and the view model then exchanges that token for app auth.
 * The auth is returned with RESULT_OK only if the user has ROLE_PLAYER. A 409 from the exchange
 * returns ACCOUNT_NON_EXISTENT with the token and email so the caller can register the account.
 * Other failures, errors and cancellations return RESULT_CANCELED.
 */
package com.torrinia.android.auth

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.model.PayloadNonRegisterAccount
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R

import retrofit2.HttpException

class LoginFacebookActivity : AppCompatActivity() {

    /**
     * Stays false when the extra is absent, and is passed unchanged to the token exchange.
     */
    private var registerIfNotExistent = false

    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Kept in the companion object, so it is shared by every instance and replaced each time
     * onCreate runs.
     */
    companion object {
        private var sCallbackManager: CallbackManager? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_social_login)

        registerIfNotExistent = intent.extras?.getBoolean("registerIfNotExistent") ?: false

        // Must exist before facebookLogInApi registers its callback on it and before
        // onActivityResult forwards results to it.
        sCallbackManager = CallbackManager.Factory.create()
        facebookLogInApi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the login request code is forwarded; results for any other request code are left to
        // the superclass.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            sCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun facebookLogInApi() {
        LoginManager.getInstance().apply {
            // NATIVE_WITH_FALLBACK uses the installed app when it is present and falls back to a
            // web dialog otherwise.
            setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
            logInWithReadPermissions(this@LoginFacebookActivity, listOf("email", "public_profile"))
            registerCallback(sCallbackManager, object : FacebookCallback<LoginResult> {

                override fun onSuccess(loginResult: LoginResult) {
                    val token = loginResult.accessToken
                    // The returned profile object is never read; only the response error decides
                    // whether the exchange goes ahead.
                    val request = GraphRequest.newMeRequest(token) { `object`, response ->
                        if (response?.error == null) {

                            loginViewModel.requestToken(
                                loginResult.accessToken.token,
                                "_facebook",
                                "http://app.example/grants/social", registerIfNotExistent,
                                { auth, role ->
                                val userData = UserData.initUser(auth)
                                // A user without ROLE_PLAYER sets no result and sees an alert
                                // instead, and the activity stays open until OK is pressed.
                                if (!userData.roles.contains("ROLE_PLAYER")) {
                                    showNoLoginAlert()
                                    return@requestToken
                                }
                                val intent = Intent()
                                intent.putExtra("auth", auth)
                                setResult(AppCompatActivity.RESULT_OK, intent)
                                finish()
                            }, { throwable ->
                                if (throwable is HttpException) {
                                    val json = Gson()
                                    val response =
                                        throwable.response()
                                    // The error body is parsed before the status code is checked,
                                    // so this happens for every HTTP error.
                                    val accountError = json.fromJson(
                                        response?.errorBody()?.string(),
                                        PayloadNonRegisterAccount::class.java
                                    )
                                    // 409 is taken to mean that no app account exists for this
                                    // social login.
                                    if (throwable.code() == 409) {
                                        val intent = Intent()
                                        intent.putExtra("token", loginResult.accessToken.token)
                                        intent.putExtra("email", accountError.payload.email)
                                        setResult(LoginActivity.ACCOUNT_NON_EXISTENT, intent)
                                        finish()
                                    }
                                }
                                // Skipped after the 409 branch has already called finish, so
                                // ACCOUNT_NON_EXISTENT is not overwritten; every other error falls
                                // through to RESULT_CANCELED.
                                if (!isFinishing) {
                                    setResult(AppCompatActivity.RESULT_CANCELED)
                                    finish()
                                }
                            })
                        } else {
                            // A failed profile request cancels without trying the exchange.
                            setResult(AppCompatActivity.RESULT_CANCELED)
                            finish()
                        }
                    }
                    request.executeAsync()
                }

                override fun onCancel() {
                    setResult(AppCompatActivity.RESULT_CANCELED)
                    finish()
                }

                override fun onError(exception: FacebookException) {
                    setResult(AppCompatActivity.RESULT_CANCELED)
                    finish()
                }
            })
        }
    }

    /**
     * The activity finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    private fun showNoLoginAlert() {
        GcMaterialDialog.Builder(this)
            .content(getString(R.string.no_login_alert))
            .cancelable(false)
            .positiveText(android.R.string.ok)
            .onPositive { _, _ ->
                finish()
                TorriNiaApplication.logOut(this@LoginFacebookActivity)
            }
            .positiveColorRes(R.color.torriNiaOrange)
            .build().show()
    }
}
