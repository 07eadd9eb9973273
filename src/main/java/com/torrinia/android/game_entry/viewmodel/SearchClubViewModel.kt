/*
 * Drives a club search screen. As the user types, it shows clubs from the autocomplete API, and
 * while the query is shorter than two characters it shows the user's favourite clubs instead.
 * Results go into the inherited item list, and bindings are refreshed with notifyChangeAll.
 * Network calls run on the IO scheduler and view updates on the main thread. The typing pipeline
 * and the favourites request are held in subscriptions that onCleared cancels. Autocomplete
 * failures can be reported through the error LiveData.
 */
package com.torrinia.android.game_entry.viewmodel

import android.app.Application
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.torrinia.android.ObservableViewModel
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.club.AutoCompleteResponse
import com.torrinia.android.api.club.NewClubListResponse
import com.torrinia.android.game_entry.model.BaseClubInfo
import com.torrinia.android.game_entry.model.GameData
import com.torrinia.android.game_entry.util.showScoreFragment
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.model.club.Club
import com.torrinia.android.model.club.ClubInfo
import com.torrinia.android.util.SubscriberAdapter
import com.torrinia.torrinia.R
import com.jakewharton.rxbinding.widget.RxTextView

import java.util.concurrent.TimeUnit

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class SearchClubViewModel(application: Application) : ObservableViewModel<BaseClubInfo>(application) {
    /**
     * Written only through showResponseError.
     */
    private val error = MutableLiveData<String>()
    private var getFavoritesSubscription: Subscription? = null
    private var clubAutoCompleteSubscription: Subscription? = null

    /**
     * True while the debounced query has at least two characters. It decides whether an empty
     * result may show the empty state.
     */
    private var textSearchable = false

    override fun onCleared() {
        super.onCleared()
        unSubscribe(clubAutoCompleteSubscription)
        unSubscribe(getFavoritesSubscription)
    }

    /**
     * A null message is ignored, keeping the previous value.
     */
    fun showResponseError(s: String?) {
        s?.let {
            error.value = s
        }
    }

    /**
     * Each keystroke updates the hint and the clear button at once, but text goes on only after it
     * stays unchanged for 600 ms. Example: a settled "a" clears the results and reloads
     * favourites, while "ab" shows progress and is sent to autocomplete. switchMap drops the
     * answer to an older query once a newer one starts.
     */
    fun subscribeClubAutoComplete(searchInput: EditText) {
        clubAutoCompleteSubscription =
                RxTextView.textChangeEvents(searchInput)
                        .map {
                            val text = it.text().toString()
                            if (text.isNotEmpty()) {
                                hint.set("")
                                setClearTextVisible(true)
                            } else {
                                hint.set(searchInput.context.getString(R.string.club))
                                setClearTextVisible(false)
                            }

                            text
                        }
                        .debounce(600, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            if (it.isNotEmpty() && it.length > 1) {
                                setProgressVisible(true)
                                textSearchable = true
                            } else {
                                clearResult()
                                textSearchable = false
                                setEmptyResultVisible(false)
                            }
                        }
                        .observeOn(Schedulers.io())
                        .filter {
                            // Uses the same length rule as the step above, so queries under two
                            // characters never reach the API.
                            it.isNotEmpty() && it.length > 1
                        }
                        .switchMap {
                            TorriNiaApiClient.getApi().autocompleteSearchRx(0, 20, it)
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : SubscriberAdapter<AutoCompleteResponse?>() {
                            override fun onNext(response: AutoCompleteResponse?) {
                                setProgressVisible(false)

                                response?.apply {
                                    setRecentSearchVisible(false)
                                    // data is taken as non-null here. With no matches, one
                                    // ClubInfo with a null clubId and the typed name is offered,
                                    // so the user can still pick what they typed.
                                    if (data!!.isNotEmpty()) {
                                        setItems(this.data)
                                    } else {
                                        val clubInfo = ClubInfo()
                                        clubInfo.clubId = null
                                        clubInfo.name = searchInput.text.toString()
                                        setItems(listOf<ClubInfo>(clubInfo))
                                    }
                                    setEmptyResultVisible(textSearchable && items.isEmpty())
                                    notifyChangeAll()
                                }
                            }

                            // Hides progress. Errors that ErrorHelper.processError does not handle
                            // become a message for the error LiveData.
                            override fun onError(e: Throwable) {
                                setProgressVisible(false)
                                if (!ErrorHelper.processError(e))
                                    showResponseError(ErrorHelper.resolveErrorMessage(e))
                            }
                        })
    }

    /**
     * Empties the list and reloads favourites, which replace the empty list only if the user has
     * any.
     */
    private fun clearResult() {
        setItems(ArrayList())
        getFavorites()
        notifyChangeAll()
    }

    /**
     * Moves to the score screen only when a club has been chosen; otherwise the click does
     * nothing.
     */
    fun onClubClick(activity: AppCompatActivity, gameData: GameData) {
        if (gameData.club != null) {
            showScoreFragment(activity, gameData, false)
        }
    }

    /**
     * Cancels any earlier favourites request. An empty or missing favourites list leaves the
     * current items unchanged.
     */
    fun getFavorites() {
        unSubscribe(getFavoritesSubscription)
        getFavoritesSubscription = TorriNiaApiClient.getApi()
                .getFavoriteClubsRx(null, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SubscriberAdapter<NewClubListResponse>() {
                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }

                    override fun onNext(response: NewClubListResponse?) {
                        response?.data?.clubs?.apply {
                            if (isNotEmpty()) {
                                setItems(getClubInfoList(this))
                                notifyChangeAll()
                            }
                        }
                    }
                })
    }

    /**
     * Marks each club's clubInfo as a favourite and collects them in their original order.
     */
    private fun getClubInfoList(list: List<Club>): List<ClubInfo> {
        Timber.d("ahoj getClubInfoList")

        val result = ArrayList<ClubInfo>()
        list.forEach {
            val clubInfo: ClubInfo = it.clubInfo
            clubInfo.favorite = true
            result.add(clubInfo)
        }
        return result
    }
}
