/*
 * Turns an AsportVideo emission into its HLS URL for actionBack, passing an empty string when the
 * video or its URL is null or the request fails.
 */
package com.torrinia.android.clubs

import com.torrinia.android.model.videostreamings.AsportVideo
import com.torrinia.android.util.SubscriberAdapter

class AsportVideoUrlSubscriber : SubscriberAdapter<AsportVideo?>() {
    lateinit var actionBack: (String) -> Unit
    override fun onNext(video: AsportVideo?) {
        super.onNext(video)
        var url = ""
        video?.let {
            url = it.hlsUrl ?: ""
        }
        actionBack(url)
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        actionBack("")
    }
}
