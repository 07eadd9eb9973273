/*
 * Routes the app's launch. When started from a push notification, it parses the notification
 * extras and opens the matching screen. Otherwise it migrates a legacy key/cookie session to an
 * OAuth account, resumes the account stored by a previous login, or shows the login fragment.
 * Social login results come back through onActivityResult, which writes the account and tokens to
 * AccountManager and an encrypted refresh token to preferences before going on.
 * PreferencesSingleton's last account type and name tie a login to the next launch, because
 * getUserAuth and getLastAccount read them back. Every activity started here uses NEW_TASK and
 * CLEAR_TASK, so this screen does not stay behind.
 */
package com.torrinia.android.auth

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.gson.Gson
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.api.GcAuthenticator
import com.torrinia.android.api.reservation.CreateReservationResponse
import com.torrinia.android.auth.viewmodel.LoginViewModel
import com.torrinia.android.clubs.MainActivity
import com.torrinia.android.model.Auth
import com.torrinia.android.model.FeatureFragment
import com.torrinia.android.model.PushNotificationActivity
import com.torrinia.android.model.PushNotificationChat
import com.torrinia.android.model.PushNotificationClub
import com.torrinia.android.model.PushNotificationPlayer
import com.torrinia.android.model.PushNotificationReservation
import com.torrinia.android.model.ValidLicense
import com.torrinia.android.onboarding.view.OnBoardingActivity
import com.torrinia.android.reservations.ReservationDetailActivity
import com.torrinia.android.widget.GcMaterialDialog
import com.torrinia.torrinia.R
import com.torrinia.torrinia.databinding.NewLoginActivityBinding
import io.branch.referral.Branch
import io.customer.messagingpush.data.model.CustomerIOParsedPushPayload

/**
 * Entry activity for sign-in, resumed sessions and notification taps; it has no fragment until a
 * login path calls replaceFragment.
 */
class LoginActivity : AccountAuthenticatorActivity() {
    /**
     * Assigned in onCreate by DataBindingUtil, which also sets the content view; reading it
     * earlier throws.
     */
    lateinit var binding: NewLoginActivityBinding

    // view model obtained through the activity-ktx viewModels() delegate
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * The push path skips account handling entirely, so mAccountManager is assigned only on the
     * other branch; the account-writing methods that run later rely on that assignment.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        binding = DataBindingUtil.setContentView(this, R.layout.new_login_activity)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.hide()
        supportActionBar?.setHomeButtonEnabled(true)
        val extras = intent.extras
        // Either the backend's "entity" extra or the Customer.io payload extra counts as a
        // notification tap; checkPushNotification then decides which one wins.
        if (extras != null && (extras.keySet().contains("entity") || extras.keySet()
                .contains("CIO_NotificationPayloadExtras"))
        ) {
            checkPushNotification(extras)
        } else {
            loginViewModel.getLocation()
            var key = PreferencesSingleton.getKey(this)
            var cookie = "PHPSESSID=" + PreferencesSingleton.getCookie(this)
            loginViewModel.mAccountManager = AccountManager.get(this)
            // A stored legacy key marks a session that predates OAuth; once the conversion clears
            // the key to "", later launches fall through to the account lookup.
            if (key != null && cookie.isNotEmpty() && key.isNotEmpty()) {
                convertOldAuthToOauth(key, cookie)
            } else {
                val accountType = PreferencesSingleton.getLastAccountType(this)
                val accountName = PreferencesSingleton.getLastAccountName(this)
                // Null when no name was saved or no account of type "com.torrinia.auth" has that
                // exact name, and then the user gets the login form.
                val account = getLastAccount(this, accountName)
                if (account != null) {

                    handleExistingAccount(this, account, accountType)
                } else {
                    // Added to the back stack, so onBackPressed finds it in
                    // R.id.fragment_container and delegates to it.
                    replaceFragment(LoginFragment(), useBackStack = true)
                }
            }
        }


    }


    /**
     * Dispatches on resultCode rather than requestCode: RESULT_OK with any request signs in, a
     * cancel shows a provider-specific error only for the two social request codes, and the custom
     * ACCOUNT_NON_EXISTENT result opens the account-missing fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> this.signInWithSocialAccount(data, requestCode)

            Activity.RESULT_CANCELED -> if (requestCode == CODE_GOOGLE_LOGIN)
                showError(getString(R.string.cannot_connect_with_google_canceled))
            else if (requestCode == CODE_FACEBOOK_LOGIN)
                showError(getString(R.string.cannot_connect_with_facebook_canceled))

            ACCOUNT_NON_EXISTENT -> this.goToGCAccountDoesntExists(requestCode, data)

        }
    }

    /**
     * Runs on every start, so the Branch session is initialised again with the current intent data
     * each time the activity returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        checkDeepLinkContentBranchIO()
    }


    /**
     * Expects an "auth" parcelable in the result; a null data intent or extras throws. Tokens are
     * stored before navigation, so onboarding and the main screen both find the account in place.
     */
    private fun signInWithSocialAccount(data: Intent?, requestCode: Int) {
        val auth = data!!.extras!!.getParcelable<Auth>("auth")
        this.storeSocialSharedPreferences(auth, requestCode)
        val showOnboarding = TorriNiaApplication.userData.showOnboarding

        // Onboarding takes priority only when the flag is exactly 1. If auth is null and the flag
        // is not 1, nothing is started and the activity stays open.
        if (showOnboarding != null && showOnboarding == 1) {
            this.showOnBoardingActivity()
        } else if (auth != null) {
            this.showMainActivity(auth)
        }
    }


    /**
     *  Convert old account into Oauth and Sign in the user with the new one
     */
    private fun convertOldAuthToOauth(key: String, cookie: String) {
        // The first lambda is the success callback and receives the new Auth; the second is the
        // failure callback and only clears the legacy values, so the user stays on an empty
        // screen.
        loginViewModel.convertToOauth(key, cookie, {

            UserData.initUser(it!!)
            val accountName: String = TorriNiaApplication.userData.firstName + " " + TorriNiaApplication.userData.lastName

            // Same account type that getLastAccount searches; the token type "password" matches
            // the last account type stored below, which is what getUserAuth passes to
            // peekAuthToken on the next launch.
            val account = Account(accountName, "com.torrinia.auth")
            loginViewModel.mAccountManager.addAccountExplicitly(account, null, null)
            loginViewModel.mAccountManager.setAuthToken(account, "password", it.accessToken)
            loginViewModel.mAccountManager.setUserData(account, "email", PreferencesSingleton.getEmail(this.applicationContext))
            PreferencesSingleton.putLastAccountType(applicationContext, "password")
            PreferencesSingleton.putLastAccountName(applicationContext, accountName)

            try {
                // The refresh token is Base64-decoded, encrypted with the same 16-byte array that
                // getRefreshToken passes to decrypt, and stored as NO_WRAP Base64.
                val encryptedString = GcAuthenticator.encrypt(applicationContext, byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15), Base64.decode(it.refreshToken!!, Base64.NO_WRAP))

                PreferencesSingleton.putRefreshToken(applicationContext, Base64.encodeToString(encryptedString, Base64.NO_WRAP))

            } catch (e: Exception) {
                e.printStackTrace()
            }

            TorriNiaApplication.userData.account = account
            // Blanking the key is what stops onCreate from taking the migration branch again.
            clearAccountFromSharedPreferences()
            this.showMainActivity(it)

        }) {
            clearAccountFromSharedPreferences()
        }
    }

    private fun clearAccountFromSharedPreferences() {
        PreferencesSingleton.putKey(applicationContext, "")
        PreferencesSingleton.putCookie(applicationContext, "")
        PreferencesSingleton.putPassword(applicationContext, "")
    }

    /**
     * A session resumes only when both tokens are non-empty. Because getRefreshToken falls back to
     * "badtoken", the access token from AccountManager usually decides. Any other case logs out.
     */
    private fun handleExistingAccount(activityContext: Activity, account: Account, accountType: String?) {
        val existingAuth = getExistingAuth(activityContext, account, accountType)

        if (existingAuth?.accessToken != null && existingAuth.accessToken!!.isNotEmpty() && existingAuth.refreshToken != null && existingAuth.refreshToken!!.isNotEmpty()) {
            // Only accounts with ROLE_PLAYER get in. Here a null onboarding flag also leads to
            // onboarding, unlike the social sign-in path.
            if (TorriNiaApplication.userData.roles.contains("ROLE_PLAYER")) {
                if (TorriNiaApplication.userData.showOnboarding == null || TorriNiaApplication.userData.showOnboarding == 1) {
                    showOnBoardingActivity()
                } else {
                    showMainActivity(existingAuth)
                }

                return
            } else {

                showNoLoginAlert()
                return
            }
        }
        TorriNiaApplication.logOut(TorriNiaApplication.appContext)
    }

    /**
     * Delegates to getUserAuth, which looks the account up again by name and uses accountType as
     * the token type to peek.
     */
    fun getExistingAuth(activityContext: Context?, account: Account, accountType: String?): Auth? {
        val user = getUserAuth(activityContext, accountType, account.name)
        return user?.auth
    }

    /**
     * Non-cancelable, so the only way out is OK, which logs out.
     */
    private fun showNoLoginAlert() {
        GcMaterialDialog.Builder(this)
            .content(applicationContext.getString(R.string.no_login_alert)).cancelable(false)
            .positiveText(android.R.string.ok)
            .onPositive { _, _ -> TorriNiaApplication.logOut(applicationContext) }
            .positiveColorRes(R.color.torriNiaOrange)
            .build()
            .show()
    }

    /**
     * If both keys are present, the backend "entity" key takes precedence.
     */
    private fun checkPushNotification(bundle: Bundle) {
        if (bundle.containsKey("entity")) {
            manageBackendPushNotifications(bundle)
        } else if (bundle.containsKey("CIO_NotificationPayloadExtras")) {
            manageCustomerIoPushNotifications(bundle)
        }
    }

    /**
     * The extra is cast directly, so a value of another type throws. A championship id is checked
     * before a reservation id, and a championship key with a null value throws at the !!.
     */
    private fun manageCustomerIoPushNotifications(bundle: Bundle) {
        val payload = bundle["CIO_NotificationPayloadExtras"] as CustomerIOParsedPushPayload
        if (payload.extras.containsKey("championship_id")) {
            val champId = payload.extras.getString("championship_id")
            showChampionshipNotification(champId!!)
        } else if (payload.extras.containsKey("reservation_id")) {
            val reservationId = payload.extras.getString("reservation_id")

            reservationId?.let {
                // The reservation is fetched through the view model, and the detail screen opens
                // only once the callback delivers the response.
                loginViewModel.getReservation(it) { response ->
                    goToReservationDetail(response)
                }
            }
        }

    }

    /**
     * The entity value selects which extra holds the JSON. The key often differs from the entity
     * name, for example "chat_message" reads "chatMessage" and "buddy" reads "player". An unknown
     * entity or a missing id starts nothing.
     */
    private fun manageBackendPushNotifications(bundle: Bundle) {
        val entity = bundle.getString("entity")
        val gson = Gson()
        when (entity) {
            "activity" -> {
                // Gson returns null for a null JSON string, so a missing extra is skipped by the
                // null-safe let rather than throwing.
                val notifActivity = gson.fromJson(bundle.getString("activity"), PushNotificationActivity::class.java)
                notifActivity?.activityId?.let {
                    showGameActivityNotification(it)
                }
            }
            "reservation" -> {
                val pushReser = gson.fromJson(bundle.getString("reservation"), PushNotificationReservation::class.java)
                pushReser?.reservationId?.let { reservationId ->

                    loginViewModel.getReservation(reservationId, actionBack = {
                        goToReservationDetail(it)
                    })
                }
            }
            "rating" -> {
                // The rating payload is parsed straight into ValidLicense and forwarded whole.
                val rating = gson.fromJson(bundle.getString("rating"), ValidLicense::class.java)
                rating?.let {
                    showRatingUpdateNotification(it)
                }
            }
            "chat_message" -> {
                val chatMessage = gson.fromJson(bundle.getString("chatMessage"), PushNotificationChat::class.java)
                chatMessage?.conversationId?.let {

                    showMainActivityChatNotification(it)
                }
            }
            "club_post" -> {
                val clubPostPayload = gson.fromJson(bundle.getString("clubPost"), PushNotificationClub::class.java)
                clubPostPayload?.let {

                    showClubPostNotification(it)
                }
            }
            "buddy" -> {
                val playerObj = gson.fromJson(bundle.getString("player"), PushNotificationPlayer::class.java)
                playerObj?.let {
                    showPlayerNotification(it)
                }
            }
        }


    }

    /**
     * Opens the fetched reservation's data directly, clearing the task so back does not return to
     * this launch screen.
     */
    private fun goToReservationDetail(response: CreateReservationResponse) {
        val intent = ReservationDetailActivity.newIntent(applicationContext, response.data, "active", false)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
    }


    /**
     * Each notification helper hands MainActivity a "pushnotification" value naming the case, with
     * the payload under a case-specific key.
     */
    private fun showClubPostNotification(notificationClub: PushNotificationClub) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("pushnotification", "clubpost")
        bundle.putParcelable("post", notificationClub)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
    }

    private fun showGameActivityNotification(actId: String) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("pushnotification", "activity")
        bundle.putString("actId", actId)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
    }

    private fun showRatingUpdateNotification(license: ValidLicense) {
        val main = Intent(applicationContext, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("pushnotification", "rating")
        bundle.putParcelable("license", license)
        main.putExtras(bundle)
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(main)
    }

    private fun showPlayerNotification(playerObj: PushNotificationPlayer) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        val bundle = Bundle()
        // The whole player object is stored under "playerId", not just an id.
        bundle.putString("pushnotification", "buddyRequest")
        bundle.putParcelable("playerId", playerObj)

        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
    }

    private fun showChampionshipNotification(champId: String) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("pushnotification", "championship")
        bundle.putString("champId", champId)

        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
    }


    fun showMainActivityChatNotification(converId: String) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("pushnotification", "chat")
        bundle.putString("converId", converId)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
    }

    fun showOnBoardingActivity() {
        val intent = Intent(applicationContext, OnBoardingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
    }

    /**
     * The auth bundle is optional; overridePendingTransition(0, 0) removes the transition
     * animation for this switch.
     */
    fun showMainActivity(auth: Auth?) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        if (auth != null) {
            val bundle = Bundle()
            bundle.putParcelable("auth", auth)
            intent.putExtras(bundle)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        this.startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Reads the email and token returned with the ACCOUNT_NON_EXISTENT result; a null intent
     * passes nulls to the fragment.
     */
    private fun goToGCAccountDoesntExists(codeLoginPlatform: Int, activity: Intent?) {
        val result = activity?.getStringExtra("email")
        val token = activity?.getStringExtra("token")
        val f = AccountDoesntExistFragment.create(codeLoginPlatform, result, token)
        this.replaceFragment(f, useBackStack = true)
    }

    /**
     * Display Error message
     */
    private fun showError(message: String) {
        GcMaterialDialog.Builder(this)
            .content(message)
            .cancelable(false)
            .positiveText(android.R.string.ok)
            .positiveColorRes(R.color.torriNiaOrange)
            .build()
            .show()
    }

    /**
     * Registers the social account in AccountManager under the social grant token type and stores
     * that same string as the last account type, so the next launch peeks the right token. The
     * account name is built from TorriNiaApplication.userData, so it is "first last".
     */
    private fun storeSocialSharedPreferences(auth: Auth?, i: Int) {
        val accountName: String = TorriNiaApplication.userData.firstName + " " + TorriNiaApplication.userData.lastName

        val account = Account(accountName, "com.torrinia.auth")
        loginViewModel.mAccountManager.addAccountExplicitly(account, null, null)
        loginViewModel.mAccountManager.setAuthToken(account, "http://torrinia.com/grants/social", auth?.accessToken)
        loginViewModel.mAccountManager.setUserData(account, "email", account.name)

        var encryptedString: ByteArray? = null
        try {
            // If auth or its refresh token is null, the exception is caught here, but the auth!!
            // further down still throws.
            encryptedString = GcAuthenticator.encrypt(this.applicationContext, byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15), Base64.decode(auth!!.refreshToken!!, Base64.NO_WRAP))
            PreferencesSingleton.putRefreshToken(this, Base64.encodeToString(encryptedString!!, Base64.NO_WRAP))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        TorriNiaApplication.userData.account = account
        val result = Bundle()
        result.putString(AccountManager.KEY_ACCOUNT_NAME, accountName)
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, "com.google.auth")

        result.putString(AccountManager.KEY_AUTHTOKEN, auth!!.accessToken)

        val accountType = "http://torrinia.com/grants/social"
        PreferencesSingleton.putLastAccountType(this, accountType)
        PreferencesSingleton.putLastAccountName(this, accountName)
        // The name, type and access token in this bundle are passed to the base authenticator
        // activity as its result.
        this.setAccountAuthenticatorResult(result)
    }

    /**
     * Replaces whatever is in R.id.fragment_container. The commit is asynchronous, and a
     * back-stack entry is added only when useBackStack is true, under backStackName, which may be
     * null.
     */
    fun replaceFragment(fragment: Fragment, backStackName: String? = null, useBackStack: Boolean) {
        try {
            val transaction: FragmentTransaction = supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, null)

            if (useBackStack) {
                transaction.addToBackStack(backStackName)
            }
            transaction.commit()

        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on every onStart with the current intent's data. On success, the link metadata JSON is
     * published through TorriNiaApplication.branchIOjson.
     */
    protected fun checkDeepLinkContentBranchIO() {
        // Errors are only logged; on success without a content object nothing is published.
        Branch.sessionBuilder(this).withCallback { universalObject, _, error ->
            if (error != null) {
                Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.message)
            } else {
                Log.i("BranchSDK_Tester", "branch init complete!")
                if (universalObject != null) {
                    Log.i("BranchSDK_Tester", "title " + universalObject.title)
                    Log.i("BranchSDK_Tester", "CanonicalIdentifier " + universalObject.canonicalIdentifier)
                    Log.i("BranchSDK_Tester", "metadata " + universalObject.contentMetadata.convertToJson())
                    TorriNiaApplication.branchIOjson.value = universalObject.contentMetadata.convertToJson()
                }
            }
        }.withData(this.intent.data).init()
    }

    /**
     * Replacing the stored intent lets the next onStart initialise Branch with the new link data.
     * An immediate reInit happens only when branch_force_new_session is true.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        this.intent = intent

        if (intent != null && intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra("branch_force_new_session", false)) {
            Branch.sessionBuilder(this).withCallback { universalObject, error ->
                if (error != null) {
                    Log.e("BranchSDK_Tester", error.message)
                } else if (universalObject != null) {
                    Log.i("BranchSDK_Tester", universalObject.toString())
                }
            }.reInit()
        }
    }

    /**
     * Back handling belongs to the FeatureFragment in the container. If no fragment is there or it
     * has another type, the cast throws and the activity finishes instead.
     */
    override fun onBackPressed() {
        try {
            val fragment = this.supportFragmentManager.findFragmentById(R.id.fragment_container)
            (fragment as FeatureFragment).onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }

    }

    companion object {

        /**
         * Request codes for the two social logins; ACCOUNT_NON_EXISTENT is compared against the
         * result code, not the request code.
         */
        const val CODE_GOOGLE_LOGIN = 3331
        const val CODE_FACEBOOK_LOGIN = 3332
        const val ACCOUNT_NON_EXISTENT = 3333
        var bothAppInstalled = false
            private set

        /**
         * The refresh token is read even when no account matches, but it is attached only through
         * UserData.initUser when an account exists. Without one, a fresh UserData is returned.
         */
        fun getUserAuth(context: Context?, accountType: String?, accountName: String?): UserData? {

            val account = getLastAccount(context, accountName)
            val auth = Auth()
            auth.refreshToken = getRefreshToken(context)

            if (account != null) {

                // accountType acts as the token type here, so it must equal the type used in
                // setAuthToken, either "password" or the social grant string.
                val authToken = AccountManager.get(context).peekAuthToken(account, accountType)
                auth.accessToken = authToken
                return UserData.initUser(auth)
            } else {
                return UserData()
            }
        }

        /**
         * Exact-name match among accounts of type "com.torrinia.auth". The first match wins, and
         * a null name always yields null.
         */
        fun getLastAccount(context: Context?, accountName: String?): Account? {
            val accountManager = AccountManager.get(context)
            if (accountName != null) {
                val accounts = accountManager.getAccountsByType("com.torrinia.auth")
                for (i in accounts.indices) {
                    if (accounts[i].name == accountName) {
                        return accounts[i]
                    }
                }
            }

            return null
        }

        /**
         * Reverses the storage path: it trims leading and trailing characters up to a space,
         * Base64-decodes, decrypts and re-encodes. A missing value or any failure leaves
         * "badtoken".
         */
        fun getRefreshToken(context: Context?): String {
            val encryptedToken = PreferencesSingleton.getRefreshToken(context)
            var token = "badtoken"
            if (encryptedToken != null) {
                try {
                    val ivb = byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)
                    val decryptedToken = GcAuthenticator.decrypt(context, ivb, Base64.decode(encryptedToken.trim { it <= ' ' }, Base64.NO_WRAP))

                    var tokenEnc = decryptedToken?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
                    if (!tokenEnc.isNullOrEmpty()) {
                        // the last two characters of the re-encoded token are dropped
                        tokenEnc = tokenEnc.substring(0, tokenEnc.length - 2)
                        token = tokenEnc
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            return token
        }
    }

}
