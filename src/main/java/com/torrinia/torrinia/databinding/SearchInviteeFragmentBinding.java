/*
 * Declares the typed view holder for the search_invitee_fragment layout. It exposes the layout's
 * app bar, back and clear buttons, empty-state text, search field, list and toolbar as final
 * fields, and carries one bindable SearchInviteToChampFragment variable. Callers get an instance
 * through the static inflate methods, which hand the layout to ViewDataBinding.inflateInternal and
 * cast the result. The concrete subclass fills the view fields in its constructor and implements
 * setFragment.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.leaderboard.view.SearchInviteToChampFragment;
import com.torrinia.torrinia.R;

public abstract class SearchInviteeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton btnBackScreen;

  @NonNull
  public final ImageButton btnClearSearchInput;

  @NonNull
  public final TextView emptyDataText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView searchRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Fragment that the layout's back-button handler calls into; it is read when the click happens,
   * so it may be set or replaced after inflation.
   */
  @Bindable
  protected SearchInviteToChampFragment mFragment;

  protected SearchInviteeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton btnBackScreen, ImageButton btnClearSearchInput,
      TextView emptyDataText, EditText searchInput, RecyclerView searchRecycler, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBackScreen = btnBackScreen;
    this.btnClearSearchInput = btnClearSearchInput;
    this.emptyDataText = emptyDataText;
    this.searchInput = searchInput;
    this.searchRecycler = searchRecycler;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete binding, which stores the value and schedules a rebind; null is
   * accepted.
   */
  public abstract void setFragment(@Nullable SearchInviteToChampFragment Fragment);
  public SearchInviteToChampFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SearchInviteeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SearchInviteeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // Inflates R.layout.search_invitee_fragment into root, attaching it only when attachToRoot is
    // true, and casts the binding built for that layout; the cast relies on this layout being
    // bound by a subclass of this class.
    return (SearchInviteeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_invitee_fragment, root, attachToRoot, bindingComponent);
  }
}
