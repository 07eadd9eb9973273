/*
 * Holds the nine views of one match row together with a bindable Match. The root is a CardView;
 * the other views are a result colour card and label, a medal, a gradient, a circular image with
 * its surrounding gap card, and title and subtitle texts. The layout is inflated from
 * R.layout.leaderboard_champ_match_item. No setter or getter for the match is declared here; the
 * concrete binding adds setMatch, so code holding this type sets the match through setVariable.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.model.matches.Match;
import com.torrinia.torrinia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so LeaderboardChampMatchItemBindingImpl supplies each view from its slot in the mapped
 * array.
 */
public abstract class LeaderboardChampMatchItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView circleGap;

  @NonNull
  public final RelativeLayout gradient;

  @NonNull
  public final CircleImageView image;

  /**
   * Root of the layout, taken from slot 0 by the concrete binding.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final CardView medal;

  /**
   * Written by the subclass's setMatch; nothing in this class reads it.
   */
  @Bindable
  protected Match mMatch;

  @NonNull
  public final CardView resultColor;

  @NonNull
  public final TextView resultLabel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Receives the nine views already located by the subclass and stores them unchanged.
   */
  protected LeaderboardChampMatchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView circleGap, RelativeLayout gradient, CircleImageView image,
      CardView item, CardView medal, CardView resultColor, TextView resultLabel, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleGap = circleGap;
    this.gradient = gradient;
    this.image = image;
    this.item = item;
    this.medal = medal;
    this.resultColor = resultColor;
    this.resultLabel = resultLabel;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Overload that passes a null component.
   */
  @NonNull
  public static LeaderboardChampMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflateInternal inflates R.layout.leaderboard_champ_match_item and returns the binding the
   * library creates for it.
   */
  @NonNull
  public static LeaderboardChampMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaderboardChampMatchItemBinding>inflateInternal(inflater, R.layout.leaderboard_champ_match_item, root, attachToRoot, component);
  }
}
