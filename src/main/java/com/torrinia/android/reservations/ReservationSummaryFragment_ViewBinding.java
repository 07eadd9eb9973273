/*
 * Connects a ReservationSummaryFragment to the same three ids that
 * ReservationBaseFragment_ViewBinding uses (reserv_rview, swipe_refresh_layout and root_layout)
 * and releases them on unbind.
 */
package com.torrinia.android.reservations;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class ReservationSummaryFragment_ViewBinding implements Unbinder {
  private ReservationSummaryFragment target;

  public ReservationSummaryFragment_ViewBinding(ReservationSummaryFragment target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes the constructor
    // throw, so the layout must hold all three.
    target.mReservationRecyclerView = Utils.findRequiredViewAsType(source, R.id.reserv_rview, "field 'mReservationRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReservationSummaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mReservationRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mRootLayout = null;
  }
}
