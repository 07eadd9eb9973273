/*
 * Declares the typed view holder for the settings notifications layout. It holds final fields for
 * the chat email switch, root drawer layout, full-size container, two labels and a preferences
 * card, plus bindable SettingsNotificationsFragment and MyProfileViewModel variables. Instances
 * come from the static inflate methods, which inflate R.layout.settings_notifications_fragment
 * through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.profile.SettingsNotificationsFragment;
import com.torrinia.android.profile.viewmodel.MyProfileViewModel;
import com.torrinia.torrinia.R;

public abstract class SettingsNotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Switch chatEmailSwitch;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ConstraintLayout fragmentContainerFull;

  @NonNull
  public final TextView playerNetworkTextview;

  @NonNull
  public final TextView playernetworkTextview;

  @NonNull
  public final CardView preferencesButton;

  /**
   * Exposed through getFragment and set only through the abstract setFragment, whose
   * implementation comes from a subclass.
   */
  @Bindable
  protected SettingsNotificationsFragment mFragment;

  /**
   * Same MyProfileViewModel type as the account settings binding uses, so both screens can be
   * bound to one view model instance.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  protected SettingsNotificationsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch chatEmailSwitch, LinearLayout drawerLayout,
      ConstraintLayout fragmentContainerFull, TextView playerNetworkTextview,
      TextView playernetworkTextview, CardView preferencesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatEmailSwitch = chatEmailSwitch;
    this.drawerLayout = drawerLayout;
    this.fragmentContainerFull = fragmentContainerFull;
    this.playerNetworkTextview = playerNetworkTextview;
    this.playernetworkTextview = playernetworkTextview;
    this.preferencesButton = preferencesButton;
  }

  public abstract void setFragment(@Nullable SettingsNotificationsFragment Fragment);
  public SettingsNotificationsFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel ViewModel);
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsNotificationsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SettingsNotificationsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // attachToRoot decides whether the inflated layout is added to root; the cast succeeds only if
    // this layout's binding extends this class.
    return (SettingsNotificationsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.settings_notifications_fragment, root, attachToRoot, bindingComponent);
  }
}
