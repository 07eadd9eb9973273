/*
 * Retrofit interface that fetches ads as an RxJava Observable.
 */
package com.torrinia.android.api

import com.torrinia.android.feeds.model.AdsResponse
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface TorriNiaApiNEW {

    /**
     * A null placement drops the location query parameter.
     */
    @GET("widget/content/ads")
    fun getAdsRx (
        @Query("location") placement: String?,
        @Query("resourceId") id: String
    ): Observable<AdsResponse>

}
