/*
 * Runs the search screen: a text input whose focus starts the presenter's autocomplete
 * subscription, and a list that shows either recent searches (empty input) or mixed city and club
 * suggestions. The presenter calls back through the AutoCompleteView methods, which refill one
 * shared list that the adapter shows by reference. A tap on a row, or on the nearby button when a
 * current location was supplied, goes through onItemClick, which tells the registered
 * OnAutoCompleteListener to finish, hands it the chosen item and pops the back stack. The
 * presenter is built in onCreate, the search is wired in onResume, and its subscriptions are
 * cleaned in onDestroyView.
 */
package com.torrinia.android.search;

import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.events.EventAction;
import com.torrinia.android.events.EventName;
import com.torrinia.android.events.EventsKt;
import com.torrinia.android.model.club.ClubInfo;
import com.torrinia.android.search.AutoCompleteAdapter.AutoCompleteItem;
import com.torrinia.android.search.AutoCompleteAdapter.ItemViewType;
import com.torrinia.android.widget.GcMaterialDialog;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AutoCompleteFragment extends MainFeatureFragment
        implements AutoCompleteView, AutoCompleteAdapter.OnItemClickListener {

    /**
     * Bundle keys written by setInstance and read back in onCreate; both must use the same
     * strings.
     */
    private static final String ARGS_KEY_SEARCH_TERM = "search_term";
    private static final String ARGS_KEY_CURRENT_LOCATION = "current_location";

    ImageButton mBtnClearText;
    ProgressBar mSearchProgressBar;
    RecyclerView mAutoCompleteRecycler;
    private AutoCompleteAdapter mAutoCompleteAdapter;
    /**
     * The one list instance created in onCreateView and handed to the adapter. Every result,
     * recent-search and selection path clears and refills this same object, so the adapter sees
     * the changes after notifyDataSetChanged.
     */
    private List<AutoCompleteAdapter.AutoCompleteItem> mAutoCompleteItems;
    private OnAutoCompleteListener mOnAutoCompleteListener;

    private LatLng mCurrentLatLng;
    /**
     * Set only in onItemClick, and only when the chosen item has both latitude and longitude.
     */
    private LatLng mSearchLatLng;
    private String mSearchTerm;

    protected Button mNearByBtn;
    protected TextView mRecentSearchesTitle;
    protected AutoCompleteTextView mAutoCompleteInput;
    protected AutoCompletePresenter mAutoCompletePresenter;

    /**
     * Stores the term and location in the argument Bundle, which the framework keeps across
     * fragment recreation. Either value may be null; a null term leaves the input empty in
     * subscribeSearch.
     */
    public static AutoCompleteFragment setInstance(String searchTerm, LatLng currentLatLng) {
        AutoCompleteFragment fragment = new AutoCompleteFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_KEY_SEARCH_TERM, searchTerm);
        args.putParcelable(ARGS_KEY_CURRENT_LOCATION, currentLatLng);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists; the presenter reports back to this fragment through the
        // AutoCompleteView methods below.
        mAutoCompletePresenter = new AutoCompletePresenter(getContext(), this);

        Bundle args = getArguments();
        if (args != null) {
            mSearchTerm = args.getString(ARGS_KEY_SEARCH_TERM);
            mCurrentLatLng = args.getParcelable(ARGS_KEY_CURRENT_LOCATION);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_autocomplete, container, false);

        // Must run before the adapter and click listeners are set up, because those steps use the
        // views it looks up.
        migrateToView(view);

        setHasOptionsMenu(true);
        // Paired with unLockMenu in onStop; onStart calls lockMenu again, so each start/stop cycle
        // repeats the same pairing.
        lockMenu();

        mAutoCompleteItems = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAutoCompleteRecycler.setLayoutManager(linearLayoutManager);
        mAutoCompleteAdapter = new AutoCompleteAdapter(mAutoCompleteItems);
        mAutoCompleteRecycler.setAdapter(mAutoCompleteAdapter);
        // Row taps come back to this fragment's onItemClick.
        mAutoCompleteAdapter.setOnItemClickListener(this);


        mBtnClearText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mAutoCompleteInput.setText("");
            }
        });

        mNearByBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // With no known location the tap is ignored; setNearByClubs reads mCurrentLatLng
                // without a null check and depends on this guard.
                if (mCurrentLatLng != null) {
                    setNearByClubs();
                }
            }
        });

        return view;
    }

    private void migrateToView(View v) {
        mAutoCompleteRecycler = (RecyclerView) v.findViewById(R.id.recycler_autocomplete);
        mNearByBtn = (Button) v.findViewById(R.id.btn_nearby);
        mRecentSearchesTitle = (TextView) v.findViewById(R.id.text_recent_searches);
        mAutoCompleteInput = (AutoCompleteTextView) v.findViewById(R.id.autocomplete_input);
        mBtnClearText = (ImageButton) v.findViewById(R.id.btn_clear_text);
        mSearchProgressBar = (ProgressBar) v.findViewById(R.id.search_progress_bar);
    }

    @Override public void onDestroyView() {
        // Subscriptions end with the view because the presenter's callbacks here write to views
        // that stop existing after this point.
        mAutoCompletePresenter.cleanSubscribers();
        super.onDestroyView();
    }


    private void setNearByClubs() {
        if (mOnAutoCompleteListener != null) {
            mOnAutoCompleteListener.onFinish();
        }
        // A NEARBY item with the current coordinates and an empty title goes through onItemClick,
        // so it follows the same path as a tapped row; onFinish therefore fires here and again
        // inside onItemClick.
        AutoCompleteItem item = new AutoCompleteItem();
        item.mItemViewType = ItemViewType.NEARBY;
        item.mLongitude = mCurrentLatLng.longitude;
        item.mLatitude = mCurrentLatLng.latitude;
        item.mTitle = "";
        onItemClick(item);

        EventsKt.sendEvent(EventName.search_club.name(), EventAction.search_nearby.name(), "");
    }

    @Override public void onStart() {
        super.onStart();
        lockMenu();
    }

    @Override public void onStop() {
        super.onStop();
        unLockMenu();
    }

    @Override public void onResume() {
        super.onResume();
        subscribeSearch();
    }

    /**
     * Runs on every onResume. A term passed to setInstance is written back into the input with the
     * cursor at its end, and the recent-searches header and nearby button are hidden because a
     * term is already present.
     */
    protected void subscribeSearch() {
        if (mSearchTerm != null) {
            mAutoCompleteInput.setText(mSearchTerm);
            mAutoCompleteInput.setSelection(mSearchTerm.length());
            mRecentSearchesTitle.setVisibility(View.GONE);
            mNearByBtn.setVisibility(View.GONE);
        }

        mAutoCompleteInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mAutoCompletePresenter.subscribeAutoCompleteSearch(mAutoCompleteInput);
                }
            }
        });

        // Requesting focus after the listener is installed lets onFocusChange(true) start the
        // presenter's search subscription on the input.
        mAutoCompleteInput.requestFocus();
    }

    @Override public void onBackPressed() {
        if (mOnAutoCompleteListener != null) {
            mOnAutoCompleteListener.onFinish();
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onHideSpinner();
            getMOnAppBarSetListener().onHideEdit();
        }
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onNavigationIconSet(R.drawable.ic_clear_white_24px);
            getMOnAppBarSetListener().onHideSpinner();
            getMOnAppBarSetListener().onHideEdit();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        // Only the toolbar home button closes the screen; the keyboard is hidden first.
        if (item.getItemId() == android.R.id.home) {
            removeKeyBoard();
            if (mOnAutoCompleteListener != null) {
                mOnAutoCompleteListener.onFinish();
            }
        }
        // Returns true for every item, so no selection is passed on to other handlers.
        return true;
    }

    @Override public void onShowResponseError(String message) {
        // Not cancelable, so back presses and outside taps do not close the dialog.
        new GcMaterialDialog.Builder(getActivity()).content(message)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .positiveColorRes(R.color.torriNiaOrange)
                .build()
                .show();
    }

    /**
     * getAutoCompleteItems fills and returns mAutoCompleteItems itself, so setData gives the
     * adapter the same list again before the refresh.
     */
    @Override public void onAutoCompleteResult(AutoCompleteResult autoCompleteResult) {
        List<AutoCompleteItem> autoCompleteItems = getAutoCompleteItems(autoCompleteResult);

        mAutoCompleteAdapter.setData(autoCompleteItems);
        mAutoCompleteAdapter.notifyDataSetChanged();
    }

    @Override public void handleRecentSearches(String searchTerm) {
        // An empty input shows the nearby button and recent-searches header and asks the presenter
        // for recent searches, which arrive in onGetRecentSearch; any typed text hides both.
        if (searchTerm.length() < 1) {
            mNearByBtn.setVisibility(View.VISIBLE);
            mRecentSearchesTitle.setVisibility(View.VISIBLE);
            mAutoCompletePresenter.getRecentSearch();
        } else {
            mNearByBtn.setVisibility(View.GONE);
            mRecentSearchesTitle.setVisibility(View.GONE);
        }
    }

    @Override public void clearAutoCompleteResult(String searchTerm) {
        // Skips the refresh when nothing is shown.
        if (!mAutoCompleteItems.isEmpty()) {
            mAutoCompleteItems.clear();
            mAutoCompleteAdapter.setData(mAutoCompleteItems);
            mAutoCompleteAdapter.notifyDataSetChanged();
        }
    }

    @Override public void onGetRecentSearch(List recentSearches) {
        // Cleared first, so a null or empty history leaves an empty list, and the refresh below
        // still runs.
        mAutoCompleteItems.clear();
        if (recentSearches != null && !recentSearches.isEmpty()) {
            for (Object item : recentSearches) {
                RecentSearch recentSearch = (RecentSearch) item;
                AutoCompleteItem autoCompleteItem = new AutoCompleteItem();
                // Only the exact string "CITY" maps to CITY; every other type, including "city" in
                // lower case, becomes CLUB.
                autoCompleteItem.mItemViewType =
                        recentSearch.type.equals("CITY") ? ItemViewType.CITY : ItemViewType.CLUB;
                autoCompleteItem.mTitle = recentSearch.getTitle();
                autoCompleteItem.mSubTitle = recentSearch.getSubTitle();
                autoCompleteItem.mClubId = recentSearch.getClubId();
                autoCompleteItem.mLatitude = recentSearch.getLatitude();
                autoCompleteItem.mLongitude = recentSearch.getLongitude();
                mAutoCompleteItems.add(autoCompleteItem);
            }
        }
        mAutoCompleteAdapter.setData(mAutoCompleteItems);
        mAutoCompleteAdapter.notifyDataSetChanged();
    }

    @Override public void startProgress() {
        mSearchProgressBar.setVisibility(View.VISIBLE);
    }

    @Override public void stopProgress() {
        mSearchProgressBar.setVisibility(View.GONE);
    }

    @Override public void showClearTextButton() {
        mBtnClearText.setVisibility(View.VISIBLE);
    }

    @Override public void hideClearTextButton() {
        mBtnClearText.setVisibility(View.GONE);
    }

    private List getAutoCompleteItems(AutoCompleteResult autoCompleteResult) {

        mAutoCompleteItems.clear();
        // Clubs are added before locations; a null club or location list is skipped.
        List<ClubInfo> clubs = autoCompleteResult.clubInfos;
        if (clubs != null) {
            for (ClubInfo club : clubs) {
                AutoCompleteItem autoCompleteItem = new AutoCompleteItem();
                autoCompleteItem.mItemViewType = ItemViewType.CLUB;
                autoCompleteItem.mTitle = club.name;
                autoCompleteItem.mPhotoUrl = club.photoUrl;
                // For example, city Lyon and country France give the subtitle "Lyon, France".
                autoCompleteItem.mSubTitle = club.city + ", " + club.country;
                autoCompleteItem.mClubId = club.clubId;
                mAutoCompleteItems.add(autoCompleteItem);
            }
        }

        List<Address> addresses = autoCompleteResult.locations;
        if (addresses != null) {
            for (Address address : addresses) {
                AutoCompleteItem autoCompleteItem = new AutoCompleteItem();
                autoCompleteItem.mItemViewType = ItemViewType.CITY;
                StringBuilder addressStringBuilder = new StringBuilder();
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i > 0) {
                        addressStringBuilder.append(", ");
                    }
                    String addressLine = address.getAddressLine(i);
                    if (addressLine == null) {
                        addressStringBuilder.append(" ");
                    } else {
                        addressStringBuilder.append(addressLine);
                    }
                }
                autoCompleteItem.mTitle = addressStringBuilder.toString();
                autoCompleteItem.mLongitude = address.getLongitude();
                autoCompleteItem.mLatitude = address.getLatitude();
                mAutoCompleteItems.add(autoCompleteItem);
            }
        }

        // Moves CITY entries ahead of the others, e.g. [club A, city B] becomes [city B, club A];
        // two CITY entries compare equal.
        Collections.sort(mAutoCompleteItems, new Comparator<AutoCompleteAdapter.AutoCompleteItem>() {
            @Override public int compare(AutoCompleteItem a, AutoCompleteItem b) {
                return a.mItemViewType.equals(AutoCompleteAdapter.ItemViewType.CITY) && b.mItemViewType.equals(AutoCompleteAdapter.ItemViewType.CITY)
                        ? 0
                        : a.mItemViewType.equals(AutoCompleteAdapter.ItemViewType.CITY) ? -1 : 1;
            }
        });

        return mAutoCompleteItems;
    }

    @Override public void onItemClick(AutoCompleteItem mAutoCompleteItem) {

        if (mOnAutoCompleteListener != null) {

            mOnAutoCompleteListener.onFinish();
        }

        // Narrows the list to the chosen item so only the selection stays shown; the adapter
        // already holds this list, so no setData is needed.
        mAutoCompleteItems.clear();
        mAutoCompleteItems.add(mAutoCompleteItem);
        mAutoCompleteAdapter.notifyDataSetChanged();

        // Club items built from search results have no coordinates, so for them mSearchLatLng
        // keeps its earlier value.
        if (mAutoCompleteItem.mLatitude != null && mAutoCompleteItem.mLongitude != null) {
            mSearchLatLng = new LatLng(mAutoCompleteItem.mLatitude, mAutoCompleteItem.mLongitude);
        }

        // Without a listener the fragment stays on screen showing only the selected row. With one,
        // the keyboard is hidden, the item is delivered, and the top back-stack entry is popped.
        if (mOnAutoCompleteListener != null) {
            removeKeyBoard();
            mOnAutoCompleteListener.onSelectedItem(mAutoCompleteItem);
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    public void setOnAutoCompleteListener(OnAutoCompleteListener onAutoCompleteListener) {
        this.mOnAutoCompleteListener = onAutoCompleteListener;
    }

    /**
     * On a selection onFinish is called before onSelectedItem; on back or home only onFinish is
     * called.
     */
    public interface OnAutoCompleteListener {

        void onSelectedItem(AutoCompleteItem autoCompleteItem);

        void onFinish();
    }
}
