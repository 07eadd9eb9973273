/*
 * Fetches event lists, HLS video URLs and share links from the API, each on an IO thread, and
 * delivers the results on the main thread. Events and links come back through callbacks, while the
 * video URL is bridged into a suspending call. Every cancellation goes through unsubscribe. Both
 * callback methods call it on their stored field before replacing that field, and coroutine
 * cancellation calls it for video requests. currentEvent is lateinit and must be assigned before
 * it is read.
 */
package com.torrinia.android.mediaviewplayer.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.model.MediaViewLinkResponse
import com.torrinia.android.model.videostreamings.AsportEvents
import com.torrinia.android.model.videostreamings.AsportVideo
import com.torrinia.android.util.SubscriberAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import kotlin.coroutines.resume

/**
 * Holds one Rx subscription per request kind, so a repeat call to the same method cancels the
 * earlier request before starting a new one; getVideoAsport requests instead run side by side.
 */
class MediaViewPlayerViewModel(private val app: Application) : AndroidViewModel(app) {
    private var getLinkAsport: Subscription? = null
    private var getEventsSubscription: Subscription? = null
    private var getSingleEventSubscription: Subscription? = null

    /**
     * Reading this before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentEvent: com.torrinia.android.model.videostreamings.Event
    private var comingFromDeepLink = false

    var isFavorite = false

    /**
     * On success the callback gets the events, which may be null; on error the callback is not
     * called at all, so the caller gets no result.
     */
    fun getEventsAsport(actionBack: (AsportEvents?) -> Unit) {
        unsubscribe(getEventsSubscription)
        getEventsSubscription = TorriNiaApiClient.getApi().videoEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<AsportEvents>() {
                    override fun onNext(asportEvents: AsportEvents?) {
                        super.onNext(asportEvents)
                        actionBack.invoke(asportEvents)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }
                })
    }

    // Resumes with the HLS URL of the video, or an empty string when there is none or the request fails.
    suspend fun getVideoAsport(id: Int): String = suspendCancellableCoroutine { cont ->
        val subscription = TorriNiaApiClient.getApi().getVideoAsport(id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<AsportVideo>() {
                    override fun onNext(response: AsportVideo?) {
                        super.onNext(response)
                        val url = response?.hlsUrl ?: ""
                        cont.resume(url)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        cont.resume("")
                    }
                })
        // Cancelling the waiting coroutine unsubscribes the Rx request, so a late response is not
        // delivered to a cancelled continuation.
        cont.invokeOnCancellation { unsubscribe(subscription) }
    }

    fun getVideoLink(id: Int, actionBack: (String) -> Unit) {
        unsubscribe(getLinkAsport)
        getLinkAsport = TorriNiaApiClient.getApi().shareLink(id.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<MediaViewLinkResponse>() {
                    // The callback runs only when the response, its data and its url are all
                    // non-null; a response whose data.url is null reaches no callback, while a
                    // failed request passes an empty string.
                    override fun onNext(response: MediaViewLinkResponse?) {
                        super.onNext(response)
                        response?.let {
                            it.data?.url?.let(actionBack)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        actionBack.invoke("")
                    }
                })
    }

    /**
     * Accepts null and skips subscriptions already unsubscribed, so it can be called on fields
     * that were never assigned.
     */
    fun unsubscribe(subscription: Subscription?) {
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    /**
     * actionBack is lateinit and must be assigned before this subscriber receives an item, or
     * onNext throws.
     */
    private class GetSingleEventSubscriber : SubscriberAdapter<AsportEvents>() {
        internal lateinit var actionBack: (AsportEvents?) -> Unit

        override fun onNext(asportEvents: AsportEvents?) {
            super.onNext(asportEvents)
            actionBack.invoke(asportEvents)
        }

        override fun onError(e: Throwable?) {
            super.onError(e)
        }
    }


}
