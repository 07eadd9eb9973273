/*
 * Declares typed view fields for the players screen layout and the static inflate entry points
 * that build a binding for it. The fields are final and set once through the protected
 * constructor, whose argument order subclasses must match. Inflate hands the layout resource to
 * inflateInternal, which returns the concrete binding.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrinia.torrinia.R;

public abstract class FragmentPlayersBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentContainerFull;

  @NonNull
  public final TabLayout playersTabs;

  @NonNull
  public final ViewPager playersViewpager;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentPlayersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RelativeLayout fragmentContainer,
      FrameLayout fragmentContainerFull, TabLayout playersTabs, ViewPager playersViewpager,
      FrameLayout shadow, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields the subclass tracks; the shown
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerFull = fragmentContainerFull;
    this.playersTabs = playersTabs;
    this.playersViewpager = playersViewpager;
    this.shadow = shadow;
    this.toolbar = toolbar;
  }

  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component returned here isn't kept, and null is passed on as the binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root. The returned binding's fields
    // already point at the layout's views.
    return ViewDataBinding.<FragmentPlayersBinding>inflateInternal(inflater, R.layout.fragment_players, root, attachToRoot, bindingComponent);
  }
}
