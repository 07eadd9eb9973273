/*
 * Publishes partner search results only while the input still holds more than one character, so a
 * late reply to a cleared query leaves the suggestions alone. onNext clears showProgress either
 * way, and errors are only logged, leaving it set. Both assignments use setValue, so onNext must
 * run on the main thread.
 */
package com.torrinia.android.chat.ui.viewmodel

import com.torrinia.android.api.player.PlayersResponse
import com.torrinia.android.chat.ui.view.SearchPartnerInputEditText
import com.torrinia.android.util.SubscriberAdapter
import timber.log.Timber

class PartnerSearchSubscriber(private val searchInput: SearchPartnerInputEditText,
    private val model: ChatViewModel) : SubscriberAdapter<PlayersResponse>() {
    override fun onCompleted() {
        Timber.d("search completed")
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
    }

    override fun onNext(autoCompleteResult: PlayersResponse) {
        if (searchInput.text.length > 1) {
            model.partnerSuggestionList.value = autoCompleteResult.data
        }
        model.showProgress.value = false
    }
}
