package com.torrinia.android

import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidapp.torrinia.com.torrinia.data.PreferencesSingleton
import androidx.lifecycle.MutableLiveData
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.auth.UserData
import com.torrinia.android.model.LocationInfo
import com.torrinia.android.model.Player
import com.torrinia.android.model.deals.Deal
import com.torrinia.android.search.GCDatabase
import io.branch.referral.Branch
import org.json.JSONObject
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * The application. App-wide state lives in the companion object: the signed-in user, the Room
 * database, the Remote Config flags, the drawer badges and the deep-link data. It also rebuilds
 * the REST client for the current user and watches the network for OnConnectionListeners.
 */
class TorriNiaApplication : Application() {

    /** Google Places and Static Maps API keys (placeholders). */
    val gmapPlaces = "YOUR_PLACES_API_KEY"
    val gmapStatic = "YOUR_STATIC_MAPS_API_KEY"

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        reinitializeRestClient()
        setUpBranch(this)
    }

    interface OnConnectionListener {
        fun onConnectionAvailable()
        fun onConnectionLost()
    }

    companion object {

        lateinit var appContext: Context

        @get:JvmName("userData")
        var userData = UserData()

        fun getUserData() = userData

        val gcDatabase: GCDatabase by lazy { GCDatabase.getInstance(appContext)!! }

        var locationInfo: LocationInfo? = null
        var userIsInCH = false
        var firstTimeOpening = true
        var dealsInfo: Deal? = null
        val branchIOjson = MutableLiveData<JSONObject?>()
        var presetPlayerForReservation: Player? = null
        var presetChampionship: String? = null
        val badges: MutableMap<Int, String?> = HashMap()

        // Remote Config
        var admobEnabled = false
        var admobFrequency = 0
        var admobSize = "xs"
        var asportEnabled = false
        var swissLogoEnabled = false
        var swissPopUpEnabled = false

        fun isAsportEnabled() = asportEnabled

        val appVersion: String
            get() = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""

        val defaultPreferences: SharedPreferences
            get() = PreferenceManager.getDefaultSharedPreferences(appContext)

        private val onConnectionListeners = mutableListOf<OnConnectionListener>()
        private var networkCallback: ConnectivityManager.NetworkCallback? = null

        fun initUserData(user: UserData) {
            userData = user
            reinitializeRestClient()
        }

        fun reinitializeRestClient() {
            TorriNiaApiClient.init(appContext, userData.auth?.accessToken)
        }

        /** Sets Branch (deep links) up; its API goes where the system property "branch.url" points when given (an https URL). */
        fun setUpBranch(context: Context) {
            System.getProperty("branch.url")?.let { Branch.setAPIUrl(it) }
            Branch.getAutoInstance(context)
        }

        /**
         * Forgets the signed-in user (the account stays for the quick login) and opens the launcher,
         * the login screen, in a new task.
         */
        fun logOut(context: Context) {
            val accountManager = AccountManager.get(context)
            accountManager.getAccountsByType("com.torrinia.auth").filter { it.name == PreferencesSingleton.getLastAccountName(context) }.forEach {
                accountManager.setAuthToken(it, PreferencesSingleton.getLastAccountType(context), null)
            }
            PreferencesSingleton.putLastAccountName(context, null)
            PreferencesSingleton.putLastAccountType(context, null)
            PreferencesSingleton.putRefreshToken(context, null)
            userData = UserData()
            reinitializeRestClient()
            context.startActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }

        fun registerOnConnectionListener(listener: OnConnectionListener) {
            onConnectionListeners.add(listener)
        }

        fun unregisterOnConnectionListener(listener: OnConnectionListener) {
            onConnectionListeners.remove(listener)
        }

        /** Tells the OnConnectionListeners, on the main thread, when the network comes and goes. */
        fun registerNetworkMonitor() {
            if (networkCallback != null) return
            val handler = Handler(Looper.getMainLooper())
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    handler.post { onConnectionListeners.toList().forEach { it.onConnectionAvailable() } }
                }

                override fun onLost(network: Network) {
                    handler.post { onConnectionListeners.toList().forEach { it.onConnectionLost() } }
                }
            }
            (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(
                    NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback!!)
        }

        fun unregisterNetworkMonitor() {
            networkCallback?.let {
                (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
            }
            networkCallback = null
        }

        /** Sets up the help centre and support requests for the user the JWT names. */
        fun initialiseZenDeskSdk(token: String) {
            Zendesk.INSTANCE.init(appContext, "https://help.example/", "YOUR_ZENDESK_APP_ID", "YOUR_ZENDESK_CLIENT_ID")
            Zendesk.INSTANCE.setIdentity(JwtIdentity(token))
            Support.INSTANCE.init(Zendesk.INSTANCE)
        }
    }
}
