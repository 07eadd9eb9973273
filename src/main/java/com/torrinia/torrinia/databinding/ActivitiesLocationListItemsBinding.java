/*
 * Declares typed references to the nine views of the location list screen, plus two bindable
 * variables: the list fragment and the activities view model. The concrete subclass supplies the
 * views through the constructor and implements both setters. The getters return whatever was last
 * stored.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.activities.view.ActivitiesLocationListItemsFragment;
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;

/**
 * Only the view fields and the variable storage live here; all binding logic belongs to the
 * generated subclass.
 */
public abstract class ActivitiesLocationListItemsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBackScreen;

  @NonNull
  public final ImageButton btnClearSearchInput;

  @NonNull
  public final RecyclerView citiesClubRecycler;

  @NonNull
  public final LinearLayout containerLocation;

  @NonNull
  public final TextView hint;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the fragment most recently stored by the subclass's setFragment and is null until then;
   * getFragment returns it as is.
   */
  @Bindable
  protected ActivitiesLocationListItemsFragment mFragment;

  @Bindable
  protected ActivitiesViewModel mViewmodel;

  /**
   * Views must be passed in alphabetical field order to match the fields they fill, after the
   * three arguments that go to ViewDataBinding.
   */
  protected ActivitiesLocationListItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageButton btnBackScreen,
      ImageButton btnClearSearchInput, RecyclerView citiesClubRecycler,
      LinearLayout containerLocation, TextView hint, EditText searchInput,
      ProgressBar searchProgressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBackScreen = btnBackScreen;
    this.btnClearSearchInput = btnClearSearchInput;
    this.citiesClubRecycler = citiesClubRecycler;
    this.containerLocation = containerLocation;
    this.hint = hint;
    this.searchInput = searchInput;
    this.searchProgressBar = searchProgressBar;
    this.toolbar = toolbar;
  }

  /**
   * The subclass decides how the new fragment is stored and applied; null is accepted.
   */
  public abstract void setFragment(@Nullable ActivitiesLocationListItemsFragment fragment);
  public ActivitiesLocationListItemsFragment getFragment() {
    return mFragment;
  }

  /**
   * The subclass also implements this setter; null is accepted and getViewmodel returns whatever
   * was stored.
   */
  public abstract void setViewmodel(@Nullable ActivitiesViewModel viewmodel);
  public ActivitiesViewModel getViewmodel() {
    return mViewmodel;
  }
}
