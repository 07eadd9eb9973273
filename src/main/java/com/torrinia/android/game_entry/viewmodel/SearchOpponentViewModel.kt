/*
 * Drives the opponent search screen: text typed into an EditText becomes a debounced player search
 * against the API, and the matching players, plus one extra entry built from the typed text,
 * replace the shown items. When the query is shorter than two characters, the list is cleared and
 * match-partner suggestions are loaded instead. Errors go to the error LiveData unless ErrorHelper
 * handles them itself. Both subscriptions are kept in fields so that onCleared can release them,
 * and onOpponentClick sends the chosen opponent to the add-opponent or club-search screen
 * depending on its user id.
 */
package com.torrinia.android.game_entry.viewmodel

import android.app.Application
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.torrinia.android.ObservableViewModel
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.util.showAddOpponentFragment
import com.torrinia.android.game_entry.util.showSearchClubFragment
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.Player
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

class SearchOpponentViewModel(application: Application) : ObservableViewModel<Player>(application) {
    /**
     * Only ever set to a non-null message, because showResponseError ignores null.
     */
    private val error = MutableLiveData<String>()
    private var playerAutoCompleteSubscription: Subscription? = null
    private var getSuggestionsSubscription: Subscription? = null
    /**
     * Written on the main thread in the search chain's doOnNext and read inside the request chain
     * and in onNext. It is true only while the latest debounced text has at least two characters.
     */
    @Volatile private var textSearchable = false

    override fun onCleared() {
        super.onCleared()
        unSubscribe(playerAutoCompleteSubscription)
        unSubscribe(getSuggestionsSubscription)
    }

    fun showResponseError(errorMessage: String?) {
        if (errorMessage != null) {
            error.value = errorMessage
        }
    }

    fun subscribePlayerAutoComplete(searchInput: EditText) {
        // The map step runs on every keystroke before the debounce, so the hint and the clear
        // button update at once. Only the search waits until typing has paused for 600 ms.
        playerAutoCompleteSubscription = RxTextView.textChangeEvents(searchInput)
                .map {
                    val text = it.text().toString()
                    if (text.length > 0) {
                        hint.set("")
                        clearTextVisible = true
                    } else {
                        hint.set(searchInput.context.getString(R.string.opponent))
                        clearTextVisible = false
                    }
                    text
                }
                .debounce(600, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Empty or one-character text clears the results and shows suggestions
                    // instead. For example, "a" never reaches the API, because the filter below
                    // drops it.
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
                    // Asks for page 0 with up to 20 players, passing the typed text as the fourth
                    // argument.
                    TorriNiaApiClient.getApi().findPlayerRx(0, 20, null, it, null, null, null, null, null, null, null, null)
                            .doOnNext { playersResponse ->
                                if (textSearchable) {
                                    // Offer the typed text itself as a new opponent without a user id
                                    val player = Player()
                                    player.userId = ""
                                    // "Anna Maria Lee" gives first name "Anna" and last name
                                    // "Maria Lee", while "Anna" gives "Anna" and an empty last
                                    // name.
                                    if (it.split(' ').size > 1) {
                                        player.firstName = it.substringBefore(' ')
                                        player.lastName = it.substringAfter(' ')
                                    } else {
                                        player.firstName = it
                                        player.lastName = ""
                                    }
                                    playersResponse.data.add(player)
                                }
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError { e ->
                                this@SearchOpponentViewModel.progressVisible = false
                                if (!ErrorHelper.processError(e)) {
                                    showResponseError(ErrorHelper.resolveErrorMessage(e))
                                }
                            }
                            .onErrorResumeNext(Observable.empty())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                    override fun onNext(response: PlayersResponse?) {
                        this@SearchOpponentViewModel.progressVisible = false
                        response?.let {
                            recentSearchVisible = false
                            items = response.data
                            // The empty-result message appears only if the text is still
                            // searchable when the response arrives.
                            emptyResultVisible = textSearchable && items.isEmpty()
                            notifyChangeAll()
                        }
                    }

                    override fun onError(e: Throwable) {
                        this@SearchOpponentViewModel.progressVisible = false
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e))
                        }
                    }
                })
    }

    /**
     * The cleared list is shown right away. The suggestions request started here may replace it
     * later.
     */
    private fun clearResult() {
        items = ArrayList()
        getSuggestions()
        notifyChangeAll()
    }

    fun onOpponentClick(activity: AppCompatActivity, gameData: GameData, backClickListener: (Any) -> Unit) {
        // true means an empty user id, like the typed-text entry built above, and leads to the
        // add-opponent screen. null means there is no opponent or no user id, so nothing happens.
        // false leads to club search.
        when (gameData.opponent?.userId?.isEmpty()) {
            true -> showAddOpponentFragment(activity, gameData, false)
            null -> return
            else -> showSearchClubFragment(activity, gameData, false, backClickListener)
        }
    }

    fun getSuggestions() {
        // Cancels any pending suggestions request so that only the latest one can set items.
        unSubscribe(getSuggestionsSubscription)
        getSuggestionsSubscription = TorriNiaApiClient.getApi().getMatchPartnerSuggestions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SubscriberAdapter<PlayersResponse?>() {
                    override fun onError(throwable: Throwable?) {
                        Timber.e(throwable)
                    }

                    override fun onNext(response: PlayersResponse?) {
                        response?.let {
                            response.data?.let {
                                data ->
                                if (data.isNotEmpty()) {
                                    items = data
                                    notifyChangeAll()
                                }
                            }
                        }
                    }
                })
    }
}
