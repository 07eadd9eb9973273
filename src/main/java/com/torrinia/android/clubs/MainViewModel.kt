/*
 * Holds the signed-in player, an error message and the unconfirmed-games count as LiveData, and
 * fills them from Rx API calls that run on the IO scheduler and deliver on the main thread.
 * loadPlayer fetches the current user through findPlayerById, publishes the player and identifies
 * the user with CustomerIO. Activity lookup, the Zendesk token request and profile edits each keep
 * a Subscription and cancel the previous one before starting again, so only the latest request of
 * each kind delivers. The player and unconfirmed-count loads are not tracked this way.
 */
package com.torrinia.android.clubs

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.activities.model.ActivityGC
import com.torrinia.android.activities.model.ActivityResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.auth.JwtResponse
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.UnconfirmedGamesCountResponse
import com.torrinia.android.util.SubscriberAdapter

import io.customer.sdk.CustomerIO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class MainViewModel(application: Application) : ObservableViewModel<Player>(application) {


    /**
     * findActivitySubscription, jwtSubscription and editPlayerSubscription are replaced each time
     * their request restarts, after unsubscribe drops the earlier one.
     */
    private var findActivitySubscription: Subscription? = null
    private var editPlayerSubscription: Subscription? = null
    private var getVideoAsportSubscription: Subscription? = null
    private var getSingleEventSubscription: Subscription? = null
    private var jwtSubscription: Subscription? = null

    val player = MutableLiveData<Player>()
    val error = MutableLiveData<String>()
    val unConfirmedGamesCount = MutableLiveData<Int>()

    init {
        // Starts at 0 so observers see a count before the first server response.
        unConfirmedGamesCount.value = 0
    }

    fun showResponseError(message: String) {
        error.value = message
    }

    fun loadPlayer() {
        // Exceptions thrown while reading the user data or starting the request are printed and
        // swallowed, leaving player unchanged.
        try {
            findPlayerById(TorriNiaApplication.getUserData().userId) {
                player.value = it

                // Runs on the main thread after each successful lookup, so the CustomerIO profile
                // is refreshed whenever the player is reloaded.
                identifyCustomerIO(it.userId, it.firstName, it.lastName, it.email)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun identifyCustomerIO(userId: String, firstName: String, lastName: String, email: String) {
        CustomerIO.instance()
            .identify(
                identifier = userId, // required
                map = mapOf(
                    "email" to email,
                    "first_name" to firstName,
                    "last_name" to lastName
                )
            )
    }

    /**
     * The subscription is not stored, so repeated calls run side by side and each one invokes
     * action; a null response skips action.
     */
    fun findPlayerById(id: String, action: (Player) -> Unit) {
        TorriNiaApiClient.getApi().getPlayerByIdRx(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                // When ErrorHelper.processError returns false, the resolved message is posted to
                // error; otherwise nothing more happens here.
                override fun onError(e: Throwable) = if (!ErrorHelper.processError(e)) {
                    showResponseError(ErrorHelper.resolveErrorMessage(e))
                } else Unit

                override fun onNext(response: PlayerResponse?) {
                    if (response != null) {
                        action(response.data)
                    }
                }
            })
    }

    fun loadUncofirmedGamesCount() {
        TorriNiaApiClient.getApi().getUnconfirmedGamesCount().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<UnconfirmedGamesCountResponse>() {
                override fun onNext(response: UnconfirmedGamesCountResponse?) {
                    response?.let {
                        if (it.data != null)
                            // A null data payload keeps the previous count.
                            unConfirmedGamesCount.value = it.data!!.unconfirmedMatches
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

            })
    }

    private fun unsubscribe(subscription: Subscription?) {
        // Skips null and already-unsubscribed handles, so it can run before the first request.
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    fun findActivityByID(id: String, actionBack: (ActivityGC) -> Unit) {
        // Cancels a pending lookup so an older response cannot call actionBack after a newer
        // request.
        unsubscribe(findActivitySubscription)

        findActivitySubscription = TorriNiaApiClient.getApi().getActivityByIdRx(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ActivityResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: ActivityResponse) {
                    actionBack(response.data)
                }
            })
    }

    fun getJwtZendesk(token: String) {
        unsubscribe(jwtSubscription)

        jwtSubscription = TorriNiaApiClient.getApi().authTokenRx("zendesk", token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<JwtResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: JwtResponse) {
                    // Only success matters here: the JwtResponse body is not read, and the Zendesk
                    // SDK is initialised with the incoming token.
                    TorriNiaApplication.initialiseZenDeskSdk(token)
                }
            })
    }

    fun saveProfileChanges(playerWithChanges: Player) {
        unsubscribe(editPlayerSubscription)

        editPlayerSubscription = TorriNiaApiClient.getApi().editPlayerRx(playerWithChanges)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(response: PlayerResponse?) {
                    super.onNext(response)
                    // A null response sets player to null.
                    player.value = response?.data
                }
            })
    }
}
