/*
 * Bridges an Rx response stream to a suspended coroutine: a response resumes it with true, while
 * an error is logged and resumes it with false.
 */
package com.torrinia.android.onboarding.viewmodel

import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.util.SubscriberAdapter

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import timber.log.Timber

class SetFlagSubscriber(private val continuation: Continuation<Boolean>) :
        SubscriberAdapter<DefaultResponse>() {
    override fun onNext(response: DefaultResponse?) {
        continuation.resume(true)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        Timber.e(e)
        continuation.resume(false)
    }
}
