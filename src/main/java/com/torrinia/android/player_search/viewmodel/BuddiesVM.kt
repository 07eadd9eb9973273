/*
 * Sends buddy requests to the TorriNia API through RxJava and hands each result back on the
 * Android main thread. Accepting, rejecting and listing each own one Subscription field. Starting
 * an operation first cancels that field's earlier subscription if it is still live, so a late
 * reply from an older call of the same kind is dropped. Different operations never cancel each
 * other. Network work runs on the io scheduler, so callbacks can touch views.
 */
package com.torrinia.android.player_search.viewmodel

import android.app.Application

import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.player.PlayerResponse
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.player_search.adapters.IPlayersResponse
import com.torrinia.android.profile.viewmodel.ObservableAbstractViewModel
import com.torrinia.android.util.SubscriberAdapter

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BuddiesVM(application: Application) : ObservableAbstractViewModel(application) {

    private var mApplication: Application? = null

    /**
     * Held only so the next getBuddyAndRequestList call can cancel a list request that is still in
     * flight.
     */
    private var friendsSubscription: Subscription? = null
    private var mAcceptPlayerSubscription: Subscription? = null
    private var mRejectPlayerSubscription: Subscription? = null

    init {
        mApplication = application
    }

    /**
     * Skips a missing subscription or one already ended or cancelled, so calling it more than once
     * does nothing further.
     */
    private fun unsubscribeAcceptPlayersSubscription() {
        if (mAcceptPlayerSubscription != null && !mAcceptPlayerSubscription!!.isUnsubscribed)
            mAcceptPlayerSubscription?.unsubscribe()
    }

    private fun unsubscribeRejectPlayersSubscription() {
        if (mRejectPlayerSubscription != null && !mRejectPlayerSubscription!!.isUnsubscribed)
            mRejectPlayerSubscription?.unsubscribe()
    }

    private fun unsubscribeGetBuddies() {
        if (friendsSubscription != null && !friendsSubscription!!.isUnsubscribed)
            friendsSubscription?.unsubscribe()
    }


    /**
     * actionBack runs once the request ends, whether it succeeded or failed, so the caller learns
     * only that it finished; the response body and the Throwable are both discarded.
     */
    fun acceptFriend(buddyId: String, actionBack: () -> Unit) {
        unsubscribeAcceptPlayersSubscription()

        mAcceptPlayerSubscription = TorriNiaApiClient.getApi().acceptFriendRx(buddyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                    override fun onNext(response: PlayerResponse) {
                      actionBack()
                    }

                    override fun onError(e: Throwable) {
                        actionBack()
                    }
                })
    }

    /**
     * Works like acceptFriend: actionBack runs on success and on error alike.
     */
    fun rejectFriend(buddyId: String, actionBack: () -> Unit) {
        unsubscribeRejectPlayersSubscription()

        mRejectPlayerSubscription = TorriNiaApiClient.getApi().rejectFriendRx(buddyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayerResponse>() {
                    override fun onNext(response: PlayerResponse) {
                        actionBack()
                    }

                    override fun onError(e: Throwable) {
                        actionBack()
                    }
                })
    }

    /**
     * With the defaults it asks for entries starting at current 0 with limit 20 and empty club,
     * query and court filters; the last API argument is always null here. Success and failure are
     * passed to callback unchanged.
     */
    fun getBuddyAndRequestList(current: Int = 0, limit: Int = 20, clubId: String = "", query: String = "", courtId: String = "", callback: IPlayersResponse) {
        unsubscribeGetBuddies()

        friendsSubscription = TorriNiaApiClient.getApi()
                .getFriendsRx(current, limit, clubId, query, courtId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                    override fun onNext(response: PlayersResponse) {
                        callback.onSuccess(response)
                    }

                    override fun onError(e: Throwable) {
                        callback.onError(e)
                    }
                })

    }
}
