/*
 * Binds the upcoming-tournament card, which has the card itself plus name and description labels
 * and holds one bindable Championship. A subclass writes the championship's name and description
 * into those labels. setUpcomingTournament is abstract, getUpcomingTournament returns the stored
 * value, and the static inflate methods build the binding from
 * R.layout.leaderboard_upcoming_tournaments_item.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.model.reservation.Championship;
import com.torrinia.torrinia.R;

import java.lang.Deprecated;

public abstract class LeaderboardUpcomingTournamentsItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView item;

  @NonNull
  public final TextView tournamentDescription;

  @NonNull
  public final TextView tournamentName;

  /**
   * A null value is allowed; in the subclass it gives both labels null text on the next rebind.
   */
  @Bindable
  protected Championship mUpcomingTournament;

  protected LeaderboardUpcomingTournamentsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView item,
      TextView tournamentDescription,
      TextView tournamentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.tournamentDescription = tournamentDescription;
    this.tournamentName = tournamentName;
  }

  /**
   * Implementations must store the value in mUpcomingTournament, because the getter reads only
   * that field.
   */
  public abstract void setUpcomingTournament(@Nullable Championship upcomingTournament);

  @Nullable
  public Championship getUpcomingTournament() {
    return mUpcomingTournament;
  }

  @NonNull
  public static LeaderboardUpcomingTournamentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardUpcomingTournamentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding; the three-argument overload
    // passes the default component here.
    return ViewDataBinding.<LeaderboardUpcomingTournamentsItemBinding>inflateInternal(inflater, R.layout.leaderboard_upcoming_tournaments_item, root, attachToRoot, component);
  }
}
