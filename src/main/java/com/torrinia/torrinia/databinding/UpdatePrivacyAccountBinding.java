/*
 * Declares the binding for a layout that pairs a RecyclerView with a GcAVLoadingIndicatorView and
 * carries a MyProfileViewModel variable. Subclasses supply the views through the constructor and
 * implement setViewModel; getViewModel returns whatever setViewModel last stored.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.profile.viewmodel.MyProfileViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;

public abstract class UpdatePrivacyAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView containerPrivacyRecyclerview;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @Bindable
  protected MyProfileViewModel mViewModel;

  protected UpdatePrivacyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView containerPrivacyRecyclerview,
      GcAVLoadingIndicatorView loadingSpinner) {
    // _localFieldCount is forwarded unchanged; the subclass passes 0 because no observable fields
    // are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPrivacyRecyclerview = containerPrivacyRecyclerview;
    this.loadingSpinner = loadingSpinner;
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }
}
