/*
 * Wraps the Rx ads request for the deals page in a suspend function, so coroutine callers get the
 * ad list directly.
 */
package com.torrinia.android.deals

import androidx.lifecycle.ViewModel
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.feeds.model.Ad
import com.torrinia.android.feeds.model.AdsResponse
import com.torrinia.android.util.SubscriberAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class DealsViewModel : ViewModel() {

    suspend fun getAllDeals(): List<Ad>? = suspendCancellableCoroutine {
        TorriNiaApiClient.api
            .getAdsRx("deals_page", null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SubscriberAdapter<AdsResponse>() {
                override fun onNext(adsResponse: AdsResponse?) {
                    // Resumes with the ads list, or with null when the response or its data is
                    // missing.
                    adsResponse?.data_?.ads.let { deals ->
                        it.resume(deals)
                    }
                }

                // Errors are logged and turned into a null result, so callers treat a failure the
                // same as having no data.
                override fun onError(e: Throwable?) {
                    Timber.e(e)
                    it.resume(null)
                }
            })
    }
}
