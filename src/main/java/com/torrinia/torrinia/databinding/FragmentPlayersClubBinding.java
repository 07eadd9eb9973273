/*
 * Declares the club tab layout's views as final fields, together with the fragment and view-model
 * variables. The views include the favorite-clubs card, two lists, the empty-state texts and
 * button, and the loading views. Subclasses supply the views through the protected constructor and
 * implement the setters; the getters return the last stored values.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.player_search.view.ClubFragment;
import com.torrinia.android.player_search.viewmodel.PlayersViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;

public abstract class FragmentPlayersClubBinding extends ViewDataBinding {

  /**
   * Set by setFragment. The subclass's click callback reads it when a click arrives.
   */
  protected ClubFragment mFragment;

  /**
   * Set by setViewModel; null until a view model is given.
   */
  protected PlayersViewModel mViewModel;

  @NonNull
  public final AppCompatButton btnJoinClub;

  @NonNull
  public final CardView cardFavoriteClubs;

  @NonNull
  public final RecyclerView containerLayoutFavClub;

  @NonNull
  public final RecyclerView containerLayoutPlayerClub;

  @NonNull
  public final TextView descriptionClub;

  @NonNull
  public final LinearLayout layoutEmptyClubs;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TextView titleClub;

  /**
   * Parameter order must match the casts in the subclass, which pass views by array slot. A
   * swapped pair would store a view in the wrong field or fail its cast.
   */
  protected FragmentPlayersClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnJoinClub, CardView cardFavoriteClubs,
      RecyclerView containerLayoutFavClub, RecyclerView containerLayoutPlayerClub,
      TextView descriptionClub, LinearLayout layoutEmptyClubs, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, FrameLayout shadow, TextView titleClub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinClub = btnJoinClub;
    this.cardFavoriteClubs = cardFavoriteClubs;
    this.containerLayoutFavClub = containerLayoutFavClub;
    this.containerLayoutPlayerClub = containerLayoutPlayerClub;
    this.descriptionClub = descriptionClub;
    this.layoutEmptyClubs = layoutEmptyClubs;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.shadow = shadow;
    this.titleClub = titleClub;
  }

  public abstract void setFragment(ClubFragment fragment);
  public ClubFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(PlayersViewModel viewModel);
  public PlayersViewModel getViewModel() {
    return mViewModel;
  }
}
