/*
 * Binds the views shared by BaseClubsFragment subclasses: a radio group with three radio buttons,
 * a GcDateTimePicker, a filter list, a grid and a swipe-to-refresh container. unbind releases them
 * again. ClubListFragment_ViewBinding and ClubsMapFragment_ViewBinding extend this class. Their
 * constructors call this one first, and their unbind methods clear their own fields before calling
 * this unbind. Because of that chain, this class's private target is separate from the subclasses'
 * target fields, and each level checks its own reference against a repeated unbind.
 */
package com.torrinia.android.search;

import android.view.View;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.android.widget.GcDateTimePicker;
import com.torrinia.torrinia.R;

public class BaseClubsFragment_ViewBinding implements Unbinder {
  private BaseClubsFragment target;

  public BaseClubsFragment_ViewBinding(BaseClubsFragment target, View source) {
    this.target = target;

    // All eight lookups are required, so every subclass layout must also contain these ids.
    target.mBottomRadioGroup = Utils.findRequiredViewAsType(source, R.id.bottom_radio_group, "field 'mBottomRadioGroup'", RadioGroup.class);
    target.mGcDateTimePicker = Utils.findRequiredViewAsType(source, R.id.widget_dateTimePicker, "field 'mGcDateTimePicker'", GcDateTimePicker.class);
    target.mRadioTime = Utils.findRequiredViewAsType(source, R.id.radio_time, "field 'mRadioTime'", RadioButton.class);
    target.mRadioDay = Utils.findRequiredViewAsType(source, R.id.radio_day, "field 'mRadioDay'", RadioButton.class);
    target.mRadioFilter = Utils.findRequiredViewAsType(source, R.id.radio_filter, "field 'mRadioFilter'", RadioButton.class);
    target.mFilterRecycler = Utils.findRequiredViewAsType(source, R.id.filter_recycler, "field 'mFilterRecycler'", RecyclerView.class);
    target.mBottomNavigationGrid = Utils.findRequiredViewAsType(source, R.id.bottomNavigationGrid, "field 'mBottomNavigationGrid'", GridLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseClubsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomRadioGroup = null;
    target.mGcDateTimePicker = null;
    target.mRadioTime = null;
    target.mRadioDay = null;
    target.mRadioFilter = null;
    target.mFilterRecycler = null;
    target.mBottomNavigationGrid = null;
    target.mSwipeRefreshLayout = null;
  }
}
