/*
 * Loads a club's court slots together with weather, a reservation context and a single reservation
 * from the API, running each request on the io scheduler and delivering it on the Android main
 * thread to a ClubCourtsView. Each kind of request keeps its own Subscription field, and a new
 * request of that kind first unsubscribes the previous one, so only the latest result reaches the
 * view. onDestroy clears the view and cancels all three, and every callback checks the view for
 * null, so late responses are dropped. Errors that ErrorHelper does not handle reach the view as a
 * message.
 */
package com.torrinia.android.clubs;

import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.club.NewGetSlotsResponse;
import com.torrinia.android.api.reservation.CreateReservationResponse;
import com.torrinia.android.api.reservation.GetContextResponse;
import com.torrinia.android.api.reservation.GetWeatherResponse;
import com.torrinia.android.helper.ErrorHelper;
import com.torrinia.android.util.SubscriberAdapter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClubCourtsPresenter {

    /**
     * Set in the constructor and cleared by onDestroy, so every callback must check it for null
     * before using it.
     */
    private ClubCourtsView mView;

    private Subscription mSlotsSubscription;
    private Subscription mReservationContextSubscription;
    private Subscription mGetReservationSubscription;


    public ClubCourtsPresenter(ClubCourtsView view) {
        this.mView = view;
    }

    /**
     * Call this when the view goes away; afterwards results and errors are discarded, because
     * every path checks mView.
     */
    public void onDestroy() {
        mView = null;
        unsubscribeGetClubSlotsSubscription();
        unsubscribeGetReservation();
        unsubscribeGetReservationContext();
    }

    /**
     * A null message is ignored, and so is any message that arrives after the view is gone.
     */
    public void showResponseError(String error) {
        if (error != null && mView != null) {
            mView.onShowResponseError(error);
        }
    }

    /// GetClubSlots subscription
    private class SlotsDataResponse {
        /**
         * Pairs the slots result and the weather result so that zip can emit them as one item.
         */
        public NewGetSlotsResponse mSlotsResponse;
        public GetWeatherResponse mWeatherResponse;
    }

    /**
     * Requests slots and weather for the same club id and start time in parallel, and hands both
     * to the view once both have answered. slotType is passed through as varargs, so any number of
     * types can be given, including none.
     */
    public void getClubSlots(
            String id, final Integer startTime,
            String providerType, String... slotType) {

        Observable data1 = TorriNiaApiClient
                .Companion.getApi().getSlotsByClubIdRx(id, startTime, providerType, slotType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Observable data2 = TorriNiaApiClient
                .Companion.getApi().getWeatherRx(id, startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // combine slots and weather into a single response
        Observable combined = Observable.zip(data1, data2, (slotsResponse, weatherResponse) -> {
            // zip emits only after both sources have produced an item, so neither result is shown
            // alone. If either request fails, the combined stream ends in onError and neither
            // result is delivered.
            SlotsDataResponse slotsDataResponse = new SlotsDataResponse();
            slotsDataResponse.mSlotsResponse = (NewGetSlotsResponse) slotsResponse;
            slotsDataResponse.mWeatherResponse = (GetWeatherResponse) weatherResponse;

            return slotsDataResponse;
        });

        // make sure we don't get requests duplicated
        unsubscribeGetClubSlotsSubscription();

        // The previous slots request is cancelled just above, so a slow earlier response cannot
        // overwrite the view with data for another time.
        mSlotsSubscription = combined.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SlotsDataResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When ErrorHelper.processError returns false, the message from
                        // resolveErrorMessage is passed to the view.
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(SlotsDataResponse response) {
                        if (response != null && mView != null) {
                            // Courts and weather are delivered independently: each one is passed
                            // on only when its own data is non-null, so one can arrive without the
                            // other.
                            if (response.mSlotsResponse.data.courts != null) {
                                mView.onSlotsLoaded(
                                        response.mSlotsResponse.data.courts,
                                        response.mSlotsResponse.data.flow
                                );
                            }

                            if (response.mWeatherResponse.data.weather != null) {
                                mView.onWeatherLoaded(response.mWeatherResponse.data.weather);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a reservation context for the given provider and time range, replacing any pending
     * context request, and passes data.context from the response to the view.
     */
    public void getReservationContext(
            Integer startTime,
            final String providerId,
            final Integer endTime,
            final Boolean allowSwitch,
            final Integer fsTime
    ) {
        // make sure we don't get requests duplicated
        unsubscribeGetReservationContext();

        mReservationContextSubscription = TorriNiaApiClient
                .Companion.getApi().getReservationContextRx(
                        startTime, providerId, endTime, allowSwitch, fsTime, false, "", "", "", "", ""
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter<GetContextResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GetContextResponse getContextResponse) {
                        if (mView != null) {
                            mView.onReservationContextLoaded(getContextResponse.data.context);
                        }
                    }
                });
    }

    /**
     * Loads one reservation by id, cancelling any earlier reservation request, and passes
     * getData() of the response to the view.
     */
    public void getReservation(String reservationId) {
        unsubscribeGetReservation();

        mGetReservationSubscription = TorriNiaApiClient
                .Companion.getApi().getReservationByIdRx(reservationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter<CreateReservationResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(CreateReservationResponse reservationResponse) {
                        if (mView != null) {
                            mView.onReservationLoaded(reservationResponse.getData());
                        }
                    }
                });
    }

    /**
     * Unsubscribes only a live subscription and leaves a null or already-finished one alone, so it
     * can be called before the first request and called more than once. The other two helpers
     * follow the same rule.
     */
    private void unsubscribeGetClubSlotsSubscription() {
        if (mSlotsSubscription != null && !mSlotsSubscription.isUnsubscribed()) {
            mSlotsSubscription.unsubscribe();
        }
    }

    private void unsubscribeGetReservationContext() {
        if (mReservationContextSubscription != null && !mReservationContextSubscription.isUnsubscribed()) {
            mReservationContextSubscription.unsubscribe();
        }
    }

    private void unsubscribeGetReservation() {
        if (mGetReservationSubscription != null && !mGetReservationSubscription.isUnsubscribed()) {
            mGetReservationSubscription.unsubscribe();
        }
    }

}
