/*
 * Holds final, typed references to the views of fragment_player_without_account: the first-name
 * and email inputs with their layouts and invalid-text labels, a message, an image, the continue
 * button and the container. The layout has no binding variables. Callers inflate the layout
 * through either static inflate method and then work with these fields directly. Both inflate
 * paths end in ViewDataBinding.inflateInternal with a null component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinia.torrinia.R;

public abstract class FragmentPlayerWithoutAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView emailInValidText;

  @NonNull
  public final TextView firstNameInValidText;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextInputEditText textInputEmail;

  @NonNull
  public final TextInputEditText textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  /**
   * The subclass constructor supplies every view, after which the references cannot change.
   */
  protected FragmentPlayerWithoutAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, TextView emailInValidText,
      TextView firstNameInValidText, LinearLayout fragmentContainer, ImageView imageView51,
      TextView message, TextInputEditText textInputEmail, TextInputEditText textInputFirstName,
      TextInputLayout textInputLayoutEmail, TextInputLayout textInputLayoutFirstName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.emailInValidText = emailInValidText;
    this.firstNameInValidText = firstNameInValidText;
    this.fragmentContainer = fragmentContainer;
    this.imageView51 = imageView51;
    this.message = message;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
  }

  @NonNull
  public static FragmentPlayerWithoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned default component is discarded; the overload below receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static FragmentPlayerWithoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout, attaching it to parent only when attachToParent is true. The cast fails
    // with ClassCastException if the layout's binding is of another type.
    return (FragmentPlayerWithoutAccountBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_player_without_account, parent, attachToParent, component);
  }
}
