/*
 * Holds the views of one championship list item together with the bound Championship variable. The
 * views are a card with an image, a name, a player count, a top tag and a status text. Inflating
 * R.layout.leaderboard_champ_item yields the concrete binding. Calling setChamp on it stores the
 * championship and schedules a rebind that writes its name and player count into champName and
 * nPlayers.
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

public abstract class LeaderboardChampItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView5;

  @NonNull
  public final ImageView champImage;

  @NonNull
  public final TextView champName;

  @NonNull
  public final TextView nPlayers;

  /**
   * The championship currently shown; it is null until setChamp runs, and getChamp returns it
   * unchanged.
   */
  @Bindable
  protected Championship mChamp;

  /**
   * Located by id only; no data is bound into it.
   */
  @NonNull
  public final CardView topTag;

  @NonNull
  public final TextView tournamentStatus;

  /**
   * Receives the views already located by the subclass; the root ConstraintLayout is kept there
   * rather than here.
   */
  protected LeaderboardChampItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView5, ImageView champImage, TextView champName, TextView nPlayers,
      CardView topTag, TextView tournamentStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView5 = cardView5;
    this.champImage = champImage;
    this.champName = champName;
    this.nPlayers = nPlayers;
    this.topTag = topTag;
    this.tournamentStatus = tournamentStatus;
  }

  /**
   * Implemented by the concrete binding, which also marks the item dirty and requests a rebind.
   */
  public abstract void setChamp(@Nullable Championship champ);
  public Championship getChamp() {
    return mChamp;
  }

  /**
   * Overload that passes a null component.
   */
  @NonNull
  public static LeaderboardChampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * inflateInternal inflates R.layout.leaderboard_champ_item and returns the matching binding cast
   * to this type.
   */
  @NonNull
  public static LeaderboardChampItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeaderboardChampItemBinding>inflateInternal(inflater, R.layout.leaderboard_champ_item, root, attachToRoot, component);
  }
}
