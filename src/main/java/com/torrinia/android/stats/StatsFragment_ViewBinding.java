/*
 * Binds a StatsFragment's recycler, loading spinner and tab layout fields to views found by id
 * inside a source view, and clears them on unbind. The constructor sets every field; unbind works
 * once, because it nulls the stored target and a second call finds nothing left to clear.
 */
package com.torrinia.android.stats;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public class StatsFragment_ViewBinding implements Unbinder {
  private StatsFragment target;

  public StatsFragment_ViewBinding(StatsFragment target, View source) {
    this.target = target;

    target.mStatsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_stats, "field 'mStatsRecycler'", RecyclerView.class);
    target.mLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'mLoadingSpinner'", GcAVLoadingIndicatorView.class);
    target.mTabStats = Utils.findRequiredViewAsType(source, R.id.tabs_stats, "field 'mTabStats'", TabLayout.class);
  }

  @Override
  public void unbind() {
    StatsFragment target = this.target;
    // A repeat unbind ends here with an exception rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatsRecycler = null;
    target.mLoadingSpinner = null;
    target.mTabStats = null;
  }
}
