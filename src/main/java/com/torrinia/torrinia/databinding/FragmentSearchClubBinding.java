/*
 * Abstract base for a layout whose only variable is a SearchClubViewModel. It holds the @Bindable
 * view-model field and passes the root and local field count on to ViewDataBinding.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.onboarding.viewmodel.SearchClubViewModel;

@SuppressWarnings("unused")
public abstract class FragmentSearchClubBinding extends ViewDataBinding {

      @Bindable
  protected SearchClubViewModel mViewModel;

  protected FragmentSearchClubBinding(@Nullable Object bindingComponent, @NonNull View root,
    int localFieldCount) {
  super(bindingComponent, root, localFieldCount);
  }
  }
