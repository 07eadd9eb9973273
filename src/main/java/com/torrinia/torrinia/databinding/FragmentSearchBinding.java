/*
 * Declares typed references to the search screen's views, plus two bindable slots (a view model
 * and an event handler), for the fragment_search layout, and provides static inflate methods. A
 * subclass supplies the views through the constructor and implements setViewModel, and
 * getViewModel returns whatever was last stored in mViewModel.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public abstract class FragmentSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;
  @NonNull
  public final android.widget.ImageButton btnBackScreen;
  @NonNull
  public final android.widget.ImageButton btnClearSearchInput;
  @NonNull
  public final android.widget.TextView btnSkip;
  @NonNull
  public final android.widget.TextView emptyDataText;
  @NonNull
  public final android.widget.TextView hint;
  @NonNull
  public final android.widget.FrameLayout layoutSkip;
  @NonNull
  public final android.widget.TextView recentSearchTitle;
  @NonNull
  public final android.widget.EditText searchInput;
  @NonNull
  public final android.widget.ProgressBar searchProgressBar;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRecycler;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  /**
   * Typed as the general ObservableViewModel, so any subclass of it can be bound here.
   */
  @Bindable
  protected com.torrinia.android.ObservableViewModel mViewModel;
  /**
   * Reached only from subclasses, since this class declares no setter or getter for it.
   */
  @Bindable
  protected com.torrinia.android.player_search.view.EventHandler mEventHandler;

  /**
   * _localFieldCount goes to ViewDataBinding to size the observed-object slots; the twelve views
   * are stored once and never reassigned.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.ImageButton btnBackScreen, android.widget.ImageButton btnClearSearchInput,
      android.widget.TextView btnSkip, android.widget.TextView emptyDataText,
      android.widget.TextView hint, android.widget.FrameLayout layoutSkip,
      android.widget.TextView recentSearchTitle, android.widget.EditText searchInput,
      android.widget.ProgressBar searchProgressBar,
      androidx.recyclerview.widget.RecyclerView searchRecycler,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnBackScreen = btnBackScreen;
    this.btnClearSearchInput = btnClearSearchInput;
    this.btnSkip = btnSkip;
    this.emptyDataText = emptyDataText;
    this.hint = hint;
    this.layoutSkip = layoutSkip;
    this.recentSearchTitle = recentSearchTitle;
    this.searchInput = searchInput;
    this.searchProgressBar = searchProgressBar;
    this.searchRecycler = searchRecycler;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable com.torrinia.android.ObservableViewModel viewModel);
  public com.torrinia.android.ObservableViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_search under root, attaching it only when attachToRoot is true,
    // and returns the binding for the inflated views.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }
}
