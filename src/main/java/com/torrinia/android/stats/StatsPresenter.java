/*
 * Fetches statistics from the API for a timestamp, period and sport, and forwards either the
 * result or an error message to the StatsView. At most one request is live, because each load
 * cancels the previous subscription and onDestroy cancels the current one. The request runs on the
 * IO scheduler, and callbacks arrive on the Android main thread.
 */
package com.torrinia.android.stats;

import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.stats.GetStatsResponse;
import com.torrinia.android.helper.ErrorHelper;
import com.torrinia.android.model.stats.StatData;
import com.torrinia.android.util.SubscriberAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatsPresenter {
    private StatsView mView;

    private Subscription mLoadStatsSubscription;

    public StatsPresenter(StatsView view) {
        mView = view;
    }

    public void onDestroy() {
        unsubscribeLoadStatsSubscription();
    }

    public void showResponseError(String errorMessage) {
        // A null message or a detached view drops the error silently.
        if (errorMessage != null && mView != null) {
            mView.onShowResponseError(errorMessage);
        }
    }

    public void loadStats(Integer timestamp, String category, String sport) {
        // Cancelling first keeps a slow earlier response from overwriting a newer one.
        unsubscribeLoadStatsSubscription();

        mLoadStatsSubscription =
                TorriNiaApiClient.Companion.getApi().getStatsRx(timestamp, category, sport)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SubscriberAdapter<GetStatsResponse>() {
                            @Override
                            public void onError(Throwable e) {
                                // Errors that ErrorHelper handles itself are not shown; any others
                                // become a dialog.
                                if (!ErrorHelper.processError(e)) {
                                    showResponseError(ErrorHelper.resolveErrorMessage(e));
                                }
                            }

                            @Override
                            public void onNext(GetStatsResponse response) {
                                StatData data = response.data;

                                mView.onStatsLoaded(data.startDateTime, data.endDateTime, data.stats);
                            }
                        });
    }

    private void unsubscribeLoadStatsSubscription() {
        if (mLoadStatsSubscription != null && !mLoadStatsSubscription.isUnsubscribed()) {
            mLoadStatsSubscription.unsubscribe();
        }
    }
}
