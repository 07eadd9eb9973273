/*
 * Turns a request's outcome into the success callback: any response passes true, and an error
 * passes false and is logged.
 */
package com.torrinia.android.sharing

import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.util.SubscriberAdapter
import timber.log.Timber

class DisputeGameSubscriber(
        private val success: (success: Boolean) -> Unit) : SubscriberAdapter<DefaultResponse>() {
    override fun onNext(response: DefaultResponse) {
        success(true)
    }
    override fun onError(e: Throwable) {
        success(false)
        Timber.e(e)
    }
}
