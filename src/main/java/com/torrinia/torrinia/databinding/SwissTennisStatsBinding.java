/*
 * Gives typed access to the views of the swiss_tennis_stats layout: an app bar containing a
 * toolbar, two images and a RecyclerView named contentContainer. The implementation subclass
 * assigns these fields once, in its constructor. The three-argument inflate forwards a null
 * component to the four-argument one, which inflates the layout through the data-binding runtime.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.torrinia.R;

public abstract class SwissTennisStatsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView contentContainer;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Observed-field count first, then the views by position; the subclass's casts must follow this
   * parameter order.
   */
  protected SwissTennisStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RecyclerView contentContainer, ImageView imageView38,
      ImageView imageView39, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.contentContainer = contentContainer;
    this.imageView38 = imageView38;
    this.imageView39 = imageView39;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SwissTennisStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // inflated without a binding component
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SwissTennisStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.swiss_tennis_stats and returns the binding the runtime resolves for that
    // layout.
    return ViewDataBinding.<SwissTennisStatsBinding>inflateInternal(inflater, R.layout.swiss_tennis_stats, root, attachToRoot, component);
  }
}
