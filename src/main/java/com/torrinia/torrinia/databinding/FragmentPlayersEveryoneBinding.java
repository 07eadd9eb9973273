/*
 * Declares the cities tab layout's views as final fields, along with fragment and view-model
 * variables. It also offers static inflate methods that build a binding from the
 * fragment_players_everyone layout. The views come in through the protected constructor and never
 * change. The two abstract setters are left to the subclass, and this base class has no getters
 * for the stored values.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.player_search.view.EveryoneFragment;
import com.torrinia.android.player_search.viewmodel.PlayersViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public abstract class FragmentPlayersEveryoneBinding extends ViewDataBinding {

  /**
   * Protected so a subclass's setFragment can store into it; null until set.
   */
  protected EveryoneFragment mFragment;

  /**
   * Protected store for setViewModel; null until a view model is given.
   */
  protected PlayersViewModel mViewModel;

  @NonNull
  public final AppCompatButton btnJoinCity;

  @NonNull
  public final CardView cardFavoriteCities;

  @NonNull
  public final RecyclerView containerLayoutFavCity;

  @NonNull
  public final RecyclerView containerLayoutPlayerCity;

  @NonNull
  public final TextView descriptionCity;

  @NonNull
  public final LinearLayout layoutEmptyCities;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TextView titleCity;

  /**
   * Parameter order must match what subclasses pass from their bindings array. Each view is
   * assigned once here.
   */
  protected FragmentPlayersEveryoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnJoinCity, CardView cardFavoriteCities,
      RecyclerView containerLayoutFavCity, RecyclerView containerLayoutPlayerCity,
      TextView descriptionCity, LinearLayout layoutEmptyCities, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, FrameLayout shadow, TextView titleCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoinCity = btnJoinCity;
    this.cardFavoriteCities = cardFavoriteCities;
    this.containerLayoutFavCity = containerLayoutFavCity;
    this.containerLayoutPlayerCity = containerLayoutPlayerCity;
    this.descriptionCity = descriptionCity;
    this.layoutEmptyCities = layoutEmptyCities;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.shadow = shadow;
    this.titleCity = titleCity;
  }

  public static FragmentPlayersEveryoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component looked up here is not kept. The four-argument overload is called with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentPlayersEveryoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the matching binding. If attachToRoot is
    // true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<FragmentPlayersEveryoneBinding>inflateInternal(inflater, R.layout.fragment_players_everyone, root, attachToRoot, bindingComponent);
  }

  public abstract void setFragment(EveryoneFragment fragment);

  public abstract void setViewModel(PlayersViewModel viewModel);
}
