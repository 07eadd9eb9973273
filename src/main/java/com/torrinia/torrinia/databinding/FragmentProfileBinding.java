/*
 * Declares typed view references and a bindable ProfileViewModel slot for the fragment_profile
 * layout, plus static inflate methods that build a binding from that layout. A subclass supplies
 * the views through the constructor and implements setViewModel. FragmentProfileBindingImpl is
 * that subclass in this document: it fills these fields from its bindings array and pushes
 * view-model data into several of them.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

/**
 * Callers reach the views through these public final fields, which are assigned once in the
 * constructor and never reassigned.
 */
public abstract class FragmentProfileBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView birthDateNote;
  /**
   * FragmentProfileBindingImpl sends the view model's player image URL to this button through
   * setImageButtonUrl.
   */
  @NonNull
  public final android.widget.ImageButton btnChooseImage;
  @NonNull
  public final android.widget.Button btnContinue;
  @NonNull
  public final android.view.View divider;
  /**
   * FragmentProfileBindingImpl makes this INVISIBLE while the gender spinner is at position 0 and
   * VISIBLE otherwise.
   */
  @NonNull
  public final android.widget.TextView genderHint;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineLeft;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRight;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;
  @NonNull
  public final android.widget.AutoCompleteTextView labelPlayerNetwork;
  /**
   * Made VISIBLE while the view model's showProgress is true and GONE otherwise.
   */
  @NonNull
  public final android.widget.FrameLayout loadingBackground;
  @NonNull
  public final com.torrinia.android.search.GcAVLoadingIndicatorView loadingSpinner;
  /**
   * Checked from the player's useNetwork value; a missing value is shown as checked.
   */
  @NonNull
  public final android.widget.Switch networkSwitch;
  @NonNull
  public final android.widget.TextView playerNetworkNote;
  @NonNull
  public final android.widget.TextView profileImageTitle;
  @NonNull
  public final android.widget.ScrollView rootScrollView;
  /**
   * Its selected position follows the view model's genderItemPos, and selections made by the user
   * are passed back to the view model's onSelectGenderItem.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spinnerInputGender;
  @NonNull
  public final android.widget.TextView subTitle;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText textInputAboutMe;
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText textInputBirthDate;
  @NonNull
  public final android.widget.AutoCompleteTextView textInputCity;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputLayoutAboutMe;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputLayoutBirthDate;
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textInputLayoutCity;
  @NonNull
  public final android.widget.LinearLayout textInputLayoutGender;
  @NonNull
  public final android.widget.FrameLayout textInputPlayerNetwork;
  /**
   * Set to the player's first name, then ", ", then the profile_title string.
   */
  @NonNull
  public final android.widget.TextView title;
  /**
   * Protected so the subclass's setViewModel can assign it; getViewModel returns whatever was last
   * stored, or null if nothing has been set.
   */
  @Bindable
  protected com.torrinia.android.onboarding.viewmodel.ProfileViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable objects the
   * subclass can watch; FragmentProfileBindingImpl passes 3.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView birthDateNote, android.widget.ImageButton btnChooseImage,
      android.widget.Button btnContinue, android.view.View divider,
      android.widget.TextView genderHint, androidx.constraintlayout.widget.Guideline guidelineLeft,
      androidx.constraintlayout.widget.Guideline guidelineRight,
      androidx.appcompat.widget.AppCompatImageView imageView,
      android.widget.AutoCompleteTextView labelPlayerNetwork,
      android.widget.FrameLayout loadingBackground,
      com.torrinia.android.search.GcAVLoadingIndicatorView loadingSpinner,
      android.widget.Switch networkSwitch, android.widget.TextView playerNetworkNote,
      android.widget.TextView profileImageTitle, android.widget.ScrollView rootScrollView,
      androidx.appcompat.widget.AppCompatSpinner spinnerInputGender,
      android.widget.TextView subTitle,
      com.google.android.material.textfield.TextInputEditText textInputAboutMe,
      com.google.android.material.textfield.TextInputEditText textInputBirthDate,
      android.widget.AutoCompleteTextView textInputCity,
      com.google.android.material.textfield.TextInputLayout textInputLayoutAboutMe,
      com.google.android.material.textfield.TextInputLayout textInputLayoutBirthDate,
      com.google.android.material.textfield.TextInputLayout textInputLayoutCity,
      android.widget.LinearLayout textInputLayoutGender,
      android.widget.FrameLayout textInputPlayerNetwork, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthDateNote = birthDateNote;
    this.btnChooseImage = btnChooseImage;
    this.btnContinue = btnContinue;
    this.divider = divider;
    this.genderHint = genderHint;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageView = imageView;
    this.labelPlayerNetwork = labelPlayerNetwork;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.networkSwitch = networkSwitch;
    this.playerNetworkNote = playerNetworkNote;
    this.profileImageTitle = profileImageTitle;
    this.rootScrollView = rootScrollView;
    this.spinnerInputGender = spinnerInputGender;
    this.subTitle = subTitle;
    this.textInputAboutMe = textInputAboutMe;
    this.textInputBirthDate = textInputBirthDate;
    this.textInputCity = textInputCity;
    this.textInputLayoutAboutMe = textInputLayoutAboutMe;
    this.textInputLayoutBirthDate = textInputLayoutBirthDate;
    this.textInputLayoutCity = textInputLayoutCity;
    this.textInputLayoutGender = textInputLayoutGender;
    this.textInputPlayerNetwork = textInputPlayerNetwork;
    this.title = title;
  }

  /**
   * In FragmentProfileBindingImpl this also starts observing the model, marks the model-dependent
   * views dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.torrinia.android.onboarding.viewmodel.ProfileViewModel viewModel);

  @Nullable
  public com.torrinia.android.onboarding.viewmodel.ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_profile under root, attaching it only when attachToRoot is true,
    // and returns the binding for the inflated views.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }
}
