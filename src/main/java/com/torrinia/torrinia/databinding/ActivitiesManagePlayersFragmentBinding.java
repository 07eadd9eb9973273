/*
 * Holds final references to the manage-players screen's views: activity name and sport labels, an
 * app bar, a toolbar and a recycler container. It also declares protected fragment and view-model
 * variables for a subclass to set.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.activities.view.ManagePlayersFragment;
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;

public abstract class ActivitiesManagePlayersFragmentBinding extends ViewDataBinding {
    public final TextView actName;
    public final AppBarLayout appBarLayout;
    public final RecyclerView container;
    public final TextView sport;
    public final Toolbar toolbarManage;
    // variables
    protected ActivitiesViewModel mViewmodel;
    protected ManagePlayersFragment mFragment;

    /**
     * The view arguments must be given in the order of the parameter list.
     */
    protected ActivitiesManagePlayersFragmentBinding(Object bindingComponent, View root_, int localFieldCount
        , TextView actName
        , AppBarLayout appBarLayout
        , RecyclerView container
        , TextView sport
        , Toolbar toolbarManage
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.actName = actName;
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.sport = sport;
        this.toolbarManage = toolbarManage;
    }
}
