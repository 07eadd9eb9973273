/*
 * Shows the club search results as a list: either a RecyclerView of clubs or an empty view, with
 * pull-to-refresh. Loaded clubs arrive through onClubDataLoaded, are sorted by
 * ClubChainedComparator against a reference time in seconds, and are handed to ClubListAdapter. A
 * newly selected time re-sorts the same list, and a sport filter change either reloads the clubs
 * or rebuilds from the kept list. From onCreate to onDestroy the fragment is registered for
 * favorite changes from the details screen and patches the matching club in place.
 */
package com.torrinia.android.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.clubs.ClubChainedComparator;
import com.torrinia.android.clubs.ClubDetailsActivity;
import com.torrinia.android.model.club.Club;
import com.torrinia.android.widget.EmptyView;
import com.torrinia.torrinia.R;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ClubListFragment extends BaseClubsFragment implements ClubDetailsActivity.OnFavoritesUpdateListener {

    ClubListAdapter mClubListAdapter;
    EmptyView mEmptyView;
    RecyclerView mRecyclerViewClubs;

    /**
     * The input travels in the fragment arguments, so it is still there when the fragment is
     * re-created.
     */
    public static ClubListFragment setInstance(SearchInputData searchInputData) {
        ClubListFragment fragment = new ClubListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("current_location", searchInputData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so favorite updates reach this fragment only while
        // it exists.
        ClubDetailsActivity.addOnFavoritesUpdateListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClubDetailsActivity.removeOnFavoritesUpdateListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for the fragment
        mRootView = inflater.inflate(R.layout.fragment_club_list, container, false);
        // The list and empty view are looked up before super.onCreateView runs, and
        // mSwipeRefreshLayout is used only after it has run.
        migrateToView(mRootView);

        super.onCreateView(inflater, container, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerViewClubs.setLayoutManager(manager);
        mRecyclerViewClubs.setHasFixedSize(true);
        mClubListAdapter = new ClubListAdapter(getContext());
        mRecyclerViewClubs.setAdapter(mClubListAdapter);

        // Opens the details screen for the tapped club with the fragment's current reference date
        // and the club's favorite flag.
        mClubListAdapter.setOnItemClicListener((club) ->
                startActivity(ClubDetailsActivity.newIntent(getActivity(),
                        club.clubInfo.clubId,
                        mReferenceDate,
                        club.clubInfo.favorite,
                        false,
                        null)));

        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshClubList());

        return mRootView;
    }

    private void migrateToView(final View view) {
        mRecyclerViewClubs = (RecyclerView) view.findViewById(R.id.recyclerView_clubs);
        mEmptyView = (EmptyView) view.findViewById(R.id.widget_emptyView);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // The list screen hides the app bar's spinner and edit field. The toggle item shows the
        // map icon because the list is on screen.
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onHideSpinner();
            getMOnAppBarSetListener().onHideEdit();
        }
        inflater.inflate(R.menu.menu_search_result, menu);
        menu.findItem(R.id.menu_item_map_list).setIcon(R.drawable.ic_map_white_24dp);
    }

    @Override
    public void onClubDataLoaded(List clubs, Date referenceDate) {
        super.onClubDataLoaded(clubs, referenceDate);
        refreshListAdapter(clubs, referenceDate);
    }

    private void refreshListAdapter(List clubs, Date referenceDate) {
        mClubListAdapter.setReferenceDate(referenceDate);
        mClubListAdapter.setLastKnowUserLatLng(mSearchInputData.currentLocation);
        // The given list becomes mClubs and is sorted in place by fillClubList, so mClubs keeps
        // the sorted order.
        mClubs = clubs;
        if (mClubs.isEmpty()) {
            mEmptyView.setIcon(R.string.no_results_icon);
            mEmptyView.setMessage(R.string.noclubs);
            showEmptyView();
        } else {
            fillClubList(referenceDate, clubs);
            showList();
        }
        // Runs for both outcomes, so an emptied result also clears the rows.
        mClubListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSportFilters(List filteredClubs) {
        super.onGetSportFilters(filteredClubs);

        // With nothing loaded yet, the clubs are fetched; otherwise the kept list is rebuilt with
        // mReferenceDate. The filtered list itself is only passed to the base class.
        if (mClubs == null || mClubs.isEmpty()) {
            loadClubs();
        } else {
            refreshListAdapter(mClubs, mReferenceDate);
        }

    }

    @Override
    protected void onTimeSelected(Date date) {
        // Ignored until clubs exist, and for a null date. Only the adapter's reference date
        // changes here; mReferenceDate stays as loaded.
        if (mClubs != null && !mClubs.isEmpty() && date != null) {
            mClubListAdapter.setReferenceDate(date);
            fillClubList(date, mClubs);
            mClubListAdapter.notifyDataSetChanged();
        }
    }

    private void fillClubList(Date date, List clubs) {
        // Sort clubs regarding the given time.
        if (date != null) {
            // The comparator takes the time in whole seconds, e.g. 90,500 ms becomes 90. A null
            // date leaves the list in its current order.
            Collections.sort(clubs, new ClubChainedComparator((int) (date.getTime() / 1000)));
        }
        mClubListAdapter.resetClubItems();
        // The adapter's rows are reset and refilled on each call, together with the current
        // sport's text.
        mClubListAdapter.setData(clubs, null, mSearchInputData.currentSport.toString());
    }

    private void showList() {
        mRecyclerViewClubs.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        // Both showList and showEmptyView stop the refresh indicator.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void showEmptyView() {
        mRecyclerViewClubs.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFavoriteUpdate(String clubId, boolean isFavorite) {
        if (mClubs == null) {
            return;
        }
        // Only the first club with that id is changed, and the whole list is redrawn. clubId must
        // be non-null.
        for (Club club : mClubs) {
            if (clubId.equals(club.clubInfo.clubId)) {
                club.clubInfo.favorite = isFavorite;
                mClubListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
