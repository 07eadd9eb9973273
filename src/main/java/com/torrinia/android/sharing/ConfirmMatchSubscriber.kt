/*
 * Reports a match request's outcome through the success callback: a response sends a
 * "matches"/"disputed" event and then passes true, and an error passes false and is logged.
 */
package com.torrinia.android.sharing

import com.torrinia.android.events.sendEvent
import com.torrinia.android.model.matches.MatchesResponse
import com.torrinia.android.util.SubscriberAdapter
import timber.log.Timber

class ConfirmMatchSubscriber(private val success: (success: Boolean) -> Unit) :
    SubscriberAdapter<MatchesResponse>() {

    override fun onNext(response: MatchesResponse) {
        sendEvent("matches", "disputed", "")
        success(true)
    }

    override fun onError(e: Throwable) {
        success(false)
        Timber.e(e)
    }
}
