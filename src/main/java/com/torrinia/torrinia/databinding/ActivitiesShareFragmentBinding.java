/*
 * Declares the share screen's four bound views and its ShareActivityFragment variable; the
 * subclass fills the views through the constructor and implements setFragment.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.activities.view.ShareActivityFragment;

public abstract class ActivitiesShareFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ImageView sharedImage;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Holds the fragment last passed to setFragment; the subclass reads it when the share button is
   * tapped, and it is null until set.
   */
  @Bindable
  protected ShareActivityFragment mFragment;

  protected ActivitiesShareFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card,
      Button shareButton,
      ImageView sharedImage,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.shareButton = shareButton;
    this.sharedImage = sharedImage;
    this.toolBar = toolBar;
  }

  public abstract void setFragment(@Nullable ShareActivityFragment fragment);

  @Nullable
  public ShareActivityFragment getFragment() {
    return mFragment;
  }
}
