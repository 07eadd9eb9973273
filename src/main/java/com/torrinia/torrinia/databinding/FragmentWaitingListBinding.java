/*
 * Abstract binding for the fragment_waiting_list layout, exposing a RecyclerView and a
 * LinearLayout as final, non-null fields set once by the protected constructor. Instances come
 * from inflate, which runs ViewDataBinding.inflateInternal with R.layout.fragment_waiting_list,
 * and a concrete subclass maps the views into place.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

import java.lang.Deprecated;

public abstract class FragmentWaitingListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutNoWaitingReservation;

  @NonNull
  public final RecyclerView waitingRecycler;

  protected FragmentWaitingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutNoWaitingReservation,
      RecyclerView waitingRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNoWaitingReservation = layoutNoWaitingReservation;
    this.waitingRecycler = waitingRecycler;
  }

  @NonNull
  public static FragmentWaitingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaitingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_waiting_list and returns its binding typed as this class; root
    // and attachToRoot behave as in LayoutInflater.
    return ViewDataBinding.<FragmentWaitingListBinding>inflateInternal(inflater, R.layout.fragment_waiting_list, root, attachToRoot, component);
  }
}
