/*
 * Drives a player search box: text changes become player queries to the app's API, and an empty or
 * one-character box shows the recent searches stored in the local database instead. Each change
 * updates the hint and clear button at once. After 600 ms of quiet, terms of two or more
 * characters are sent through switchMap, which drops an older query as soon as a newer term
 * arrives. Query errors are reported inside switchMap and swallowed, so the outer subscription
 * stays alive for later keystrokes. addRecentSearchPlayer writes a player off the main thread, and
 * getRecentSearchPlayers reads the stored players back into items.
 */
package com.torrinia.android.player_search.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.widget.EditText

import androidx.lifecycle.MutableLiveData

import com.torrinia.android.TorriNiaApplication
import com.torrinia.android.ObservableViewModel
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.player_search.model.Player
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R
import com.jakewharton.rxbinding.widget.RxTextView

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class SearchPlayerViewModel : ObservableViewModel<Player> {
    /**
     * Kept so that onCleared can end the text-watch chain together with the ViewModel.
     */
    private var playerAutoCompleteSubscription: Subscription? = null

    val error: MutableLiveData<String> = MutableLiveData()

    /**
     * Lets the empty-result message show only after a real query, not after the box was cleared.
     */
    private var textSearchable = false

    constructor(application: Application) : super(application)

    override fun onCleared() {
        super.onCleared()
        unSubscribe(playerAutoCompleteSubscription)
    }

    fun showResponseError(error: String?) {
        error?.let {
            this.error.value = error
        }
    }

    @SuppressLint("CheckResult")
    fun subscribePlayerAutoComplete(searchInput: EditText) {

        val subscriber = RxTextView.textChangeEvents(searchInput)
            .map {
                val playerName = it.text().toString()
                if (playerName.isNotEmpty()) {
                    hint.set("")
                    clearTextVisible = true
                } else {
                    hint.set(searchInput.context.getString(R.string.player_name))
                    clearTextVisible = false
                }
                playerName
            }
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Example: "J" clears the results and loads recent searches, while "Jo" turns the
                // spinner on and goes on to the query.
                if (it.length > 1) {
                    progressVisible = true
                    textSearchable = true
                } else {
                    clearResult()
                    textSearchable = false
                    emptyResultVisible = false
                }
            }
            .observeOn(Schedulers.io())
            .filter { it.length > 1 }
            .switchMap {
                // Through switchMap, a newer term unsubscribes from this request, so a late reply
                // for an older term never reaches onNext.
                TorriNiaApiClient.api.findPlayerRx(
                    0, 20, null,
                    it, null, null, null, null,
                    null, null, null, null
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { e ->
                        progressVisible = false
                        // The error is shown here, then onErrorResumeNext ends this request with
                        // no items, so a failed query does not end the outer chain.
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e))
                        }
                    }
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                override fun onNext(result: PlayersResponse?) {
                    // The spinner is hidden even for a null response, but only a non-null response
                    // replaces items and hides the recent-search list.
                    progressVisible = false
                    result?.let {
                        recentSearchVisible = false
                        items = getPlayers(it.data)
                        emptyResultVisible = textSearchable && items.isEmpty()
                        notifyChangeAll()
                    }
                }

                // Only errors from outside the per-request handling reach this point, and once it
                // runs the chain is finished, so no further searches are made.
                override fun onError(e: Throwable) {
                    progressVisible = false
                    if (!ErrorHelper.processError(e)) {
                        val error = ErrorHelper.resolveErrorMessage(e)
                        showResponseError(error)
                    }
                }

            })

        playerAutoCompleteSubscription = subscriber
    }

    /**
     * Empties the list at once. getRecentSearchPlayers may then refill it asynchronously with
     * stored players.
     */
    private fun clearResult() {
        items = ArrayList()
        getRecentSearchPlayers()
        notifyChangeAll()
    }

    /**
     * Builds display Players: a null city becomes "", the name is first and last name joined by a
     * space ("Ann" and "Lee" give "Ann Lee"), and the relationship flag is true only for the exact
     * value "accepted".
     */
    private fun getPlayers(responses: MutableList<com.torrinia.android.model.Player>): List<Player> {
        val players = ArrayList<Player>()
        responses.forEach {
            val city = it.city ?: ""
            val userRelationship = it.userRelationship == "accepted"
            val player = Player(
                it.userId, (it.firstName + " " + it.lastName),
                it.photoUrl, city, it.rating.ITNName, userRelationship, it.coachType
            )
            players.add(player)
        }
        return players
    }

    @SuppressLint("CheckResult")
    fun getRecentSearchPlayers() {
        // The read runs on the io scheduler and results arrive on the main thread. A missing
        // database or DAO yields null, which onNext ignores.
        Observable.fromCallable {
            val gcDatabase = TorriNiaApplication.gcDatabase
            val dao = gcDatabase?.recentSearchPlayerDao()
            dao?.getAll()
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SubscriberAdapter<List<Player>?>() {

                override fun onNext(t: List<Player>?) {
                    t?.let {
                        // An empty table leaves the cleared list as it is, and recentSearchVisible
                        // stays unchanged.
                        if (it.isNotEmpty()) {
                            recentSearchVisible = true
                            items = it
                            notifyChangeAll()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                }
            })
    }

    @SuppressLint("CheckResult")
    fun addRecentSearchPlayer(player: Player) {
        // The insert runs on the io scheduler and nothing observes its result. If the database is
        // null, nothing is written.
        Observable.just(player)
            .map {
                val gcDatabase = TorriNiaApplication.gcDatabase
                val dao = gcDatabase?.recentSearchPlayerDao()
                dao?.insert(player)
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

}
