/*
 * Holds the root ConstraintLayout, a RecyclerView named matchesContainer and a title TextView for
 * the championship match-results layout, with no data variables. The static inflate methods load
 * R.layout.leaderboard_champ_match_results_fragment and return the concrete binding. That
 * binding's constructor receives the three views.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

/**
 * Abstract, so LeaderboardChampMatchResultsFragmentBindingImpl maps the array slots onto these
 * fields.
 */
public abstract class LeaderboardChampMatchResultsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final RecyclerView matchesContainer;

  @NonNull
  public final TextView title;

  /**
   * Receives the views already located by the subclass and keeps them as given.
   */
  protected LeaderboardChampMatchResultsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fragmentContainer, RecyclerView matchesContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.matchesContainer = matchesContainer;
    this.title = title;
  }

  /**
   * Overload that passes a null component.
   */
  @NonNull
  public static LeaderboardChampMatchResultsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static LeaderboardChampMatchResultsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LeaderboardChampMatchResultsFragmentBinding>inflateInternal(inflater, R.layout.leaderboard_champ_match_results_fragment, root, attachToRoot, component);
  }
}
