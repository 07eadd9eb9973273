/*
 * Abstract binding for the game entry overview screen: it holds the included header's binding, and
 * mViewmodel keeps the GameEntryViewModel a subclass stores.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.viewmodel.GameEntryViewModel;

public abstract class GameentryOverviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBinding layoutHeader;
  protected GameEntryViewModel mViewmodel;
  protected GameentryOverviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHeaderBinding layoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
  }
}
