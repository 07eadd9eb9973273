/*
 * Holds typed references to the eight views of the championship extra-info layout, which include
 * its app bar, toolbar, scrolling info list, loading overlay and not-played message. It also holds
 * two bindable strings, a player id and a championship id. Inflating
 * R.layout.leaderboard_champ_extra_info through inflateInternal produces the concrete binding,
 * which fills the view fields through the constructor and implements the two abstract setters. The
 * getters here just return what those setters stored.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

/**
 * Abstract, so LeaderboardChampExtraInfoBindingImpl supplies the views and decides what happens
 * when a variable is set.
 */
public abstract class LeaderboardChampExtraInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final NestedScrollView itemsContainer;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final TextView notPlayedMsg;

  /**
   * Bindable layout variable, written by the subclass's setPlayerId and read back through
   * getPlayerId.
   */
  @Bindable
  protected String mPlayerId;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable layout variable for the championship id, read back through getChampId.
   */
  @Bindable
  protected String mChampId;

  /**
   * Receives the views already located by the subclass and keeps them as they are.
   */
  protected LeaderboardChampExtraInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ConstraintLayout fragmentContainer,
      LinearLayout infoLayout, NestedScrollView itemsContainer, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, TextView notPlayedMsg, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.infoLayout = infoLayout;
    this.itemsContainer = itemsContainer;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.notPlayedMsg = notPlayedMsg;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the concrete binding decides whether a new id triggers a rebind; null is an
   * allowed value.
   */
  public abstract void setPlayerId(@Nullable String playerId);
  public String getPlayerId() {
    return mPlayerId;
  }

  public abstract void setChampId(@Nullable String champId);
  public String getChampId() {
    return mChampId;
  }

  /**
   * Overload that passes a null component.
   */
  @NonNull
  public static LeaderboardChampExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflateInternal inflates this layout id and returns the binding the data binding library
   * creates for it, cast to this type.
   */
  @NonNull
  public static LeaderboardChampExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaderboardChampExtraInfoBinding>inflateInternal(inflater, R.layout.leaderboard_champ_extra_info, root, attachToRoot, component);
  }
}
