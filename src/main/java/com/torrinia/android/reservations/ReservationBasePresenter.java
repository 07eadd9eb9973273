/*
 * Holds the shared logic of reservation presenters: loading the reservation context and building
 * the confirm request. loadReservationContext cancels any earlier request, calls the API on an IO
 * thread and delivers the context or an error message to the view on the main thread.
 * reservationConfirm copies the user's selection into a single reused request body and passes it
 * to the subclass's onReservationConfirm. onDestroy cancels the outstanding context request.
 */
package com.torrinia.android.reservations;

import androidapp.torrinia.com.torrinia.models.CreditCard;

import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.reservation.GetContextResponse;
import com.torrinia.android.api.reservation.ReservationRequestBody;
import com.torrinia.android.helper.ErrorHelper;
import com.torrinia.android.model.reservation.PaymentMethodEnum;
import com.torrinia.android.util.SubscriberAdapter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class ReservationBasePresenter {

    /**
     * Only one context request is tracked; starting a new one cancels the last.
     */
    private Subscription mGetReservationContextSubscription;
    private ReservationBaseView mView;
    /**
     * One body is reused for every confirm, so fields not written in reservationConfirm keep
     * values set earlier, such as a payment intent set by a fragment.
     */
    ReservationRequestBody reservationRequestBody = new ReservationRequestBody();

    public ReservationBasePresenter(ReservationBaseView reservationBaseView) {
        mView = reservationBaseView;
    }

    public void onDestroy() {
        unsubscribeGetPriceSubscription();
    }

    public void showResponseError(String errorMessage) {
        // Null messages and a missing view are ignored instead of shown.
        if (mView != null && errorMessage != null) {
            mView.onShowResponseError(errorMessage);
        }
    }

    public void loadReservationContext(Integer clubId,
                                       String courtId,
                                       Integer startDateTime,
                                       boolean addMembers,
                                       Integer duration,
                                       Boolean ballMachine,
                                       String paymentMethod,
                                       String partners,
                                       String champs,
                                       String reservationId) {
        // Cancelling first keeps an older response from arriving after, and overwriting, a newer
        // one.
        unsubscribeGetPriceSubscription();

            mGetReservationContextSubscription = TorriNiaApiClient.Companion.getApi().getReservationContextRx(
                    clubId,
                    courtId,
                    startDateTime,
                    addMembers,
                    duration,
                    ballMachine,
                    paymentMethod,
                    partners,
                    champs,
                    reservationId,
                    "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriberAdapter<GetContextResponse>() {
                        @Override
                        public void onError(Throwable throwable) {
                            // ErrorHelper handles some errors itself; only those it does not
                            // handle are shown, with a message resolved from the throwable.
                            Boolean processed = ErrorHelper.processError(throwable);
                            if (!processed) {
                                String response = ErrorHelper.resolveErrorMessage(throwable);
                                showResponseError(response);
                            }
                        }

                        @Override
                        public void onNext(GetContextResponse getContextResponse) {
                            // Unlike showResponseError, this assumes the view is still set.
                            mView.onReservationContextLoaded(getContextResponse.data.context);
                        }
                    });
    }

    /**
     * Cancels the context subscription only when one exists and is still active.
     */
    private void unsubscribeGetPriceSubscription() {
        if (mGetReservationContextSubscription != null && !mGetReservationContextSubscription.isUnsubscribed()) {
            mGetReservationContextSubscription.unsubscribe();
        }
    }

    /**
     * Subclasses send the filled request body; it is the same body on every call.
     */
    public abstract void onReservationConfirm(ReservationRequestBody paymentIntentRequestBody);

    public void reservationConfirm(ReservationAdapter.ReservationSelectedData reservationData,
                                   Integer startDateTime,
                                   List<ReservationRequestBody.Partners> updatePartners) {

        reservationRequestBody.duration = reservationData.mDuration;
        reservationRequestBody.courtId = reservationData.mCourtId;
        reservationRequestBody.startDateTime = startDateTime;

        reservationRequestBody.partners = updatePartners;
        reservationRequestBody.paymentMethod = reservationData.mPaymentMethod.mType;
        // cardId is set only for a credit card with a chosen card. Otherwise it is cleared, so
        // a card from an earlier confirm is not sent.
        if (reservationData.mPaymentMethod == PaymentMethodEnum.CREDIT_CARD &&
                reservationData.creditCard != null) {
            reservationRequestBody.cardId = reservationData.creditCard.getCardId();
        } else {
            reservationRequestBody.cardId = null;
        }

        // The selection must carry a voucher object, even when it holds no code.
        reservationRequestBody.voucherCode = reservationData.mVoucher.voucherCode;
        reservationRequestBody.network = reservationData.mNetworkId;
        // A null ball machine choice is sent as false.
        reservationRequestBody.ballMachine = reservationData.ballMachine == null ?
                false :
                reservationData.ballMachine;

        onReservationConfirm(reservationRequestBody);
    }
}
