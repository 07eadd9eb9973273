/*
 * Reports the outcome of a dispute request through success. A response passes true and then sends
 * a "matches"/"disputed" event, and an error passes false and is logged.
 */
package com.torrinia.android.chat.ui.view

import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.events.sendEvent
import com.torrinia.android.util.SubscriberAdapter

import timber.log.Timber

class DisputeGameSubscriber(private val success: (Boolean) -> (Unit)) : SubscriberAdapter<DefaultResponse>() {

    override fun onNext(response: DefaultResponse) {
        success(true)
        sendEvent("matches", "disputed", "")
    }

    override fun onError(e: Throwable) {
        success(false)
        Timber.e(e)
    }
}
