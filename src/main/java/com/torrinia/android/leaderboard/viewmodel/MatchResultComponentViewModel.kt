/*
 * Requests one page of matches for the player and championship ids read when getMatches is called,
 * which may be null. The request runs on an IO thread and results are delivered on the main
 * thread. Results reach the actionBack callback, and outterLoader turns true once a response or
 * error arrives.
 */
package com.torrinia.android.leaderboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.model.Player
import com.torrinia.android.model.matches.Match
import com.torrinia.android.model.matches.MatchesResponse
import com.torrinia.android.model.reservation.Championship
import com.torrinia.android.util.SubscriberAdapter

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MatchResultComponentViewModel : ViewModel() {
    lateinit var matchItemClick: ((Match)->Unit)
    var player: Player? = null
    var champ: Championship? = null
    val outterLoader = MutableLiveData<Boolean>().apply { value = false }

    fun getMatches(pageSize: Int, pageNumber: Int, actionBack: (List<Match>) -> Unit) {
        TorriNiaApiClient.api.getMatchListRx(pageSize, pageNumber, player?.userId, champ?.uuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<MatchesResponse>() {
                    override fun onNext(t: MatchesResponse?) {
                        // This is set on any response, even when data is null, so observers learn
                        // that loading finished.
                        outterLoader.value = true

                        t?.data?.let { actionBack(it) }
                    }

                    override fun onError(e: Throwable?) {
                        // Errors also end loading, and actionBack is not invoked on failure.
                        outterLoader.value = true
                    }
                })
    }
}
