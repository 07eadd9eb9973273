/*
 * Looks up seven views of a SearchFormFragment's layout by id, checks and casts each one to its
 * declared class, and stores it in the fragment. unbind nulls the same seven fields and drops the
 * fragment, after which a second unbind throws.
 */
package com.torrinia.android.search;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.widget.GcDateTimePicker;
import com.torrinia.torrinia.R;

public class SearchFormFragment_ViewBinding implements Unbinder {
  private SearchFormFragment target;

  public SearchFormFragment_ViewBinding(SearchFormFragment target, View source) {
    this.target = target;

    target.mGcDateTimePicker = Utils.findRequiredViewAsType(source, R.id.widget_dateTimePicker, "field 'mGcDateTimePicker'", GcDateTimePicker.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'mSearchBtn'", AppCompatButton.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", AutoCompleteTextView.class);
    target.mDashBoardRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_dash_board, "field 'mDashBoardRecycler'", RecyclerView.class);
    // GcAVLoadingIndicatorView is used without an import, so it resolves to a class in this
    // package.
    target.mLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'mLoadingSpinner'", GcAVLoadingIndicatorView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Unlike the other ids, coordinator comes from com.zendesk.sdk.R rather than the app's R
    // class. The CoordinatorLayout must carry that resource id, or the lookup throws.
    target.coordinator = Utils.findRequiredViewAsType(source, com.zendesk.sdk.R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    SearchFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGcDateTimePicker = null;
    target.mSearchBtn = null;
    target.mSearchInput = null;
    target.mDashBoardRecycler = null;
    target.mLoadingSpinner = null;
    target.mAppBarLayout = null;
    target.coordinator = null;
  }
}
