/*
 * Declares the typed view references for the leaderboard player row layout and the static inflate
 * entry points that build it. inflate with three arguments forwards with a null component. The
 * four-argument form inflates R.layout.leaderboard_player_item through
 * ViewDataBinding.inflateInternal and casts the result to this type. The row holds a swipe
 * container, a remove button, text for name, subtitle, level and points, and several images.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.torrinia.torrinia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Subclasses supply the concrete views through the protected constructor, and this class exposes
 * them as public final fields marked non-null.
 */
public abstract class LeaderboardPlayerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buddyImage;

  @NonNull
  public final CardView circleGap;

  @NonNull
  public final RelativeLayout gradient;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final CardView medal;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView points;

  @NonNull
  public final FrameLayout removeLayout;

  @NonNull
  public final ImageView removePlayer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final SwipeRevealLayout swiper;

  @NonNull
  public final ImageView verifiedImage;

  /**
   * The fields are assigned once, in parameter order. A subclass must pass the views in exactly
   * this order, because several share the same type, such as the ImageViews and TextViews.
   */
  protected LeaderboardPlayerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buddyImage, CardView circleGap, RelativeLayout gradient, CircleImageView image,
      ConstraintLayout item, TextView level, LinearLayout linearLayout6, CardView medal, TextView name,
      TextView points, FrameLayout removeLayout, ImageView removePlayer, TextView subTitle,
      SwipeRevealLayout swiper, ImageView verifiedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buddyImage = buddyImage;
    this.circleGap = circleGap;
    this.gradient = gradient;
    this.image = image;
    this.item = item;
    this.level = level;
    this.linearLayout6 = linearLayout6;
    this.medal = medal;
    this.name = name;
    this.points = points;
    this.removeLayout = removeLayout;
    this.removePlayer = removePlayer;
    this.subTitle = subTitle;
    this.swiper = swiper;
    this.verifiedImage = verifiedImage;
  }

  /**
   * The result of getDefaultComponent() is not kept, and the component passed on is null.
   */
  @NonNull
  public static LeaderboardPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LeaderboardPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding class registered for
    // leaderboard_player_item.
    return (LeaderboardPlayerItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.leaderboard_player_item, root, attachToRoot, component);
  }
}
