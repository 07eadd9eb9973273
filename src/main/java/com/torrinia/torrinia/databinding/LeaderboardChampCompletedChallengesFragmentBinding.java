/*
 * Holds typed references to the five views of the completed-challenges layout and inflates that
 * layout through the data binding library. Both static inflate methods go through
 * ViewDataBinding.inflateInternal with R.layout.leaderboard_champ_completed_challenges_fragment,
 * which builds the concrete binding and hands the located views to the protected constructor.
 * Callers then read the public final fields instead of calling findViewById.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

/**
 * Abstract, so LeaderboardChampCompletedChallengesFragmentBindingImpl decides which view lands in
 * which constructor argument.
 */
public abstract class LeaderboardChampCompletedChallengesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView challengesContainer;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final TextView title;

  protected LeaderboardChampCompletedChallengesFragmentBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView challengesContainer,
      ConstraintLayout fragmentContainer, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, TextView title) {
    // _localFieldCount tells the base class how many observable fields it must keep listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.challengesContainer = challengesContainer;
    this.fragmentContainer = fragmentContainer;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.title = title;
  }

  /**
   * Convenience overload that passes a null component to the four-argument version.
   */
  @NonNull
  public static LeaderboardChampCompletedChallengesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * When root is given it supplies layout params, and with attachToRoot true the inflated view is
   * also added to it.
   */
  @NonNull
  public static LeaderboardChampCompletedChallengesFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LeaderboardChampCompletedChallengesFragmentBinding>inflateInternal(inflater, R.layout.leaderboard_champ_completed_challenges_fragment, root, attachToRoot, component);
  }
}
