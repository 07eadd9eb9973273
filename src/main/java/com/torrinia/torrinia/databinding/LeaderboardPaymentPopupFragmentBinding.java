/*
 * Declares the binding for the leaderboard payment popup layout. It holds 25 typed views and two
 * bindable variables, the popup fragment and a promotion title string. The views are CardViews,
 * TextViews, ImageViews, a LinearLayout, a ConstraintLayout, a GcAVLoadingIndicatorView and a
 * CheckBox. A subclass implements the abstract setters, receives the views in the constructor's
 * order and decides how the variables reach the views. The static inflate methods produce that
 * subclass for R.layout.leaderboard_payment_popup_fragment, so callers get every view without
 * looking each one up by id.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.leaderboard.view.PaymentPopUpNewStyleFragment;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public abstract class LeaderboardPaymentPopupFragmentBinding extends ViewDataBinding {

  @NonNull
  public final CardView addCardButton;

  @NonNull
  public final CardView addNetworkButton;

  @NonNull
  public final ImageView cardBrand;

  @NonNull
  public final LinearLayout cardButtons;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView champName;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView dropImage;

  @NonNull
  public final TextView entryFee;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final GcAVLoadingIndicatorView loader;

  @NonNull
  public final TextView networkTitle;

  @NonNull
  public final CardView payButton;

  @NonNull
  public final TextView payButtonText;

  @NonNull
  public final CardView promotionTitle;

  @NonNull
  public final TextView secondButtonText;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView topButtonText;

  @NonNull
  public final TextView totalFeed;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final TextView voucherPrice;

  @NonNull
  public final CardView voucherSticker;

  @NonNull
  public final CheckBox walletCheckbox;

  /**
   * The bindable fragment reference; only the subclass setter assigns it, and it is null until
   * then.
   */
  @Bindable
  protected PaymentPopUpNewStyleFragment mFragment;

  /**
   * The bindable promotion title; it is a plain String, so a new title takes effect only by
   * calling setPromoTitle again.
   */
  @Bindable
  protected String mPromoTitle;

  /**
   * Parameters follow the alphabetical order of the field names, and each is stored in the field
   * of the same name, so the subclass must pass views in exactly this order.
   */
  protected LeaderboardPaymentPopupFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView addCardButton, CardView addNetworkButton, ImageView cardBrand,
      LinearLayout cardButtons, CardView cardView, TextView champName, ImageView closeButton,
      ImageView dropImage, TextView entryFee, ConstraintLayout frameLayout, ImageView imageView29,
      GcAVLoadingIndicatorView loader, TextView networkTitle, CardView payButton,
      TextView payButtonText, CardView promotionTitle, TextView secondButtonText,
      TextView textView19, TextView textView30, TextView topButtonText, TextView totalFeed,
      TextView voucherCode, TextView voucherPrice, CardView voucherSticker,
      CheckBox walletCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardButton = addCardButton;
    this.addNetworkButton = addNetworkButton;
    this.cardBrand = cardBrand;
    this.cardButtons = cardButtons;
    this.cardView = cardView;
    this.champName = champName;
    this.closeButton = closeButton;
    this.dropImage = dropImage;
    this.entryFee = entryFee;
    this.frameLayout = frameLayout;
    this.imageView29 = imageView29;
    this.loader = loader;
    this.networkTitle = networkTitle;
    this.payButton = payButton;
    this.payButtonText = payButtonText;
    this.promotionTitle = promotionTitle;
    this.secondButtonText = secondButtonText;
    this.textView19 = textView19;
    this.textView30 = textView30;
    this.topButtonText = topButtonText;
    this.totalFeed = totalFeed;
    this.voucherCode = voucherCode;
    this.voucherPrice = voucherPrice;
    this.voucherSticker = voucherSticker;
    this.walletCheckbox = walletCheckbox;
  }

  /**
   * Implemented by the subclass; no getter for the fragment is declared here, so the field is
   * reachable only from subclasses.
   */
  public abstract void setFragment(@Nullable PaymentPopUpNewStyleFragment Fragment);

  /**
   * Implemented by the subclass, which stores the title in mPromoTitle.
   */
  public abstract void setPromoTitle(@Nullable String promoTitle);

  @NonNull
  public static LeaderboardPaymentPopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LeaderboardPaymentPopupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates the popup layout into root, attaching it only when attachToRoot is true, and
    // returns it typed as this binding.
    return ViewDataBinding.<LeaderboardPaymentPopupFragmentBinding>inflateInternal(
        inflater, R.layout.leaderboard_payment_popup_fragment, root, attachToRoot, component);
  }
}
