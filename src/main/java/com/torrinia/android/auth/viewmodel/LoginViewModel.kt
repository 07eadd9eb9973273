/*
 * Backs the login and sign-up screens with form state in LiveData, network calls for login,
 * registration and related lookups, and a live password-strength meter. Each network method builds
 * an Rx chain that runs on the IO scheduler, switches to the main thread, and reports back through
 * a Kotlin callback supplied by the caller, so screens never observe the raw stream. Form fields
 * are written by the screen and read here when building requests. Sign-in paths end in
 * requestToken. Successful registration also stores the new account, the last-used account info
 * and an encrypted refresh token.
 */
package com.torrinia.android.auth.viewmodel

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.Base64
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import androidapp.torrinia.com.torrinia.errors.ErrorMessages
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.activities.model.SCAResponse
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.GcAuthenticator
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.auth.AuthenticationGetToken
import com.torrinia.android.api.auth.ConvertToOathResponse
import com.torrinia.android.api.auth.EmailExistsResponse
import com.torrinia.android.api.auth.RegisterUserResponse
import com.torrinia.android.api.reservation.CreateReservationResponse
import com.torrinia.android.auth.LoginActivity
import com.torrinia.android.auth.UserData
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.Auth
import com.torrinia.android.model.LocationInfo
import com.torrinia.android.model.RegisterRequest
import com.torrinia.android.model.deals.Deal
import com.torrinia.android.onboarding.model.PASSWORD_CHAR_COUNT
import com.torrinia.android.onboarding.model.PasswordStrength
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R
import retrofit2.HttpException
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber
import java.util.HashMap
import java.util.Locale

/**
 * Holds form state for the screen's lifetime and uses the Application to resolve strings without
 * holding an Activity.
 */
class LoginViewModel(private val app: Application) : AndroidViewModel(app) {

    lateinit var mAccountManager: AccountManager
    /**
     * Created on first use by initRemoteConfig and reused by every later fetchRemoteConfigValues
     * call.
     */
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null

    val firstName: MutableLiveData<String> = MutableLiveData()
    val lastName: MutableLiveData<String> = MutableLiveData()
    val email: MutableLiveData<String> = MutableLiveData()
    val password: MutableLiveData<String> = MutableLiveData()
    /**
     * Meter position used by passwordStrengthValidator; colorStrength maps it to 0..100 colour
     * bands.
     */
    val passwordProgress: MutableLiveData<Int> = MutableLiveData()

    private val passwordStrength: MutableLiveData<String> = MutableLiveData()
    /**
     * Password length seen on the previous validator call; comparing against it tells typing from
     * erasing.
     */
    private val lastPasswordLength: MutableLiveData<Int> = MutableLiveData()
    val colorStrength: MutableLiveData<Int> = MutableLiveData()

    /**
     * Seeds every field so the validator's non-null assertions and the blank checks start from
     * empty strings and zero instead of null.
     */
    init {
        firstName.value = ""
        lastName.value = ""
        email.value = ""
        password.value = ""

        passwordProgress.value = 0
        passwordStrength.value = app.getString(R.string.password_use_eight_characters)
        lastPasswordLength.value = 0
        colorStrength.value = 0
    }

    /**
     * Fetches one reservation. A null response never reaches actionBack, and errors are logged
     * only when ErrorHelper.processError reports it did not handle them.
     */
    fun getReservation(reservationId: String?, actionBack: (CreateReservationResponse) -> Unit) {
        TorriNiaApiClient.api.getReservationByIdRx(reservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<CreateReservationResponse>() {

                    override fun onError(e: Throwable) {
                        if (!ErrorHelper.processError(e)) {
                            Timber.e(e)
                        }
                    }

                    override fun onNext(response: CreateReservationResponse?) {
                        response?.let {
                            actionBack(it)
                        }
                    }
                })
    }

    /**
     * Asks the server whether the current email value is registered. A missing response or data
     * counts as false, while a failed request only logs and never calls actionBack.
     */
    fun checkEmailExists(actionBack: (Boolean) -> Unit) {
        TorriNiaApiClient.api.checkEmailExistsRx(email.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<EmailExistsResponse>() {

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }

                    override fun onNext(response: EmailExistsResponse?) {
                        actionBack(response?.data?.exists ?: false)
                    }
                })
    }

    /**
     * True only when both names and the email are non-blank, the email matches the platform email
     * pattern, and the password has at least PASSWORD_CHAR_COUNT characters. The first failing
     * check short-circuits the rest.
     */
    fun getIfFieldsAreValid(): Boolean {
        return !(firstName.value.isNullOrBlank() || lastName.value.isNullOrBlank() || email.value.isNullOrBlank() || !Patterns.EMAIL_ADDRESS.matcher(email.value.toString()).matches() || password.value.isNullOrBlank() || password.value.toString().length < PASSWORD_CHAR_COUNT)
    }

    /**
     * Stores the fetched location globally on TorriNiaApplication so other screens can read it
     * without another request.
     */
    fun getLocation() {
        TorriNiaApiClient.api.getLocationInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<LocationInfo>() {
                    override fun onNext(info: LocationInfo?) {
                        super.onNext(info)
                        TorriNiaApplication.locationInfo = info
                    }
                })
    }

    /**
     * Requests a reset for the current email value. actionBack gets true for any emitted response
     * and false on any error, after logging it.
     */
    fun forgotPassword(actionBack: (Boolean) -> Unit) {
        TorriNiaApiClient.api.forgotPasswordRx(email.value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<DefaultResponse>() {

                    override fun onError(e: Throwable) {
                        ErrorHelper.resolveErrorMessage(e)
                        Timber.e(e)
                        actionBack(false)
                    }

                    override fun onNext(response: DefaultResponse?) {
                        actionBack(true)
                    }
                })
    }

    /**
     * Runs its setup only once per ViewModel. The minimum fetch interval of 3600 seconds lets the
     * Remote Config client reuse cached values for up to an hour instead of contacting the server.
     */
    private fun initRemoteConfig() {
        if (mFirebaseRemoteConfig == null) {

            // Get Remote Config instance.
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build()
            // Settings and defaults are applied before activate(), so keys missing from the fetch
            // fall back to the bundled XML defaults.
            mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
            mFirebaseRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
            mFirebaseRemoteConfig?.activate()
        }
    }

    /**
     * Copies remote flags into global TorriNiaApplication fields. On failure the failure listener
     * calls actionBack(false), and the complete listener also fires but skips its body because
     * isSuccessful is false, so the callback runs only once per outcome.
     */
    fun fetchRemoteConfigValues(actionBack: (Boolean) -> Unit) {
        initRemoteConfig()

        mFirebaseRemoteConfig?.fetch()?.addOnFailureListener {
            actionBack(false)
        }?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // The elvis defaults apply only if the config instance is null.
                TorriNiaApplication.swissPopUpEnabled = mFirebaseRemoteConfig?.getBoolean("showSTLPopup")
                        ?: false
                // The frequency is read as a double and truncated, so 2.9 becomes 2.
                TorriNiaApplication.admobFrequency = mFirebaseRemoteConfig?.getDouble("adMobFrequency")?.toInt()
                        ?: 0
                TorriNiaApplication.admobEnabled = mFirebaseRemoteConfig?.getBoolean("adMob") ?: false
                TorriNiaApplication.admobSize = mFirebaseRemoteConfig?.getString("adMobSize")
                        ?: "xs"
                TorriNiaApplication.swissLogoEnabled = mFirebaseRemoteConfig?.getBoolean("brandedLogo")
                        ?: false
                TorriNiaApplication.asportEnabled = mFirebaseRemoteConfig?.getBoolean("isAsportEnabled")
                        ?: false

                // The deals entry is a JSON string parsed by Gson into a single Deal.
                mFirebaseRemoteConfig?.getString("deals")?.let {
                    TorriNiaApplication.dealsInfo = Gson().fromJson(it, Deal::class.java)
                }
                actionBack(true)
            }
        }
    }

    /**
     * GoogleAuthUtil.getToken blocks, so it runs in fromCallable on the IO scheduler. A null
     * context or account throws inside the callable and arrives in onError.
     */
    fun getGoogleAccessToken(context: Context?, account: Account?, registerIfNotExistent: Boolean, actionBack: (Auth?, String?) -> Unit, actionErrorBack: (Throwable, String) -> Unit) {
        Single.fromCallable { GoogleAuthUtil.getToken(context!!, account!!, "oauth2:") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<String>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // An empty string marks a failure before any Google token existed.
                        actionErrorBack(e, "")
                    }

                    override fun onNext(token: String?) {
                        token?.let {
                            // Exchanges the Google token for an app token with type "_google" and
                            // the social grant. A failed exchange passes the Google token to
                            // actionErrorBack so the caller can see which token was rejected.
                            requestToken(it, "_google", "http://sports-booking.example/grants/social", registerIfNotExistent, { auth, username -> actionBack(auth, username) }) { error ->
                                actionErrorBack(error, it)
                            }
                        }
                    }
                })
    }

    /**
     * The first two parameters change meaning with grantType: for "password" they are username and
     * password, and for any other grant they are the external token and its type.
     */
    fun requestToken(usernameOrToken: String?, passwordOrType: String?, grantType: String, createAccount: Boolean, actionBack: (Auth?, String?) -> Unit, actionErrorBack: (Throwable) -> Unit) {
        val authRequest = AuthenticationGetToken()

        if (grantType == "password") {
            authRequest.username = usernameOrToken
            authRequest.password = passwordOrType
        } else {
            authRequest.token = usernameOrToken
            authRequest.type = passwordOrType
        }

        authRequest.grant_type = grantType
        authRequest.client_id = "YOUR_CLIENT_ID"
        authRequest.client_secret = "YOUR_CLIENT_SECRET"
        // Tells the server whether to create an account when none matches, as getGoogleAccessToken
        // does with registerIfNotExistent.
        authRequest.create_account = createAccount

        TorriNiaApiClient.authApi.getAuthTokenRx(authRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<Auth>() {
                    override fun onNext(auth: Auth?) {
                        // Passes back the original first argument, so callers get the username or
                        // social token alongside the Auth.
                        actionBack(auth, usernameOrToken)
                    }

                    override fun onError(e: Throwable) {
                        actionErrorBack(e)
                    }
                })
    }

    /**
     * Sends the key in the x-torrinia header and the cookie as a Cookie header to get an OAuth
     * Auth for that session.
     */
    fun convertToOauth(key: String, cookie: String, actionBack: (Auth) -> Unit, actionErrorBack: () -> Unit) {
        val headerMap = HashMap<String, String>()
        headerMap["x-torrinia"] = key
        headerMap["Cookie"] = cookie

        TorriNiaApiClient.api.convertToOauthRx(headerMap, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<ConvertToOathResponse>() {

                    override fun onError(e: Throwable) {
                        actionErrorBack()
                        Timber.e(e)
                    }

                    override fun onNext(response: ConvertToOathResponse?) {
                        // actionBack runs only when both the response and its data are present.
                        // Otherwise neither callback fires.
                        response?.let { it ->
                            it.data?.let {
                                actionBack(it)
                            }
                        }
                    }
                })
    }

    /**
     * Registers the user from the form fields and the device's default language. On success it
     * signs in locally and persists account details.
     */
    fun registerUser(context: Context, actionBack: (Boolean, String) -> Unit) {

        val lang = Locale.getDefault().language
        val body = RegisterRequest(firstName.value.toString(), lastName.value.toString(), email.value.toString(),password.value.toString(), lang)

        TorriNiaApiClient.api.registerUserRx(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<RegisterUserResponse>() {

                    override fun onError(e: Throwable) {
                        // For an HTTP failure the error body is parsed as SCAResponse and its code
                        // becomes a localized message. Non-HTTP errors give a null body, which
                        // Gson turns into null, so the message falls back to the exception text
                        // and then to an empty string.
                        val error = (e as? HttpException)
                        val errorBody = error?.response()?.errorBody()?.string()
                        val gson = Gson()
                        val errorParser: SCAResponse? = gson.fromJson(errorBody, SCAResponse::class.java)
                        val errorResp = errorParser?.let { ErrorMessages.getMessage(context, it.responseCode) }
                        actionBack(false, errorResp ?: e.localizedMessage ?: "")
                        Timber.e(e)
                    }

                    override fun onNext(response: RegisterUserResponse?) {
                        // Copies the token fields from the response into an Auth so
                        // UserData.initUser can set up the signed-in user. A null data yields an
                        // Auth with all fields null.
                        val responseToken = Auth()
                        responseToken.refreshToken = response?.data?.refreshToken
                        responseToken.accessToken = response?.data?.accessToken
                        responseToken.scope = response?.data?.scope
                        responseToken.expiresIn = response?.data?.expiresIn
                        responseToken.tokenType = response?.data?.tokenType
                        UserData.initUser(responseToken)

                        // The account name is built after initUser, so it uses the first and last
                        // name that UserData now holds.
                        val accountName = "${TorriNiaApplication.userData.firstName} ${TorriNiaApplication.userData.lastName}"
                        val account = Account(accountName, "com.torrinia.auth")
                        val accountManager = AccountManager.get(context)
                        // A system account is added only when LoginActivity.bothAppInstalled is
                        // false. The last account type and name are saved either way.
                        val pushUser = !LoginActivity.bothAppInstalled

                        if (pushUser) {
                            accountManager.addAccountExplicitly(account, null, null)
                            accountManager.setAuthToken(account, "password", responseToken.accessToken)
                            accountManager.setUserData(account, "email", email.value.toString())
                        }

                        PreferencesSingleton.putLastAccountType(context, "password")
                        PreferencesSingleton.putLastAccountName(context, accountName)

                        try {
                            val iv = byteArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)
                            // The refresh token is Base64-decoded, encrypted by GcAuthenticator,
                            // and re-encoded with NO_WRAP before storage. Any exception here is
                            // printed and ignored, so registration still reports success without a
                            // stored refresh token.
                            val encryptedRefresh = GcAuthenticator.encrypt(context, iv, Base64.decode(responseToken.refreshToken, Base64.NO_WRAP))
                            val encoded = Base64.encodeToString(encryptedRefresh, Base64.NO_WRAP)
                            PreferencesSingleton.putRefreshToken(context, encoded)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        TorriNiaApplication.userData.account = account
                        // Success is reported only when the response carried data, even though the
                        // account steps above have already run.
                        response?.data?.let {
                            actionBack(true, "")
                        }
                    }
                })
    }

    /**
     * Updates the meter each time the password changes. The when tests levels from strongest to
     * weakest, and the first matching pattern wins.
     */
    fun passwordStrengthValidator() {
        val password = password.value.toString()

        when {
            password.matches(PasswordStrength.VERY_STRONG.pattern.toRegex()) -> {
                val startProgress = PasswordStrength.VERY_STRONG.progressStart
                val endProgress = PasswordStrength.VERY_STRONG.progressEnd

                // First time
                if (passwordProgress.value!! < startProgress) {
                    passwordProgress.value = startProgress
                }

                // Each edit moves the meter by one eighth of the level's span, using integer
                // division: with start 34 and end 66 the step is 4. Erasing steps down only while
                // above the start, and typing steps up only while below the end, so eight longer
                // edits take the meter from start to end.
                if (passwordProgress.value!! > startProgress && password.length < lastPasswordLength.value!!) {
                    // password.length < lastPasswordLength.value - Means that the user erased some characters
                    passwordProgress.value = passwordProgress.value!! - ((endProgress - startProgress) / 8)
                } else if (passwordProgress.value!! < endProgress && password.length > lastPasswordLength.value!!) {
                    passwordProgress.value = passwordProgress.value!! + ((endProgress - startProgress) / 8)
                }

                passwordStrength.value = app.getString(PasswordStrength.VERY_STRONG.stringRes)
            }
            password.matches(PasswordStrength.STRONG.pattern.toRegex()) -> {
                val startProgress = PasswordStrength.STRONG.progressStart
                val endProgress = PasswordStrength.STRONG.progressEnd

                // First time
                if (passwordProgress.value!! < startProgress) {
                    passwordProgress.value = startProgress
                }


                if (passwordProgress.value!! > startProgress && password.length < lastPasswordLength.value!!) {
                    // passwordLength < lastPasswordLength - Means that the user erased some characters
                    passwordProgress.value = passwordProgress.value!! - ((endProgress - startProgress) / 8)
                } else if (passwordProgress.value!! < endProgress && password.length > lastPasswordLength.value!!) {
                    passwordProgress.value = passwordProgress.value!! + ((endProgress - startProgress) / 8)
                }

                passwordStrength.value = app.getString(PasswordStrength.STRONG.stringRes)
            }
            password.matches(PasswordStrength.WEAK.pattern.toRegex()) -> {
                val startProgress = PasswordStrength.WEAK.progressStart
                val endProgress = PasswordStrength.WEAK.progressEnd

                // First time
                if (passwordProgress.value!! < startProgress) {
                    passwordProgress.value = startProgress
                }

                // passwordLength < lastPasswordLength - Means that the user erased some characters
                if (passwordProgress.value!! > startProgress && password.length < lastPasswordLength.value!!) {
                    passwordProgress.value = passwordProgress.value!! - ((endProgress - startProgress) / 8)
                } else if (passwordProgress.value!! < endProgress && password.length > lastPasswordLength.value!!) {
                    passwordProgress.value = passwordProgress.value!! + ((endProgress - startProgress) / 8)
                }

                passwordStrength.value = app.getString(PasswordStrength.WEAK.stringRes)
            }
            password.matches(PasswordStrength.TOO_SHORT.pattern.toRegex()) -> {
                val startProgress = PasswordStrength.TOO_SHORT.progressStart
                val endProgress = PasswordStrength.TOO_SHORT.progressEnd
                // Too-short passwords set the meter directly from length rather than stepping.
                // With start 0 and end 33 the step is 4, so 5 characters give 20.
                passwordProgress.value = ((endProgress - startProgress) / 8) * password.length
                passwordStrength.value = app.getString(PasswordStrength.TOO_SHORT.stringRes)
            }
            else -> {
                // A password that matches no pattern resets the meter to zero and shows the
                // use-eight-characters hint.
                passwordProgress.value = 0
                passwordStrength.value = app.getString(PasswordStrength.USE_EIGHT_CHAR.stringRes)
            }
        }
        // Reads the LiveData, not the local copy, to record the length for the next call's
        // erase-or-type comparison.
        lastPasswordLength.value = this.password.value!!.length

        val progress = passwordProgress.value
        // Bands the meter into colours: 1..33, 34..66 and 67..100 each get one colour, and 0, null
        // or values above 100 get the neutral colour.
        colorStrength.value = Color.parseColor(when (progress) {
            in 1..33 -> "#e74c3c"
            in 34..66 -> "#fdc01c"
            in 67..100 -> "#7ed321"
            else -> "#334447"
        })
    }
}
