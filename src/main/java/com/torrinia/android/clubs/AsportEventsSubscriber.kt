/*
 * Forwards each AsportEvents emission to actionBack after the adapter's own onNext; errors go only
 * to the adapter.
 */
package com.torrinia.android.clubs

import com.torrinia.android.model.videostreamings.AsportEvents
import com.torrinia.android.util.SubscriberAdapter

class AsportEventsSubscriber : SubscriberAdapter<AsportEvents>() {
    /**
     * Must be assigned before any emission arrives.
     */
    lateinit var actionBack: (events: AsportEvents) -> Unit
    override fun onNext(asportEvents: AsportEvents) {
        super.onNext(asportEvents)
        actionBack.invoke(asportEvents)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
    }
}
