/*
 * Holds the watch-list screen's views, a loading spinner and a RecyclerView of players, plus one
 * bindable WatchListFragment. setFragment is abstract and getFragment returns the stored fragment,
 * and the inflate methods build the binding from R.layout.leaderboard_watchlist_fragment, using
 * the default binding component unless one is passed.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.leaderboard.view.WatchListFragment;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

import java.lang.Deprecated;

public abstract class LeaderboardWatchlistFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final RecyclerView playerContainers;

  /**
   * Stays null until setFragment runs, so getFragment may return null.
   */
  @Bindable
  protected WatchListFragment mFragment;

  protected LeaderboardWatchlistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GcAVLoadingIndicatorView loadingSpinner,
      RecyclerView playerContainers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.playerContainers = playerContainers;
  }

  /**
   * Implementations must assign mFragment, because getFragment reads only that field.
   */
  public abstract void setFragment(@Nullable WatchListFragment fragment);

  @Nullable
  public WatchListFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static LeaderboardWatchlistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardWatchlistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds this binding; when attachToRoot is true, the
    // view is also added to root.
    return ViewDataBinding.<LeaderboardWatchlistFragmentBinding>inflateInternal(inflater, R.layout.leaderboard_watchlist_fragment, root, attachToRoot, component);
  }
}
