/*
 * Presenter with a view field and an RxJava subscription field, both left null.
 */
package com.torrinia.android.reservations;

import rx.Subscription;

public class BaseSelectionPresenter {
    private BaseSelectionView mView;
    private Subscription mReservationContextSubscription;

    public BaseSelectionPresenter() {
    }
}
