/*
 * Declares the binding for the account_doesnt_exist_fragment layout. It holds final references to
 * seven of the layout's views and two bindable variables, the fragment and a LoginViewModel, whose
 * setters a subclass implements. Static factories inflate the layout and return the binding. A
 * caller inflates first and then sets both variables; the subclass reacts to each setter by
 * marking bits dirty and scheduling a rebind.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.auth.AccountDoesntExistFragment;
import com.torrinia.android.auth.viewmodel.LoginViewModel;
import com.torrinia.torrinia.R;

public abstract class AccountDoesntExistFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button createAccount;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final TextView policiesTv;

  @NonNull
  public final TextView textView26;

  /**
   * Read back by getFragment; it stays null until setFragment is called.
   */
  @Bindable
  protected AccountDoesntExistFragment mFragment;

  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already resolved, so this class does no lookups of its own.
   */
  protected AccountDoesntExistFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancel, Button createAccount, TextView email,
      LinearLayout fragmentContainer, ImageView imageView27, TextView policiesTv,
      TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.createAccount = createAccount;
    this.email = email;
    this.fragmentContainer = fragmentContainer;
    this.imageView27 = imageView27;
    this.policiesTv = policiesTv;
    this.textView26 = textView26;
  }

  public abstract void setFragment(@Nullable AccountDoesntExistFragment fragment);
  public AccountDoesntExistFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates to the four-argument overload with a null binding component.
   */
  @NonNull
  public static AccountDoesntExistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; otherwise a non-null root only
   * supplies layout parameters for it.
   */
  @NonNull
  public static AccountDoesntExistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountDoesntExistFragmentBinding>inflateInternal(inflater, R.layout.account_doesnt_exist_fragment, root, attachToRoot, component);
  }
}
