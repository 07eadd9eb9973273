/*
 * Declares the binding type for the challenge list fragment layout. It holds the five views the
 * layout exposes and the ChallengeBoardFragment variable, and its static inflate methods build a
 * concrete binding from that layout resource.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.leaderboard.view.ChallengeBoardFragment;

public abstract class LeaderboardChallengelistFragmentBinding extends ViewDataBinding {
    /**
     * Read by getFragment and written only by the subclass's setFragment.
     */
    protected ChallengeBoardFragment mFragment;


    /**
     * The subclass passes views already resolved from the inflated layout, and each is stored once
     * in a final field.
     */
    protected LeaderboardChallengelistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout fragmentContainer
        ,android.widget.FrameLayout loadingBackground
        ,com.torrinia.android.search.GcAVLoadingIndicatorView loadingSpinner
        ,android.widget.TextView noPlayersMessage
        ,androidx.recyclerview.widget.RecyclerView playerContainers
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.loadingBackground = loadingBackground;
        this.loadingSpinner = loadingSpinner;
        this.noPlayersMessage = noPlayersMessage;
        this.playerContainers = playerContainers;
    }
    public abstract void setFragment(@Nullable com.torrinia.android.leaderboard.view.ChallengeBoardFragment Fragment);
    public ChallengeBoardFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fragmentContainer;
    @NonNull
    public final android.widget.FrameLayout loadingBackground;
    @NonNull
    public final com.torrinia.android.search.GcAVLoadingIndicatorView loadingSpinner;
    @NonNull
    public final android.widget.TextView noPlayersMessage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView playerContainers;
    @NonNull
    public static LeaderboardChallengelistFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LeaderboardChallengelistFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LeaderboardChallengelistFragmentBinding>inflateInternal(inflater, com.torrinia.torrinia.R.layout.leaderboard_challengelist_fragment, root, attachToRoot, component);
    }

}
