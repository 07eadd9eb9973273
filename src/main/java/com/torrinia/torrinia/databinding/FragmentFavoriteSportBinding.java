/*
 * Declares typed handles for the favourite-sport layout's four sport buttons, guidelines, image,
 * scroll root and texts, plus a view-model slot and the static inflate entry points. A subclass
 * supplies the views in constructor order and implements setViewModel, which fills the field that
 * getViewModel reads.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.onboarding.viewmodel.FavoriteSportViewModel;
import com.torrinia.torrinia.R;

public abstract class FragmentFavoriteSportBinding extends ViewDataBinding {
  public final Button btnBadminton;

  public final Button btnPadel;

  public final Button btnSquash;

  public final Button btnTennis;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final AppCompatImageView imageView;

  public final ScrollView rootScrollView;

  public final TextView subTitle;

  public final TextView title;

  /**
   * Null until a subclass's setViewModel stores a value.
   */
  protected FavoriteSportViewModel mViewModel;

  protected FragmentFavoriteSportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBadminton, Button btnPadel, Button btnSquash, Button btnTennis,
      Guideline guidelineLeft, Guideline guidelineRight, AppCompatImageView imageView,
      ScrollView rootScrollView, TextView subTitle, TextView title) {
    // The base class receives the component, the root and the observed-field count; the views are
    // then kept in final fields, so they cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBadminton = btnBadminton;
    this.btnPadel = btnPadel;
    this.btnSquash = btnSquash;
    this.btnTennis = btnTennis;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageView = imageView;
    this.rootScrollView = rootScrollView;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setViewModel(FavoriteSportViewModel viewModel);
  public FavoriteSportViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentFavoriteSportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fetches the default component without using it; inflation then goes through the overload
    // with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentFavoriteSportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.fragment_favorite_sport and returns its binding. root is the parent, and
    // the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentFavoriteSportBinding>inflateInternal(inflater, R.layout.fragment_favorite_sport, root, attachToRoot, component);
  }
}
