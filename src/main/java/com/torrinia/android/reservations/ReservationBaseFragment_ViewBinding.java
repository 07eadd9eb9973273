/*
 * Attaches a ReservationBaseFragment to three views of its layout: the reservation list, its
 * swipe-to-refresh container and the root FrameLayout. The constructor fills the fields, and
 * unbind nulls them and then refuses any later call.
 */
package com.torrinia.android.reservations;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class ReservationBaseFragment_ViewBinding implements Unbinder {
  private ReservationBaseFragment target;

  public ReservationBaseFragment_ViewBinding(ReservationBaseFragment target, View source) {
    this.target = target;

    // All three lookups are required. Each throws an IllegalStateException naming the field if the
    // id is missing or the view has another type.
    target.mReservationRecyclerView = Utils.findRequiredViewAsType(source, R.id.reserv_rview, "field 'mReservationRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ReservationBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReservationRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mRootLayout = null;
  }
}
