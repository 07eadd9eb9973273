/*
 * Holds waiting-list state as LiveData for club screens and fires the waiting-list and
 * reservation-context requests. Each request runs on the IO scheduler and is observed on the main
 * thread, so the LiveData values are set on the main thread. Each kind of request keeps its own
 * Subscription field, and calling a method again unsubscribes the previous request of that kind
 * first. The add and remove calls update the shared waitingReservationList and
 * isCurrentReservationOnWaitingList rather than returning results. Add and context results also
 * reach the caller through a lambda.
 */
package com.torrinia.android.clubs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrinia.android.api.DefaultResponse
import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.reservation.GetContextResponse
import com.torrinia.android.chat.persistence.SlotPayload
import com.torrinia.android.model.reservation.OnWaitingListResponse
import com.torrinia.android.model.reservation.ReservationOnWaitingList
import com.torrinia.android.model.reservation.WaitingListResponse
import com.torrinia.android.util.SubscriberAdapter
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClubViewModel : ViewModel() {

    /**
     * This starts false through init. It is then set by getWaitingReservation, which can make it
     * null when the response or its data is missing, and set to true by a successful
     * addToWaitingList.
     */
    val isCurrentReservationOnWaitingList = MutableLiveData<Boolean>()
    /**
     * The value is null until the list loads, or when the response has no waiting list.
     */
    val waitingReservationList = MutableLiveData<MutableList<ReservationOnWaitingList>?>()

    private var getWaitingListSubscription: Subscription? = null
    private var getWaitingReservation: Subscription? = null
    private var addToWaitingListSubscription: Subscription? = null
    private var removeFromWaitingListSubscription: Subscription? = null
    private var getReservationContext: Subscription? = null

    init {
        isCurrentReservationOnWaitingList.value = false
    }

    fun getWaitingList() {
        // The previous list request is cancelled, so only the newest response sets the LiveData.
        getWaitingListSubscription?.unsubscribe()
        getWaitingListSubscription = TorriNiaApiClient.api.getWaitingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<WaitingListResponse>(){
                    override fun onNext(response: WaitingListResponse?) {
                        super.onNext(response)
                        // toMutableList makes a separate mutable copy, so the in-place removal in
                        // removeFromWaitingList changes only this copy.
                        waitingReservationList.value = response?.data?.waitingList?.toMutableList()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }
                })
    }

    fun addToWaitingList(reservationId: String, action: () -> Unit) {
        addToWaitingListSubscription?.unsubscribe()
        addToWaitingListSubscription = TorriNiaApiClient.api.addToWaitingList(reservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                    override fun onNext(response: DefaultResponse?) {
                        // On a null response the comparison is false. Only the exact code "1_006"
                        // reloads the list and marks the current reservation as waiting.
                        if (response?.responseCode.equals("1_006")) {
                            getWaitingList()
                            isCurrentReservationOnWaitingList.value = true
                        }
                        // The callback runs after every response, whatever its code. On an error
                        // it is not called.
                        action()
                    }
                })

    }

    fun removeFromWaitingList(reservationId: String) {
        removeFromWaitingListSubscription?.unsubscribe()
        removeFromWaitingListSubscription = TorriNiaApiClient.api.removeFromWaitingList(reservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<DefaultResponse>() {
                    override fun onNext(response: DefaultResponse?) {
                        super.onNext(response)
                        // The list is changed in place and then assigned back to value. If no entry
                        // matches, item is null and remove leaves the list unchanged.
                        val item = waitingReservationList.value?.firstOrNull {
                            it.reservation.reservationId.equals(reservationId)
                        }
                        waitingReservationList.value?.remove(item)
                        // Assigning the same list again makes LiveData notify its observers, which
                        // the in-place remove alone would not do.
                        waitingReservationList.value = waitingReservationList.value
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }
                })
    }

    fun getWaitingReservation(reservationId: String){
        getWaitingReservation?.unsubscribe()
        getWaitingReservation = TorriNiaApiClient.api.getWaitingReservation(reservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<OnWaitingListResponse>(){
                    override fun onNext(response: OnWaitingListResponse?) {
                        super.onNext(response)
                        // A missing response or data sets null here, not false.
                        isCurrentReservationOnWaitingList.value = response?.data?.onWaitingList
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }
                })
    }

    /**
     * Only the club id and the slot's court id and start time vary. All other arguments are fixed
     * constants, and the response goes straight to action.
     */
    fun getReservationContext(slot: SlotPayload, clubId: Int, action: (response: GetContextResponse) -> Unit) {
        getReservationContext?.unsubscribe()
        getReservationContext = TorriNiaApiClient.api.getReservationContextRx(
                clubId,
                slot.court.courtId,
                slot.startDateTime,
                false,
                0,
                false,
                "",
                "",
                "",
                "",
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<GetContextResponse>() {
                    override fun onNext(response: GetContextResponse?) {
                        // action runs only when a response arrives. It is never called on an
                        // error.
                        action(response!!)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                    }
                })
    }
}
