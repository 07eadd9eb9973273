/*
 * Turns text typed into an AutoCompleteTextView into debounced remote lookups, and sends their
 * results, progress state and errors to an AutoCompleteView. Each subscribe method builds one
 * pipeline. The typed text becomes a string, the clear button and progress are updated on the main
 * thread, queries of one character or less are dropped, the rest are debounced on io, the lookup
 * is switched to, and results are delivered back on the main thread. subscribeAutoCompleteSearch
 * merges a club lookup with a Geocoder location lookup; subscribeClubSearch runs only the club
 * lookup. Both lookups write into the shared mAutoCompleteResult, and cleanSubscribers ends both
 * pipelines.
 */
package com.torrinia.android.search;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.widget.AutoCompleteTextView;

import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.club.AutoCompleteResponse;
import com.torrinia.android.helper.ErrorHelper;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AutoCompletePresenter {

    /**
     * Pipeline built by subscribeClubSearch; the previous one is unsubscribed before this field is
     * replaced.
     */
    private Subscription mSearchClubSubscription;
    /**
     * Pipeline built by subscribeAutoCompleteSearch, replaced in the same way.
     */
    private Subscription mAutoCompleteSubscription;
    /**
     * Debounce window in milliseconds: a lookup starts only after typing has paused this long.
     */
    private static final int AUTOCOMPLETE_DELAY = 300;
    /**
     * A query must be longer than this to reach a lookup: "a" clears the results, while "ab"
     * searches.
     */
    private static final int AUTOCOMPLETE_MIN_CHARS = 1;

    private Geocoder           mGeocoder;
    /**
     * The lookup maps write into this one object. subscribeAutoCompleteSearch swaps in a new one
     * per query; subscribeClubSearch keeps reusing whichever instance is current.
     */
    private AutoCompleteResult mAutoCompleteResult;

    private AutoCompleteView mView;

    public AutoCompletePresenter(Context context, AutoCompleteView mView){
        this.mView = mView;
        // Used by getSearchLocation to turn query text into addresses.
        mGeocoder = new Geocoder(context);
        mAutoCompleteResult = new AutoCompleteResult();
    }

    /**
     * Ends both text pipelines so that neither keeps calling the view.
     */
    public void cleanSubscribers() {
        unsubscribeAutoComplete();
        unsubscribeSearchClub();
    }

    /**
     * A null message shows nothing, so an error that resolves to no text stays silent.
     */
    public void showResponseError(String error) {
        if (error != null && mView != null) {
            mView.onShowResponseError(error);
        }
    }

    /**
     * The null and state checks let this run before any subscribe and more than once.
     */
    public void unsubscribeAutoComplete() {
        if (mAutoCompleteSubscription != null && !mAutoCompleteSubscription.isUnsubscribed()) {
            mAutoCompleteSubscription.unsubscribe();
        }
    }

    public void unsubscribeSearchClub() {
        if (mSearchClubSubscription != null && !mSearchClubSubscription.isUnsubscribed()) {
            mSearchClubSubscription.unsubscribe();
        }
    }

    public void subscribeClubSearch(final AutoCompleteTextView searchInput){
        // Unsubscribing first keeps only one pipeline listening to the field.
        unsubscribeSearchClub();
        mSearchClubSubscription = RxTextView.textChangeEvents(searchInput).map(new Func1<TextViewTextChangeEvent, String>() {
            @Override
            public String call(TextViewTextChangeEvent textView) {
                String query = textView.text().toString();
                // Short queries clear the list here, because the filter below stops them before
                // any lookup could replace it.
                clearAutoCompleteResult(query);
                return query;
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Action1<String>() {
            @Override
            public void call(String query) {
                // The clear button follows any text at all, a single character included.
                if (query.length() > 0)
                    mView.showClearTextButton();
                else mView.hideClearTextButton();

                // Progress starts only for queries that will pass the filter below.
                if (query.length() > AUTOCOMPLETE_MIN_CHARS) {
                    mView.startProgress();
                }
            }
        }).observeOn(Schedulers.io())
        .filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String query) {
                return query.length() > AUTOCOMPLETE_MIN_CHARS;
            }
        })
        .debounce(AUTOCOMPLETE_DELAY, TimeUnit.MILLISECONDS)
        .switchMap(new Func1<String, Observable<AutoCompleteResult>>() {
            @Override
            public Observable<AutoCompleteResult> call(String query) {
                return skipFailedLookup(getSearchClub(query));
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<AutoCompleteResult>() {
            @Override
            public void onNext(AutoCompleteResult resultSetAndQuery) {
                if (mView != null) {
                    // The field is read again at delivery: if it was cut to one character or
                    // cleared meanwhile, the result is not shown, but progress still stops.
                    if(searchInput.getText().length() > 1)
                    mView.onAutoCompleteResult(resultSetAndQuery);
                    mView.stopProgress();
                }
            }

            @Override
            public void onCompleted() {
                Timber.d("search completed");
            }

            @Override
            public void onError(Throwable e) {
                // After onError the subscription ends, so further typing is ignored until
                // subscribe... is called again. A failed lookup does not get here (see
                // skipFailedLookup).
                Timber.e(e);
                mView.stopProgress();
                if (!ErrorHelper.processError(e)) {
                    showResponseError(ErrorHelper.resolveErrorMessage(e));
                }
            }
        });
    }

    /**
     * Same pipeline as subscribeClubSearch, but it also drives recent searches and merges a
     * location lookup with the club lookup.
     */
    public void subscribeAutoCompleteSearch(final AutoCompleteTextView searchInput){
        unsubscribeAutoComplete();
        mAutoCompleteSubscription = RxTextView.textChangeEvents(searchInput).map(new Func1<TextViewTextChangeEvent, String>() {
            @Override
            public String call(TextViewTextChangeEvent textView) {
                String query = textView.text().toString();
                // Empty or one-character text makes the view show recent searches instead.
                handleRecentSearches(query);
                clearAutoCompleteResult(query);
                return query;
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(new Action1<String>() {
            @Override
            public void call(String query) {
                if (query.length() > 0)
                    mView.showClearTextButton();
                else mView.hideClearTextButton();

                if (query.length() > AUTOCOMPLETE_MIN_CHARS) {
                    mView.startProgress();
                }
            }
        }).observeOn(Schedulers.io())
        .filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String query) {
                return query.length() > AUTOCOMPLETE_MIN_CHARS;
            }
        })
        .debounce(AUTOCOMPLETE_DELAY, TimeUnit.MILLISECONDS)
        .switchMap(new Func1<String, Observable<AutoCompleteResult>>() {
            @Override
            public Observable<AutoCompleteResult> call(String query) {
                // use the same query to make multiple request and
                // join the results togethers, in a result of this query's own
                mAutoCompleteResult = new AutoCompleteResult();
                // merge emits the same object once for each lookup that answers: the first
                // emission has one list filled, and the second has both.
                return Observable.merge(skipFailedLookup(getSearchClub(query)), skipFailedLookup(getSearchLocation(query)));
            }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<AutoCompleteResult>() {
            @Override
            public void onNext(AutoCompleteResult resultSetAndQuery) {
                if (mView != null) {
                    if(searchInput.getText().length() > 1)
                        mView.onAutoCompleteResult(resultSetAndQuery);
                    mView.stopProgress();
                }
            }

            @Override
            public void onCompleted() {
                Timber.d("search completed");
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                mView.stopProgress();
                if (!ErrorHelper.processError(e)) {
                    showResponseError(ErrorHelper.resolveErrorMessage(e));
                }
            }
        });
    }

    /**
     * The check runs on the main thread after the hop through io, so the view is cleared there for
     * queries of length zero or one.
     */
    private void clearAutoCompleteResult(String query){
        Observable.just(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String query) {
                if(query.length() <= AUTOCOMPLETE_MIN_CHARS)
                    mView.clearAutoCompleteResult(query);
            }
        });
    }

    /**
     * "< MIN + 1" is the same bound as the clear check: length zero or one.
     */
    private void handleRecentSearches(String query){
        Observable.just(query).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String query) {
                if(query.length() < AUTOCOMPLETE_MIN_CHARS + 1)
                    mView.handleRecentSearches(query);
            }
        });
    }

    /**
     * Club lookup on io; the 0 and 15 are passed through to the API call as given, and the
     * response data becomes clubInfos of the shared result.
     */
    private Observable<AutoCompleteResult> getSearchClub(final String query) {
        return TorriNiaApiClient.Companion.getApi().autocompleteSearchRx(0, 15,
                query)
        .map(new Func1<AutoCompleteResponse, AutoCompleteResult>() {
            @Override
            public AutoCompleteResult call(AutoCompleteResponse autoCompleteResponse) {
                // Both lookups of a query write into one result object, so each emission also
                // carries the other list once that lookup has answered.
                mAutoCompleteResult.clubInfos = autoCompleteResponse.data;
                // The shared object itself is returned, so the view receives the same instance
                // each time.
                return mAutoCompleteResult;
            }
        })
        .subscribeOn(Schedulers.io());
    }


    /**
     * Geocoder returns at most 10 addresses that match the query text.
     */
    @SuppressWarnings("unchecked")
    private Observable<AutoCompleteResult> getSearchLocation(final String query) {
        // Geocoder blocks, so it runs on io. An IOException it throws reaches skipFailedLookup
        // through fromCallable.
        return Observable.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                return mGeocoder.getFromLocationName(query, 10);
            }
        }).subscribeOn(Schedulers.io())
        .map(new Func1<List<Address>, AutoCompleteResult>() {
            @Override
            public AutoCompleteResult call(List<Address> addresses) {
                mAutoCompleteResult.locations = addresses;
                return mAutoCompleteResult;
            }
        });
    }

    /**
     * A failed lookup is reported on the main thread and then ends without a result, so the text
     * pipeline goes on with the next query and the other lookup of the same query still answers.
     */
    private Observable<AutoCompleteResult> skipFailedLookup(Observable<AutoCompleteResult> lookup) {
        // observeOn comes before onErrorResumeNext, so the error handler below, with its view
        // calls, runs on the main thread.
        return lookup.observeOn(AndroidSchedulers.mainThread())
        .onErrorResumeNext(new Func1<Throwable, Observable<AutoCompleteResult>>() {
            @Override
            public Observable<AutoCompleteResult> call(Throwable e) {
                Timber.e(e);
                mView.stopProgress();
                if (!ErrorHelper.processError(e)) {
                    showResponseError(ErrorHelper.resolveErrorMessage(e));
                }
                // Completing empty ends only this lookup; the outer text pipeline never sees the
                // error.
                return Observable.empty();
            }
        });
    }

    /**
     * One-shot read of every recent search from the app database on io, handed to the view on the
     * main thread.
     */
    public void getRecentSearch(){
        Observable.fromCallable(new Callable<List<RecentSearch>>() {
            @Override
            public List<RecentSearch> call() throws Exception {
                return TorriNiaApplication.Companion.getGcDatabase().recentSearchDao().getAll();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<RecentSearch>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
                if (!ErrorHelper.processError(e)) {
                    showResponseError(ErrorHelper.resolveErrorMessage(e));
                }
            }

            @Override
            public void onNext(List<RecentSearch> recentLocations) {
                // Unlike onError, delivery is skipped when there is no view.
                if (mView != null) {
                    mView.onGetRecentSearch(recentLocations);
                }
            }
        });
    }
}
