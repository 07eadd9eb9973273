/*
 * Binds the view pager and tab strip of a ReservationPagerFragment and nulls both on unbind.
 */
package com.torrinia.android.reservations;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torrinia.torrinia.R;

public class ReservationPagerFragment_ViewBinding implements Unbinder {
  private ReservationPagerFragment target;

  public ReservationPagerFragment_ViewBinding(ReservationPagerFragment target, View source) {
    this.target = target;

    // The pager is looked up as ReservationViewPager, so the view at this id must be that class or
    // a subclass, or an IllegalStateException is thrown.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ReservationViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ReservationPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
