/*
 * Gives typed access to the games list screen: the add-opponent button, an optional header, the
 * loading overlay and spinner, and the match recycler inside a swipe refresh layout, together with
 * the GamesViewModel variable. The static inflate methods build fragment_games and cast the
 * result. A subclass passes the located views into the constructor and implements setViewModel.
 * The concrete binding drives only the spinner from the view model, so the other fields are plain
 * view references for callers.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrinia.android.game_entry.viewmodel.GamesViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public abstract class FragmentGamesBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton btnAddOpponent;

    /**
     * Null when the header is absent from the inflated layout.
     */
    @Nullable
    public final LayoutHeaderBinding layoutHeader;

    @NonNull
    public final FrameLayout loadingBackground;

    @NonNull
    public final GcAVLoadingIndicatorView loadingSpinner;

    @NonNull
    public final RecyclerView matchContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Returned by getViewModel, and null until a model has been stored.
     */
    @Bindable
    protected GamesViewModel mViewModel;

    /**
     * The view arguments must arrive in this order, matching the casts the subclass makes from its
     * bindings array.
     */
    protected FragmentGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton btnAddOpponent, LayoutHeaderBinding layoutHeader,
            FrameLayout loadingBackground, GcAVLoadingIndicatorView loadingSpinner,
            RecyclerView matchContainer, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddOpponent = btnAddOpponent;
        this.layoutHeader = layoutHeader;
        this.loadingBackground = loadingBackground;
        this.loadingSpinner = loadingSpinner;
        this.matchContainer = matchContainer;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable GamesViewModel viewModel);
    public GamesViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates fragment_games and casts it, so that resource must correspond to this binding
        // type.
        return (FragmentGamesBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_games, root, attachToRoot, component);
    }
}
