/*
 * Connects the search form screen to the network API and the local database, and reports results
 * through the SearchFormView given to the constructor. getDashBoard fetches dashboard data on the
 * IO scheduler and delivers it on the main thread. It keeps a single subscription, which is
 * cancelled before each new request and by onDestroy or onViewDestroy. addRecentSearch and
 * insertFilters hand database writes to the IO scheduler without any result callback. getFilters
 * reads saved filters and passes them to the view on the main thread. Errors are logged and,
 * unless ErrorHelper handles them itself, shown as a message.
 */
package com.torrinia.android.search;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.NoNetworkException;
import com.torrinia.android.api.club.DashBoardResponse;
import com.torrinia.android.helper.ErrorHelper;
import com.torrinia.android.util.SubscriberAdapter;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SearchFormPresenter {
    private SearchFormView mView;
    /**
     * Holds the current dashboard request so a new request or teardown can cancel it; null until
     * getDashBoard is first called.
     */
    private Subscription mDashBoardSubscription;

    public SearchFormPresenter(SearchFormView view) {
        mView = view;
    }

    public void onDestroy() {
        unsubscribeDashBoardSubsrcription();
    }

    /**
     * Forwards the message only when a view is present.
     */
    public void showResponseError(String errorString) {
        if (null != mView) {
            mView.onShowResponseError(errorString);
        }
    }

    public void onViewDestroy() {
        unsubscribeDashBoardSubsrcription();
    }

    public void getDashBoard(Double latitude, Double longitude) {
        // Cancels any earlier request first, so only the response for the latest coordinates
        // reaches the view.
        unsubscribeDashBoardSubsrcription();
        // The call runs on the IO scheduler and the callbacks run on the main thread, so the view
        // can be updated directly.
        mDashBoardSubscription = TorriNiaApiClient.Companion.getApi().getDashBoardRx(10, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter<DashBoardResponse>() {
                    @Override
                    public void onNext(DashBoardResponse dashBoardResponse) {
                        mView.onDashBoardLoaded(dashBoardResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        // processError returning false means it did not handle the error, so a
                        // resolved message is shown instead.
                        if ( !ErrorHelper.processError(e) ) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e));
                        }

                        // Runs whatever the branch above decided, so a no-network error can both
                        // show a message and switch the view.
                        if (e instanceof NoNetworkException) {
                            // If no network available, show "no network" view
                            if (mView != null) {
                                mView.onNetworkConnectionLost();
                            }
                        }
                    }

                });
    }

    public void unsubscribeDashBoardSubsrcription() {
        // Skips when no request was ever made or it already finished, so repeated calls are
        // harmless.
        if (mDashBoardSubscription != null && !mDashBoardSubscription.isUnsubscribed())
            mDashBoardSubscription.unsubscribe();
    }

    public void addRecentSearch (RecentSearch recentSearch) {
        // The insert sits inside map so that it runs on the IO thread chosen by subscribeOn; the
        // null it returns is ignored because subscribe() has no callbacks.
        Observable.just(recentSearch)
                .map(new Func1<RecentSearch, String>() {
                    @Override
                    public String call(RecentSearch recentSearch) {
                        TorriNiaApplication.Companion.getGcDatabase().recentSearchDao().insert(recentSearch);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Filter inserts run inside flatMap on the IO scheduler, with no callback for completion or
     * errors.
     */
    public void insertFilters (List<Filter> filters) {
        Observable.from(filters).
                flatMap(new Func1<Filter, Observable<?>>() {
                    @Override
                    public Observable<?> call(Filter filter) {
                        TorriNiaApplication.Companion.getGcDatabase().filterDao().insertFilter(filter);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void getFilters() {
        // fromCallable defers the query until subscription, so subscribeOn puts it on the IO
        // scheduler, and observeOn moves the result to the main thread whatever order the two
        // calls are written in.
        Observable.fromCallable(new Callable<List<Filter>>() {
            @Override
            public List<Filter> call() throws Exception {
                return TorriNiaApplication.Companion.getGcDatabase().filterDao().getAllFilters();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Filter>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        if ( !ErrorHelper.processError(e) ) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(List<Filter> filters) {
                        if (mView != null) {
                            mView.onGetFilters(filters);
                        }
                    }
                });
    }
}
