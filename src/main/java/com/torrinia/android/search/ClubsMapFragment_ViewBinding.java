/*
 * Adds a load-more TextView to the shared club-screen bindings and routes its clicks to
 * ClubsMapFragment.onLoadMoreClick.
 */
package com.torrinia.android.search;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class ClubsMapFragment_ViewBinding extends BaseClubsFragment_ViewBinding {
  private ClubsMapFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's mLoadMore field has
   * already been nulled.
   */
  private View mLoadMoreView;

  public ClubsMapFragment_ViewBinding(final ClubsMapFragment target, View source) {
    super(target, source);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView_loadMore, "field 'mLoadMore' and method 'onLoadMoreClick'");
    target.mLoadMore = Utils.castView(view, R.id.textView_loadMore, "field 'mLoadMore'", TextView.class);
    mLoadMoreView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // dispatching, so a quick double tap calls onLoadMoreClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoadMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClubsMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadMore = null;

    // Removing the listener drops the fragment reference that the anonymous listener captured.
    mLoadMoreView.setOnClickListener(null);
    mLoadMoreView = null;

    super.unbind();
  }
}
