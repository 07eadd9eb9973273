/*
 * Holds the views of a swipeable payment list row from the layout_list_item_payments_new layout
 * and declares no bound variables; a subclass passes the views in, and the static inflate methods
 * create it.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidapp.torrinia.com.torrinia.ui.customviews.Text;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.torrinia.torrinia.R;

public abstract class LayoutListItemPaymentsNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView40;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final Text numbers;

  @NonNull
  public final FrameLayout removeCard;

  @NonNull
  public final SwipeRevealLayout swiper;

  /**
   * Each view is stored once and never reassigned; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected LayoutListItemPaymentsNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ImageView imageView40, TextView info,
      FrameLayout item, Text numbers, FrameLayout removeCard, SwipeRevealLayout swiper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.imageView40 = imageView40;
    this.info = info;
    this.item = item;
    this.numbers = numbers;
    this.removeCard = removeCard;
    this.swiper = swiper;
  }

  @NonNull
  public static LayoutListItemPaymentsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned default component is not used; the row is inflated with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  public static LayoutListItemPaymentsNewBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to
    // its container itself.
    return (LayoutListItemPaymentsNewBinding)inflateInternal(inflater, R.layout.layout_list_item_payments_new, null, false, bindingComponent);
  }
}
