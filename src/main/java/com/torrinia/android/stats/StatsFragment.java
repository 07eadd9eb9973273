/*
 * Shows the user's play statistics as a vertical list, refetched whenever the sport (in the
 * activity's spinner), the period (in the tabs) or the date range (from the adapter) changes. Each
 * of these changes goes through reloadStats, which stores the period, shows the loading spinner
 * and asks the presenter to fetch. The presenter answers through onStatsLoaded or
 * onShowResponseError on the main thread. onStatsLoaded regroups the raw Stat list into one
 * StatItem per adapter view type, in enum order, and then either builds the adapter or refreshes
 * it.
 */
package com.torrinia.android.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torrinia.android.app.MainFeatureFragment;
import com.torrinia.android.clubs.MainActivity;
import com.torrinia.android.model.stats.Reference;
import com.torrinia.android.model.stats.Simple;
import com.torrinia.android.model.stats.Stat;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.android.search.SportEnum;
import com.torrinia.android.search.SportSelectionSpinner;
import com.torrinia.android.widget.GcMaterialDialog;
import com.torrinia.torrinia.R;

import io.customer.sdk.CustomerIO;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatsFragment extends MainFeatureFragment implements StatsView, StatsAdapter.OnDateRangeChangeListener {
    public static final String STATS_TAG = "stats_tag";

    private StatsPresenter mStatsPresenter;
    private StatsAdapter mStatsAdapter;

    /**
     * View references bound in migrateToView; they are replaced each time the view is inflated.
     */
    RecyclerView mStatsRecycler;
    GcAVLoadingIndicatorView mLoadingSpinner;
    TabLayout mTabStats;

    /**
     * Lowercased sport key sent with each request; stays tennis until the sport spinner reports a
     * selection.
     */
    private String mCurrentSport = "tennis";
    /**
     * Period of the last request, reused when the sport or date range changes and passed to the
     * adapter; starts as year, matching the tab that initTabLayout selects by default.
     */
    private String mCurrentPeriod = "year";
    /**
     * Reference time in Unix seconds, e.g. 5,500 ms becomes 5 s after integer division; only
     * onRangeChange updates it, while tab changes send the current time instead.
     */
    private Integer mCurrentDay = (int) (new Date().getTime() / 1000);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than with the view, so it outlives view recreation; its request is
        // cancelled in onDestroy.
        mStatsPresenter = new StatsPresenter(this);

        setHasOptionsMenu(true);

        CustomerIO.instance().track("screen_statistics");
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops any in-flight request from calling back into this fragment after it
        // is destroyed.
        mStatsPresenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_stats, container, false);
        // Must run before initTabLayout and the recycler setup, which use the fields it binds.
        migrateToView(view);

        initTabLayout();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mStatsRecycler.setLayoutManager(layoutManager);
        // The adapter is kept when the view is recreated, so it is reattached here; on first
        // creation it is built later, in onStatsLoaded.
        if (mStatsAdapter != null) {
            mStatsRecycler.setAdapter(mStatsAdapter);
        }

        return view;
    }

    private void migrateToView(View view) {
        mStatsRecycler = view.findViewById(R.id.recycler_stats);
        mLoadingSpinner = view.findViewById(R.id.loading_spinner);
        mTabStats = view.findViewById(R.id.tabs_stats);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Handle actionbar navigation
            case android.R.id.home:
                // With child fragments on the back stack, returning false leaves the home press to
                // other handlers; otherwise it opens the navigation menu.
                if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                    return false;
                } else {
                    if (getMOnOpenMenuListener() != null) {
                        getMOnOpenMenuListener().onOpenMenu();
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Reconfigures the shared app bar each time the menu is prepared, showing the sport
        // spinner and hiding the edit control.
        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onShowBar();
            getMOnAppBarSetListener().onTitleSet(getString(R.string.statistics));
            getMOnAppBarSetListener().onNavigationIconSet(R.drawable.ic_menu_white_24px);
            getMOnAppBarSetListener().onElevationSet(false);
            getMOnAppBarSetListener().onShowSpinner();
            getMOnAppBarSetListener().onHideEdit();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        if (getMOnAppBarSetListener() != null) {
            getMOnAppBarSetListener().onShowSpinner();
            getMOnAppBarSetListener().onHideEdit();
        }

        // The host activity must be MainActivity, or this cast throws.
        SportSelectionSpinner sportSpinner = ((MainActivity) getActivity()).getSportSpinner();
        sportSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions map to tennis, padel, squash and badminton in that order, so the items
                // in stats_sport_items must keep this order; any other position keeps the previous
                // sport but still reloads.
                switch (position) {
                    case 0: //tennis
                        mCurrentSport = SportEnum.TENNIS.getDbStringName().toLowerCase();
                        break;
                    case 1: //padel
                        mCurrentSport = SportEnum.PADEL.getDbStringName().toLowerCase();
                        break;
                    case 2: //squash
                        mCurrentSport = SportEnum.SQUASH.getDbStringName().toLowerCase();
                        break;
                    case 3: //badminton
                        mCurrentSport = SportEnum.BADMINTON.getDbStringName().toLowerCase();
                }

                // Keeps the stored reference time and period, so only the sport changes.
                reloadStats(mCurrentDay, mCurrentPeriod);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(getContext(), R.array.stats_sport_items, R.layout.stats_selected_spinner_item);
        adapter.setDropDownViewResource(R.layout.stats_spinner_item);
        sportSpinner.setAdapter(adapter);
    }

    @Override
    public void onShowResponseError(String errorMessage) {
        // The loading spinner is unbound until a view has been created.
        if (mLoadingSpinner != null) {
            mLoadingSpinner.hide();
        }

        // Not cancelable, so the user must press OK to dismiss it.
        new GcMaterialDialog.Builder(getActivity())
                .content(errorMessage)
                .cancelable(false)
                .positiveText(android.R.string.ok)
                .positiveColorRes(R.color.torriNiaOrange)
                .build()
                .show();
    }

    @Override
    public void onStatsLoaded(Integer startDateTime, Integer endDataTime, List stats) {
        mLoadingSpinner.hide();

        // LinkedHashMap keeps insertion order, so the groups stay in enum order even when some
        // receive no stats.
        Map<StatsAdapter.ItemViewType, StatsAdapter.StatItem> statsItems = new LinkedHashMap<>();

        // Initialize the stats, so that we always maintain the same order for displaying them
        for (StatsAdapter.ItemViewType type : StatsAdapter.ItemViewType.values()) {
            StatsAdapter.StatItem item = new StatsAdapter.StatItem();
            item.mStats = new ArrayList<>();
            item.mItemViewType = type;
            statsItems.put(type, item);
        }

        // The list is raw, so each element must be a Stat or this cast fails.
        for (Stat stat : (List<Stat>) stats) {
            StatsAdapter.StatItem.Stat itemStat = new StatsAdapter.StatItem.Stat();

            itemStat.mStatType = stat.name;
            itemStat.mStatValues = new ArrayList<>();

            // Each simple entry becomes its own value, except that balloon and indoor entries
            // merge into one indoor value and lights and outdoor entries merge into one outdoor
            // value; the merged values are appended after all other entries. Stats of any other
            // type keep an empty value list but are still grouped.
            if (stat.type.equals("simple")) {
                //case of Indoor and Outdoor for courts
                StatsAdapter.StatItem.StatValue indoorStatValue = null;
                StatsAdapter.StatItem.StatValue outdoorStatValue = null;

                for (Simple simple : stat.simple) {
                    if (simple.name.equals("balloon") || simple.name.equals("indoor")) {
                        if (indoorStatValue == null) {
                            indoorStatValue = new StatsAdapter.StatItem.StatValue();
                            indoorStatValue.mStatValueName = "indoor";
                            indoorStatValue.mAbsolute = 0;
                            indoorStatValue.mPercentage = 0;
                        }

                        // Each entry is rounded before summing: indoor 3 at 30.4 plus balloon 2 at
                        // 19.6 gives absolute 5 and percentage 30 + 20 = 50.
                        indoorStatValue.mAbsolute += simple.absolute;
                        indoorStatValue.mPercentage += Math.round(simple.relative.floatValue());
                    } else if (simple.name.equals("lights") || simple.name.equals("outdoor")) {
                        if (outdoorStatValue == null) {
                            outdoorStatValue = new StatsAdapter.StatItem.StatValue();
                            outdoorStatValue.mStatValueName = "outdoor";
                            outdoorStatValue.mAbsolute = 0;
                            outdoorStatValue.mPercentage = 0;
                        }

                        outdoorStatValue.mAbsolute += simple.absolute;
                        outdoorStatValue.mPercentage += Math.round(simple.relative.floatValue());
                    } else {
                        StatsAdapter.StatItem.StatValue statValue = new StatsAdapter.StatItem.StatValue();
                        statValue.mStatValueName = simple.name;
                        statValue.mAbsolute = simple.absolute;
                        statValue.mPercentage = Math.round(simple.relative.floatValue());
                        itemStat.mStatValues.add(statValue);
                    }
                }

                if (indoorStatValue != null) {
                    itemStat.mStatValues.add(indoorStatValue);
                }

                if (outdoorStatValue != null) {
                    itemStat.mStatValues.add(outdoorStatValue);
                }
            } else if (stat.type.equals("reference")) {
                // One unnamed value per reference, carrying the reference instead of a name.
                for (Reference reference : stat.references) {
                    StatsAdapter.StatItem.StatValue statValue = new StatsAdapter.StatItem.StatValue();
                    statValue.mAbsolute = reference.absolute;
                    statValue.mPercentage = Math.round(reference.relative.floatValue());
                    statValue.mReference = reference.reference;
                    itemStat.mStatValues.add(statValue);
                }
            }

            // Divide into groups of charts
            if (stat.name.equals("time_spent") || stat.name.equals("times")) {
                statsItems.get(StatsAdapter.ItemViewType.GAMES_TIMES_PLAYED).mStats.add(itemStat);
            } else if (stat.name.equals("type") ||
                    stat.name.equals("surface") || stat.name.equals("game_type")) {
                statsItems.get(StatsAdapter.ItemViewType.PIE_CHARTS).mStats.add(itemStat);
            } else if (stat.name.equals("matches") || stat.name.equals("sets")) {
                statsItems.get(StatsAdapter.ItemViewType.PIE_CHARTS_MATCH).mStats.add(itemStat);
            } else if (stat.name.equals("partners")) {
                statsItems.get(StatsAdapter.ItemViewType.PARTNERS_BAR_CHARTS).mStats.add(itemStat);
            } else if (stat.name.equals("clubs")) {
                statsItems.get(StatsAdapter.ItemViewType.CLUBS).mStats.add(itemStat);
            }
        }

        // The first result builds the adapter and registers this fragment for range changes; later
        // results replace the data and redraw the whole list.
        if (mStatsAdapter == null) {
            mStatsAdapter = new StatsAdapter(getContext(), mCurrentPeriod, startDateTime, endDataTime,
                    new ArrayList<>(statsItems.values()));
            mStatsAdapter.setOnDateRangeChangeListener(this);
            mStatsRecycler.setAdapter(mStatsAdapter);
        } else {
            mStatsAdapter.setData(mCurrentPeriod, startDateTime, endDataTime,
                    new ArrayList<>(statsItems.values()));
            mStatsAdapter.notifyDataSetChanged();
        }
    }

    private void initTabLayout() {
        // Tabs are added in period order, and the year tab is selected before the listener is
        // attached, so selecting it here starts no load.
        mTabStats.addTab(mTabStats.newTab().setText(getString(R.string.week)), 0, false);
        mTabStats.addTab(mTabStats.newTab().setText(getString(R.string.month)), 1, false);
        mTabStats.addTab(mTabStats.newTab().setText(getString(R.string.season)), 2, false);
        mTabStats.addTab(mTabStats.newTab().setText(getString(R.string.year)), 3, true);

        mTabStats.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Sends the current time rather than mCurrentDay, which keeps its old value.
                Integer currentDate = (int) (new Date().getTime() / 1000);
                switch (tab.getPosition()) {
                    case 0:
                        reloadStats(currentDate, "week");

                        break;
                    case 1:
                        reloadStats(currentDate, "month");
                        break;
                    case 2:
                        reloadStats(currentDate, "season");
                        break;
                    case 3:
                        reloadStats(currentDate, "year");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Shared entry point for sport, period and range changes. Storing the period first lets later
     * sport and range changes reuse it, but the timestamp is not stored here.
     */
    public void reloadStats(Integer timestamp, String category) {

        mCurrentPeriod = category;

        if (mLoadingSpinner != null) {
            mLoadingSpinner.show();
        }

        if (mStatsPresenter != null) {
            mStatsPresenter.loadStats(timestamp, category, mCurrentSport);
        }

    }

    @Override
    public void onRangeChange(Integer timestamp) {
        // Called by the adapter. The picked time is stored so that later sport changes reuse it,
        // and the same period is reloaded.
        mCurrentDay = timestamp;

        reloadStats(timestamp, mCurrentPeriod);
    }
}
