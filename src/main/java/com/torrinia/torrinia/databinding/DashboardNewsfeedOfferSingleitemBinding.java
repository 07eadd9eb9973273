/*
 * Abstract base for a data-binding class that declares no views or variables and just passes
 * construction up to ViewDataBinding.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardNewsfeedOfferSingleitemBinding extends ViewDataBinding {
  protected DashboardNewsfeedOfferSingleitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
