/*
 * Keeps the club search state for a screen and publishes results, filters and error messages
 * through LiveData that the UI observes. Filter, location and date inputs are merged into one
 * options map, and loadClubs sends that map to the search API only when range, coordinates and day
 * are all present. Sport filters are read from the local database on the io scheduler and
 * delivered on the main thread. Each request replaces its own earlier subscription, and onDestroy
 * must be called to cancel both, since onCleared is not overridden.
 */
package com.torrinia.android.search;

import android.text.TextUtils;

import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.api.TorriNiaApiClient;
import com.torrinia.android.api.club.GetSearchResponse;
import com.torrinia.android.helper.ErrorHelper;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.model.club.ClubInfo;
import com.torrinia.android.util.SubscriberAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ClubsViewModel extends ViewModel {

    /**
     * Accumulates query parameters across the invalidate calls; each call overwrites only its own
     * keys, so options from earlier calls persist.
     */
    private HashMap<String, String> mQueryOptions = new HashMap<>();

    public MutableLiveData<List<Club>> mClubs = new MutableLiveData<>();

    public MutableLiveData<List<Filter>> mFilters = new MutableLiveData<>();

    public MutableLiveData<String> mError = new MutableLiveData<>();

    private Subscription mSearchClubsSubscription;

    private Subscription mFiltersSubscription;

    public void onDestroy() {
        unsubscribeSearchClubs();
        unSubscribeFiltersSubscription();
    }

    public void showResponseError(String resolveErrorMessage) {
        // A null message is ignored; setValue must run on the main thread, which holds because
        // both error callbacks observe on the main thread.
        if (resolveErrorMessage != null && mError != null) {

            mError.setValue(resolveErrorMessage);
        }
    }

    /**
     * "sport" is not required here, so a search can run before any filter has been applied.
     */
    protected boolean isQueryOptionsReady() {
        return mQueryOptions != null && mQueryOptions.containsKey("range")
                && mQueryOptions.containsKey("latitude")
                && mQueryOptions.containsKey("longitude")
                && mQueryOptions.containsKey("day");
    }

    /**
     * Each filter becomes one query parameter whose value is a comma-joined list of names; two
     * filters of the same type overwrite each other, and the later one wins.
     */
    public void invalidateFilterQueryParameters(final String queryOptSport, List<Filter> filters) {
        List<String> queryNames = null;
        HashMap<String, String> filtersMap = new HashMap<>();

        for (Filter filter : filters) {
            // enum filters

            FilterTypeEnum filterTypeEnum = FilterTypeEnum.valueOf(filter.filterType.toUpperCase());

            switch (filterTypeEnum) {
                case TYPE:
                    // The enum's values and the stored value are handed to
                    // Tools.getFilterQueryNames to get the names for this filter.
                    queryNames = Tools.getFilterQueryNames(CourtTypeEnum.values(), filter.filterValue);
                    break;
                case DURATION:
                    queryNames = Tools.getFilterQueryNames(DurationEnum.values(), filter.filterValue);
                    break;
                case SURFACE:
                    queryNames = Tools.getFilterQueryNames(SurfaceEnum.values(), filter.filterValue);
                    break;
            }

            // sets the parameters values
            filtersMap.put(filterTypeEnum.getQueryParam(), TextUtils.join(",", queryNames));
        }

        // sets sport query parameter
        filtersMap.put("sport", queryOptSport.toLowerCase());
        updateQueryOptions(filtersMap);
    }

    /**
     * Replaces the coordinates and always sets range to 10 and details to true, which supplies
     * three of the four keys that isQueryOptionsReady checks.
     */
    public void invalidateLocationQueryParams(LatLng searchCenter) {
        HashMap<String, String> queryOptions = new HashMap<String, String>();
        queryOptions.put("latitude", String.valueOf(searchCenter.latitude));
        queryOptions.put("longitude", String.valueOf(searchCenter.longitude));
        queryOptions.put("range", String.valueOf(10));
        // it's hardcoded
        queryOptions.put("details", Boolean.toString(true));

        updateQueryOptions(queryOptions);
    }

    /**
     * Supplies the "day" key that getQueryDate later reads back as seconds.
     */
    public void invalidateDateTimeQueryParams(Integer timestamp) {
        HashMap<String, String> queryOptions = new HashMap<String, String>();
        queryOptions.put("day", String.valueOf(timestamp));

        updateQueryOptions(queryOptions);
    }

    public void updateQueryOptions(final Map<String, String> queryOptions) {
        if (queryOptions == null) {
            return;
        }

        Set<String> keySet = queryOptions.keySet();
        for (String key : keySet) {
            String value = queryOptions.get(key);
            // TextUtils.isEmpty is true for null and "", so passing {"surface": ""} removes that
            // parameter instead of sending an empty one.
            if (TextUtils.isEmpty(value)) {
                mQueryOptions.remove(key);
            } else {
                mQueryOptions.put(key, value);
            }
        }
    }

    private void unsubscribeSearchClubs() {
        if (mSearchClubsSubscription != null && !mSearchClubsSubscription.isUnsubscribed()) {
            mSearchClubsSubscription.unsubscribe();
        }
    }

    public void loadClubs() {
        if (!isQueryOptionsReady()) {
            return;
        }

        // Cancels any search still in flight so that a slower, older response cannot overwrite
        // newer results in mClubs.
        unsubscribeSearchClubs();

        // runs search club query
        mSearchClubsSubscription = TorriNiaApiClient.Companion.getApi().getSearchRx(0, 40, mQueryOptions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriberAdapter<GetSearchResponse>() {
                    @Override
                    public void onNext(GetSearchResponse response) {
                        // A fresh list replaces the previous results instead of being appended to
                        // them.
                        List<Club> clubs = new ArrayList<>();

                        for (ClubInfo clubInfo : response.data.searchResults) {
                            Club club = new Club();
                            club.clubInfo = clubInfo;
                            // Slots are converted before the list is posted, so observers see
                            // clubs that already hold the converted slot map.
                            clubInfo.convertSlotsToMap();

                            clubs.add(club);
                        }

                        mClubs.setValue(clubs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        // The message is shown only when ErrorHelper.processError returns false.
                        if (!ErrorHelper.processError(e)) {
                            showResponseError(ErrorHelper.resolveErrorMessage(e));
                        }
                    }
                });
    }

    public Date getQueryDate() {
        // "day" holds seconds; the 1000L literal makes the multiplication long, so 60 becomes
        // 60000 ms without int overflow. parseInt throws if "day" was never set.
        return new Date(Integer.parseInt(mQueryOptions.get("day")) * 1000L);
    }

    public void unSubscribeFiltersSubscription() {
        if (mFiltersSubscription != null && !mFiltersSubscription.isUnsubscribed()) {
            mFiltersSubscription.unsubscribe();
        }
    }

    public void getSportFilters(final String currentSport) {
        // fromCallable defers the database query until subscription, so it runs on the io
        // scheduler and not on the caller's thread.
        Observable<List<Filter>> observable = Observable.fromCallable(new Callable<List<Filter>>() {
            @Override
            public List<Filter> call() {
                return TorriNiaApplication.Companion.getGcDatabase().filterDao().getSportFilters(currentSport);
            }
        });

        // A new sport request cancels the previous one, so filters for a sport the user already
        // left are not posted.
        unSubscribeFiltersSubscription();

        mFiltersSubscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Filter>>() {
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
                    public void onNext(List<Filter> filters) {
                        mFilters.setValue(filters);
                    }
                });
    }

    public void updateFilters(List<Filter> filters) {
        Observable.from(filters)
                .flatMap(new Func1<Filter, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Filter filter) {
                        TorriNiaApplication.Companion.getGcDatabase().filterDao().updateSportFilter(filter);
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }
}
