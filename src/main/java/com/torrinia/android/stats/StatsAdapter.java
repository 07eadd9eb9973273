/*
 * Renders a statistics screen as a RecyclerView list. Position 0 is a date-range header with
 * previous and next arrows; each later position shows one StatItem, and that item's ItemViewType
 * picks the layout and holder. View types are encoded as 0 for the header and the enum ordinal
 * plus 1 for items, and onCreateViewHolder decodes the same scheme. Binding dispatches each Stat
 * by its mStatType string to counters, pie charts or sorted partner and club lists. Pie holders
 * build their slices once from parallel static arrays, and setPieChartData later matches stat
 * values to those slices by name and sets animation targets.
 */
package com.torrinia.android.stats;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.helper.DateHelper;
import com.torrinia.android.model.stats.ReferenceDetails;
import com.torrinia.torrinia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class StatsAdapter extends RecyclerView.Adapter {
    /**
     * Applied with View.setRotation, so each pie chart view is turned by this many degrees, which
     * moves where the first slice starts.
     */
    private static final int CIRCLE_START_ANGLE = 225;
    private static final int ALPHA_HIGHLIGHTED = 255;
    private static final int ALPHA_NOT_HIGHLIGHTED = 255;
    /**
     * Passed to setCenterCircleScale on every pie chart's data to size the hole that
     * setHasCenterCircle(true) turns on.
     */
    private static final float CHART_HOLE_SCALE = 0.65f;
    /**
     * Light grey, used as the last colour of every palette below; that slice is the one
     * setPieChartData fills when there is nothing to show.
     */
    private static final int COLOR_ZERO_STATE = Color.argb(255, 235, 235, 235);
    /**
     * The placeholder value gets 100 as both percentage and absolute, so its slice fills the whole
     * chart; VALUE_FALSE is the target every slice is reset to before matching.
     */
    private static final int VALUE_TRUE = 100;
    private static final int VALUE_FALSE = 0;

    /**
     * Keys matched against StatValue.mStatValueName, in step by index with allSurfaceStrings and
     * allSurfacesColor. The last key, "surface", equals the placeholder name that the bind passes
     * for this chart, so zero state lands on the grey slice.
     */
    public static String[] allSurfaces = {"clay", "grass", "rebound", "carpet", "wood", "hard", "surface"};
    /**
     * Label resources resolved with getString when a holder is created; generateData loops over
     * this array's length, so the colour and key arrays must be at least as long.
     */
    public static int[] allSurfaceStrings = {R.string.court_clay, R.string.court_grass, R.string.court_rebound,
            R.string.court_carpet, R.string.court_wood, R.string.court_hard, R.string.surface};
    /**
     * Index i colours slice i and its legend entry.
     */
    public static int[] allSurfacesColor = {

            Color.argb(ALPHA_HIGHLIGHTED, 255, 129, 55),
            Color.argb(ALPHA_HIGHLIGHTED, 145, 209, 74),
            Color.argb(ALPHA_HIGHLIGHTED, 108, 157, 244),
            Color.argb(ALPHA_HIGHLIGHTED, 4, 160, 118),
            Color.argb(ALPHA_HIGHLIGHTED, 192, 130, 71),
            Color.argb(ALPHA_HIGHLIGHTED, 88, 138, 133),
            COLOR_ZERO_STATE

    };
    /**
     * Six court-type keys; the last, "court type", is the placeholder name passed for the
     * court-type chart.
     */
    public static String[] allCourtTypes = {"indoor", "outdoor", "balloon", "lights", "unknown", "court type"};
    public static int[] allCourtStrings = {R.string.indoor_android, R.string.outdoor_android, R.string.balloon,
            R.string.lighting_android, R.string.unknown_court, R.string.court_type};
    public static int[] allCourtTypesColor = {
            // rgb(255,85,36)
            Color.argb(ALPHA_HIGHLIGHTED, 255, 85, 36),
            //rgb(255,188,169)
            Color.argb(ALPHA_NOT_HIGHLIGHTED, 255, 188, 169),
            //rgb(252,156,128)
            Color.argb(ALPHA_NOT_HIGHLIGHTED, 252, 156, 128),


    Color.argb(ALPHA_NOT_HIGHLIGHTED, 252, 215, 204),

    Color.argb(ALPHA_NOT_HIGHLIGHTED, 252, 200, 133),


    COLOR_ZERO_STATE

    };
    /**
     * The last key, "game type", matches the placeholder name passed when the stat type is
     * "game_type".
     */
    public static String[] allSinglesDoubles = {"single", "double", "game type"};
    public static int[] allGameTypeString = {R.string.singles, R.string.doubles, R.string.game_type};
    public static int[] allSinglesDoublesColor = {
            // rgb(255,85,36)
            Color.argb(ALPHA_HIGHLIGHTED, 255, 85, 36),
            //rgb(255,188,169)
            Color.argb(ALPHA_NOT_HIGHLIGHTED, 255, 188, 169),
            COLOR_ZERO_STATE
    };
    /**
     * "won" and "lost" also appear in allSetsTypes, but each chart has its own slice list, so the
     * keys never mix.
     */
    public static String[] allMatchesTypes = {"won", "lost", "matches"};
    public static int[] allMatchesStrings = {R.string.statistics_matches_won, R.string.statistics_matches_lost, R.string.matches};
    public static int[] allMatchesTypesColor = {
            // rgb(255,85,36)
            Color.argb(ALPHA_HIGHLIGHTED, 255, 85, 36),
            Color.argb(ALPHA_NOT_HIGHLIGHTED, 255, 188, 169),
            COLOR_ZERO_STATE
    };

    /**
     * Sets chart keys; "sets" is its placeholder name.
     */
    public static String[] allSetsTypes = {"won", "lost", "sets"};
    public static int[] allSetsStrings = {R.string.statistics_sets_won, R.string.statistics_sets_lost, R.string.sets};
    public static int[] allSetsTypesColor = {
            // rgb(255,85,36)
            Color.argb(ALPHA_HIGHLIGHTED, 255, 85, 36),
            Color.argb(ALPHA_NOT_HIGHLIGHTED, 255, 188, 169),
            COLOR_ZERO_STATE
    };

    /**
     * Used by the holders for getString and for their legend layout managers.
     */
    Context mContext;
    /**
     * Assigned in onAttachedToRecyclerView; its width is read when partner rows are bound.
     */
    RecyclerView mRecyclerView;
    /**
     * "year" and "month" get their own header text; any other value shows a start–end date range.
     */
    String mPeriod;
    /**
     * Seconds since the epoch, multiplied by 1000 to build Dates. They are unboxed on bind and on
     * arrow clicks, so a null throws there.
     */
    Integer mStartTime, mEndTime;
    /**
     * Row p (for p > 0) reads index p - 1, because the header takes row 0.
     */
    List<StatItem> mStatItems;
    /**
     * Optional; both arrow handlers check for null before calling it.
     */
    OnDateRangeChangeListener mOnDateRangeChangeListener;

    /**
     * statItems is a raw List that is stored as given. The pie-chart bind works on copies of the
     * StatValue lists inside it.
     */
    public StatsAdapter(Context context, String period, Integer startTime, Integer endTime, List statItems) {
        mContext = context;
        mPeriod = period;
        mStartTime = startTime;
        mEndTime = endTime;
        mStatItems = statItems;
    }

    /**
     * Replaces all four fields but does not notify the RecyclerView, so the caller has to trigger
     * a refresh. The list is stored as given.
     */
    public void setData(String period, Integer startTime, Integer endTime, ArrayList statItems) {
        this.mPeriod = period;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mStatItems = statItems;
    }

    /**
     * Data for one row below the header: mItemViewType picks layout and bind branch, mStats holds
     * the stats that row shows.
     */
    public static class StatItem {
        /**
         * One named value of a stat. Pie charts look for the name "total", partner and club rows
         * read mReference, and mAbsolute is unboxed in several places, so it must not be null
         * there.
         */
        public static class StatValue {
            public String mStatValueName;
            public Integer mPercentage;
            public Integer mAbsolute;
            public ReferenceDetails mReference;
        }
        /**
         * mStatType is the key for dispatch in onBindViewHolder: "time_spent", "times", "matches",
         * "sets", "surface", "game_type", "type", "partners" or "clubs"; any other type is
         * ignored.
         */
        public static class Stat {
            public String mStatType;
            public List<StatValue> mStatValues;
        }

        ItemViewType mItemViewType;
        List<Stat> mStats;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so partner rows can be given the outer list's width at bind time.
        mRecyclerView = recyclerView;
    }

    /**
     * Ordinals form the item view types (ordinal + 1), so a new constant also needs a case in
     * onCreateViewHolder, or that method returns a null holder for it.
     */
    public enum ItemViewType {
        GAMES_TIMES_PLAYED,
        PIE_CHARTS,
        PIE_CHARTS_MATCH,
        PARTNERS_BAR_CHARTS,
        CLUBS;

        /**
         * Plain index into values(); an id outside 0..4 throws ArrayIndexOutOfBoundsException.
         */
        public static ItemViewType getViewTypeById(int id) {
            return ItemViewType.values()[id];
        }
    }

    @Override
    public int getItemViewType(int position) {
        // valueOf(name()) yields the same constant, so items map to ordinal + 1. Example: position
        // 3 with mStatItems.get(2) of PIE_CHARTS_MATCH (ordinal 2) gives 3. A null mItemViewType
        // throws here.
        return position == 0 ? 0 : ItemViewType.valueOf(mStatItems.get(position - 1).mItemViewType.name()).ordinal() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // 0 is reserved for the header; the else branch subtracts 1 to recover the ordinal.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_item_date_range, parent, false);
            viewHolder = new DateRangeViewHolder(view);
        } else {
            // Example: viewType 4 gives id 3, PARTNERS_BAR_CHARTS, which inflates the partners
            // layout.
            ItemViewType itemViewType = ItemViewType.getViewTypeById(viewType - 1);
            switch (itemViewType) {
                case GAMES_TIMES_PLAYED:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_item_games_times_count, parent, false);
                    viewHolder = new CountsViewHolder(view);
                    break;
                case PIE_CHARTS:
                    View pieChartsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_item_pie_charts, parent, false);
                    viewHolder = new PieChartsViewHolder(pieChartsView);
                    break;
                case PIE_CHARTS_MATCH:
                    View pieChartsMatchesView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_item_pie_charts_matches, parent, false);
                    viewHolder = new PieChartsMatchesViewHolder(pieChartsMatchesView);
                    break;
                case PARTNERS_BAR_CHARTS:
                    View partnersView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_item_partners_bar_charts, parent, false);
                    viewHolder = new PartnerBarChartsViewHolder(partnersView);
                    break;
                case CLUBS:
                    View clubsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_item_clubs, parent, false);
                    viewHolder = new ClubsViewHolder(clubsView);
                    break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            DateRangeViewHolder dateRangeViewHolder = (DateRangeViewHolder) holder;
            // Both the current time and the end time pass through DateHelper.normalizeToMidnight
            // before comparing. When now is not later than the end, the next arrow is made
            // unclickable and tinted light grey; otherwise it is clickable and dark grey, matching
            // the previous arrow.
            Date currentTimeNormalized = DateHelper.normalizeToMidnight(new Date());
            // mEndTime is in seconds; the long multiply gives the milliseconds that Date expects.
            Date endTimeNormalized = DateHelper.normalizeToMidnight(new Date(((long) mEndTime) * 1000L));
            if (currentTimeNormalized.getTime() <= endTimeNormalized.getTime()) {
                dateRangeViewHolder.mButtonArrowNext.setClickable(false);
                dateRangeViewHolder.mButtonArrowNext.setColorFilter(Color.argb(255, 209, 209, 209));
            } else {
                dateRangeViewHolder.mButtonArrowNext.setClickable(true);
                dateRangeViewHolder.mButtonArrowNext.setColorFilter(Color.argb(255, 89, 89, 89));
            }


            // Date range text.
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            // All header text is formatted in UTC from mStartTime, plus mEndTime for the range
            // case; a null mPeriod throws on equals.
            if (mPeriod.equals("year")) {
                String year = DateHelper.getYearInTimeZone(new Date(((long) mStartTime) * 1000L), timeZone);
                dateRangeViewHolder.mDateRangeText.setText(year);
            } else if (mPeriod.equals("month")) {
                String month = DateHelper.getMonthNameInTimeZone(new Date(((long) mStartTime) * 1000L), timeZone);
                String year = DateHelper.getYearInTimeZone(new Date(((long) mStartTime) * 1000L), timeZone);

                // Month period text is "<month>, <year>", both taken from the start time.
                dateRangeViewHolder.mDateRangeText.setText(month + ", " + year);
            } else {
                String startDate = DateHelper.getMonthDayYearInTimeZone(new Date(((long) mStartTime) * 1000L), timeZone);
                String endDate = DateHelper.getMonthDayYearInTimeZone(new Date(((long) mEndTime) * 1000L), timeZone);
                dateRangeViewHolder.mDateRangeText.setText(startDate + " - " + endDate);
            }

        } else {
            // Each branch casts holder to the class that onCreateViewHolder made for the same
            // type; both read the same mItemViewType, which keeps the casts matched.
            switch (mStatItems.get(position - 1).mItemViewType) {
                case GAMES_TIMES_PLAYED:
                    CountsViewHolder countsViewHolder = (CountsViewHolder) holder;
                    for (StatItem.Stat stat : mStatItems.get(position - 1).mStats) {
                        // Only the first value is read; an empty mStatValues throws
                        // IndexOutOfBoundsException.
                        if (stat.mStatType.equals("time_spent")) {
                            // mAbsolute times 1000 is what DateHelper.getNumberOfHours receives.
                            long gamesMinutes = ((long) stat.mStatValues.get(0).mAbsolute) * 1000L;
                            countsViewHolder.mTimePlayedCounter.setText(DateHelper.getNumberOfHours(gamesMinutes));
                        } else if (stat.mStatType.equals("times")) {
                            // The count is shown as the decimal text of the first value's
                            // mAbsolute.
                            countsViewHolder.mGamesPlayedCounter.setText(stat.mStatValues.get(0).mAbsolute.toString());
                        }
                    }
                    break;

                case PIE_CHARTS_MATCH:
                    PieChartsMatchesViewHolder pieChartsMatchesViewHolder = (PieChartsMatchesViewHolder) holder;
                    // Only "matches" and "sets" stats are drawn. If one is missing, its chart
                    // keeps whatever targets and legends it already had, but it is still animated
                    // and refreshed below.
                    for (StatItem.Stat stat : mStatItems.get(position -1).mStats) {
                        PieChartData pieChartData;
                        List<PieChartLegendAdapter.Legend> legends;
                        if (stat.mStatType.equals("matches")) {
                            // This data holds the SliceValue objects created in the holder
                            // constructor, so the targets set in setPieChartData act on this
                            // chart.
                            pieChartData = pieChartsMatchesViewHolder.mPieChartMatches.getPieChartData();
                            legends = setPieChartData(pieChartsMatchesViewHolder.mStatSliceValuesMatches, pieChartData, stat.mStatValues, "matches");
                            pieChartsMatchesViewHolder.mLegendAdapterMatches.setData(legends);
                        } else if (stat.mStatType.equals("sets")) {
                            pieChartData = pieChartsMatchesViewHolder.mPieChartSets.getPieChartData();
                            legends = setPieChartData(pieChartsMatchesViewHolder.mStatSliceValuesSets, pieChartData, stat.mStatValues, "sets");
                            pieChartsMatchesViewHolder.mLegendAdapterSets.setData(legends);
                        }
                    }
                    // Animates each slice toward the target that setPieChartData gave it through
                    // setTarget.
                    pieChartsMatchesViewHolder.mPieChartMatches.startDataAnimation();
                    pieChartsMatchesViewHolder.mLegendAdapterMatches.notifyDataSetChanged();

                    pieChartsMatchesViewHolder.mPieChartSets.startDataAnimation();
                    pieChartsMatchesViewHolder.mLegendAdapterSets.notifyDataSetChanged();
                    break;
                case PIE_CHARTS:
                    PieChartsViewHolder pieChartsViewHolder = (PieChartsViewHolder) holder;
                    // Three stat types map to three charts. The placeholder names passed
                    // ("surface", "game type", "court type") are the last keys of the matching
                    // name arrays.
                    for (StatItem.Stat stat : mStatItems.get(position - 1).mStats) {
                        PieChartData pieChartData;
                        List<PieChartLegendAdapter.Legend> legends;
                        if (stat.mStatType.equals("surface")) {
                            pieChartData = pieChartsViewHolder.mPieChartSurfaces.getPieChartData();
                            legends = setPieChartData(pieChartsViewHolder.mStatSliceValuesSurfaces, pieChartData, stat.mStatValues, "surface");
                            pieChartsViewHolder.mLegendAdapterSurfaces.setData(legends);
                        } else if (stat.mStatType.equals("game_type")) {
                            pieChartData = pieChartsViewHolder.mPieChartSinglesDoubles.getPieChartData();
                            legends = setPieChartData(pieChartsViewHolder.mStatSliceValuesGameTypes, pieChartData, stat.mStatValues, "game type");
                            pieChartsViewHolder.mLegendAdapterGameTypes.setData(legends);
                        }  else if (stat.mStatType.equals("type")) {
                            pieChartData = pieChartsViewHolder.mPieChartCourtTypes.getPieChartData();
                            legends = setPieChartData(pieChartsViewHolder.mStatSliceValuesCourtTypes, pieChartData, stat.mStatValues, "court type");
                            pieChartsViewHolder.mLegendAdapterCourtTypes.setData(legends);
                        }
                    }

                    // All three charts animate and all three legends refresh after the loop,
                    // whichever stats were present.
                    pieChartsViewHolder.mPieChartSurfaces.startDataAnimation();

                    pieChartsViewHolder.mPieChartCourtTypes.startDataAnimation();

                    pieChartsViewHolder.mPieChartSinglesDoubles.startDataAnimation();

                    pieChartsViewHolder.mLegendAdapterSurfaces.notifyDataSetChanged();
                    pieChartsViewHolder.mLegendAdapterGameTypes.notifyDataSetChanged();
                    pieChartsViewHolder.mLegendAdapterCourtTypes.notifyDataSetChanged();
                    break;
                case PARTNERS_BAR_CHARTS:
                    PartnerBarChartsViewHolder partnerBarChartsViewHolder = (PartnerBarChartsViewHolder) holder;
                    // Only the first stat of this row is read; it must have type "partners", or
                    // nothing is updated.
                    StatItem.Stat partnerStat = mStatItems.get(position - 1).mStats.get(0);
                    if (partnerStat.mStatType.equals("partners")) {
                        List<BarChartPartnersAdapter.Partner> partners = setBarChartData(partnerStat.mStatValues);
                        // The empty-state text is shown only when the stat has no values, and is
                        // hidden again on rebind when it does.
                        if(partners.isEmpty() )
                            partnerBarChartsViewHolder.mEmptyStateText.setVisibility(View.VISIBLE);
                        else
                            partnerBarChartsViewHolder.mEmptyStateText.setVisibility(View.GONE);
                        // The outer list's current width is handed to the bar adapter together
                        // with the sorted partners.
                        partnerBarChartsViewHolder.mBarChartPartnersAdapter.setData(partners, mRecyclerView.getWidth());
                        partnerBarChartsViewHolder.mBarChartPartnersAdapter.notifyDataSetChanged();
                    }
                    break;
                case CLUBS:
                    ClubsViewHolder clubsViewHolder = (ClubsViewHolder) holder;
                    // Same pattern as partners: only the first stat is read, and it must be
                    // "clubs".
                    StatItem.Stat clubsStat = mStatItems.get(position - 1).mStats.get(0);
                    if (clubsStat.mStatType.equals("clubs")) {
                        List<ClubsAdapter.Club> clubs = setClubsData(clubsStat.mStatValues);
                        if(clubs.isEmpty() )
                            clubsViewHolder.mEmptyStateText.setVisibility(View.VISIBLE);
                        else
                            clubsViewHolder.mEmptyStateText.setVisibility(View.GONE);
                        clubsViewHolder.mClubsAdapter.setData(clubs);
                        clubsViewHolder.mClubsAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Builds one Club per value from its reference's name and photo URL plus the value's absolute
     * and percentage, then sorts by absolute, highest first. Example: absolutes 3, 7, 5 come out
     * as 7, 5, 3. A null mReference throws.
     */
    private List<ClubsAdapter.Club> setClubsData(List<StatItem.StatValue> statValues) {
        List<ClubsAdapter.Club> clubs = new ArrayList<>();
        for (StatItem.StatValue statValue : statValues) {

            ClubsAdapter.Club club = new ClubsAdapter.Club();
            ReferenceDetails reference_ = statValue.mReference;
            club.mClubName = reference_.name;
            club.mClubPhotoUrl = reference_.photoUrl;
            club.mClubValueAbsolute = statValue.mAbsolute;
            club.mClubValuePercentage = statValue.mPercentage;
            clubs.add(club);
        }
        Collections.sort(clubs, new Comparator<ClubsAdapter.Club>() {
            @Override
            public int compare(ClubsAdapter.Club o1, ClubsAdapter.Club o2) {
                // o2 minus o1 puts larger counts first; Collections.sort is stable, so ties keep
                // input order.
                return o2.mClubValueAbsolute - o1.mClubValueAbsolute;
            }
        });
        return clubs;
    }

    /**
     * Same shape as setClubsData, but the partner name comes from the reference's fullName rather
     * than name.
     */
    private List<BarChartPartnersAdapter.Partner> setBarChartData(List<StatItem.StatValue> statValues) {
        List<BarChartPartnersAdapter.Partner> partners = new ArrayList<>();
        for (StatItem.StatValue statValue : statValues) {
            BarChartPartnersAdapter.Partner partner = new BarChartPartnersAdapter.Partner();
            ReferenceDetails reference_ = statValue.mReference;
            partner.mPartnerName = reference_.fullName;
            partner.mPartnerPhotoUrl = reference_.photoUrl;
            partner.mPartnerValueAbsolute = statValue.mAbsolute;
            partner.mPartnerValuePercentage = statValue.mPercentage;
            partners.add(partner);
        }
        Collections.sort(partners, new Comparator<BarChartPartnersAdapter.Partner>() {
            @Override
            public int compare(BarChartPartnersAdapter.Partner o1, BarChartPartnersAdapter.Partner o2) {
                return o2.mPartnerValueAbsolute - o1.mPartnerValueAbsolute;
            }
        });
        return partners;
    }

    /**
     * Matches stat values to the chart's slices by name and returns legends sorted by percentage.
     * A "total" value with absolute 0, or an empty list, switches to zero state: one placeholder
     * named statValueName at 100 fills its grey slice and its legend shows 0. Example for matches
     * with won 60%/3, lost 40%/2, total 100%/5: won gets target 60, lost 40, matches 0, and the
     * legends are won then lost; "total" has no slice and is skipped.
     */
    public List setPieChartData(List<StatSliceValue> statSliceValues, PieChartData pieChartData, List<StatItem.StatValue> statValues, String statValueName) {
        Boolean showZeroState = false;
        List<PieChartLegendAdapter.Legend> legends = new ArrayList<>();
        statValues = new ArrayList<>(statValues);
        for (StatItem.StatValue statValue: statValues) {
            // Any "total" entry with absolute 0 triggers zero state; the other values are then
            // dropped even if they are non-zero.
            if (statValue.mStatValueName.equals("total") && statValue.mAbsolute == 0) {
                showZeroState = true;
            }
        }
        if (showZeroState) {
            // This empties the local copy, so the list held in mStatItems is left as it was.
            statValues.clear();
        }
        // No values: show a single full placeholder slice in zero state
        if (statValues.isEmpty()) {
            // The placeholder's name is the chart's last key, so only the COLOR_ZERO_STATE slice
            // matches it.
            StatItem.StatValue statValue = new StatItem.StatValue();
            statValue.mStatValueName = statValueName;
            statValue.mPercentage = VALUE_TRUE;
            statValue.mAbsolute = VALUE_TRUE;
            statValues.add(statValue);
            showZeroState = true;
        }

        // Slice i pairs with statSliceValues.get(i); both lists were filled together by
        // generateData, so their order and length agree.
        List<SliceValue> sliceValues = pieChartData.getValues();
        int currentItemInPieChart = 0;
        for (SliceValue sliceValue: sliceValues) {
            // Reset first so a slice with no matching value drops to 0 instead of keeping the
            // target from a previous bind.
            sliceValue.setTarget(VALUE_FALSE);
            for (StatItem.StatValue statValue: statValues) {
                // Values whose names have no slice are skipped. A duplicated name adds two
                // legends, and the last positive one sets the target.
                if (statValue.mStatValueName.equals(statSliceValues.get(currentItemInPieChart).mSliceName)) {
                    // A zero absolute keeps the slice at 0, but the value still gets a legend
                    // entry with its own numbers.
                    if (statValue.mAbsolute > 0) {
                        sliceValue.setTarget(statValue.mPercentage);
                    }
                    PieChartLegendAdapter.Legend legend = new PieChartLegendAdapter.Legend();
                    legend.mLegendColor = statSliceValues.get(currentItemInPieChart).mColor;
                    legend.mLegendName = statSliceValues.get(currentItemInPieChart).mName;
                    // In zero state the legend shows 0 for both numbers, even though the
                    // placeholder slice is drawn at 100.
                    if(showZeroState) {
                        legend.mLegendPercentageValue = 0;
                        legend.mLegendAbsoluteValue = 0;
                    } else {

                        legend.mLegendPercentageValue = statValue.mPercentage;

                        legend.mLegendAbsoluteValue = statValue.mAbsolute;
                    }
                    legends.add(legend);
                }
            }
            currentItemInPieChart++;
        }

        Collections.sort(legends, new Comparator<PieChartLegendAdapter.Legend>() {
            @Override
            public int compare(PieChartLegendAdapter.Legend o1, PieChartLegendAdapter.Legend o2) {
                // Highest percentage first; zero-state legends are all 0, so they keep their slice
                // order.
                return o2.mLegendPercentageValue - o1.mLegendPercentageValue;
            }
        });
        return legends;
    }

    @Override
    public int getItemCount() {
        // One extra row for the date-range header at position 0.
        return mStatItems.size() + 1;
    }

    /**
     * Header holder. The arrow handlers read mStartTime and mEndTime when clicked, so after
     * setData they use the latest range without being recreated.
     */
    public class DateRangeViewHolder extends RecyclerView.ViewHolder {
        TextView mDateRangeText;
        AppCompatImageButton mButtonArrowPrev, mButtonArrowNext;
        public DateRangeViewHolder(View view) {
            super(view);
            migrateToView(view);
            // The previous arrow is tinted once here; only the next arrow's tint and clickability
            // change on bind.
            mButtonArrowPrev.setColorFilter(Color.argb(255, 89, 89, 89));
            mButtonArrowPrev.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if(mOnDateRangeChangeListener != null) {
                         // Reports one second before the current start, an instant inside the
                         // preceding range.
                         mOnDateRangeChangeListener.onRangeChange(mStartTime - 1);
                     }
                 }
             });
            mButtonArrowNext.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if(mOnDateRangeChangeListener != null) {
                         // Reports one second after the current end. The bind makes this arrow
                         // unclickable when the range reaches today.
                         mOnDateRangeChangeListener.onRangeChange(mEndTime + 1);
                     }
                 }
             });
        }
        private void migrateToView(View view) {
            mDateRangeText = (TextView) view.findViewById(R.id.date_range_text);
            mButtonArrowPrev = (AppCompatImageButton) view.findViewById(R.id.arrow_prev);
            mButtonArrowNext = (AppCompatImageButton) view.findViewById(R.id.arrow_next);
        }
    }

    public class CountsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Filled on bind from the "times" and "time_spent" stats respectively.
         */
        TextView mGamesPlayedCounter, mTimePlayedCounter;

        public CountsViewHolder(View view) {
            super(view);
            migrateToView(view);
        }

        private void migrateToView(View view) {
            mGamesPlayedCounter = (TextView) view.findViewById(R.id.counter_games_played);
            mTimePlayedCounter = (TextView) view.findViewById(R.id.counter_time_played);
        }
    }

    /**
     * Holder for three pie charts, each with its own slice list, chart data and legend list.
     * Slices are built once here and reused on every bind.
     */
    public class PieChartsViewHolder extends RecyclerView.ViewHolder {
        PieChartView mPieChartSurfaces, mPieChartCourtTypes, mPieChartSinglesDoubles;
        CardView mPieChartCardView;
        RecyclerView mRecyclerLegendSurfaces;
        RecyclerView mRecyclerLegendGameTypes;
        RecyclerView mRecyclerLegendTypes;
        PieChartLegendAdapter mLegendAdapterSurfaces, mLegendAdapterCourtTypes, mLegendAdapterGameTypes;
        List<StatSliceValue> mStatSliceValuesSurfaces, mStatSliceValuesCourtTypes, mStatSliceValuesGameTypes;

        public PieChartsViewHolder(View view) {
            super(view);
            migrateToView(view);
            // A tap on the card calls toggleValues on all three legend adapters and then refreshes
            // them, so the three legends switch together.
            mPieChartCardView.setOnClickListener(v -> {
                mLegendAdapterSurfaces.toggleValues();
                mLegendAdapterCourtTypes.toggleValues();
                mLegendAdapterGameTypes.toggleValues();
                mLegendAdapterSurfaces.notifyDataSetChanged();
                mLegendAdapterGameTypes.notifyDataSetChanged();
                mLegendAdapterCourtTypes.notifyDataSetChanged();
            });
            // Taps on a chart are forwarded to the card through callOnClick, so they toggle the
            // legends too.
            mPieChartSurfaces.setOnClickListener(v -> {
                mPieChartCardView.callOnClick();
            });
            mPieChartCourtTypes.setOnClickListener(v -> {
                mPieChartCardView.callOnClick();
            });
            mPieChartSinglesDoubles.setOnClickListener(v -> {
                mPieChartCardView.callOnClick();
            });
            // Filled by generateData in the same order as the chart's slices; setPieChartData
            // relies on that index pairing.
            mStatSliceValuesSurfaces = new ArrayList<>();
            PieChartData pieChartDataSurfaces = generateData(mStatSliceValuesSurfaces, allSurfacesColor, allSurfaceStrings, allSurfaces);
            mPieChartSurfaces.setPieChartData(pieChartDataSurfaces);
            mPieChartSurfaces.setRotation(CIRCLE_START_ANGLE);
            // Slice selection by touch and chart rotation are both turned off, which leaves the
            // click listener as the only touch response.
            mPieChartSurfaces.getTouchHandler().setValueTouchEnabled(false);
            mPieChartSurfaces.setChartRotationEnabled(false);
            pieChartDataSurfaces.setCenterCircleScale(CHART_HOLE_SCALE);

            mStatSliceValuesCourtTypes = new ArrayList<>();
            PieChartData pieChartDataTypes = generateData(mStatSliceValuesCourtTypes, allCourtTypesColor, allCourtStrings, allCourtTypes);
            mPieChartCourtTypes.setPieChartData(pieChartDataTypes);
            mPieChartCourtTypes.setRotation(CIRCLE_START_ANGLE);
            mPieChartCourtTypes.getTouchHandler().setValueTouchEnabled(false);
            mPieChartCourtTypes.setChartRotationEnabled(false);
            pieChartDataTypes.setCenterCircleScale(CHART_HOLE_SCALE);
            mStatSliceValuesGameTypes = new ArrayList<>();
            PieChartData pieChartDataGameTypes = generateData(mStatSliceValuesGameTypes, allSinglesDoublesColor, allGameTypeString, allSinglesDoubles);
            mPieChartSinglesDoubles.setPieChartData(pieChartDataGameTypes);
            mPieChartSinglesDoubles.setRotation(CIRCLE_START_ANGLE);
            mPieChartSinglesDoubles.getTouchHandler().setValueTouchEnabled(false);
            mPieChartSinglesDoubles.setChartRotationEnabled(false);
            pieChartDataGameTypes.setCenterCircleScale(CHART_HOLE_SCALE);
            // Surfaces
            LinearLayoutManager layoutManagerSurfaces = new LinearLayoutManager(mContext);
            layoutManagerSurfaces.setOrientation(RecyclerView.VERTICAL);
            mRecyclerLegendSurfaces.setLayoutManager(layoutManagerSurfaces);
            // Starts without data; setData is called on each bind.
            mLegendAdapterSurfaces = new PieChartLegendAdapter(mContext, null);
            mRecyclerLegendSurfaces.setAdapter(mLegendAdapterSurfaces);
            // Court Types
            LinearLayoutManager layoutManagerCourtTypes = new LinearLayoutManager(mContext);
            layoutManagerCourtTypes.setOrientation(RecyclerView.VERTICAL);
            mRecyclerLegendTypes.setLayoutManager(layoutManagerCourtTypes);
            mLegendAdapterCourtTypes = new PieChartLegendAdapter(mContext, null);
            mRecyclerLegendTypes.setAdapter(mLegendAdapterCourtTypes);
            // Game Types
            LinearLayoutManager layoutManagerGameTypes = new LinearLayoutManager(mContext);
            layoutManagerGameTypes.setOrientation(RecyclerView.VERTICAL);
            mRecyclerLegendGameTypes.setLayoutManager(layoutManagerGameTypes);
            mLegendAdapterGameTypes = new PieChartLegendAdapter(mContext, null);
            mRecyclerLegendGameTypes.setAdapter(mLegendAdapterGameTypes);

        }

        private void migrateToView(View view) {
            mPieChartCardView = (CardView) view.findViewById(R.id.pie_chart_card_view);
            mPieChartSurfaces = (PieChartView) view.findViewById(R.id.pie_chart_surfaces);
            mPieChartCourtTypes = (PieChartView) view.findViewById(R.id.pie_chart_court_type);
            mPieChartSinglesDoubles = (PieChartView) view.findViewById(R.id.pie_chart_singles_doubles);
            mRecyclerLegendSurfaces = (RecyclerView) view.findViewById(R.id.recycler_legend_surfaces);
            mRecyclerLegendTypes = (RecyclerView) view.findViewById(R.id.recycler_legend_types);
            mRecyclerLegendGameTypes = (RecyclerView) view.findViewById(R.id.recycler_legend_game_types);
        }

        /**
         * For each index, builds a StatSliceValue with value 0, colour i, label resource i and key
         * i. It adds it to statSliceValues, and its SliceValue to the chart, so both lists share
         * the same slice objects.
         */
        public PieChartData generateData(List statSliceValues, int[] color, int[] strings, String[] name) {
            List<SliceValue> values = new ArrayList<>();
            for (int i = 0; i < strings.length; ++i) {
                String s = mContext.getString(strings[i]);
                StatSliceValue statSliceValue = new StatSliceValue(0, color[i], s, name[i]);
                statSliceValues.add(statSliceValue);
                values.add(statSliceValue.mSliceValue);
            }
            PieChartData data = new PieChartData(values);
            // Turns on the hole whose size the constructor then sets with CHART_HOLE_SCALE.
            data.setHasCenterCircle(true);
            return data;
        }

    }

    /**
     * Holder for the matches and sets charts, built the same way as PieChartsViewHolder: one card
     * tap toggles both legends.
     */
    public class PieChartsMatchesViewHolder extends RecyclerView.ViewHolder {
        PieChartView mPieChartMatches, mPieChartSets;
        CardView mPieChartCardView;
        RecyclerView mRecyclerLegendMatches, mRecyclerLegendSets;
        PieChartLegendAdapter mLegendAdapterMatches, mLegendAdapterSets;
        List<StatSliceValue> mStatSliceValuesMatches, mStatSliceValuesSets;

        public PieChartsMatchesViewHolder(View view) {
            super(view);
            migrationToView(view);
            // Tapping the card or either chart toggles both legend adapters and refreshes them.
            mPieChartCardView.setOnClickListener(v -> {
                mLegendAdapterMatches.toggleValues();
                mLegendAdapterSets.toggleValues();
                mLegendAdapterMatches.notifyDataSetChanged();
                mLegendAdapterSets.notifyDataSetChanged();
            });

            mPieChartSets.setOnClickListener(v -> {
                mPieChartCardView.callOnClick();
            });
            mPieChartMatches.setOnClickListener(v -> {
                mPieChartCardView.callOnClick();
            });

            // Matches slices use allMatchesTypes keys; the sets chart below uses allSetsTypes with
            // its own list.
            mStatSliceValuesMatches = new ArrayList<>();
            PieChartData pieChartDataMatches = generateData(mStatSliceValuesMatches, allMatchesTypesColor, allMatchesStrings, allMatchesTypes);
            mPieChartMatches.setPieChartData(pieChartDataMatches);
            mPieChartMatches.setRotation(CIRCLE_START_ANGLE);
            mPieChartMatches.getTouchHandler().setValueTouchEnabled(false);
            mPieChartMatches.setChartRotationEnabled(false);
            pieChartDataMatches.setCenterCircleScale(CHART_HOLE_SCALE);
            // Matches
            LinearLayoutManager layoutManagerMatches = new LinearLayoutManager(mContext);
            layoutManagerMatches.setOrientation(RecyclerView.VERTICAL);
            mRecyclerLegendMatches.setLayoutManager(layoutManagerMatches);
            mLegendAdapterMatches = new PieChartLegendAdapter(mContext, null);
            mRecyclerLegendMatches.setAdapter(mLegendAdapterMatches);

            mStatSliceValuesSets = new ArrayList<>();
            PieChartData pieChartDataSets = generateData(mStatSliceValuesSets, allSetsTypesColor, allSetsStrings, allSetsTypes);
            mPieChartSets.setPieChartData(pieChartDataSets);
            mPieChartSets.setRotation(CIRCLE_START_ANGLE);
            mPieChartSets.getTouchHandler().setValueTouchEnabled(false);
            mPieChartSets.setChartRotationEnabled(false);
            pieChartDataSets.setCenterCircleScale(CHART_HOLE_SCALE);
            // Sets
            LinearLayoutManager layoutManagerSets = new LinearLayoutManager(mContext);
            layoutManagerSets.setOrientation(RecyclerView.VERTICAL);
            mRecyclerLegendSets.setLayoutManager(layoutManagerSets);
            mLegendAdapterSets = new PieChartLegendAdapter(mContext, null);
            mRecyclerLegendSets.setAdapter(mLegendAdapterSets);
        }


        private void migrationToView(View view) {
            mPieChartCardView = (CardView) view.findViewById(R.id.pie_chart_card_view);
            mPieChartMatches = (PieChartView) view.findViewById(R.id.pie_chart_matches);
            mPieChartSets = (PieChartView) view.findViewById(R.id.pie_chart_sets);
            mRecyclerLegendMatches = (RecyclerView) view.findViewById(R.id.recycler_legend_matches);
            mRecyclerLegendSets = (RecyclerView) view.findViewById(R.id.recycler_legend_sets);

        }

        /**
         * Same construction as PieChartsViewHolder.generateData: one shared SliceValue per key,
         * starting at 0.
         */
        public PieChartData generateData(List statSliceValues, int[] color, int[] strings, String[] name) {
            List<SliceValue> values = new ArrayList<>();
            for (int i = 0; i < strings.length; ++i) {
                String s = mContext.getString(strings[i]);
                StatSliceValue statSliceValue = new StatSliceValue(0, color[i], s, name[i]);
                statSliceValues.add(statSliceValue);
                values.add(statSliceValue.mSliceValue);
            }
            PieChartData data = new PieChartData(values);
            data.setHasCenterCircle(true);
            return data;
        }
    }


    /**
     * Holds the partners list and its empty-state text; the adapter starts without data and gets
     * the sorted partners on bind.
     */
    public class PartnerBarChartsViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerBarCharts;
        BarChartPartnersAdapter mBarChartPartnersAdapter;
        TextView mEmptyStateText;
        public PartnerBarChartsViewHolder(View view) {
            super(view);
            migrateToView(view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerBarCharts.setLayoutManager(layoutManager);
            mBarChartPartnersAdapter = new BarChartPartnersAdapter(mContext, null);
            mRecyclerBarCharts.setAdapter(mBarChartPartnersAdapter);
        }
        private void migrateToView(View view) {
            mRecyclerBarCharts = (RecyclerView) view.findViewById(R.id.recycler_partners_bar_chart);
            mEmptyStateText = (TextView) view.findViewById(R.id.empty_state_text);
        }
    }

    /**
     * Same layout role as the partners holder, for clubs sorted by absolute count.
     */
    public class ClubsViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecyclerClubs;
        ClubsAdapter mClubsAdapter;
        TextView mEmptyStateText;
        public ClubsViewHolder(View view) {
            super(view);
            migrateToView(view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerClubs.setLayoutManager(layoutManager);
            mClubsAdapter = new ClubsAdapter(mContext, null);
            mRecyclerClubs.setAdapter(mClubsAdapter);

        }
        private void migrateToView(View view) {
            mRecyclerClubs = (RecyclerView) view.findViewById(R.id.recycler_clubs);
            mEmptyStateText = (TextView) view.findViewById(R.id.empty_state_text);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences both arrows.
     */
    public void setOnDateRangeChangeListener(OnDateRangeChangeListener onDateRangeChangeListener) {
        mOnDateRangeChangeListener = onDateRangeChangeListener;
    }

    interface OnDateRangeChangeListener {
        /**
         * Receives one instant in seconds: start minus 1 for the previous arrow, end plus 1 for
         * the next arrow.
         */
        void onRangeChange(Integer newStartTime);
    }

    /**
     * Pairs one chart SliceValue with the colour and label for its legend and the key that stat
     * value names are matched against.
     */
    public class StatSliceValue {
        public SliceValue mSliceValue;
        public String mName;
        public Integer mColor;
        public String mSliceName;

        /**
         * mName is the shown label and mSliceName the matching key; the colour goes both to the
         * slice and to the legend.
         */
        public StatSliceValue(float mTarget, int mColor, String mName, String mSliceName) {
            this.mSliceValue = new SliceValue(mTarget, mColor);
            this.mName = mName;
            this.mSliceName = mSliceName;
            this.mColor = mColor;
        }

    }
}
