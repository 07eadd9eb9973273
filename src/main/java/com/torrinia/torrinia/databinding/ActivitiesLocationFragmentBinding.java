/*
 * Declares typed references to the 16 views of the location screen, plus two bindable variables:
 * the fragment and the activities view model. Callers set the variables through the abstract
 * setters, which the generated subclass implements to mark its state dirty and schedule a rebind.
 * The getters only return the stored values.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.activities.view.ActivitiesLocationFragment;
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;

/**
 * Abstract: the generated implementation supplies the setters and the view wiring, while this
 * class only holds the state.
 */
public abstract class ActivitiesLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout aroundMe;

  @NonNull
  public final ImageButton btnBackScreen;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final LinearLayout favLayout;

  @NonNull
  public final RecyclerView favoriteClubsRecycler;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout home1;

  @NonNull
  public final LinearLayout home2;

  @NonNull
  public final TextView homeCity;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final FrameLayout layoutSkip;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read at the moment a click fires, so a later setFragment changes which object handles clicks
   * without attaching the listeners again.
   */
  @Bindable
  protected ActivitiesLocationFragment mFragment;

  /**
   * Drives the visibility of the around-me row and the progress bar. When it is null, the
   * around-me row is VISIBLE and the progress bar is GONE.
   */
  @Bindable
  protected ActivitiesViewModel mViewmodel;

  /**
   * View arguments follow alphabetical field order and must line up with the order in which the
   * subclass casts its bindings array.
   */
  protected ActivitiesLocationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout aroundMe,
      ImageButton btnBackScreen, TextView btnSkip, LinearLayout favLayout,
      RecyclerView favoriteClubsRecycler, RelativeLayout fragmentContainer, TextView hint,
      LinearLayout home1, LinearLayout home2, TextView homeCity, ImageView imageView22,
      FrameLayout layoutSkip, EditText searchInput, ProgressBar searchProgressBar,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.aroundMe = aroundMe;
    this.btnBackScreen = btnBackScreen;
    this.btnSkip = btnSkip;
    this.favLayout = favLayout;
    this.favoriteClubsRecycler = favoriteClubsRecycler;
    this.fragmentContainer = fragmentContainer;
    this.hint = hint;
    this.home1 = home1;
    this.home2 = home2;
    this.homeCity = homeCity;
    this.imageView22 = imageView22;
    this.layoutSkip = layoutSkip;
    this.searchInput = searchInput;
    this.searchProgressBar = searchProgressBar;
    this.toolbar = toolbar;
  }

  /**
   * Implementations also notify listeners and request a rebind; a null fragment makes every click
   * do nothing.
   */
  public abstract void setFragment(@Nullable ActivitiesLocationFragment fragment);
  public ActivitiesLocationFragment getFragment() {
    return mFragment;
  }

  /**
   * Null is allowed; mViewmodel describes what the views then show.
   */
  public abstract void setViewmodel(@Nullable ActivitiesViewModel viewmodel);
  public ActivitiesViewModel getViewmodel() {
    return mViewmodel;
  }
}
