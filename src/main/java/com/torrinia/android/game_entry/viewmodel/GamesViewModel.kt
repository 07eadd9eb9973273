/*
 * Loads the signed-in user's matches from the API and files match disputes, handing results to
 * callbacks on the main thread after the request runs on the IO scheduler. Each fetched match is
 * reoriented so the current user is playerA and the first score entry belongs to playerA. A new
 * match-list request cancels the previous one. getMatch and disputeGame share one subscription
 * field, so starting either cancels whichever of them is still pending. onCleared cancels both
 * fields.
 */
package com.torrinia.android.game_entry.viewmodel

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.util.showSearchOpponentFragment
import com.torrinia.android.model.matches.DisputeMatchRequestBody
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.matches.MatchResponse
import com.torrinia.android.model.matches.MatchesResponse
import com.torrinia.android.util.SubscriberAdapter

import java.util.Calendar

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class GamesViewModel(application: Application) : ObservableViewModel<GameData>(application) {

    var gameDate: Calendar = Calendar.getInstance()
        private set

    /**
     * Notifies all bindings only when the value really changes, so repeated assignments of the
     * same value cause no extra refresh.
     */
    var showLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyChangeAll()
            }
        }

    private var getMatchesSubscription: Subscription? = null
    /**
     * Shared by getMatch and disputeGame, so only one of those two requests is active at a time.
     */
    private var getMatchSubscription: Subscription? = null

    override fun onCleared() {
        unsubscribe(getMatchesSubscription)
        unsubscribe(getMatchSubscription)
        super.onCleared()
    }

    fun onSearchOpponentClick(activity: AppCompatActivity, backClickListener: (Any) -> Unit) {
        gameDate?.apply {
            showSearchOpponentFragment(activity, GameData(date = time), false, backClickListener)
        }
    }

    fun unsubscribe(subscription: Subscription?) {
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    /**
     * page and size go straight to the API, with the other two filters null. showMatches runs only
     * for a non-null response, after every match in it has been reoriented. Errors are only
     * logged, so the callback is not called on failure.
     */
    fun getMatches(page: Int, size: Int? = null, showMatches: (MatchesResponse) -> Unit) {
        unsubscribe(getMatchesSubscription)
        getMatchesSubscription =
                TorriNiaApiClient.getApi().getMatchListRx(page, size, null, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SubscriberAdapter<MatchesResponse>() {
                            override fun onError(e: Throwable) {
                                Timber.e(e)
                            }

                            // Example: current user U, playerA X, playerB U, scores [X, U].
                            // swapPlayers makes U playerA and, since score[0] is X, also swaps the
                            // scores to [U, X]. The later check then sees U first and leaves them.
                            override fun onNext(response: MatchesResponse?) {
                                response?.apply {
                                    data.forEach {
                                        //swap players if needed
                                        if (it.playerA?.userId != TorriNiaApplication.getUserData().userId)
                                            it.swapPlayers()
                                        //swap the scores of opponents if needed
                                        if (it.score?.isNotEmpty() == true)
                                            if (it.score!![0].uuid != it.playerA?.userId)
                                                it.swapScores()
                                    }
                                }

                                response?.apply {
                                    showMatches(response)
                                }
                            }
                        })
    }

    /**
     * Swaps the two players, then realigns the score list to the new playerA when the first entry
     * no longer matches.
     */
    private fun Match.swapPlayers() {
        val temp = playerB
        playerB = playerA
        playerA = temp
        if (score?.isNotEmpty() == true && score!![0].uuid != playerA?.userId)
            swapScores()
    }

    /**
     * Lists with fewer than two entries stay as they are. Otherwise the first two entries are
     * exchanged on a mutable copy that is assigned back, and later entries keep their place.
     */
    private fun Match.swapScores() {
        score?.takeIf { it.size > 1 }?.apply {
            val list = toMutableList()
            val temp = list[1]
            list[1] = list[0]
            list[0] = temp
            score = list.toList()
        }
    }

    /**
     * Orients the match like getMatches before passing it to goToMatchAction. A response without
     * data clears loading without navigating.
     */
    fun getMatch(uuid: String, goToMatchAction: (Match) -> Unit) {
        showLoading = true
        unsubscribe(getMatchSubscription)
        getMatchSubscription =
                TorriNiaApiClient.getApi().getMatchRx(uuid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SubscriberAdapter<MatchResponse>() {
                            override fun onError(e: Throwable) {
                                showLoading = false
                                Timber.e(e)
                            }

                            override fun onNext(response: MatchResponse?) {
                                response?.data?.apply {
                                    if (playerA?.userId != TorriNiaApplication.getUserData().userId) swapPlayers()
                                    if (score?.isNotEmpty() == true && score!![0].uuid != playerA?.userId)
                                        swapScores()
                                    goToMatchAction(this)
                                }
                                showLoading = false
                            }
                        })
    }

    /**
     * disputedFinishListener runs once any response arrives, whatever its content. On error only
     * loading is cleared and the error logged. A pending getMatch is cancelled and its own loading
     * reset never runs.
     */
    fun disputeGame(matchId: String,
                    requestBody: DisputeMatchRequestBody,
                    disputedFinishListener: () -> Unit,
    ) {
        showLoading = true
        unsubscribe(getMatchSubscription)
        getMatchSubscription = TorriNiaApiClient.getApi().disputeMatchRx(matchId, requestBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                    override fun onError(e: Throwable) {
                        showLoading = false
                        Timber.e(e)
                    }

                    override fun onNext(response: DefaultResponse?) {
                        showLoading = false
                        disputedFinishListener()
                    }
                })
    }
}
