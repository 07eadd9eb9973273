/*
 * Holds final, typed references to the views of the fragment_national_rating layout and offers
 * static ways to inflate that layout or bind an existing view tree to it. A subclass constructor
 * supplies every view, after which the references never change. The three-argument inflate
 * forwards to the four-argument form with a null component. The four-argument form and bind both
 * go through ViewDataBinding and cast the result to this type. The class declares no binding
 * variables, so callers only read the view fields.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public abstract class FragmentNationalRatingBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backIconSettings;

  @NonNull
  public final LinearLayout bdayLayout;

  @NonNull
  public final EditText birthdate;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final EditText inputLicense;

  @NonNull
  public final LinearLayout licenseLayout;

  @NonNull
  public final TextView linkSwiss;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final ImageView optIconSettings;

  @NonNull
  public final TextView ratingReference;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Spinner spinnerNation;

  @NonNull
  public final Spinner spinnerRating;

  @NonNull
  public final TextView titleBarSettings;

  @NonNull
  public final CardView toolbar;

  /**
   * Each view is passed in by the subclass, which takes it from the array that mapBindings builds.
   * The argument order is alphabetical by field and does not follow the slot order.
   */
  protected FragmentNationalRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backIconSettings, LinearLayout bdayLayout, EditText birthdate,
      Guideline guidelineLeft, Guideline guidelineRight, EditText inputLicense,
      LinearLayout licenseLayout, TextView linkSwiss, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, ImageView optIconSettings, TextView ratingReference,
      ConstraintLayout rootLayout, Spinner spinnerNation, Spinner spinnerRating,
      TextView titleBarSettings, CardView toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backIconSettings = backIconSettings;
    this.bdayLayout = bdayLayout;
    this.birthdate = birthdate;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.inputLicense = inputLicense;
    this.licenseLayout = licenseLayout;
    this.linkSwiss = linkSwiss;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.optIconSettings = optIconSettings;
    this.ratingReference = ratingReference;
    this.rootLayout = rootLayout;
    this.spinnerNation = spinnerNation;
    this.spinnerRating = spinnerRating;
    this.titleBarSettings = titleBarSettings;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentNationalRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result of this call is not used; the component actually passed on is null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static FragmentNationalRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_national_rating and returns its binding. The cast fails with
    // ClassCastException if the layout's binding is of another type.
    return (FragmentNationalRatingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_national_rating, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNationalRatingBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_national_rating; the binding uses the
    // default component.
    return (FragmentNationalRatingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_national_rating);
  }
}
