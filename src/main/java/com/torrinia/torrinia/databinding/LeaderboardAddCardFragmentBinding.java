/*
 * Declares the views of the add-card screen layout together with protected CreditCard and
 * AddNewCardFragment fields and abstract setters for them. A subclass supplies every view through
 * the constructor and provides the setter bodies, while the static inflate methods create the
 * binding from leaderboard_add_card_fragment.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.models.CreditCard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinia.android.leaderboard.view.AddNewCardFragment;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;
import com.stripe.android.view.CardInputWidget;

public abstract class LeaderboardAddCardFragmentBinding extends ViewDataBinding {
  /**
   * Stripe's card entry widget, which collects card number, expiry and CVC.
   */
  @NonNull
  public final CardInputWidget cardInput;

  @NonNull
  public final TextView cardLast4;

  @NonNull
  public final LinearLayout creatingLayout;

  @NonNull
  public final LinearLayout editingLayout;

  @NonNull
  public final TextView expDate;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final AppCompatSpinner spinneCountry;

  @NonNull
  public final TextInputEditText textInputAddress1;

  @NonNull
  public final TextInputEditText textInputAddress2;

  @NonNull
  public final TextInputEditText textInputCity;

  @NonNull
  public final TextInputEditText textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutAddress1;

  @NonNull
  public final TextInputLayout textInputLayoutAddress2;

  @NonNull
  public final TextInputLayout textInputLayoutCity;

  @NonNull
  public final TextInputLayout textInputLayoutFirstName;

  @NonNull
  public final TextInputLayout textInputLayoutZipcode;

  @NonNull
  public final TextInputEditText textInputZipcode;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final Toolbar toolbarAddCard;

  /**
   * Protected so the subclass that implements setCreditCard and setFragment can read and write
   * them; this class never assigns them.
   */
  protected CreditCard mCreditCard;

  protected AddNewCardFragment mFragment;

  /**
   * Views arrive in alphabetical order of their field names and each is stored once; a subclass
   * must pass them in exactly this order, since several share a type and a swapped pair would
   * still compile.
   */
  protected LeaderboardAddCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardInputWidget cardInput, TextView cardLast4,
      LinearLayout creatingLayout, LinearLayout editingLayout, TextView expDate,
      ConstraintLayout fragmentContainer, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, AppCompatSpinner spinneCountry,
      TextInputEditText textInputAddress1, TextInputEditText textInputAddress2,
      TextInputEditText textInputCity, TextInputEditText textInputFirstName,
      TextInputLayout textInputLayoutAddress1, TextInputLayout textInputLayoutAddress2,
      TextInputLayout textInputLayoutCity, TextInputLayout textInputLayoutFirstName,
      TextInputLayout textInputLayoutZipcode, TextInputEditText textInputZipcode,
      TextView textView45, TextView textView48, TextView textView50, Toolbar toolbarAddCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInput = cardInput;
    this.cardLast4 = cardLast4;
    this.creatingLayout = creatingLayout;
    this.editingLayout = editingLayout;
    this.expDate = expDate;
    this.fragmentContainer = fragmentContainer;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.spinneCountry = spinneCountry;
    this.textInputAddress1 = textInputAddress1;
    this.textInputAddress2 = textInputAddress2;
    this.textInputCity = textInputCity;
    this.textInputFirstName = textInputFirstName;
    this.textInputLayoutAddress1 = textInputLayoutAddress1;
    this.textInputLayoutAddress2 = textInputLayoutAddress2;
    this.textInputLayoutCity = textInputLayoutCity;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutZipcode = textInputLayoutZipcode;
    this.textInputZipcode = textInputZipcode;
    this.textView45 = textView45;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.toolbarAddCard = toolbarAddCard;
  }

  @NonNull
  public static LeaderboardAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not passed on; inflation uses a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  public static LeaderboardAddCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself; with true, the inflated view is added to root.
    return (LeaderboardAddCardFragmentBinding)inflateInternal(inflater, R.layout.leaderboard_add_card_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * Nullable; the concrete subclass provides the body.
   */
  public abstract void setCreditCard(@Nullable CreditCard creditCard);

  /**
   * Nullable as well; the body again comes from the subclass.
   */
  public abstract void setFragment(@Nullable AddNewCardFragment fragment);
}
