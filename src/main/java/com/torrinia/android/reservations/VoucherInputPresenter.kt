/*
 * Checks a voucher code with the reservation-context API and tells the fragment's
 * VoucherInputInterface which state to show. It shares the ReservationSelectedData object with the
 * fragment, so storing an accepted voucher or clearing one here changes the fragment's selection
 * too. showVoucherStatusWindow draws the saved state once the view exists, and getVoucherContext
 * starts a new check, cancelling any earlier one still running.
 */
package com.torrinia.android.reservations

import com.torrinia.android.api.TorriNiaApiClient
import com.torrinia.android.api.reservation.GetContextResponse
import com.torrinia.android.helper.ErrorHelper
import com.torrinia.android.reservations.ReservationAdapter.ReservationCourt
import com.torrinia.android.reservations.ReservationAdapter.ReservationInputData
import com.torrinia.android.reservations.ReservationAdapter.ReservationSelectedData
import com.torrinia.android.util.SubscriberAdapter

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VoucherInputPresenter (private var tVoucherInputView: VoucherInputInterface, private var tSelectedData: ReservationSelectedData, private var tInputData: ReservationInputData) {

    private var mVoucherContextSubscription: Subscription? = null
    private fun unsubscribeGetReservationContext() {
        if (mVoucherContextSubscription != null && !mVoucherContextSubscription!!.isUnsubscribed) {
            mVoucherContextSubscription?.unsubscribe()
        }
    }

    /**
     * Each call first cancels the previous request, so only the latest code's answer can update
     * the view. The network call runs on the io scheduler and the callbacks run on the main
     * thread, where the view calls must happen.
     */
    private fun getReservationContext(duration: Int?, clubId: String, startTime: Int?, includePrices: Boolean?, courtId: Int?, ballMachine: Boolean?, voucherCode: String, lockId: String) {
        unsubscribeGetReservationContext()
        mVoucherContextSubscription = TorriNiaApiClient.getApi().getReservationContextRx(duration, clubId, startTime, includePrices, courtId, ballMachine, "", "", "", voucherCode, lockId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SubscriberAdapter<GetContextResponse?>() {
                    override fun onError(t: Throwable) {
                        // When processError returns false, the message resolved for the error is
                        // shown in a dialog.
                        if (!ErrorHelper.processError(t)) {
                            tVoucherInputView.showResponseError(ErrorHelper.resolveErrorMessage(t))
                        }
                    }

                    override fun onNext(response: GetContextResponse?) {
                        if (response != null) {
                            // Only the first voucher in the response is read. A valid one replaces
                            // the selection's voucher, and its text is the discount plus the
                            // currency, e.g. 5.0 and "EUR" give "5.0 EUR". Passing null as the
                            // code keeps the text the user typed.
                            if (response.data.context.voucher.get(0).valid) {
                                tSelectedData.mVoucher = response.data.context.voucher.get(0)
                                tVoucherInputView.showValidVoucherMessage(tSelectedData.mVoucher.discount.toString() + " " + tSelectedData.mVoucher.discountCurrency, null)
                            } else {
                                tVoucherInputView.showInvalidVoucherMessage(response.data.context.voucher.get(0).invalidReason)
                            }
                        }
                    }
                })
    }

    fun getVoucherContext(voucherCode: String) {
        val mCourtId = tSelectedData.mCourtId
        // The start time comes from the court whose id matches the selection, or is null when none
        // matches.
        val selectedCourt = getSelectedCourt(mCourtId)
        getReservationContext(
                tSelectedData.mDuration,
                tSelectedData.mCourtId,
                selectedCourt?.mStartTime,
                false,
                0,
                tSelectedData.ballMachine,
                voucherCode,
                "")
    }

    /**
     * Linear search that returns the first matching court, or null if there is none.
     */
    private fun getSelectedCourt(courtId: String): ReservationCourt? {
        for (court in tInputData.mCourts) {
            if (court.mCourt.courtId == courtId) {
                return court
            }
        }
        return null
    }

    fun showVoucherStatusWindow() {
        val mVoucher = tSelectedData.mVoucher
        if (mVoucher.available) {
            // The watcher starts before the state is drawn; its first emission sets the apply
            // button, and drawing afterwards leaves the valid or initial state in place.
            tVoucherInputView.checkIfVoucherIsNotEmpty()
            if (mVoucher.valid != null && mVoucher.valid) {
                tVoucherInputView.showValidVoucherMessage(mVoucher.discount.toString() + " " + mVoucher.discountCurrency, mVoucher.voucherCode)
            } else {
                tVoucherInputView.initView()
            }
        } else {
            tVoucherInputView.showDisabledVoucherMessage(mVoucher.notAvailableReason)
        }
    }

    fun removeVoucher() {
        val voucher = tSelectedData.mVoucher
        // Changes the shared voucher object itself, so the fragment's selection also shows it
        // removed.
        voucher.discount = 0.0
        voucher.valid = false
        voucher.voucherCode = ""
        tVoucherInputView.initView()
    }
}
