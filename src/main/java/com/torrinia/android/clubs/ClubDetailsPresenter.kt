/*
 * Runs the network requests behind a club details screen and hands their results to a view that
 * may be null. The requests load club data, add or remove a favorite, register a call to the club
 * and create a reservation. Each goes through TorriNiaApiClient.api, is subscribed on the IO
 * scheduler and, except the call registration, is observed on the Android main thread. The load,
 * favorite and reservation requests keep their Subscription in a field. Starting one of these
 * again cancels the earlier one of the same kind, so only the latest result reaches the view, and
 * onDestroy cancels all four. Errors go through showError, except a reservation that fails with
 * HTTP 402.
 */
package com.torrinia.android.clubs

import com.google.gson.Gson
import com.torrinia.android.activities.model.SCAResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.club.ClubCallRequestBody
import com.torrinia.android.api.club.FavoriteResponse
import com.torrinia.android.api.club.NewGetClubResponse
import com.torrinia.android.api.reservation.CreateReservationResponse
import com.torrinia.android.api.reservation.ReservationRequestBody
import com.torrinia.android.events.sendEcommerceEventForReservation
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.util.SubscriberAdapter
import java.io.IOException
import java.util.Date
import retrofit2.HttpException
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The view is nullable, and every callback checks it before use, except the 402 branch of
 * createReservation.
 */
class ClubDetailsPresenter(val view: ClubDetailsView?) {

    /**
     * These four fields hold the live request of each tracked kind, or null before the first call.
     * Each is replaced whenever its request starts again.
     */
    private var getClubDataSubscription: Subscription? = null
    private var removeFavoriteSubscription: Subscription? = null
    private var addFavoriteSubscription: Subscription? = null
    private var createReservationSubscription: Subscription? = null

    /**
     * After this runs, a response still in flight for any of the four tracked requests no longer
     * reaches the view. The fire-and-forget request from callClubResult is not tracked, so it is
     * not stopped here.
     */
    fun onDestroy() {
        unsubscribeGetClubData()
        unsubscribeRemoveFavorite()
        unsubscribeAddFavorite()
        unsubscribeCreateReservationSubscription()
    }

    /**
     * The view gets a message only when ErrorHelper.processError returns false and
     * resolveErrorMessage returns a non-null message. Otherwise the error produces no callback.
     */
    fun showError(e: Throwable) {
        if (!ErrorHelper.processError(e)) {
            val message = ErrorHelper.resolveErrorMessage(e)
            if (message != null) {
                view?.onError(message)
            }
        }
    }

    fun reloadClubData(clubId: String) {
        val date = Date()
        // Milliseconds become whole seconds by integer division, so a time of 1,700,000,000,999 ms
        // is sent as 1,700,000,000.
        val unixTime = (date.time / 1000).toInt()
        // The older load is cancelled before the new one is assigned, so a slow earlier response
        // cannot overwrite newer club data.
        unsubscribeGetClubData()
        getClubDataSubscription = TorriNiaApiClient.api.getNewClubByIdRx(clubId, unixTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<NewGetClubResponse>() {
                    override fun onError(e: Throwable) {
                        showError(e)
                    }

                    override fun onNext(response: NewGetClubResponse) {
                        view?.onClubDataLoaded(response.data)
                    }
                })
    }

    /**
     * A null field means the request never started. An already finished subscription is left
     * alone.
     */
    private fun unsubscribeGetClubData() {
        getClubDataSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    fun removeFavorite(clubId: String) {
        unsubscribeRemoveFavorite()
        removeFavoriteSubscription = TorriNiaApiClient.api.removeFavoriteClubRx(clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<FavoriteResponse>() {
                    override fun onError(e: Throwable) {
                        showError(e)
                    }

                    override fun onNext(response: FavoriteResponse) {
                        // A response whose data is null is dropped without telling the view.
                        if (response.data != null && view != null) {
                            view?.onFavoriteRemoved(response.data)
                        }
                    }
                })
    }

    private fun unsubscribeRemoveFavorite() {
        removeFavoriteSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    fun addFavorite(clubId: String) {
        unsubscribeAddFavorite()
        addFavoriteSubscription = TorriNiaApiClient.api.addFavoriteClubRx(clubId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<FavoriteResponse>() {
                    override fun onError(e: Throwable) {
                        showError(e)
                    }

                    override fun onNext(response: FavoriteResponse) {
                        if (response.data != null && view != null) {
                            view?.onFavoriteAdded(response.data)
                        }
                    }
                })
    }

    private fun unsubscribeAddFavorite() {
        addFavoriteSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    /**
     * This request is fire-and-forget. Success is ignored, a failure is only printed, and because
     * the Subscription is not kept, neither onDestroy nor a repeat call cancels it.
     */
    fun callClubResult(clubId: String, callRequestBody: ClubCallRequestBody) {
        TorriNiaApiClient.api.registerCallClubRx(clubId, callRequestBody)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { e -> e.printStackTrace() })
    }

    private fun unsubscribeCreateReservationSubscription() {
        createReservationSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    fun createReservation(requestBody: ReservationRequestBody) {
        unsubscribeCreateReservationSubscription()
        createReservationSubscription = TorriNiaApiClient.api.createReservationRx(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<CreateReservationResponse>() {
                    // Only a 402 that ErrorHelper.processError did not handle is parsed as
                    // SCAResponse. Every other failure takes the normal showError path.
                    override fun onError(e: Throwable) {
                        // 402 means the payment needs strong customer authentication
                        if (!ErrorHelper.processError(e) && e is HttpException && e.code() == 402) {
                            // If reading the error body throws IOException, the failure is printed
                            // and parsing goes ahead with whatever str holds.
                            var str = ""
                            try {
                                str = (e as HttpException).response()?.errorBody()!!.string()
                            } catch (e1: IOException) {
                                e1.printStackTrace()
                            }
                            val gson = Gson()
                            // The JSON error body is turned into SCAResponse with a new Gson
                            // instance and passed to view.stripeFunction.
                            val response = gson.fromJson(str, SCAResponse::class.java)
                            view!!.stripeFunction(response)
                        } else {
                            showError(e)
                        }
                    }

                    override fun onNext(response: CreateReservationResponse) {
                        if (response.data != null && view != null) {
                            // The payment method comes from the original request, not the
                            // response. The ecommerce event is sent before the view is told about
                            // the reservation.
                            val paymentMethod = requestBody.paymentMethod
                            sendEcommerceEventForReservation(response.data, paymentMethod)
                            view?.onReservationCreated(response.data)
                        }
                    }
                })
    }
}
