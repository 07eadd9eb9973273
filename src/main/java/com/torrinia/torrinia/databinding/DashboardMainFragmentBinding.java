/*
 * Declares the typed view handles and the bindable view-model slot for a dashboard screen built
 * from a pull-to-refresh root, a scroll container, four headers, four recycler lists and one more
 * text view. A subclass supplies the views through the constructor and implements setViewModel;
 * getViewModel only reads the stored field.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrinia.android.feeds.viewmodel.DashBoardViewModel;

public abstract class DashboardMainFragmentBinding extends ViewDataBinding {
  /**
   * This field and the ten below are final references set once by the constructor. The subclass
   * fills them by casting slots of its bindings array.
   */
  @NonNull
  public final TextView errorFees;

  @NonNull
  public final RecyclerView favoriteClubsContainer;

  @NonNull
  public final TextView favoritesHeader;

  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final RecyclerView nearbyActivitiesContainer;

  @NonNull
  public final TextView nearbyActivitiesHeader;

  @NonNull
  public final RecyclerView newsFeedContainer;

  @NonNull
  public final TextView newsHeader;

  /**
   * The subclass passes bindings[0] here, so this refresh layout is the layout's root view.
   */
  @NonNull
  public final SwipeRefreshLayout pullRefresher;

  @NonNull
  public final TextView upcomingHeader;

  @NonNull
  public final RecyclerView upcomingReservationsContainer;

  /**
   * Nothing in this class assigns it, so it stays null until a subclass setter stores a model.
   */
  @Bindable
  protected DashBoardViewModel mViewModel;

  protected DashboardMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorFees,
      RecyclerView favoriteClubsContainer,
      TextView favoritesHeader,
      NestedScrollView mainContainer,
      RecyclerView nearbyActivitiesContainer,
      TextView nearbyActivitiesHeader,
      RecyclerView newsFeedContainer,
      TextView newsHeader,
      SwipeRefreshLayout pullRefresher,
      TextView upcomingHeader,
      RecyclerView upcomingReservationsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorFees = errorFees;
    this.favoriteClubsContainer = favoriteClubsContainer;
    this.favoritesHeader = favoritesHeader;
    this.mainContainer = mainContainer;
    this.nearbyActivitiesContainer = nearbyActivitiesContainer;
    this.nearbyActivitiesHeader = nearbyActivitiesHeader;
    this.newsFeedContainer = newsFeedContainer;
    this.newsHeader = newsHeader;
    this.pullRefresher = pullRefresher;
    this.upcomingHeader = upcomingHeader;
    this.upcomingReservationsContainer = upcomingReservationsContainer;
  }

  /**
   * Implementations store the model in mViewModel. The shown one also sets a dirty bit, notifies
   * observers and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DashBoardViewModel viewModel);

  @Nullable
  public DashBoardViewModel getViewModel() {
    return mViewModel;
  }
}
