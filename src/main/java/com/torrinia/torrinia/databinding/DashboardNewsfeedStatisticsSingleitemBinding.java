/*
 * Gives typed, final references to the views of a statistics list item, so callers can reach them
 * without looking each one up by id. There are five PieChartView fields, seven RecyclerView
 * fields, several TextView fields and some LinearLayout groups. A concrete subclass finds the
 * views in the inflated layout and hands them to the protected constructor, which stores each one
 * once. No data variables or observable fields are declared, so nothing here fills the views:
 * callers write to the charts, lists and texts through the fields directly.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * Abstract, so instances come only from a subclass that knows where each view sits in the layout.
 */
@SuppressWarnings("unchecked")
public abstract class DashboardNewsfeedStatisticsSingleitemBinding extends ViewDataBinding {

    public final RecyclerView clubContainer;

    public final TextView gamesPlayed;

    public final TextView infoEmptyStats;

    public final LinearLayout mainStats;

    public final PieChartView pieChartCourtType;

    public final PieChartView pieChartMatches;

    public final PieChartView pieChartSet;

    public final PieChartView pieChartSport;

    public final PieChartView pieChartSurface;

    public final LinearLayout pieStats;

    public final RecyclerView playerContainer;

    public final RecyclerView recyclerLegendMatches;

    public final RecyclerView recyclerLegendSet;

    public final RecyclerView recyclerLegendSport;

    public final RecyclerView recyclerLegendSurfaces;

    public final RecyclerView recyclerLegendTypes;

    public final LinearLayout statsLayout;

    public final LinearLayout statsLayout2;

    public final TextView statsTitle;

    public final TextView textView10;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView timePlayed;

    public final LinearLayout timeStats;

    /**
     * The view parameters follow the field names in alphabetical order, and the subclass must pass
     * its views in exactly this order. Two arguments of the same type, such as two PieChartView
     * values, can be swapped without a compile error and would then wire the wrong view to a
     * field. _localFieldCount goes straight to ViewDataBinding as the number of observable fields
     * the binding tracks.
     */
    protected DashboardNewsfeedStatisticsSingleitemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView clubContainer, TextView gamesPlayed,
        TextView infoEmptyStats, LinearLayout mainStats, PieChartView pieChartCourtType,
        PieChartView pieChartMatches, PieChartView pieChartSet, PieChartView pieChartSport,
        PieChartView pieChartSurface, LinearLayout pieStats, RecyclerView playerContainer,
        RecyclerView recyclerLegendMatches, RecyclerView recyclerLegendSet,
        RecyclerView recyclerLegendSport, RecyclerView recyclerLegendSurfaces,
        RecyclerView recyclerLegendTypes, LinearLayout statsLayout, LinearLayout statsLayout2,
        TextView statsTitle, TextView textView10, TextView textView11, TextView textView12,
        TextView textView13, TextView timePlayed, LinearLayout timeStats) {
        // Java requires the base constructor to run first, so the fields are assigned only after
        // ViewDataBinding has been set up with the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.clubContainer = clubContainer;
        this.gamesPlayed = gamesPlayed;
        this.infoEmptyStats = infoEmptyStats;
        this.mainStats = mainStats;
        this.pieChartCourtType = pieChartCourtType;
        this.pieChartMatches = pieChartMatches;
        this.pieChartSet = pieChartSet;
        this.pieChartSport = pieChartSport;
        this.pieChartSurface = pieChartSurface;
        this.pieStats = pieStats;
        this.playerContainer = playerContainer;
        this.recyclerLegendMatches = recyclerLegendMatches;
        this.recyclerLegendSet = recyclerLegendSet;
        this.recyclerLegendSport = recyclerLegendSport;
        this.recyclerLegendSurfaces = recyclerLegendSurfaces;
        this.recyclerLegendTypes = recyclerLegendTypes;
        this.statsLayout = statsLayout;
        this.statsLayout2 = statsLayout2;
        this.statsTitle = statsTitle;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.timePlayed = timePlayed;
        this.timeStats = timeStats;
    }

}
