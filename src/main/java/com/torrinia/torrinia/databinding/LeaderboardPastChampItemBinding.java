/*
 * Declares the binding for a past championship item: four views taken from
 * leaderboard_past_champ_item and one bindable Championship. setChamp is left to the subclass,
 * which turns the championship into the name text and the player-count text. getChamp returns
 * whatever was last set, or null before any call.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.model.reservation.Championship;
import com.torrinia.torrinia.R;

public abstract class LeaderboardPastChampItemBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ImageView champImage;

  @NonNull
  public final TextView champName;

  @NonNull
  public final TextView nPlayers;

  @Bindable
  protected Championship mChamp;

  /**
   * The views arrive already cast by the subclass constructor, in this parameter order, and each
   * is stored once in a final field.
   */
  protected LeaderboardPastChampItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView5, ImageView champImage, TextView champName,
      TextView nPlayers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView5 = cardView5;
    this.champImage = champImage;
    this.champName = champName;
    this.nPlayers = nPlayers;
  }

  public abstract void setChamp(@Nullable Championship Champ);
  public Championship getChamp() {
    return mChamp;
  }

  @NonNull
  public static LeaderboardPastChampItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Same as the four-argument form, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LeaderboardPastChampItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // Inflates leaderboard_past_champ_item into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<LeaderboardPastChampItemBinding>inflateInternal(
        inflater, R.layout.leaderboard_past_champ_item, root, attachToRoot, component);
  }
}
