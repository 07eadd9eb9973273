/*
 * Runs the given action after the base onNext handles a response. On error only the base handler
 * runs, and the action is skipped.
 */
package com.torrinia.android.chat.ui.viewmodel

import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.util.SubscriberAdapter

class RemindConfirmationSubscriber(private val action: (() -> Unit?)) : SubscriberAdapter<DefaultResponse>() {
    override fun onNext(response: DefaultResponse?) {
        super.onNext(response)
        action.invoke()
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
    }
}
