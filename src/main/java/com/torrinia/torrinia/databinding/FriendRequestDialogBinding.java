/*
 * Abstract binding for the friend_request_dialog layout, exposing accept and ignore buttons plus a
 * bindable FriendRequestDialog variable. The variable is written by the abstract setDialog, which
 * a concrete subclass implements, and read by getDialog. inflate creates the binding through
 * ViewDataBinding.inflateInternal.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.player_search.view.FriendRequestDialog;
import com.torrinia.torrinia.R;

import java.lang.Deprecated;

public abstract class FriendRequestDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button ignoreButton;

  @Bindable
  protected FriendRequestDialog mDialog;

  protected FriendRequestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton,
      Button ignoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.ignoreButton = ignoreButton;
  }

  /**
   * Abstract, so how storing the dialog leads to a rebind is left to the subclass.
   */
  public abstract void setDialog(@Nullable FriendRequestDialog dialog);

  @Nullable
  public FriendRequestDialog getDialog() {
    // Returns the last stored dialog, or null if setDialog was never called.
    return mDialog;
  }

  @NonNull
  public static FriendRequestDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FriendRequestDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FriendRequestDialogBinding>inflateInternal(inflater, R.layout.friend_request_dialog, root, attachToRoot, component);
  }
}
