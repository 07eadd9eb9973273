/*
 * Declares the binding for a layout with one RecyclerView and a MyProfileViewModel variable. The
 * subclass passes the view through the constructor and implements setViewModel, which fills the
 * field that getViewModel reads.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.profile.viewmodel.MyProfileViewModel;

public abstract class UpdateSportAccountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView containerSportsRecyclerview;

  @Bindable
  protected MyProfileViewModel mViewModel;

  protected UpdateSportAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView containerSportsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once, so the view reference lasts as long as the binding.
    this.containerSportsRecyclerview = containerSportsRecyclerview;
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }
}
