/*
 * Adds the clubs list and an EmptyView for ClubListFragment to the shared club-screen bindings.
 */
package com.torrinia.android.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.torrinia.android.widget.EmptyView;
import com.torrinia.torrinia.R;

public class ClubListFragment_ViewBinding extends BaseClubsFragment_ViewBinding {
  private ClubListFragment target;

  public ClubListFragment_ViewBinding(ClubListFragment target, View source) {
    // The base constructor binds the eight shared views first, then this constructor adds two
    // more. A missing id at either stage throws.
    super(target, source);
    this.target = target;

    target.mRecyclerViewClubs = Utils.findRequiredViewAsType(source, R.id.recyclerView_clubs, "field 'mRecyclerViewClubs'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.widget_emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    ClubListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewClubs = null;
    target.mEmptyView = null;

    // Base fields are cleared last, after this level has already rejected any repeated call at its
    // own check.
    super.unbind();
  }
}
