/*
 * Base screen for a club search: it reads the search input from the fragment arguments, feeds
 * location, date and sport filters into an activity-scoped ClubsViewModel and reacts to its
 * filter, club and error LiveData. A bottom bar of three radio buttons (day, time, filter) opens
 * one panel at a time, either the date/time picker or the filter list, and slides through
 * BottomNavigationViewBehavior. The slide is triggered only after the newly shown panel has been
 * laid out, through a one-shot layout-change subscription. Picking a new day reloads clubs, while
 * a time on the same day is handed to subclasses through onTimeSelected. Filter changes are
 * applied and reloaded when the bar collapses.
 */
package com.torrinia.android.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.widget.GcDateTimePicker;
import com.torrinia.android.widget.GcMaterialDialog;
import com.torrinia.torrinia.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

import timber.log.Timber;

public abstract class BaseClubsFragment extends MainFeatureFragment implements
        BottomNavigationViewBehavior.OnSlideListener,
        GcDateTimePicker.OnDateTimeSelectedListener {

    /**
     * Argument key under which onCreate expects the SearchInputData parcelable.
     */
    protected static final String ARGS_KEY_INPUT_DATA = "current_location";
    protected ClubsViewModel mClubsViewModel;
    RecyclerView mFilterRecycler;
    RadioGroup mBottomRadioGroup;
    GcDateTimePicker mGcDateTimePicker;
    RadioButton mRadioDay;
    RadioButton mRadioTime;
    RadioButton mRadioFilter;
    GridLayout mBottomNavigationGrid;
    SwipeRefreshLayout mSwipeRefreshLayout;
    protected View mRootView;
    private BottomNavigationViewBehavior mBottomNavigationViewBehavior;

    @Nullable
    private Subscription mLayoutChangeSubscription;
    /**
     * Currently selected date and time; its day decides in onDateTimeSelected whether a reload is
     * needed.
     */
    protected Date mReferenceDate;
    @Nullable
    protected List<Club> mClubs;
    @Nullable
    private OnClubsListener mOnClubsListener;
    protected SearchInputData mSearchInputData;
    /**
     * Last opened bottom panel, used to tell a day/time swap (same picker, no relayout slide) from
     * a switch to another panel.
     */
    private BottomItem mLastBottomItem;
    /**
     * Set just before a programmatic clearCheck so the check-change listener skips the resulting
     * callback instead of toggling a panel.
     */
    private boolean mIsCleared = false;
    /**
     * When true, the next onDestroy skips mClubsViewModel.onDestroy(), leaving the shared
     * activity-scoped view model alone; the flag resets after that one destroy.
     */
    private Boolean mIsSwitch = false;

    public void setIsSwitch(Boolean isSwitch) {
        mIsSwitch = isSwitch;
    }

    @Override
    public void onDestroy() {
        if (!mIsSwitch) {
            mClubsViewModel.onDestroy();
        }
        mIsSwitch = false;
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must hold a SearchInputData under ARGS_KEY_INPUT_DATA, and its date must
        // be non-null, or the next line fails.
        mSearchInputData = getArguments().getParcelable(ARGS_KEY_INPUT_DATA);
        mReferenceDate = new Date(mSearchInputData.date.getTime());
        // Scoped to the activity, so fragments of the same activity share one ClubsViewModel
        // instance.
        mClubsViewModel = new ViewModelProvider(getActivity()).get(ClubsViewModel.class);
        // Observers are attached before the filter request below, so the filter result reaches
        // onGetSportFilters.
        setViewObservers();
        mClubsViewModel.getSportFilters(mSearchInputData.currentSport.getDbStringName());
        setHasOptionsMenu(true);
    }

    @CallSuper
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        // mRootView must already hold the inflated layout here: the views are looked up in it and
        // it is returned as this fragment's view.
        migrateToView(mRootView);
        super.onCreateView(inflater, container, state);
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onTitleSet(mSearchInputData.city);
            getMOnAppBarSetListener().onSubTitleSet(mSearchInputData.currentSport.toString());
            getMOnAppBarSetListener().onNavigationIconSet(R.drawable.ic_arrow_back_white_24dp);
            getMOnAppBarSetListener().onHideEdit();
        }

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mBottomNavigationGrid.getLayoutParams();
        //setting bottom navigation behavior
        params.setBehavior(mBottomNavigationViewBehavior = new BottomNavigationViewBehavior());
        //register slide callback
        mBottomNavigationViewBehavior.setOnSlideListener(this);

        // Each check opens or closes the matching panel and remembers it; a clearCheck reports an
        // id of -1, which matches no case.
        mBottomRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (!mIsCleared) {
                switch (id) {
                    case R.id.radio_time:
                        toggleBottomItem(BottomItem.TIME);
                        mLastBottomItem = BottomItem.TIME;
                        break;
                    case R.id.radio_day:
                        toggleBottomItem(BottomItem.DAY);
                        mLastBottomItem = BottomItem.DAY;
                        break;
                    case R.id.radio_filter:
                        toggleBottomItem(BottomItem.FILTER);
                        mLastBottomItem = BottomItem.FILTER;
                        break;
                }
            } else {
                // Consumes the flag set by setBottomBarHideState, so that programmatic clear
                // causes no panel toggle.
                mIsCleared = false;
            }
        });


        //invalidate query params model
        mClubsViewModel.invalidateLocationQueryParams(mSearchInputData.searchLocation);
        // The view model takes seconds since the epoch as an int, e.g. 1,700,000,000,123 ms
        // becomes 1,700,000,000 s.
        mClubsViewModel.invalidateDateTimeQueryParams((int) TimeUnit.SECONDS.convert(mReferenceDate.getTime(), TimeUnit.MILLISECONDS));
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.torriNiaOrange));
        return mRootView;
    }

    private void migrateToView(View view) {
        mBottomRadioGroup = view.findViewById(R.id.bottom_radio_group);
        mGcDateTimePicker = view.findViewById(R.id.widget_dateTimePicker);
        mRadioTime = view.findViewById(R.id.radio_time);
        mRadioDay = view.findViewById(R.id.radio_day);
        mRadioFilter = view.findViewById(R.id.radio_filter);
        mFilterRecycler = view.findViewById(R.id.filter_recycler);
        mBottomNavigationGrid = view.findViewById(R.id.bottomNavigationGrid);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
    }

    /**
     * Runs only after filters arrive, so the adapter exists and the filter label can show the
     * changed-filter count; all panels start hidden and the picker starts at mReferenceDate.
     */
    private void initBottomBar() {
        mFilterRecycler.setVisibility(View.GONE);
        mFilterRecycler.setNestedScrollingEnabled(false);
        mGcDateTimePicker.setDateTime(mReferenceDate);
        mGcDateTimePicker.addOnDateTimeSelectedListener(this);
        mGcDateTimePicker.setMiddleTextVisibility(View.GONE);
        mGcDateTimePicker.setDayVisibility(View.GONE);
        mGcDateTimePicker.setTimeVisibility(View.GONE);
        mGcDateTimePicker.setSelectedVisibility(View.GONE);
        //Init bottom navigation text
        mRadioDay.setText(setSpanText(R.drawable.icon_16_calendar, mGcDateTimePicker.getSelectedDay(), mRadioDay.isChecked()));
        mRadioTime.setText(setSpanText(R.drawable.icon_16_clock, mGcDateTimePicker.getSelectedTime(), mRadioTime.isChecked()));
        mRadioFilter.setText(setSpanText(R.drawable.icon_16_filter, getFilterTitle(), mRadioFilter.isChecked()));
    }

    /**
     * This method subscribe on models observers events
     */
    private void setViewObservers() {
        // All three observers use this fragment as lifecycle owner, so updates are only delivered
        // while it is active.
        Observer<List> filterObserver = createFilterObserver();
        mClubsViewModel.mFilters.observe(this, filterObserver);
        Observer<List<Club>> clubsObserver = createClubsObserver();
        mClubsViewModel.mClubs.observe(this, clubsObserver);
        Observer<String> errorObserver = createErrorObserver();
        mClubsViewModel.mError.observe(this, errorObserver);
    }

    private Observer<String> createErrorObserver() {
        return new Observer<String>() {
            @Override
            public void onChanged(String error) {
                onShowResponseError(error);
            }
        };
    }

    /**
     * Stops the refresh spinner started by loadClubs and shows the error in a dialog that can only
     * be dismissed with its OK button.
     */
    public void onShowResponseError(String error) {
        mSwipeRefreshLayout.setRefreshing(false);
        new GcMaterialDialog.Builder(getContext())
                .content(error)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .positiveColorRes(R.color.torriNiaOrange)
                .build()
                .show();
    }

    private Observer<List<Club>> createClubsObserver() {
        return new Observer<List<Club>>() {
            @Override
            public void onChanged(List<Club> clubs) {
                Date date = mClubsViewModel.getQueryDate();
                onClubDataLoaded(clubs, date);
            }
        };
    }

    /**
     * The base version ignores queryDate; it stops the spinner and stores the list for subclasses
     * to use.
     */
    public void onClubDataLoaded(@Nullable List<Club> clubs, @Nullable Date queryDate) {
        mSwipeRefreshLayout.setRefreshing(false);
        setClubs(clubs);
    }

    private Observer<List> createFilterObserver() {
        return new Observer<List>() {
            @Override
            public void onChanged(List sportFilters) {
                onGetSportFilters(sportFilters);
            }
        };
    }

    @CallSuper
    protected void onGetSportFilters(List sportFilters) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mFilterRecycler.setHasFixedSize(true);

        mFilterRecycler.setLayoutManager(layoutManager);
        mFilterRecycler.setAdapter(new FilterAdapter(getContext(), sportFilters));

        mClubsViewModel.invalidateFilterQueryParameters(mSearchInputData.currentSport.getDbStringName(), sportFilters);
        initBottomBar();
    }


    @Override
    public void onCollapse() {
        mGcDateTimePicker.setDayVisibility(View.GONE);
        mGcDateTimePicker.setTimeVisibility(View.GONE);
        mFilterRecycler.setVisibility(View.GONE);
        FilterAdapter adapter = (FilterAdapter) mFilterRecycler.getAdapter();
        if (adapter != null) {
            List sportFilters = adapter.updateFilters();
            if (sportFilters != null && !sportFilters.isEmpty()) {
                mClubsViewModel.updateFilters(sportFilters);
                mClubsViewModel.invalidateFilterQueryParameters(mSearchInputData.currentSport.getDbStringName(), sportFilters);
                loadClubs();
            }
        }
        mRadioFilter.setText(setSpanText(R.drawable.icon_16_filter, getFilterTitle(), mRadioFilter.isChecked()));
    }

    /**
     * Fired by the one-shot layout subscription once the newly shown panel has been measured, so
     * the slide uses its real height.
     */
    public void onLayoutChange() {
        mBottomNavigationViewBehavior.toggleSlide(mBottomNavigationGrid);
    }

    @Override
    public void onSlideStart() {
        for (int i = 0; i < mBottomRadioGroup.getChildCount(); i++)
            mBottomRadioGroup.getChildAt(i).setEnabled(false);
    }

    @Override
    public void onSlideStop() {
        for (int i = 0; i < mBottomRadioGroup.getChildCount(); i++)
            mBottomRadioGroup.getChildAt(i).setEnabled(true);
    }

    @Override
    public void onNestedScrollSlideDown() {
        setBottomBarHideState();
    }

    protected void onMapCameraMove() {
        mBottomNavigationViewBehavior.hideBottomBar(mBottomNavigationGrid);
    }

    /**
     * Resets all three labels to their inactive icons and unchecks the group; mIsCleared is set
     * first so the listener ignores the resulting callback.
     */
    protected void setBottomBarHideState() {
        mRadioDay.setText(setSpanText(R.drawable.icon_16_calendar, mGcDateTimePicker.getSelectedDay(), false));
        mRadioTime.setText(setSpanText(R.drawable.icon_16_clock, mGcDateTimePicker.getSelectedTime(), false));
        mRadioFilter.setText(setSpanText(R.drawable.icon_16_filter, getFilterTitle(), false));
        mIsCleared = true;
        mBottomRadioGroup.clearCheck();
    }

    @Override
    public void onDateTimeSelected(Date date) {
        Date lastDate = mReferenceDate;
        mReferenceDate = date;
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("day", String.valueOf(TimeUnit.SECONDS.convert(mReferenceDate.getTime(), TimeUnit.MILLISECONDS)));
        mClubsViewModel.updateQueryOptions(stringStringMap);
        // A null previous date yields -1, which no day of year equals, forcing a reload.
        int referenceDay = lastDate == null ? -1 : DateHelper.getField(lastDate, Calendar.DAY_OF_YEAR);
        int selectedDay = DateHelper.getField(mReferenceDate, Calendar.DAY_OF_YEAR);
        if (referenceDay != selectedDay) {
            loadClubs();
        } else {
            onTimeSelected(date);
        }
        if (mOnClubsListener != null) mOnClubsListener.onDateTimeChange(date);
    }

    /**
     * Called when only the time changed within the same day; no reload has been started.
     */
    protected abstract void onTimeSelected(Date date);

    /**
     * The text gets three leading spaces; the image span replaces the first one and the other two
     * leave a gap before the text. active selects the icon's active look.
     */
    private SpannableString setSpanText(@DrawableRes int drawableId, String text, boolean active) {
        CenteredImageSpan imageSpan = new CenteredImageSpan(getContext(), drawableId, active);
        SpannableString spannableString = new SpannableString("   " + text);
        spannableString.setSpan(imageSpan, 0, 1, 0);
        return spannableString;
    }

    /**
     * If the chosen panel is hidden, hide the others and show it; if it is already showing, slide
     * the bar and uncheck the group. While a day or time panel is open its label shows the generic
     * word from resources; otherwise it shows the picker's selected value.
     */
    private void toggleBottomItem(BottomItem item) {
        switch (item) {
            case TIME:
                if (mGcDateTimePicker.getTimeLayoutView().getVisibility() != View.VISIBLE) {
                    mGcDateTimePicker.setDayVisibility(View.GONE);
                    mFilterRecycler.setVisibility(View.GONE);
                    // With the bar already expanded, a switch straight from day to time keeps the
                    // same picker height, so no relayout slide is scheduled; from another panel it
                    // slides down first via mSwitchDown.
                    if (mBottomNavigationViewBehavior.mExpanded) {
                        if (mLastBottomItem != BottomItem.DAY) {
                            mBottomNavigationViewBehavior.mSwitchDown = true;
                            subscribeOnBottomLayoutChanges(mGcDateTimePicker.getTimeLayoutView());
                        }
                    } else {
                        mBottomNavigationViewBehavior.mDateTimePicker = true;
                        // The layout subscription is made before the panel turns visible, so the
                        // layout pass caused by showing it is the one that triggers
                        // onLayoutChange.
                        subscribeOnBottomLayoutChanges(mGcDateTimePicker.getTimeLayoutView());
                    }
                    mGcDateTimePicker.setTimeVisibility(View.VISIBLE);
                    mRadioDay.setText(setSpanText(R.drawable.icon_16_calendar, mGcDateTimePicker.getSelectedDay(), mRadioDay.isChecked()));
                    mRadioTime.setText(setSpanText(R.drawable.icon_16_clock, getString(R.string.time), mRadioTime.isChecked()));
                    mRadioFilter.setText(setSpanText(R.drawable.icon_16_filter, getFilterTitle(), mRadioFilter.isChecked()));
                } else {
                    mBottomNavigationViewBehavior.toggleSlide(mBottomNavigationGrid);
                    mBottomRadioGroup.clearCheck();
                    mRadioTime.setText(setSpanText(R.drawable.icon_16_clock, mGcDateTimePicker.getSelectedTime(), mRadioTime.isChecked()));
                }
                break;
            case DAY:
                if (mGcDateTimePicker.getDayLayoutView().getVisibility() != View.VISIBLE) {
                    mGcDateTimePicker.setTimeVisibility(View.GONE);
                    mFilterRecycler.setVisibility(View.GONE);
                    if (mBottomNavigationViewBehavior.mExpanded) {
                        if (mLastBottomItem != BottomItem.TIME) {
                            mBottomNavigationViewBehavior.mSwitchDown = true;
                            subscribeOnBottomLayoutChanges(mGcDateTimePicker.getDayLayoutView());
                        }
                    } else {
                        mBottomNavigationViewBehavior.mDateTimePicker = true;
                        subscribeOnBottomLayoutChanges(mGcDateTimePicker.getDayLayoutView());
                    }
                    mGcDateTimePicker.setDayVisibility(View.VISIBLE);
                    mRadioTime.setText(setSpanText(R.drawable.icon_16_clock, mGcDateTimePicker.getSelectedTime(), mRadioTime.isChecked()));
                    mRadioDay.setText(setSpanText(R.drawable.icon_16_calendar, getString(R.string.date), mRadioDay.isChecked()));
                    mRadioFilter.setText(setSpanText(R.drawable.icon_16_filter, getFilterTitle(), mRadioFilter.isChecked()));
                } else {
                    mBottomNavigationViewBehavior.toggleSlide(mBottomNavigationGrid);
                    mBottomRadioGroup.clearCheck();
                    mRadioDay.setText(setSpanText(R.drawable.icon_16_calendar, mGcDateTimePicker.getSelectedDay(), mRadioDay.isChecked()));
                }
                break;
            case FILTER:
                if (mFilterRecycler.getVisibility() != View.VISIBLE) {
                    mGcDateTimePicker.setTimeVisibility(View.INVISIBLE);
                    mGcDateTimePicker.setDayVisibility(View.INVISIBLE);
                    mGcDateTimePicker.setTimeVisibility(View.GONE);
                    mGcDateTimePicker.setDayVisibility(View.GONE);
                    // Both branches subscribe to the filter list's layout; only an already
                    // expanded bar also sets mSwitchUp.
                    if (mBottomNavigationViewBehavior.mExpanded) {
                        mBottomNavigationViewBehavior.mSwitchUp = true;
                        subscribeOnBottomLayoutChanges(mFilterRecycler);
                    } else {
                        subscribeOnBottomLayoutChanges(mFilterRecycler);
                    }

                    // Show the filter list after a short delay
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mFilterRecycler.setVisibility(View.VISIBLE);
                        }
                    }, 50);
                    mRadioDay.setText(setSpanText(R.drawable.icon_16_calendar, mGcDateTimePicker.getSelectedDay(), mRadioDay.isChecked()));
                    mRadioTime.setText(setSpanText(R.drawable.icon_16_clock, mGcDateTimePicker.getSelectedTime(), mRadioTime.isChecked()));
                    mRadioFilter.setText(setSpanText(R.drawable.icon_16_filter, getFilterTitle(), mRadioFilter.isChecked()));
                } else {
                    mBottomNavigationViewBehavior.toggleSlide(mBottomNavigationGrid);
                    mBottomRadioGroup.clearCheck();
                    mRadioFilter.setText(setSpanText(R.drawable.icon_16_filter, getFilterTitle(), mRadioFilter.isChecked()));
                }
                break;
        }
    }

    /**
     * Appends the adapter's changed-filter count when positive, e.g. a count of 2 adds " (2)";
     * with no adapter yet the count is 0 and only the plain word is returned.
     */
    private String getFilterTitle() {
        String filter = getString(R.string.filter);
        FilterAdapter adapter = (FilterAdapter) mFilterRecycler.getAdapter();
        int filterCount;
        if (adapter != null) filterCount = adapter.getChangedFiltersCount();
        else filterCount = 0;
        return filterCount > 0 ? filter + " (" + filterCount + ")" : filter;
    }

    public void unSubscribeForDateTimeLayoutChanges() {
        if (mLayoutChangeSubscription != null && !mLayoutChangeSubscription.isUnsubscribed()) {
            mLayoutChangeSubscription.unsubscribe();
        }
    }

    /**
     * Keeps at most one pending subscription: any previous one is cancelled first. take(1) reacts
     * only to the first layout change of the given view, calls onLayoutChange once, then
     * completes; errors are only logged.
     */
    public void subscribeOnBottomLayoutChanges(View view) {
        Observable<View> observable = Observable.fromCallable(new Callable<View>() {
            @Override
            public View call() throws Exception {
                return view;
            }
        });
        unSubscribeForDateTimeLayoutChanges();
        mLayoutChangeSubscription = observable.flatMap(new Func1<View, Observable<Void>>() {
            @Override
            public Observable<Void> call(View view) {
                return RxView.layoutChanges(view);
            }
        }).take(1).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }

            @Override
            public void onNext(Void aVoid) {
                onLayoutChange();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!mBottomNavigationViewBehavior.hideBottomBar(mBottomNavigationGrid)) {
            super.onBackPressed();
        }
    }

    public void setClubs(@Nullable List<Club> clubs) {
        mClubs = clubs;
    }

    /**
     * Shows the refresh spinner; it is cleared when the club list or an error arrives from the
     * view model.
     */
    protected void loadClubs() {
        mSwipeRefreshLayout.setRefreshing(true);
        mClubsViewModel.loadClubs();
    }

    protected void onRefreshClubList() {
        // Slides the bar down before reloading.
        mBottomNavigationViewBehavior.slideDown(mBottomNavigationGrid);
        loadClubs();
    }

    public void setOnClubListener(@Nullable OnClubsListener clubsListener) {
        mOnClubsListener = clubsListener;
    }

    /**
     * Receives every date/time picked in the bottom bar, whether it caused a reload or only a time
     * update.
     */
    public interface OnClubsListener {

        void onDateTimeChange(Date date);
    }

    /**
     * The panels the bottom radio buttons can open; DAY and TIME share the date/time picker.
     */
    enum BottomItem {
        FILTER, DAY, TIME
    }
}
