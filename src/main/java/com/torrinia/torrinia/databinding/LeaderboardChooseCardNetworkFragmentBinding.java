/*
 * Declares the views and fragment variable of the choose-network screen binding. A concrete
 * subclass supplies setFragment and the click wiring. Each view reference is fixed at
 * construction, while mFragment can be replaced later.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.leaderboard.view.ChooseCardNetworkFragment;

public abstract class LeaderboardChooseCardNetworkFragmentBinding extends ViewDataBinding {
    public final TextView addNetworkTitle;
    public final RecyclerView cardContainer;
    public final ImageView closeIcon;
    public final CardView toolbarAddNetwork;
    public final LinearLayout toolbarNetwork;
    /**
     * Null until setFragment runs. The close-icon click is ignored while it is null.
     */
    protected ChooseCardNetworkFragment mFragment;

    /**
     * The view arguments arrive already cast from the mapped bindings array and are stored
     * unchanged.
     */
    protected LeaderboardChooseCardNetworkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addNetworkTitle, RecyclerView cardContainer, ImageView closeIcon, CardView toolbarAddNetwork, LinearLayout toolbarNetwork) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNetworkTitle = addNetworkTitle;
        this.cardContainer = cardContainer;
        this.closeIcon = closeIcon;
        this.toolbarAddNetwork = toolbarAddNetwork;
        this.toolbarNetwork = toolbarNetwork;
    }

    public abstract void setFragment(ChooseCardNetworkFragment Fragment);
    public ChooseCardNetworkFragment getFragment() {
        return mFragment;
    }
}
