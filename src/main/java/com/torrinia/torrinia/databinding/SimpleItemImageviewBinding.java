/*
 * Declares the view holder for a layout with one image inside a RelativeLayout container, plus
 * bindable AccountDoesntExistFragment and LoginViewModel variables that have no accessors here;
 * the concrete subclass supplies the two views and the setters.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.auth.AccountDoesntExistFragment;
import com.torrinia.android.auth.viewmodel.LoginViewModel;

public abstract class SimpleItemImageviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final ImageView image;

  @Bindable
  protected AccountDoesntExistFragment mFragment;

  /**
   * Only the concrete subclass offers a setter for this field.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  protected SimpleItemImageviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fragmentContainer, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.image = image;
  }
}
