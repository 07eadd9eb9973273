/*
 * Runs conversation loading and player search against the API on an io thread and delivers the
 * results on the main thread. Loaded conversations go into the conversationList LiveData, while
 * search results go to the caller's callback. Each call first unsubscribes its own previous
 * request, so only the latest request of each kind delivers. Errors are only logged, and neither
 * the LiveData nor the callback hears of them.
 */
package com.torrinia.android.sharing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.chat.persistence.Conversation
import com.torrinia.android.chat.persistence.ConversationsResponse
import com.torrinia.android.util.SubscriberAdapter
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class SharingViewModel : ViewModel() {

    private var conversionsObservable: Subscription? = null
    private var getMatchSubscription: Subscription? = null
    private var confirmMatchSubscription: Subscription? = null
    private var findPlayersSubscription: Subscription? = null

    /**
     * The list is replaced wholesale on each successful load rather than merged.
     */
    val conversationList = MutableLiveData<MutableList<Conversation>>()

    fun getConversations() {
        unsubscribe(conversionsObservable)
        conversionsObservable = TorriNiaApiClient.api.getConversationsRx(50, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<ConversationsResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(conversationResponse: ConversationsResponse) {
                    // A mutable copy of the response list is stored, so observers may change it
                    // without touching the response.
                    conversationList.value = conversationResponse.conversations.toMutableList()
                }
            })
    }

    /**
     * Null or already ended subscriptions are skipped, so the first call, made with no prior
     * request, does nothing.
     */
    fun unsubscribe(subscription: Subscription?) {
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    fun findPlayersByName(filter: String, actionBack: (players: PlayersResponse) -> Unit) {
        unsubscribe(findPlayersSubscription)
        findPlayersSubscription = TorriNiaApiClient.api.findPlayerRx(
            0,
            10,
            null,
            filter,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<PlayersResponse>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onNext(response: PlayersResponse) {
                    // Runs on the main thread and only on success; after an error the callback is
                    // never invoked.
                    actionBack(response)
                }

            })
    }
}
