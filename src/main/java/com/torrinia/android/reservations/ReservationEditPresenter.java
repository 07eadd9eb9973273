/*
 * Loads the data the reservation-edit screen needs and sends the edited reservation to the API,
 * reporting results to a ReservationEditView. loadInitData zips three parallel requests (available
 * slots, reservation context and saved cards) into one InitDataResponse. It then overwrites the
 * context's ballMachine with the caller's flag before handing everything to the view.
 * updateReservation and loadInitData each cancel their previous request before starting, and
 * onDestroy cancels both. Requests run on the io scheduler and deliver results on the main thread.
 */
package com.torrinia.android.reservations;

import androidapp.torrinia.com.torrinia.models.CreditCard;

import com.google.gson.Gson;
import com.torrinia.android.activities.model.SCAResponse;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.club.NewGetSlotsResponse;
import com.torrinia.android.api.payments.GetCreditCardsResponse;
import com.torrinia.android.api.reservation.CreateReservationResponse;
import com.torrinia.android.api.reservation.GetContextResponse;
import com.torrinia.android.api.reservation.ReservationRequestBody;
import com.torrinia.android.helper.ErrorHelper;
import com.torrinia.android.model.club.Court;
import com.torrinia.android.model.reservation.PaymentOption;
import com.torrinia.android.model.reservation.ReservationContext;
import com.torrinia.android.util.SubscriberAdapter;

import java.io.IOException;
import java.util.List;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class ReservationEditPresenter extends ReservationBasePresenter {

    private Subscription mInitSubscription;
    private ReservationEditView mView;
    private Subscription mEditReservationSubscription;
    /**
     * Flag from the latest loadInitData call, kept so onNext can copy it into the loaded context.
     * An earlier load cannot read a newer value, because starting a new load cancels the earlier
     * subscription.
     */
    private Boolean mBallMachine;

    public ReservationEditPresenter(ReservationBaseView view) {
        super(view);

        mView = (ReservationEditView) view;
    }

    @Override
    public void onDestroy() {
        unsubscribeEditReservationSubscription();
        unsubscribeInitSubscription();
    }

    /**
     * The confirmed body goes to the view's updateReservation callback, not straight to the API.
     */
    @Override
    public void onReservationConfirm(ReservationRequestBody body) {
        mView.updateReservation(body);
    }

    /**
     * Sends the edited body for reservationId, replacing any edit still in flight; on success the
     * returned reservation goes to onEditDone.
     */
    public void updateReservation(String reservationId, ReservationRequestBody requestBody) {
        unsubscribeEditReservationSubscription();

        mEditReservationSubscription = TorriNiaApiClient.Companion.getApi().editReservationRx(reservationId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter<CreateReservationResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // This differs from the create flow. When processError returns true, the
                        // resolved message is still shown. When it returns false, a 402 is parsed
                        // into an SCAResponse for stripeFunction and every other error shows the
                        // message.
                        if (!ErrorHelper.processError(e)) {
                            if (e instanceof HttpException && ((HttpException) e).code() == 402)
                            {
                                HttpException httpException = (HttpException) e;
                                String errorBody = "";
                                // A failure to read the body is only printed, and parsing then
                                // goes ahead with the body as initialised above.
                                try {
                                     errorBody = httpException.response().errorBody().string();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                                SCAResponse scaResponse = new Gson().fromJson(errorBody, SCAResponse.class);
                                mView.stripeFunction(scaResponse);
                            }
                            else {
                                showResponseError(ErrorHelper.resolveErrorMessage(e));
                            }

                        }
                        else {
                            String message = ErrorHelper.resolveErrorMessage(e);
                            showResponseError(message);
                        }
                    }

                    @Override
                    public void onNext(CreateReservationResponse response) {
                        mView.onEditDone(response.getData());
                    }
                });
    }

    private void unsubscribeEditReservationSubscription() {
        if (mEditReservationSubscription != null && !mEditReservationSubscription.isUnsubscribed()) {
            mEditReservationSubscription.unsubscribe();
        }
    }

    private class InitDataResponse {
        NewGetSlotsResponse slotsResponse;
        GetContextResponse getContextResponse;
        GetCreditCardsResponse creditCardsResponse;
    }

    /**
     * Two dates are used: club_date goes to the context request and date to the slots request,
     * which asks for "available" slots. player_count is sent both as the count and as player_count
     * > 0, so 0 sends false and 0, while 3 sends true and 3.
     */
    public void loadInitData(String clubId, String club_date, Integer sportId, Integer duration, int player_count, Boolean mBallMachine, String sport_type, String sport_category, String humour, String start, String end, String date) {
        this.mBallMachine = mBallMachine;
        // zip emits once, only after all three requests succeed; the first failure goes to onError
        // and no data reaches the view.
        Observable<InitDataResponse> request = Observable.zip(
                TorriNiaApiClient.Companion.getApi().getSlotsByClubIdRx(clubId, sportId , date ,
                        "available")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                TorriNiaApiClient.Companion.getApi().getReservationContextRx(duration, club_date, sportId, player_count > 0, player_count, mBallMachine, sport_type, sport_category, humour, start, end)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                TorriNiaApiClient.Companion.getApi().getCreditCardsRx(0, 10)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                new Func3<NewGetSlotsResponse, GetContextResponse, GetCreditCardsResponse, InitDataResponse>() {
                    @Override
                    public InitDataResponse call(NewGetSlotsResponse slotsResponse, GetContextResponse getContextResponse, GetCreditCardsResponse creditCardsResponse) {
                        InitDataResponse response = new InitDataResponse();
                        response.slotsResponse = slotsResponse;
                        response.getContextResponse = getContextResponse;
                        response.creditCardsResponse = creditCardsResponse;

                        return response;
                    }
                }
        );

        unsubscribeInitSubscription();
        mInitSubscription = request.subscribe(new Subscriber<InitDataResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!ErrorHelper.processError(e)) {
                    showResponseError(ErrorHelper.resolveErrorMessage(e));
                }
            }

            @Override
            public void onNext(InitDataResponse response) {
                // Unwraps each response; the payment options come from the context rather than
                // from a separate request.
                List<Court> courts = response.slotsResponse.data.courts;
                ReservationContext context = response.getContextResponse.data.context;
                List<CreditCard> cards = response.creditCardsResponse.data;
                List<PaymentOption> paymentOptions = context.paymentOptions;

                // The flag passed to loadInitData replaces whatever ballMachine value the context
                // response carried, so the view sees the caller's value.
                context.ballMachine = ReservationEditPresenter.this.mBallMachine;


                // update data
                mView.onInitDataLoaded(courts, context, cards, paymentOptions);
            }
        });
    }

    private void unsubscribeInitSubscription() {
        if (mInitSubscription != null && !mInitSubscription.isUnsubscribed()) {
            mInitSubscription.unsubscribe();
        }
    }

}
