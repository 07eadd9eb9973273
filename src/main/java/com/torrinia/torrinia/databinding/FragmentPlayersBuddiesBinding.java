/*
 * Declares the buddies list layout's views as final fields, plus the fragment and view-model
 * variables the layout can be given. The subclass fills the view fields through the protected
 * constructor and implements the two setters. The getters return whatever was last stored.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.player_search.view.BuddiesFragment;
import com.torrinia.android.player_search.viewmodel.PlayersViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;

public abstract class FragmentPlayersBuddiesBinding extends ViewDataBinding {

  /**
   * Holds the value last passed to setFragment; null until then.
   */
  protected BuddiesFragment mFragment;

  /**
   * Holds the value last passed to setViewModel; null until then.
   */
  protected PlayersViewModel mViewModel;

  @NonNull
  public final RecyclerView containerLayoutPlayer;

  @NonNull
  public final TextView descriptionPlayer;

  @NonNull
  public final LinearLayout layoutEmptyPlayers;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final RelativeLayout relativeLayoutBuddy;

  @NonNull
  public final TextView titlePlayer;

  /**
   * Subclasses must pass the views in this exact parameter order. Each view is stored once and
   * never reassigned.
   */
  protected FragmentPlayersBuddiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView containerLayoutPlayer, TextView descriptionPlayer,
      LinearLayout layoutEmptyPlayers, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, RelativeLayout relativeLayoutBuddy,
      TextView titlePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayoutPlayer = containerLayoutPlayer;
    this.descriptionPlayer = descriptionPlayer;
    this.layoutEmptyPlayers = layoutEmptyPlayers;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.relativeLayoutBuddy = relativeLayoutBuddy;
    this.titlePlayer = titlePlayer;
  }

  public abstract void setFragment(BuddiesFragment fragment);
  public BuddiesFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(PlayersViewModel viewModel);
  public PlayersViewModel getViewModel() {
    return mViewModel;
  }
}
