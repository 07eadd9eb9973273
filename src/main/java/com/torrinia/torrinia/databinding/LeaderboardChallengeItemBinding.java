/*
 * Declares the binding for a challenge list item: 16 public view references and two bindable
 * values, a Championship and a Challenge. The setters are abstract, so a subclass decides how a
 * new value marks views for rebinding, while the getters just return the stored field. Instances
 * come from the static inflate methods, which inflate R.layout.leaderboard_challenge_item and cast
 * the result to this type.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.leaderboard.model.Challenge;
import com.torrinia.android.model.reservation.Championship;
import com.torrinia.torrinia.R;

public abstract class LeaderboardChallengeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView challengeRank;

  @NonNull
  public final CardView challengeRankingButton;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final CardView rewardCard;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView62;

  /**
   * Protected so a subclass setter can store into it; it is null until setChamp is called.
   */
  @Bindable
  protected Championship mChamp;

  /**
   * Written by the subclass's setChallenge and read back unchanged by getChallenge.
   */
  @Bindable
  protected Challenge mChallenge;

  /**
   * Views must be passed in the declared order. Several share the TextView, ImageView or CardView
   * types, so a misordered call still compiles but binds the wrong view.
   */
  protected LeaderboardChallengeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, TextView challengeRank, CardView challengeRankingButton,
      ImageView imageView43, ImageView imageView46, ImageView imageView51,
      LinearLayout linearLayout6, TextView message, TextView name, ProgressBar progressBar4,
      CardView rewardCard, ImageView rewardImage, LinearLayout rewardLayout, TextView subTitle,
      TextView textView46, TextView textView62) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.challengeRank = challengeRank;
    this.challengeRankingButton = challengeRankingButton;
    this.imageView43 = imageView43;
    this.imageView46 = imageView46;
    this.imageView51 = imageView51;
    this.linearLayout6 = linearLayout6;
    this.message = message;
    this.name = name;
    this.progressBar4 = progressBar4;
    this.rewardCard = rewardCard;
    this.rewardImage = rewardImage;
    this.rewardLayout = rewardLayout;
    this.subTitle = subTitle;
    this.textView46 = textView46;
    this.textView62 = textView62;
  }

  public abstract void setChamp(@Nullable Championship champ);
  public Championship getChamp() {
    return mChamp;
  }

  public abstract void setChallenge(@Nullable Challenge challenge);
  public Challenge getChallenge() {
    return mChallenge;
  }

  @NonNull
  public static LeaderboardChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component's return value is discarded, and the overload below receives null as
    // the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LeaderboardChallengeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that leaderboard_challenge_item produces a binding of this type. With
    // attachToRoot true, the inflated view is added to root.
    return (LeaderboardChallengeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.leaderboard_challenge_item, root, attachToRoot, component);
  }
}
