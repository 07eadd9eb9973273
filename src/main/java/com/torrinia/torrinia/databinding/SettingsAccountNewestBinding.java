/*
 * Declares the typed view holder for the settings account screen. It holds final fields for its
 * option rows (skill, sport, password, privacy, notifications, logout, delete account), the
 * player-network switch and static labels. It also carries two bindable variables, a
 * SettingsProfileFragment and a MyProfileViewModel. The concrete subclass supplies the views
 * through the constructor and implements both setters, which store the value and schedule a
 * rebind.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.profile.SettingsProfileFragment;
import com.torrinia.android.profile.viewmodel.MyProfileViewModel;

public abstract class SettingsAccountNewestBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePasswordTextview;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final TextView generalTextview;

  @NonNull
  public final TextView logoutTextview;

  @NonNull
  public final Switch networkSwitch;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView playerNetworkTextview;

  @NonNull
  public final TextView playernetworkTextview;

  @NonNull
  public final TextView playernetworkTextview2;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final CardView toolbarWrapper;

  @NonNull
  public final TextView updateSkillTextview;

  @NonNull
  public final TextView updateSportTextview;

  /**
   * Receives the row click callbacks; the concrete binding reads it at click time and also passes
   * it to the view model when the switch changes.
   */
  @Bindable
  protected SettingsProfileFragment mFragment;

  /**
   * Source of the switch's checked state and the logout row's visibility; the concrete binding
   * registers for its change notifications.
   */
  @Bindable
  protected MyProfileViewModel mViewModel;

  protected SettingsAccountNewestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changePasswordTextview, TextView deleteAccount,
      LinearLayout drawerLayout, TextView generalTextview, TextView logoutTextview,
      Switch networkSwitch, TextView notifications, TextView playerNetworkTextview,
      TextView playernetworkTextview, TextView playernetworkTextview2, TextView privacy,
      CardView toolbarWrapper, TextView updateSkillTextview, TextView updateSportTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordTextview = changePasswordTextview;
    this.deleteAccount = deleteAccount;
    this.drawerLayout = drawerLayout;
    this.generalTextview = generalTextview;
    this.logoutTextview = logoutTextview;
    this.networkSwitch = networkSwitch;
    this.notifications = notifications;
    this.playerNetworkTextview = playerNetworkTextview;
    this.playernetworkTextview = playernetworkTextview;
    this.playernetworkTextview2 = playernetworkTextview2;
    this.privacy = privacy;
    this.toolbarWrapper = toolbarWrapper;
    this.updateSkillTextview = updateSkillTextview;
    this.updateSportTextview = updateSportTextview;
  }

  /**
   * Null is accepted; row clicks then do nothing until a fragment is set.
   */
  public abstract void setFragment(@Nullable SettingsProfileFragment Fragment);
  public SettingsProfileFragment getFragment() {
    return mFragment;
  }

  /**
   * Setting a new view model moves the change registration to it and triggers a rebind; null
   * leaves the switch unchecked and hides the logout row.
   */
  public abstract void setViewModel(@Nullable MyProfileViewModel ViewModel);
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }
}
