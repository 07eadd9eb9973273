/*
 * Declares the leaderboard screen binding: public final references to its search toolbar, player
 * list, loading overlay, sliding filter panel and floating buttons. It also holds two variables,
 * the fragment and the view model, whose setters a subclass implements. The static inflate methods
 * are the entry point: they inflate R.layout.leaderboard_fragment through
 * ViewDataBinding.inflateInternal and return the binding for it. The filter panel arrives as its
 * own LeaderboardBottomFilterBinding rather than as a plain view.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.leaderboard.view.LeaderboardFragment;
import com.torrinia.android.leaderboard.viewmodel.LeaderboardViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class LeaderboardFragmentBinding extends ViewDataBinding {
    public final ImageButton btnClearSearchInput;
    public final TextView btnSkip;
    public final RelativeLayout filterFragment;
    public final CardView floatButtonBottom;
    public final CardView floatButtonTop;
    public final ConstraintLayout fragmentContainer;
    /**
     * A nested binding for the included filter layout. Its views are reached through this object,
     * not through fields on this class.
     */
    public final LeaderboardBottomFilterBinding fragmentFilterLeaderboard;
    public final FrameLayout layoutSkip;
    public final FrameLayout loadingBackground;
    public final GcAVLoadingIndicatorView loadingSpinner;
    public final LinearLayout noPlayersLayout;
    public final RecyclerView playerContainers;
    public final AppBarLayout searchAppBar;
    public final ImageButton searchBtnBackScreen;
    public final EditText searchInput;
    public final Toolbar searchToolbar;
    public final SlidingUpPanelLayout slidingLayout;
    /**
     * Holds the bound fragment. Only subclasses write it, through setFragment.
     */
    protected LeaderboardFragment mFragment;
    /**
     * Holds the bound view model. Only subclasses write it, through setViewModel.
     */
    protected LeaderboardViewModel mViewModel;

    /**
     * Each argument is stored as given, matching the field of the same name. _localFieldCount goes
     * to ViewDataBinding.
     */
    protected LeaderboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnClearSearchInput, TextView btnSkip, RelativeLayout filterFragment, CardView floatButtonBottom, CardView floatButtonTop, ConstraintLayout fragmentContainer, LeaderboardBottomFilterBinding fragmentFilterLeaderboard, FrameLayout layoutSkip, FrameLayout loadingBackground, GcAVLoadingIndicatorView loadingSpinner, LinearLayout noPlayersLayout, RecyclerView playerContainers, AppBarLayout searchAppBar, ImageButton searchBtnBackScreen, EditText searchInput, Toolbar searchToolbar, SlidingUpPanelLayout slidingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClearSearchInput = btnClearSearchInput;
        this.btnSkip = btnSkip;
        this.filterFragment = filterFragment;
        this.floatButtonBottom = floatButtonBottom;
        this.floatButtonTop = floatButtonTop;
        this.fragmentContainer = fragmentContainer;
        this.fragmentFilterLeaderboard = fragmentFilterLeaderboard;
        this.layoutSkip = layoutSkip;
        this.loadingBackground = loadingBackground;
        this.loadingSpinner = loadingSpinner;
        this.noPlayersLayout = noPlayersLayout;
        this.playerContainers = playerContainers;
        this.searchAppBar = searchAppBar;
        this.searchBtnBackScreen = searchBtnBackScreen;
        this.searchInput = searchInput;
        this.searchToolbar = searchToolbar;
        this.slidingLayout = slidingLayout;
    }

    /**
     * Implementations store the fragment for use by the layout's bindings.
     */
    public abstract void setFragment(LeaderboardFragment Fragment);

    public abstract void setViewModel(LeaderboardViewModel ViewModel);

    /**
     * Convenience form that passes a null component to the four-argument inflate.
     */
    public static LeaderboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded, and the null passed below is used instead.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LeaderboardFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout, attaching it to root when attachToRoot is true, and returns the
        // binding created for the inflated views.
        return ViewDataBinding.<LeaderboardFragmentBinding>inflateInternal(inflater, R.layout.leaderboard_fragment, root, attachToRoot, component);
    }
}
