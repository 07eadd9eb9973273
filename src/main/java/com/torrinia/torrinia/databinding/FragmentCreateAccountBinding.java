/*
 * Declares the view handles and two binding variables for the create-account layout, together with
 * its inflate entry points. The constructor assigns every view field exactly once, and a subclass
 * must pass the views in the same order as the parameters. mFragment holds a CreateAccountFragment
 * and mViewmodel a LoginViewModel. Each is written by an abstract setter that the implementing
 * class supplies and read back through its getter. Both inflate overloads end in inflateInternal
 * with R.layout.fragment_create_account.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinia.android.auth.CreateAccountFragment;
import com.torrinia.android.auth.viewmodel.LoginViewModel;
import com.torrinia.torrinia.R;

public abstract class FragmentCreateAccountBinding extends ViewDataBinding {
  public final Button btnContinue;

  public final AppCompatButton btnLoginFacebook;

  public final AppCompatButton btnLoginGoogle;

  public final TextView emailInValidText;

  public final TextView firstNameInValidText;

  /**
   * The container's type is ScrollView, so code that scrolls the form or adds to it must treat it
   * as one.
   */
  public final ScrollView fragmentContainer;

  public final TextView hintText;

  public final TextView lastNameInValidText;

  public final LinearLayout passwordLayout;

  public final ContentLoadingProgressBar passwordProgressBar;

  public final TextView passwordStrengthDesc;

  public final TextView policyAndTerms;

  /**
   * Switch exposes checked state, and that state is separate from the policyAndTerms text next to
   * it in field order.
   */
  public final Switch policyAndTermsSwitch;

  public final LinearLayout socialLayout;

  public final LinearLayout termsLayout;

  public final TextInputEditText textInputEmail;

  public final TextInputEditText textInputFirstName;

  public final TextInputEditText textInputLastName;

  public final TextInputLayout textInputLayoutEmail;

  public final TextInputLayout textInputLayoutFirstName;

  public final TextInputLayout textInputLayoutLastName;

  public final TextInputLayout textInputLayoutPassword;

  public final TextInputEditText textInputPassword;

  /**
   * This stays null until setFragment runs; getFragment returns it as is, including null.
   */
  protected CreateAccountFragment mFragment;

  /**
   * This is the second, independent variable. Setting one of the two does not set the other, and
   * either can be null when read.
   */
  protected LoginViewModel mViewmodel;

  /**
   * The views are passed in alphabetical order of field name, from btnContinue to
   * textInputPassword, and _localFieldCount goes straight to ViewDataBinding. Swapping two
   * parameters of the same type, such as two TextViews, would still compile but would attach the
   * wrong view to a field.
   */
  protected FragmentCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, AppCompatButton btnLoginFacebook, AppCompatButton btnLoginGoogle,
      TextView emailInValidText, TextView firstNameInValidText, ScrollView fragmentContainer,
      TextView hintText, TextView lastNameInValidText, LinearLayout passwordLayout,
      ContentLoadingProgressBar passwordProgressBar, TextView passwordStrengthDesc,
      TextView policyAndTerms, Switch policyAndTermsSwitch, LinearLayout socialLayout,
      LinearLayout termsLayout, TextInputEditText textInputEmail,
      TextInputEditText textInputFirstName, TextInputEditText textInputLastName,
      TextInputLayout textInputLayoutEmail, TextInputLayout textInputLayoutFirstName,
      TextInputLayout textInputLayoutLastName, TextInputLayout textInputLayoutPassword,
      TextInputEditText textInputPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnLoginFacebook = btnLoginFacebook;
    this.btnLoginGoogle = btnLoginGoogle;
    this.emailInValidText = emailInValidText;
    this.firstNameInValidText = firstNameInValidText;
    this.fragmentContainer = fragmentContainer;
    this.hintText = hintText;
    this.lastNameInValidText = lastNameInValidText;
    this.passwordLayout = passwordLayout;
    this.passwordProgressBar = passwordProgressBar;
    this.passwordStrengthDesc = passwordStrengthDesc;
    this.policyAndTerms = policyAndTerms;
    this.policyAndTermsSwitch = policyAndTermsSwitch;
    this.socialLayout = socialLayout;
    this.termsLayout = termsLayout;
    this.textInputEmail = textInputEmail;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputPassword = textInputPassword;
  }

  /**
   * Left abstract, so the implementing class decides whether storing the fragment also schedules a
   * rebind.
   */
  public abstract void setFragment(CreateAccountFragment Fragment);
  public CreateAccountFragment getFragment() {
    return mFragment;
  }

  /**
   * Same contract as setFragment, but for the LoginViewModel that getViewmodel returns.
   */
  public abstract void setViewmodel(LoginViewModel viewmodel);
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  public static FragmentCreateAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds nothing but a null component, so both overloads take the same
    // path.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentCreateAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id ties this binding to fragment_create_account, and the inflated views fill the
    // fields that the constructor assigns.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, root, attachToRoot, component);
  }
}
