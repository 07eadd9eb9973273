/*
 * Runs Google sign-in in its own activity and reports the outcome to the caller through setResult.
 * onCreate reads the registerIfNotExistent extra and at once launches the sign-in intent. Its
 * result comes back to onActivityResult, where the account email is wrapped in an Account and
 * passed to LoginViewModel.getGoogleAccessToken. Success returns RESULT_OK with the auth extra
 * only for users holding ROLE_PLAYER; other users get a dialog that finishes and logs out. Errors
 * return ACCOUNT_NON_EXISTENT with token and email for HTTP 409, and RESULT_CANCELED for anything
 * else.
 */
package com.torrinia.android.auth

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Scope
import com.google.gson.Gson
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.model.PayloadNonRegisterAccount
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import retrofit2.HttpException

class LoginGoogleActivity : AppCompatActivity() {

    /**
     * Read once in onCreate and forwarded unchanged to the view model's token request.
     */
    private var registerIfNotExistent = false

    companion object {
        /**
         * Matched in onActivityResult; results for any other request code are ignored.
         */
        private const val RC_SIGN_IN = 33331
    }

    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_social_login)
        // Falls back to false when there are no extras or the key is missing.
        registerIfNotExistent = intent.extras?.getBoolean("registerIfNotExistent") ?: false
        googleSignInApi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
            if (result != null && result.isSuccess) {
                val account = result.signInAccount?.email
                // The email becomes an Account of type com.google for the token request.
                addGCAccountAndLogIn(Account(account!!, "com.google"))
            } else {
                // A failed or cancelled sign-in ends the activity without any extras.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun googleSignInApi() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        // This client is used only to build the sign-in intent below.
        val mGoogleApiClient: GoogleApiClient = GoogleApiClient.Builder(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .addScope(Scope(Scopes.PROFILE))
            .addScope(Scope(Scopes.EMAIL))
            .build()

        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun addGCAccountAndLogIn(account: Account) {
        loginViewModel.getGoogleAccessToken(applicationContext, account,
            registerIfNotExistent, { auth, _ ->
                val user = UserData.initUser(auth)
                // Only users with ROLE_PLAYER count as logged in; the auth object goes back under
                // the auth key.
                if (user.roles.contains("ROLE_PLAYER")) {
                    val extras = Intent()
                    extras.putExtra("auth", auth)
                    setResult(Activity.RESULT_OK, extras)
                    finish()
                } else {
                    // Non-player accounts do not finish here; the dialog's button does that.
                    showNoLoginAlert()
                }
            }, { throwable, sToken ->
                if (throwable is HttpException) {
                    // HTTP 409 is handled specially. Its error body is parsed as
                    // PayloadNonRegisterAccount, and the token and email go back with result code
                    // 3333.
                    if (throwable.code() == 409) {
                        val gson = Gson()
                        val payload: PayloadNonRegisterAccount = gson.fromJson(
                            throwable.response()?.errorBody()?.string(),
                            PayloadNonRegisterAccount::class.java
                        )
                        val extras = Intent()
                        extras.putExtra("token", sToken)
                        extras.putExtra("email", payload.payload.email)
                        setResult(LoginActivity.ACCOUNT_NON_EXISTENT, extras)
                        finish()
                    } else {
                        // Any HTTP status other than 409 is reported as a plain cancellation.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                } else {
                    // Errors that are not HTTP errors also cancel.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            })
    }

    private fun showNoLoginAlert() {
        val dialog = GcMaterialDialog.Builder(this)
            .content(getString(R.string.no_login_alert))
            .cancelable(false)
            .positiveText(R.string.ok)
            .onPositive { dialog, which ->
                finish()
                // Logs out after finish is requested, so the signed-in non-player session is
                // discarded.
                TorriNiaApplication.logOut(this)
            }
            .positiveColorRes(R.color.torriNiaOrange).build()
        dialog.show()
    }
}
