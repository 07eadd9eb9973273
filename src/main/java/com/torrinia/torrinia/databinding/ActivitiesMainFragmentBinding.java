/*
 * Holds final references to the views of the main activities screen: a tab bar with discover and
 * joined tabs, two swipe-refresh recycler lists, an empty-state panel and a filter container, all
 * inside a sliding-up panel. It declares no binding variables. A subclass passes the view
 * instances to the constructor, and the ViewDataBinding base class handles rebinding.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ActivitiesMainFragmentBinding extends ViewDataBinding {
    /**
     * Public final fields let callers reach each view directly, without looking it up by id.
     */
    public final TabLayout activitiesTabs;
    public final AppBarLayout activitiesappbar;
    public final RecyclerView discoverRecycler;
    public final RelativeLayout filterFragment;
    public final RecyclerView joinedRecycler;
    public final ImageView noActImage;
    /**
     * noActLayout groups the empty-state image, title and text, so callers can show or hide them
     * as one unit.
     */
    public final ConstraintLayout noActLayout;
    public final TextView noActText;
    public final TextView noActTitle;
    /**
     * In ActivitiesMainFragmentBindingImpl this panel is slot 0 of the bindings array, the layout
     * root.
     */
    public final SlidingUpPanelLayout slidingLayout;
    public final SwipeRefreshLayout swipeRefreshLayoutDiscover;
    public final SwipeRefreshLayout swipeRefreshLayoutJoined;
    public final TabItem tabDiscover;
    public final TabItem tabJoined;
    public final Toolbar toolbarActs;

    /**
     * localFieldCount sizes the observed-field slots in the base class;
     * ActivitiesMainFragmentBindingImpl passes 0 because nothing here is observed.
     */
    protected ActivitiesMainFragmentBinding(Object bindingComponent, View root_, int localFieldCount
        , TabLayout activitiesTabs
        , AppBarLayout activitiesappbar
        , RecyclerView discoverRecycler
        , RelativeLayout filterFragment
        , RecyclerView joinedRecycler
        , ImageView noActImage
        , ConstraintLayout noActLayout
        , TextView noActText
        , TextView noActTitle
        , SlidingUpPanelLayout slidingLayout
        , SwipeRefreshLayout swipeRefreshLayoutDiscover
        , SwipeRefreshLayout swipeRefreshLayoutJoined
        , TabItem tabDiscover
        , TabItem tabJoined
        , Toolbar toolbarActs
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.activitiesTabs = activitiesTabs;
        this.activitiesappbar = activitiesappbar;
        this.discoverRecycler = discoverRecycler;
        this.filterFragment = filterFragment;
        this.joinedRecycler = joinedRecycler;
        this.noActImage = noActImage;
        this.noActLayout = noActLayout;
        this.noActText = noActText;
        this.noActTitle = noActTitle;
        this.slidingLayout = slidingLayout;
        this.swipeRefreshLayoutDiscover = swipeRefreshLayoutDiscover;
        this.swipeRefreshLayoutJoined = swipeRefreshLayoutJoined;
        this.tabDiscover = tabDiscover;
        this.tabJoined = tabJoined;
        this.toolbarActs = toolbarActs;
    }
}
