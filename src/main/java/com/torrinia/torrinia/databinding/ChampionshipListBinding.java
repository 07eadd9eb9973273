/*
 * Declares the championship list screen's views (a base LinearLayout, the championship
 * RecyclerView and a toolbar) and inflates the championship_list layout into this binding type.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

import java.lang.Deprecated;

public abstract class ChampionshipListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout base;

  /**
   * Receives the championship rows; this class attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView champList;

  @NonNull
  public final Toolbar toolbar;

  protected ChampionshipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout base,
      RecyclerView champList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.base = base;
    this.champList = champList;
    this.toolbar = toolbar;
  }

  /**
   * Falls back to the default DataBindingComponent; pass attachToRoot true only when root should
   * receive the inflated view as a child.
   */
  @NonNull
  public static ChampionshipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChampionshipListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation to ViewDataBinding with the championship_list layout id, which returns
    // the implementation for that layout.
    return ViewDataBinding.<ChampionshipListBinding>inflateInternal(inflater, R.layout.championship_list, root, attachToRoot, component);
  }
}
