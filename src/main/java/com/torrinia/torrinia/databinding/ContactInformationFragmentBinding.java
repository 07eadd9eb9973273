/*
 * Declares the typed view handles and the fragment variable for the contact_information_fragment
 * layout, and inflates that layout through ViewDataBinding. Callers use the three-argument
 * inflate, which passes the default binding component on to the four-argument variant. They then
 * call setFragment so that button clicks have a target. The concrete subclass fills the three
 * button fields and the toolbar field and implements setFragment.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.reservations.ContactInformationFragment;
import com.torrinia.torrinia.R;

import java.lang.Deprecated;

public abstract class ContactInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button locationButton;

  @NonNull
  public final Button phoneButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setFragment and read on each click; it stays null until a fragment is
   * set.
   */
  @Bindable
  protected ContactInformationFragment mFragment;

  protected ContactInformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button locationButton,
      Button phoneButton,
      Button saveButton,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationButton = locationButton;
    this.phoneButton = phoneButton;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the fragment, marks it dirty, notifies property observers and requests a
   * rebind.
   */
  public abstract void setFragment(@Nullable ContactInformationFragment fragment);

  @Nullable
  public ContactInformationFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ContactInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactInformationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.contact_information_fragment and hands back the binding as
    // this type.
    return ViewDataBinding.<ContactInformationFragmentBinding>inflateInternal(inflater, R.layout.contact_information_fragment, root, attachToRoot, component);
  }
}
