/*
 * Declares typed references for the leaderboard selection screen: an app bar with a toolbar, a
 * RecyclerView, and a loading background with a spinner inside a ConstraintLayout. It also
 * provides static inflate methods. The short inflate forwards with a null component, and the long
 * one inflates R.layout.leaderboard_selection_fragment via ViewDataBinding.inflateInternal and
 * casts the result.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

/**
 * All six view fields are final and set only in the protected constructor.
 */
public abstract class LeaderboardSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView chamContainer;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The assignment order must match the order in which the subclass passes views; each parameter
   * has a distinct type here.
   */
  protected LeaderboardSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, RecyclerView chamContainer,
      ConstraintLayout fragmentContainer, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.chamContainer = chamContainer;
    this.fragmentContainer = fragmentContainer;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.toolbar = toolbar;
  }

  /**
   * The value from getDefaultComponent() is discarded, and null is passed as the component.
   */
  @NonNull
  public static LeaderboardSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LeaderboardSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates its binding, which this method casts to
    // the abstract type.
    return (LeaderboardSelectionFragmentBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.leaderboard_selection_fragment, root, attachToRoot, component);
  }
}
