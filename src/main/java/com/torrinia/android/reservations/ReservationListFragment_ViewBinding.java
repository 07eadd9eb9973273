/*
 * Fills five view fields of a ReservationListFragment from its layout, including a list, a layout
 * and text for the no-reservations case, a child-content FrameLayout and a swipe-to-refresh
 * container. unbind clears the same five fields and drops the fragment reference, so a second
 * unbind throws.
 */
package com.torrinia.android.reservations;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidapp.torrinia.com.torrinia.ui.customviews.Text;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class ReservationListFragment_ViewBinding implements Unbinder {
  private ReservationListFragment target;

  public ReservationListFragment_ViewBinding(ReservationListFragment target, View source) {
    this.target = target;

    target.mReservationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_reservations, "field 'mReservationsRecyclerView'", RecyclerView.class);
    target.mRlNoReservations = Utils.findRequiredViewAsType(source, R.id.layout_no_active_reservation, "field 'mRlNoReservations'", RelativeLayout.class);
    // Text is the class imported from the customviews package. The view with this id must be that
    // class or a subclass, or the type check throws an IllegalStateException.
    target.mNoReservationText = Utils.findRequiredViewAsType(source, R.id.no_active_res_txt, "field 'mNoReservationText'", Text.class);
    target.mChildContentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'mChildContentLayout'", FrameLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReservationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.mReservationsRecyclerView = null;
    target.mRlNoReservations = null;
    target.mNoReservationText = null;
    target.mChildContentLayout = null;
    target.mSwipeRefreshLayout = null;
  }
}
