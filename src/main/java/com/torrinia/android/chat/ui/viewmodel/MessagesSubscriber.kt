/*
 * Routes each received page of messages by the history flag. With history set, the messages are
 * added as older history through addHistoryMessages. Otherwise they are reconciled after a
 * reconnect. A null response is ignored, and both completion and error unsubscribe
 * model.messagesSubscription.
 */
package com.torrinia.android.chat.ui.viewmodel

import com.torrinia.android.chat.persistence.MessagesResponse
import com.torrinia.android.util.SubscriberAdapter
import timber.log.Timber

class MessagesSubscriber(private val history: Boolean, private val model: ChatViewModel) : SubscriberAdapter<MessagesResponse>() {
    public override fun onNext(response: MessagesResponse?) {
        response?.let {
            Timber.d(response.toString())
            if (history) {
                model.addHistoryMessages(response.messages)
            } else {
                model.synchronizeMessagesAfterReconnect(response.messages)
            }
        }
    }

    public override fun onError(e: Throwable?) {
        Timber.e(e)
        model.unsubscribe(model.messagesSubscription)
    }

    public override fun onCompleted() {
        model.unsubscribe(model.messagesSubscription)
    }
}
