/*
 * Declares typed references to the views of the leaderboard qualifier separator layout, plus
 * static inflate methods. The three-argument inflate delegates with a null component. The
 * four-argument form inflates R.layout.leaderboard_qualifier_separator through
 * ViewDataBinding.inflateInternal and casts the result. The layout holds a LinearLayout container,
 * four images and one text view.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

/**
 * Callers reach the views through these public final fields instead of looking them up by id.
 */
public abstract class LeaderboardQualifierSeparatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView47;

  @NonNull
  public final LinearLayout playerLayout;

  @NonNull
  public final TextView textView55;

  /**
   * Views are stored in parameter order. Four parameters are ImageViews, so a subclass that swaps
   * their order would bind the wrong images without any error.
   */
  protected LeaderboardQualifierSeparatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView23, ImageView imageView24, ImageView imageView25,
      ImageView imageView47, LinearLayout playerLayout, TextView textView55) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView47 = imageView47;
    this.playerLayout = playerLayout;
    this.textView55 = textView55;
  }

  /**
   * Delegates with a null component after calling getDefaultComponent(), whose value is dropped.
   */
  @NonNull
  public static LeaderboardQualifierSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LeaderboardQualifierSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned view binding is cast to this abstract type; its concrete class is whatever
    // inflateInternal creates for the layout id.
    return (LeaderboardQualifierSeparatorBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.leaderboard_qualifier_separator, root, attachToRoot, component);
  }
}
