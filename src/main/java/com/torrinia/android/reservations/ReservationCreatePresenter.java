/*
 * Loads what the reservation-creation screen needs and sends create and delete requests, passing
 * the results to a ReservationCreateView. loadInitData runs four API calls in parallel and zips
 * them into one InitResponse, which onNext unpacks into a single onInitDataLoaded call.
 * createReservation, deteteReservation and loadInitData each keep their Subscription in a field
 * and cancel the previous one before starting, so a repeated call replaces an in-flight request
 * rather than adding a second one. onDestroy cancels all three tracked requests. Every request
 * runs on the io scheduler and delivers its results on the Android main thread, so view callbacks
 * happen there.
 */
package com.torrinia.android.reservations;

import androidapp.torrinia.com.torrinia.models.CreditCard;

import com.google.gson.Gson;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.activities.model.SCAResponse;
import com.torrinia.android.api.DefaultResponse;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.club.NewGetClubResponse;
import com.torrinia.android.api.payments.GetCreditCardsResponse;
import com.torrinia.android.api.player.PlayerResponse;
import com.torrinia.android.api.reservation.CreateReservationResponse;
import com.torrinia.android.api.reservation.GetContextResponse;
import com.torrinia.android.api.reservation.GetSuggestionsResponse;
import com.torrinia.android.api.reservation.ReservationRequestBody;
import com.torrinia.android.events.EventAction;
import com.torrinia.android.events.EventName;
import com.torrinia.android.events.EventsKt;
import com.torrinia.android.helper.ErrorHelper;
import com.torrinia.android.model.Player;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.model.reservation.PaymentOption;
import com.torrinia.android.model.reservation.ReservationContext;
import com.torrinia.android.util.SubscriberAdapter;

import java.util.List;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class ReservationCreatePresenter extends ReservationBasePresenter {

    /**
     * The same object passed to the constructor, cast so the presenter can reach the creation
     * callbacks that the base view type lacks.
     */
    private ReservationCreateView mView;

    private Subscription mInitSubscription;

    private Subscription mCreateReservationSubscription;
    private Subscription mDeleteReservationSubscription;

    /**
     * Cancels the three tracked requests before the base presenter tears down, so none of them can
     * call back into the view afterwards.
     */
    @Override
    public void onDestroy() {
        unsubscribeCreateReservationSubscription();
        unsubscribeDeleteReservationSubscription();
        unsubscribeInitSubscription();

        super.onDestroy();
    }

    /**
     * The cast throws ClassCastException unless view also implements ReservationCreateView.
     */
    public ReservationCreatePresenter(ReservationBaseView view) {
        super(view);

        mView = (ReservationCreateView) view;
    }

    /**
     * Makes no API call here: the confirmed request body is handed to the view's createReservation
     * callback.
     */
    @Override
    public void onReservationConfirm(ReservationRequestBody body) {
        mView.createReservation(body);
    }

    /**
     * Fetches the club, reservation context, partner suggestions and saved cards together;
     * mePlayer is not sent with any request and is only passed through to onInitDataLoaded.
     */
    public void loadInitData(final Player mePlayer, String clubId, String date, Integer sportId, Integer duration) {
        // The preset player's userId goes into the opponent position of the context request when
        // the application holds one; otherwise an empty string is sent there.
        String opponentId = (TorriNiaApplication.Companion.getPresetPlayerForReservation() != null) ? TorriNiaApplication.Companion.getPresetPlayerForReservation().userId : "";

        // zip waits until all four requests have each emitted, then combines them with the Func4
        // below; if any request fails, onError fires once and onNext never runs, so the screen
        // gets all four results or none.
        Observable<InitResponse> requestObs = Observable.zip(
                TorriNiaApiClient.Companion.getApi().getNewClubByIdRx(clubId, sportId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),

                TorriNiaApiClient.Companion.getApi().getReservationContextRx(duration, date, sportId, false, 0, false, "", opponentId, "", "","")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),

                TorriNiaApiClient.Companion.getApi().getPartnerSuggestionRx(clubId, date, sportId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),

                TorriNiaApiClient.Companion.getApi().getCreditCardsRx(0, 10)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),

                new Func4<NewGetClubResponse, GetContextResponse, GetSuggestionsResponse, GetCreditCardsResponse, InitResponse>() {
                    @Override
                    public InitResponse call(NewGetClubResponse clubResponse, GetContextResponse reservationContext,
                                             GetSuggestionsResponse suggestions, GetCreditCardsResponse creditCards) {
                        InitResponse response = new InitResponse();
                        response.mClubResponse = clubResponse;
                        response.mReservationContext = reservationContext;
                        response.mSuggestions = suggestions;
                        response.mCreditCards = creditCards;

                        return response;
                    }
                }
        );
        unsubscribeInitSubscription();
        mInitSubscription = requestObs.subscribe(new Subscriber<InitResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The resolved message is shown only when ErrorHelper.processError returns false.
                if (!ErrorHelper.processError(e)) {
                    showResponseError(ErrorHelper.resolveErrorMessage(e));
                }
            }

            @Override
            public void onNext(InitResponse response) {
                // Unwraps each response's data; the payment options come from the loaded context,
                // not from a separate request.
                Club club = response.mClubResponse.data;
                ReservationContext context = response.mReservationContext.data.context;

                List<Player> suggestions = response.mSuggestions.data.suggestions;
                List<CreditCard> cards = response.mCreditCards.data;
                List<PaymentOption> paymentOptions = context.paymentOptions;

                mView.onInitDataLoaded(mePlayer, club, suggestions, context, cards, paymentOptions);
            }
        });
    }

    /**
     * Plain holder that carries the four zipped responses through the Observable as one item.
     */
    private class InitResponse {
        NewGetClubResponse mClubResponse;
        GetContextResponse mReservationContext;
        GetSuggestionsResponse mSuggestions;
        GetCreditCardsResponse mCreditCards;
    }

    private void unsubscribeInitSubscription() {
        if (mInitSubscription != null && !mInitSubscription.isUnsubscribed()) {
            mInitSubscription.unsubscribe();
        }
    }

    /**
     * Sends requestBody to create the reservation; hideSpinnerAction is called only in the non-402
     * error branch, and on success onReservationCreated is called instead.
     */
    public void createReservation(final ReservationRequestBody requestBody, final Func0 hideSpinnerAction) {
        unsubscribeCreateReservationSubscription();

        mCreateReservationSubscription = TorriNiaApiClient.Companion.getApi().createReservationRx(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter<CreateReservationResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        try {
                            // processError runs first for every error. A 402 it did not handle has
                            // its JSON error body parsed by Gson into an SCAResponse for the
                            // view's stripeFunction; every other error shows the resolved message
                            // and runs hideSpinnerAction.
                            if (!ErrorHelper.processError(e) && e instanceof HttpException && ((HttpException) e).code() == 402) {
                                // Reading the error body can throw IOException; the surrounding
                                // catch prints any exception thrown in either branch.
                                String errorBody = ((HttpException) e).response().errorBody().string();

                                SCAResponse scaResponse = new Gson().fromJson(errorBody, SCAResponse.class);
                                mView.stripeFunction(scaResponse);

                            } else {
                                showResponseError(ErrorHelper.resolveErrorMessage(e));
                                hideSpinnerAction.call();
                            }
                        }
                        catch(Exception exception)
                        {
                            exception.printStackTrace();

                        }
                    }

                    @Override
                    public void onNext(CreateReservationResponse response) {
                        // The view is notified before the e-commerce event is sent; that event
                        // uses the created reservation and the payment method from the original
                        // request body.
                        mView.onReservationCreated(response.getData());

                        EventsKt.sendEcommerceEventForReservation(response.getData(), requestBody.paymentMethod);
                    }
                });
    }

    private void unsubscribeCreateReservationSubscription() {
        if (mCreateReservationSubscription != null && !mCreateReservationSubscription.isUnsubscribed()) {
            mCreateReservationSubscription.unsubscribe();
        }
    }

    /**
     * Deletes the reservation by id, replacing any delete still in flight. On success it sends an
     * event built from EventName.reservations and EventAction.reservation_canceled, then calls
     * onReservationDeleted.
     */
    public void deteteReservation(String reservationId) {
        unsubscribeDeleteReservationSubscription();

        mDeleteReservationSubscription = TorriNiaApiClient.Companion.getApi().deleteReservationRx(reservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter<DefaultResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(DefaultResponse response) {
                        EventsKt.sendEvent(EventName.reservations.name(), EventAction.reservation_canceled.name(), "");
                        mView.onReservationDeleted();
                    }
                });
    }

    /**
     * Looks up the signed-in user's player by the userId in the application's user data and passes
     * the response data to action. Unlike the other requests, this subscription is not stored in a
     * field.
     */
    public void findPlayerMe(final Func1 action) {
        TorriNiaApiClient.Companion.getApi().getPlayerByIdRx(TorriNiaApplication.Companion.getUserData().userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter<PlayerResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The adapter's own handling runs first. The resolved message is then
                        // shown only when processError returns false.
                        super.onError(e);
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(PlayerResponse response) {
                        super.onNext(response);
                        action.call(response.getData());
                    }
                });
    }

    private void unsubscribeDeleteReservationSubscription() {
        if (mDeleteReservationSubscription != null && !mDeleteReservationSubscription.isUnsubscribed()) {
            mDeleteReservationSubscription.unsubscribe();
        }
    }
}
