/*
 * Abstract binding for the fragment_voucher_code layout, exposing thirteen non-null, final view
 * references that a subclass supplies through the protected constructor. Callers obtain an
 * instance from inflate, which inflates R.layout.fragment_voucher_code through
 * ViewDataBinding.inflateInternal. The concrete subclass then maps the inflated tree and passes
 * each view in, and the references are fixed once construction ends.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

import java.lang.Deprecated;

public abstract class FragmentVoucherCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CardView cardViewApply;

  @NonNull
  public final CardView cardViewDiscount;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText editTextVoucher;

  @NonNull
  public final TextView invalidHeader;

  @NonNull
  public final ImageView ivValid;

  @NonNull
  public final LinearLayout layoutInputCode;

  @NonNull
  public final LinearLayout layoutInvalidVoucher;

  @NonNull
  public final View separator2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPriceDiscounted;

  /**
   * Arguments must follow the field order exactly. The subclass casts each one from its mapped
   * array, and the parameters include two CardViews, three ImageViews and three TextViews, so
   * swapping two of the same type would compile and silently wire the wrong view.
   */
  protected FragmentVoucherCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon,
      CardView cardViewApply,
      CardView cardViewDiscount,
      ImageView closeIcon,
      EditText editTextVoucher,
      TextView invalidHeader,
      ImageView ivValid,
      LinearLayout layoutInputCode,
      LinearLayout layoutInvalidVoucher,
      View separator2,
      Toolbar toolbar,
      TextView tvDesc,
      TextView tvPriceDiscounted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.cardViewApply = cardViewApply;
    this.cardViewDiscount = cardViewDiscount;
    this.closeIcon = closeIcon;
    this.editTextVoucher = editTextVoucher;
    this.invalidHeader = invalidHeader;
    this.ivValid = ivValid;
    this.layoutInputCode = layoutInputCode;
    this.layoutInvalidVoucher = layoutInvalidVoucher;
    this.separator2 = separator2;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvPriceDiscounted = tvPriceDiscounted;
  }

  @NonNull
  public static FragmentVoucherCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it, following LayoutInflater's usual contract. The generic argument fixes the
    // returned binding type for this layout.
    return ViewDataBinding.<FragmentVoucherCodeBinding>inflateInternal(inflater, R.layout.fragment_voucher_code, root, attachToRoot, component);
  }
}
