/*
 * Runs the club search screen: a date and time picker, a search box that opens an autocomplete
 * child fragment, the host activity's sport spinner, and a dashboard list of favorite, recent and
 * popular clubs. The fields mReferenceDate, mLastKnownLatLng, mSelectedItem and mCurrentSport are
 * shared. The search button turns them into a SearchInputData, and the dashboard adapter also
 * reads them. The presenter answers through the SearchFormView callbacks (onDashBoardLoaded,
 * onGetFilters, onShowResponseError). A dashboard reload is gated by mIsDashBoardValid, which is
 * cleared in onCreate and on favorite changes and checked in onResume. Location comes from the
 * fused provider's last fix, or else from a repeating request that is removed in onDestroyView.
 */
package com.torrinia.android.search;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidapp.torrinia.com.torrinia.data.PreferencesSingleton;
import androidapp.torrinia.com.torrinia.utils.Tools;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.torrinia.android.TorriNiaApplication;
import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.clubs.ClubDetailsActivity;
import com.torrinia.android.clubs.MainActivity;
import com.torrinia.android.events.EventAction;
import com.torrinia.android.events.EventName;
import com.torrinia.android.events.EventsKt;
import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.model.club.DashBoard;
import com.torrinia.android.widget.GcDateTimePicker;
import com.torrinia.android.widget.GcMaterialDialog;
import com.torrinia.torrinia.R;

import io.customer.sdk.CustomerIO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each implemented listener interface has its callback below, and each callback works by updating
 * the shared fields or asking the presenter for data.
 */
public class SearchFormFragment extends MainFeatureFragment implements GcDateTimePicker.OnDateTimeSelectedListener,
        SearchFormView, AutoCompleteFragment.OnAutoCompleteListener, ClubDetailsActivity.OnFavoritesUpdateListener, TorriNiaApplication.OnConnectionListener {

    /**
     * Keys of the arguments bundle that setInstance builds.
     */
    private static final String ARGS_KEY_REFERENCE_DATE = "reference_date";
    private static final String ARGS_KEY_LONGITUDE = "longitude";
    private static final String ARGS_KEY_LATITUDE = "latitude";
    /**
     * Request code for ClubsActivity, matched in onActivityResult to take back a date chosen
     * there.
     */
    private static final int REQ_CLUBS = 1000;

    /**
     * Date used for searches, dashboard items and the picker; it is set from the arguments, from
     * the picker, or from a ClubsActivity result.
     */
    private Date mReferenceDate;
    /**
     * Stays null until a fix arrives; searches and dashboard loads then pass null coordinates or
     * ask the host for a location.
     */
    private LatLng mLastKnownLatLng;
    private SportSelectionSpinner mSpinner;
    /**
     * Starts as TENNIS; the user's profile sport in onCreateView and each spinner selection
     * replace it.
     */
    private SportEnum mCurrentSport = SportEnum.TENNIS;
    /**
     * Item picked in autocomplete. Null means nothing was picked, and the search button treats
     * that the same as a NEARBY item.
     */
    private AutoCompleteAdapter.AutoCompleteItem mSelectedItem;

    private DashBoardAdapter mDashBoardAdapter;
    private SearchFormPresenter mSearchFormPresenter;
    private OnRequestLocationListener mOnRequestLocationListener;
    private LocationCallback mLocationCallback;
    /**
     * Starts true, but onCreate clears it through invalidateDashBoard, so the first onResume does
     * load.
     */
    private boolean mIsDashBoardValid = true;
    /**
     * Request code for the location permission prompt, checked in onRequestPermissionsResult.
     */
    private static final int LOCATION_CLUB = 1001;

    GcDateTimePicker mGcDateTimePicker;

    AppCompatButton mSearchBtn;

    AutoCompleteTextView mSearchInput;

    RecyclerView mDashBoardRecycler;

    GcAVLoadingIndicatorView mLoadingSpinner;

    com.google.android.material.appbar.AppBarLayout mAppBarLayout;

    CoordinatorLayout coordinator;

    public SearchFormFragment() {
    }

    /**
     * referenceDate must be non-null because getTime is called on it; when latLng is null the two
     * coordinate keys are simply left out.
     */
    public static SearchFormFragment setInstance(Date referenceDate, LatLng latLng) {
        SearchFormFragment searchFormFragment = new SearchFormFragment();
        Bundle args = new Bundle();
        args.putLong(ARGS_KEY_REFERENCE_DATE, referenceDate.getTime());
        if (latLng != null) {
            args.putDouble(ARGS_KEY_LONGITUDE, latLng.longitude);
            args.putDouble(ARGS_KEY_LATITUDE, latLng.latitude);
        }
        searchFormFragment.setArguments(args);
        return searchFormFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per fragment instance; setDashBoardRecycler attaches it to each newly
        // inflated recycler.
        mDashBoardAdapter = new DashBoardAdapter(getContext());
        mSearchFormPresenter = new SearchFormPresenter(this);
        // Needs the arguments from setInstance, since getArguments is dereferenced directly; a
        // missing date key would read as 0, the epoch.
        mReferenceDate = new Date(getArguments().getLong(ARGS_KEY_REFERENCE_DATE));
        // The filter list comes back in onGetFilters, which writes default filters when none are
        // stored.
        mSearchFormPresenter.getFilters();
        // Paired with the removal in onDestroy, so favorite changes made in club details mark the
        // dashboard stale while this fragment lives.
        ClubDetailsActivity.addOnFavoritesUpdateListener(this);
        invalidateDashBoard();
        CustomerIO.instance().track("screen_clubs");
    }

    @Override
    public void onDestroy() {
        // The presenter is shut down before the listener is removed and its view reference
        // released.
        mSearchFormPresenter.onDestroy();
        ClubDetailsActivity.removeOnFavoritesUpdateListener(this);
        mSearchFormPresenter.onViewDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // A callback exists only when getLastLocation returned no fix and a repeating request was
        // started; removing it stops updates once the view is gone.
        if (mLocationCallback != null) {
            LocationServices.getFusedLocationProviderClient(getContext()).removeLocationUpdates(mLocationCallback);
            mLocationCallback = null;
        }
        super.onDestroyView();
    }

    /**
     * Either fine or coarse permission is enough. Without either, the permission prompt is shown,
     * and a grant leads back here through onRequestPermissionsResult.
     */
    private void getMyOwnLocation() {
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(getContext()).getLastLocation()
                    .addOnSuccessListener(location -> {

                        // The provider can report no cached fix, and then a live request is
                        // started instead.
                        if (location != null) {
                            mLastKnownLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        } else {
                            LocationRequest locationRequest = LocationRequest.create();
                            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                            // 20 * 1000 = 20000 ms, so fixes arrive about every 20 seconds until
                            // onDestroyView removes the callback.
                            locationRequest.setInterval(20 * 1000);

                            LocationCallback locationCallback = new LocationCallback() {
                                @Override
                                public void onLocationResult(LocationResult locationResult) {
                                    if (locationResult == null) {
                                        return;
                                    }
                                    // Only the field is updated; no search or dashboard reload is
                                    // started here.
                                    mLastKnownLatLng = new LatLng(locationResult.getLastLocation().getLatitude(),
                                            locationResult.getLastLocation().getLongitude());
                                }

                            };


                            // Kept so onDestroyView can unregister exactly this callback.
                            mLocationCallback = locationCallback;
                            LocationServices.getFusedLocationProviderClient(getContext()).requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
                        }

                    });

        } else {

            requestPermissions(MainActivity.LOCATION_PERMS, LOCATION_CLUB);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        getDashboard();
    }

    /**
     * The spinner is shown first and hidden right away when no reload is needed. After a reload
     * request, onDashBoardLoaded or onShowResponseError hides it.
     */
    private void getDashboard() {
        mLoadingSpinner.show();
        if (!mIsDashBoardValid && getActivity() != null) {
            Double longitude = mLastKnownLatLng != null ? mLastKnownLatLng.longitude : null;
            Double latitude = mLastKnownLatLng != null ? mLastKnownLatLng.latitude : null;
            mSearchFormPresenter.getDashBoard(longitude, latitude);
        } else {
            mLoadingSpinner.hide();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_form, container, false);

        // Must run before anything below touches the view fields, which are null until bound here.
        migrateToView(rootView);
        getMyOwnLocation();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        // Returning false stops the user from dragging the app bar by touch.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(behavior);
        setHasOptionsMenu(true);
        // Each link of the user data chain can be null; the profile sport is used only when all
        // are present.
        if (TorriNiaApplication.Companion.getUserData() != null && TorriNiaApplication.Companion.getUserData().user != null
                && TorriNiaApplication.Companion.getUserData().user.sport != null) {
            SportEnum sport = SportEnum.getSportByName(TorriNiaApplication.Companion.getUserData().user.sport);
            mCurrentSport = sport;
        }
        Tools.setButtonTint(mSearchBtn, getResources().getColorStateList(R.color.torriNiaOrange));
        mSearchBtn.requestFocus();
        mGcDateTimePicker.setThemeColorRes(R.color.torriNiaOrange);
        mGcDateTimePicker.setMiddleTextVisibility(View.GONE);
        mGcDateTimePicker.addOnDateTimeSelectedListener(this);
        // The date is applied 100 ms later on the main thread. mReferenceDate is read when the
        // task runs, so a date set in the meantime is the one shown.
        new Handler().postDelayed(() -> {
            if (mReferenceDate != null) {
                mGcDateTimePicker.setDateTime(mReferenceDate);
            }
        }, 100);

        // Runs at once, before the delayed date above, so the picker opens limited to today's
        // remaining hours.
        setTodayPicker();

        mSearchInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Each time the input gains focus, a fresh autocomplete fragment opens with an
                // empty query and the current location.
                showAutoComplete("", mLastKnownLatLng);
            }
        });

        mSearchBtn.setOnClickListener(v -> {
            SearchInputData searchInputData = new SearchInputData();
            searchInputData.currentLocation = mLastKnownLatLng;
            if (mSelectedItem != null) {
                searchInputData.viewType = mSelectedItem.mItemViewType;
                searchInputData.clubId = mSelectedItem.mClubId;
            }

            // The city is the text before the first comma, so "Lyon, France" gives "Lyon"; empty
            // text gives the localized nearby-clubs label instead.
            String[] cityName = mSearchInput.getText().toString().split(",");

            searchInputData.city = mSearchInput.getText().toString().isEmpty() ?
                    getString(R.string.near_by_clubs) : cityName[0];

            searchInputData.date = mReferenceDate;
            searchInputData.currentSport = mCurrentSport;

            // A picked city or club is saved as a recent search, and its coordinates become the
            // search location when both are present; no search starts in this branch.
            if (mSelectedItem != null && mSelectedItem.mItemViewType != AutoCompleteAdapter.ItemViewType.NEARBY) {
                RecentSearch recentSearch = new RecentSearch();
                recentSearch.setType(mSelectedItem.mItemViewType ==
                        AutoCompleteAdapter.ItemViewType.CITY ? "CITY" : "CLUB");
                recentSearch.setClubId(mSelectedItem.mClubId);
                recentSearch.setLatitude(mSelectedItem.mLatitude);
                recentSearch.setLongitude(mSelectedItem.mLongitude);
                // Stored as whole seconds since the epoch.
                recentSearch.setSearchDate((int) (new Date().getTime() / 1000));
                recentSearch.setTitle(mSelectedItem.mTitle);
                recentSearch.setSubTitle(mSelectedItem.mSubTitle);
                mSearchFormPresenter.addRecentSearch(recentSearch);
                if (mSelectedItem.mLatitude != null && mSelectedItem.mLongitude != null)
                    searchInputData.searchLocation = new LatLng(mSelectedItem.mLatitude, mSelectedItem.mLongitude);
            } else {
                // Covers no pick or a NEARBY pick. With a listener and no known location, the host
                // is asked for a location instead of searching; otherwise results open right away.
                searchInputData.searchLocation = mLastKnownLatLng;
                if (mOnRequestLocationListener != null && mLastKnownLatLng == null) {
                    mOnRequestLocationListener.changeLocation();
                } else {
                    showSearchResult(searchInputData);
                }
            }

            // The no-pick and NEARBY cases return here, so they open results only once, above. A
            // picked city or club opens results here and sends a tracking event; for example, a
            // picked city "Paris" sends label "location:Paris, sport:" plus the sport's db name.
            if (!mSearchInput.getText().toString().isEmpty() || mLastKnownLatLng != null) {
                if (mSelectedItem == null || mSelectedItem.mItemViewType == AutoCompleteAdapter.ItemViewType.NEARBY)
                    return;
                showSearchResult(searchInputData);
                // Text can be empty here only when an item is picked and a location is known.
                if (mSearchInput.getText().toString().isEmpty()) {
                    EventsKt.sendEvent(EventName.search_club.name(), EventAction.search_by_location.name(), "");
                }else{
                    if (mSelectedItem.mItemViewType != null) {
                        if (mSelectedItem.mItemViewType == AutoCompleteAdapter.ItemViewType.CITY) {
                            EventsKt.sendEvent(EventName.search_club.name(), EventAction.search_by_location.name(), "location:" + mSearchInput.getText().toString() + ", sport:" + mCurrentSport.getDbStringName());
                        } else {
                            EventsKt.sendEvent(EventName.search_club.name(), EventAction.search_by_club.name(), "club:" + mSearchInput.getText().toString() + ", sport:" + mCurrentSport.getDbStringName());
                        }
                    }
                }
            }
        });

        setDashBoardRecycler();
        return rootView;
    }

    /**
     * Binds the view fields by id. The coordinator id is taken from the Zendesk SDK's R class, not
     * the app's own.
     */
    private void migrateToView(View view) {
        mGcDateTimePicker = (GcDateTimePicker) view.findViewById(R.id.widget_dateTimePicker);
        mSearchBtn = (AppCompatButton) view.findViewById(R.id.btn_search);
        mSearchInput = (AutoCompleteTextView) view.findViewById(R.id.search_input);
        mDashBoardRecycler = (RecyclerView) view.findViewById(R.id.recycler_dash_board);
        mLoadingSpinner = (GcAVLoadingIndicatorView) view.findViewById(R.id.loading_spinner);
        mAppBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        coordinator = (CoordinatorLayout) view.findViewById(com.zendesk.sdk.R.id.coordinator);
    }

    /**
     * Sets up the host app bar for this screen; it runs through onPrepareOptionsMenu each time the
     * menu is prepared.
     */
    private void setTopBar() {
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onShowBar();
            getMOnAppBarSetListener().onTitleSet(getString(R.string.courts));
            getMOnAppBarSetListener().onSubTitleSet(null);
            getMOnAppBarSetListener().onNavigationIconSet(R.drawable.ic_menu_white_24px);
            getMOnAppBarSetListener().onShowSpinner();
            getMOnAppBarSetListener().onHideEdit();
            getMOnAppBarSetListener().onElevationSet(true);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        setTopBar();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onShowSpinner();
            getMOnAppBarSetListener().onHideEdit();
        }
        // Assumes the host is MainActivity; the spinner it returns may be null, and then the sport
        // stays as set in onCreateView.
        mSpinner = ((MainActivity) getActivity()).getSportSpinner();
        if (mSpinner != null) {
            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String eventLabel;
                    // While mIsClicked is false, the label marks the selection as the initial one.
                    // The flag is set true at the end, so every later selection is labelled
                    // "sport:".
                    if (mSpinner.mIsClicked) {
                        eventLabel = "sport:";
                    } else {
                        eventLabel = "init_selected_sport:";
                    }
                    // Positions must follow the order of R.array.filter_sport_items; for example,
                    // index 1 gives PADEL. Any index outside 0..4 leaves the sport unchanged and
                    // the label without a name.
                    switch (i) {
                        case 0:
                            mCurrentSport = SportEnum.TENNIS;
                            eventLabel +=mCurrentSport.getDbStringName();
                            break;
                        case 1:
                            mCurrentSport = SportEnum.PADEL;
                            eventLabel +=mCurrentSport.getDbStringName();
                            break;
                        case 2:
                            mCurrentSport = SportEnum.SQUASH;
                            eventLabel +=mCurrentSport.getDbStringName();
                            break;
                        case 3:
                            mCurrentSport = SportEnum.BADMINTON;
                            eventLabel +=mCurrentSport.getDbStringName();
                            break;
                        case 4:
                            mCurrentSport = SportEnum.OTHER;
                            eventLabel +=mCurrentSport.getDbStringName();
                            break;
                    }
                    if(getContext()!=null) {
                        EventsKt.sendEvent(EventName.search_club.name(), EventAction.select_sport.name(), eventLabel);
                    }
                    // The position is saved so the setSelection call below can restore it next
                    // time.
                    PreferencesSingleton.putFilterSport(getContext(), i);
                    mSpinner.mIsClicked=true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            ArrayAdapter<CharSequence> adapter = ArrayAdapter.
                    createFromResource(getContext(), R.array.filter_sport_items, R.layout.stats_selected_spinner_item);
            adapter.setDropDownViewResource(R.layout.stats_spinner_item);
            mSpinner.setAdapter(adapter);
            // Restoring the saved position lets the listener above set mCurrentSport, which can
            // replace the profile sport chosen in onCreateView.
            mSpinner.setSelection(PreferencesSingleton.getFilterSport(getContext()));

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // While the autocomplete child is on the back stack, returning false leaves the
                // home press to other handlers; otherwise the side menu opens.
                if (getChildFragmentManager().getBackStackEntryCount() > 0)
                    return false;
                if (getMOnOpenMenuListener() != null)
                    getMOnOpenMenuListener().onOpenMenu();
                return true;
            }
        }

        return false;
    }


    /**
     * The fragment is added over the container and put on the back stack, so onFinish can remove
     * it with popBackStack.
     */
    private void showAutoComplete(String s, LatLng latLng) {
        AutoCompleteFragment autoCompleteFragment = AutoCompleteFragment.setInstance(s, latLng);
        // Casts the host activity to OnOpenMenuListener, so the host must implement it.
        autoCompleteFragment.setOnOpenMenuListener((OnOpenMenuListener) getActivity());
        if (getMOnAppBarSetListener() != null)
            autoCompleteFragment.setOnAppBarSetListener(getMOnAppBarSetListener());
        autoCompleteFragment.setOnAutoCompleteListener(this);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.fragment_search_container, autoCompleteFragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * A CLUB pick opens that club's details directly. Every other view type, and null, opens
     * ClubsActivity, which can return a new date under REQ_CLUBS.
     */
    private void showSearchResult(SearchInputData searchInputData) {
        if (searchInputData.viewType == AutoCompleteAdapter.ItemViewType.CLUB) {
            startActivity(ClubDetailsActivity.newIntent(getContext(), searchInputData.clubId, searchInputData.date, Boolean.FALSE, Boolean.FALSE, null));
        } else {
            startActivityForResult(ClubsActivity.newIntent(getContext(),searchInputData),REQ_CLUBS);
        }
    }

    /**
     * Reloads the dashboard whatever mIsDashBoardValid says, passing null coordinates when no
     * location is known. The spinner is shown only when the view exists and the host is not
     * loading a player, and runOnUiThread lets callers on any thread use this.
     */
    public void setLastKnownUserLocation(LatLng latLng) {
        mLastKnownLatLng = latLng;
        if (mLoadingSpinner != null && getActivity() != null) {
            if (getActivity() != null && !((MainActivity) getActivity()).isPlayerLoading()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingSpinner.show();
                    }
                });
            }
        }
        if (mSearchFormPresenter != null) {
            if (mLastKnownLatLng == null) {
                mSearchFormPresenter.getDashBoard(null, null);
            } else {
                mSearchFormPresenter.getDashBoard(mLastKnownLatLng.longitude, mLastKnownLatLng.latitude);

            }
        }
    }

    // MARK: Date picker listener
    @Override
    public void onDateTimeSelected(Date date) {
        // Today limits the hour range to the current hour onward; any other day allows 0 to 23. A
        // rejected range is only logged.
        this.mReferenceDate = date;
        if (DateHelper.isToday(date)) {
            setTodayPicker();
        } else {
            try {
                mGcDateTimePicker.setHoursRange(0, 23);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs a created view, because the picker field is set only in onCreateView.
     */
    public void setDateTime(Date date) {
        this.mReferenceDate = date;
        mGcDateTimePicker.setDateTime(date);
    }

    /**
     * Hours elapsed since the value normalizeToMidnight returns become the first allowed hour. If
     * that value is the start of today, then at 14:30 the gap is 52200 s, toHours truncates it to
     * 14, and the range is 14..23.
     */
    private void setTodayPicker() {
        Date currentDate = new Date();
        int currentTimeStampSeconds = (int) (currentDate.getTime() / 1000);
        int tomorrowTimeStampMinutes = (int) (DateHelper.normalizeToMidnight(currentDate).getTime() / 1000);
        try {
            mGcDateTimePicker.setHoursRange((int) TimeUnit.SECONDS.toHours(currentTimeStampSeconds - tomorrowTimeStampMinutes),
                    23);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShowResponseError(String message) {
        // The spinner is always hidden. The dialog appears only when the fragment is attached and
        // a message is given, and it cannot be cancelled, so the user must press OK.
        mLoadingSpinner.hide();
        if (getActivity() != null && message != null)
            new GcMaterialDialog.Builder(getActivity())
                    .content(message)
                    .cancelable(false)
                    .positiveText(android.R.string.ok)
                    .positiveColorRes(R.color.torriNiaOrange)
                    .build()
                    .show();
    }

    @Override
    public void onDashBoardLoaded(DashBoard dashBoard) {
        // Results that arrive after detaching are dropped, because getString and the adapter need
        // an attached fragment.
        if (isAdded()) {
            mIsDashBoardValid = true;
            final List<Club> favoriteClubs = new ArrayList<>();
            // The three lists must be non-null. Favorites mark the shared clubInfo object itself
            // as favorite, so the dashboard's own objects change as well.
            for (DashBoard.Favorite favorite : dashBoard.favorites) {
                Club club = new Club();
                club.clubInfo = favorite.clubInfo;
                club.clubInfo.favorite = Boolean.TRUE;
                favoriteClubs.add(club);
            }

            final List<Club> recentClubs = new ArrayList<>();
            for (DashBoard.Recent recent : dashBoard.recent) {
                Club club = new Club();
                club.clubInfo = recent.clubInfo;
                recentClubs.add(club);
            }

            final List<Club> popularClubs = new ArrayList<>();
            for (DashBoard.Popular popular : dashBoard.popular) {
                Club club = new Club();
                club.clubInfo = popular.clubInfo;
                popularClubs.add(club);
            }

            mDashBoardAdapter.setReferenceDate(mReferenceDate);
            mDashBoardAdapter.setLastKnowUserLatLng(mLastKnownLatLng);
            // Old sections are cleared first; then favorite, recent and popular are added in that
            // order, and only the favorite title is lowercased.
            mDashBoardAdapter.resetClubItems();
            mDashBoardAdapter.setData(favoriteClubs, getString(R.string.favorite_clubs).toLowerCase(),
                    null, DashBoardTypeEnum.FAVORITE);

            mDashBoardAdapter.setData(recentClubs, getString(R.string.recent_clubs),
                    null, DashBoardTypeEnum.RECENT_BOOKED);

            mDashBoardAdapter.setData(popularClubs, getString(R.string.popular_clubs),
                    null, DashBoardTypeEnum.POPULAR);
            mDashBoardAdapter.notifyDataSetChanged();
            mLoadingSpinner.hide();
        }
    }

    @Override
    public void onGetFilters(List<Filter> filters) {
        // Writes defaults only when nothing is stored: one Filter per sport and filter type, each
        // with that type's default mask, so N sports and M types give N×M rows.
        if (filters == null || filters.isEmpty()) {
            List<Filter> newFilters = new ArrayList<>();
            for (SportEnum sportEnum : SportEnum.values()) {
                for (FilterTypeEnum filterTypeEnum : FilterTypeEnum.values()) {
                    Filter filter = new Filter();
                    filter.sportName = sportEnum.getDbStringName();
                    filter.filterType = filterTypeEnum.getDbStringName();
                    filter.filterValue = filterTypeEnum.getDefaultFilterMask();
                    newFilters.add(filter);
                }
            }
            mSearchFormPresenter.insertFilters(newFilters);
        }
    }

    // MARK: Connectivity Listener
    @Override
    public void onNetworkConnectionLost() {
        // Registers this fragment again with the application, so a later onConnectionAvailable
        // reloads the dashboard.
        TorriNiaApplication.Companion.unregisterOnConnectionListener(this);
        TorriNiaApplication.Companion.registerOnConnectionListener(this);
    }

    @Override
    public void onConnectionAvailable() {
        // Reloads the dashboard with whatever location is currently known.
        setLastKnownUserLocation(mLastKnownLatLng);
    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onSelectedItem(AutoCompleteAdapter.AutoCompleteItem selectedItem) {
        // A null item clears the pick but leaves the typed text as it is.
        this.mSelectedItem = selectedItem;
        if (mSelectedItem != null) {
            mSearchInput.setText(selectedItem.mTitle);
        }
    }

    @Override
    public void onFinish() {
        // Removes the autocomplete fragment that showAutoComplete put on the back stack and
        // restores the menu icon it may have changed.
        getChildFragmentManager().popBackStack();
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onNavigationIconSet(R.drawable.ic_menu_white_24px);
        }
    }

    public void setOnRequestLocationListener(OnRequestLocationListener onRequestLocationListener) {
        this.mOnRequestLocationListener = onRequestLocationListener;
    }

    @Override
    public void onFavoriteUpdate(String clubId, boolean isFavorite) {
        // Only marks the dashboard stale; the reload happens at the next onResume.
        invalidateDashBoard();
    }

    private void invalidateDashBoard() {
        mIsDashBoardValid = false;
    }

    private void setDashBoardRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mDashBoardRecycler.setLayoutManager(linearLayoutManager);
        mDashBoardRecycler.setHasFixedSize(true);
        mDashBoardRecycler.setAdapter(mDashBoardAdapter);
        mDashBoardAdapter.setOnItemClicListener((club, dbte) -> {
            // Opens details with the club's favorite flag and the currently chosen date.
            startActivity(ClubDetailsActivity.newIntent(getActivity(), club.clubInfo.clubId, mReferenceDate, club.clubInfo.favorite, Boolean.FALSE, null));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A missing "result_date_time" extra becomes -1 ms, which is just before the epoch.
        if (requestCode == REQ_CLUBS && resultCode == ClubsActivity.RESULT_DATE_TIME){
            // Assumes data is non-null for this result code; setDateTime updates both the field
            // and the picker.
            setDateTime(new Date(data.getLongExtra("result_date_time",-1)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == LOCATION_CLUB) {
            // An empty result array happens when the prompt is interrupted; it is treated as a
            // denial and shown in a red snackbar. A grant retries the location lookup.
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                Snackbar snackbar = Snackbar.make(coordinator, R.string.location_permissions, Snackbar.LENGTH_LONG);
                View view = snackbar.getView();
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.red));
                snackbar.show();
            } else {
                getMyOwnLocation();
            }
        }
    }

    /**
     * Implemented by the host; the search button calls it when a nearby search needs a location
     * and none is known.
     */
    public interface OnRequestLocationListener {
        void changeLocation();
    }
}
