/*
 * Binds the court, slot and time lists, scroll containers, empty state and loading spinner of a
 * courts layout to ClubCourtsFragment fields, and wires two empty-state taps to its handler
 * methods. unbind clears the fields and detaches both listeners, so it must follow construction
 * and run only once per binding.
 */
package com.torrinia.android.clubs;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.android.widget.EmptyView;
import com.torrinia.torrinia.R;

public class ClubCourtsFragment_ViewBinding implements Unbinder {
  private ClubCourtsFragment target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View viewd79;

  private View viewd9b;

  public ClubCourtsFragment_ViewBinding(final ClubCourtsFragment target, View source) {
    this.target = target;

    View view;
    target.mCourtsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_courts, "field 'mCourtsRecycler'", RecyclerView.class);
    // Custom view classes are checked at lookup, so the layout must use SlotRecyclerView and
    // CalendarNestedScrollView, or subclasses, for these ids.
    target.mSlotsRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_slots, "field 'mSlotsRecycler'", SlotRecyclerView.class);
    target.mTimeRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'mTimeRecycler'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'mNestedScrollView'", CalendarNestedScrollView.class);
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'mScrollLayout'", FrameLayout.class);
    target.mStretchEmptyView = Utils.findRequiredView(source, R.id.stretch_empty_view, "field 'mStretchEmptyView'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.widget_emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'mLoadingSpinner'", GcAVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btn_emptyView, "method 'onEmptyViewBtnClick'");
    viewd9b = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onEmptyViewBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyViewBtnClick();
      }
    });
    // Second tap target, routed to a different handler than the button above.
    view = Utils.findRequiredView(source, R.id.textView_action, "method 'onEmptyViewActionTap'");
    viewd79 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyViewActionTap();
      }
    });
  }

  @Override
  public void unbind() {
    ClubCourtsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourtsRecycler = null;
    target.mSlotsRecycler = null;
    target.mTimeRecycler = null;
    target.mNestedScrollView = null;
    target.mScrollLayout = null;
    target.mStretchEmptyView = null;
    target.mEmptyView = null;
    target.mLoadingSpinner = null;

    // Listeners are removed before the view references are dropped, so the anonymous listeners,
    // which capture the fragment, are no longer attached to those views.
    viewd9b.setOnClickListener(null);
    viewd9b = null;
    viewd79.setOnClickListener(null);
    viewd79 = null;
  }
}
