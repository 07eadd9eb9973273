/*
 * Keeps typed references to the views of the leaderboard_champ_player_profile_item layout and two
 * bindable variables: a Boolean that can hide the challenge button and a Championship. Callers get
 * an instance from inflate, which passes the layout resource to ViewDataBinding.inflateInternal.
 * The subclass in this document implements the two abstract setters: each stores its value, marks
 * it dirty and requests a rebind. The getters here only return the stored fields and never trigger
 * binding work.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.model.reservation.Championship;
import com.torrinia.torrinia.R;

/**
 * Abstract because setHideButton and setChamp have no body here, so every instance is a subclass
 * created through inflate.
 */
public abstract class LeaderboardChampPlayerProfileItemBinding extends ViewDataBinding {
  /**
   * Each view field is final, is assigned once in the constructor and follows the constructor's
   * parameter order. This card is the one whose visibility the binding switches between VISIBLE
   * and GONE.
   */
  @NonNull
  public final CardView challengeButton;

  @NonNull
  public final CardView challengeLayout;

  @NonNull
  public final TextView challengeText;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final LinearLayout leagueLayout;

  @NonNull
  public final ImageView leagueShield;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final TextView playedMatches;

  @NonNull
  public final TextView previousRank;

  @NonNull
  public final LinearLayout previousRankLayout;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final ImageView rankingArrow;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView textView59;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  /**
   * May be null. The binding unboxes it through safeUnbox, so null counts as false and leaves the
   * button visible when the championship is opted in.
   */
  @Bindable
  protected Boolean mHideButton;

  /**
   * Supplies the name, rank label, points and league ranking shown in the text views. If it is
   * null, the name and label are cleared, while the points and ranking views show "0 pts" and "0".
   */
  @Bindable
  protected Championship mChamp;

  /**
   * Receives views the subclass has already resolved from the inflated hierarchy. _localFieldCount
   * goes unchanged to ViewDataBinding, and the subclass shown passes 0.
   */
  protected LeaderboardChampPlayerProfileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView challengeButton, CardView challengeLayout,
      TextView challengeText, ImageView imageView49, ImageView imageView50,
      LinearLayout leagueLayout, ImageView leagueShield, LinearLayout linearLayout16,
      LinearLayout linearLayout17, TextView playedMatches, TextView previousRank,
      LinearLayout previousRankLayout, LinearLayout rankLayout, ImageView rankingArrow,
      TextView textView58, TextView textView59, TextView textView60, TextView textView61,
      TextView textView63, TextView textView64) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeButton = challengeButton;
    this.challengeLayout = challengeLayout;
    this.challengeText = challengeText;
    this.imageView49 = imageView49;
    this.imageView50 = imageView50;
    this.leagueLayout = leagueLayout;
    this.leagueShield = leagueShield;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.playedMatches = playedMatches;
    this.previousRank = previousRank;
    this.previousRankLayout = previousRankLayout;
    this.rankLayout = rankLayout;
    this.rankingArrow = rankingArrow;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView60 = textView60;
    this.textView61 = textView61;
    this.textView63 = textView63;
    this.textView64 = textView64;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x1 and requests a rebind. getHideButton
   * then returns that value right away, even before the views are updated.
   */
  public abstract void setHideButton(@Nullable Boolean hideButton);
  public Boolean getHideButton() {
    return mHideButton;
  }

  /**
   * The implementation sets dirty bit 0x2, so only the champ-driven views and the button
   * visibility are recomputed.
   */
  public abstract void setChamp(@Nullable Championship champ);
  public Championship getChamp() {
    return mChamp;
  }

  @NonNull
  public static LeaderboardChampPlayerProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is not used. The four-argument overload is then called with a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LeaderboardChampPlayerProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns the binding attached to its root view. attachToRoot
    // decides whether the new hierarchy is added to root.
    return ViewDataBinding.<LeaderboardChampPlayerProfileItemBinding>inflateInternal(inflater, R.layout.leaderboard_champ_player_profile_item, root, attachToRoot, component);
  }
}
