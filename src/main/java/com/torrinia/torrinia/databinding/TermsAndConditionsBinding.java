/*
 * Gives typed access to a terms screen: accept and reject buttons, privacy and terms text views,
 * an image and two more text views. A subclass supplies the seven views, by position, through the
 * constructor.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final TextView privacyButton;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final TextView termsButton;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores the views
   * in the order acceptButton, imageView27, privacyButton, rejectButton, termsButton, textView26,
   * textView28.
   */
  protected TermsAndConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button acceptButton, ImageView imageView27, TextView privacyButton, Button rejectButton,
      TextView termsButton, TextView textView26, TextView textView28) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.imageView27 = imageView27;
    this.privacyButton = privacyButton;
    this.rejectButton = rejectButton;
    this.termsButton = termsButton;
    this.textView26 = textView26;
    this.textView28 = textView28;
  }
}
