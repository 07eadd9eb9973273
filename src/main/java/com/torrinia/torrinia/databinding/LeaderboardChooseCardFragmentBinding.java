/*
 * Declares the views and the fragment variable of the choose-card screen binding, and leaves
 * setFragment to a concrete subclass that also wires the click handlers. The constructor passes
 * the views in once and keeps them in final fields, so only mFragment changes afterwards.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.leaderboard.view.ChooseCardFragment;

public abstract class LeaderboardChooseCardFragmentBinding extends ViewDataBinding {
    public final TextView addCardTitle;
    public final Button button2;
    public final RecyclerView cardContainer;
    public final ImageView closeIcon;
    public final CardView toolbarAddCard;
    public final LinearLayout toolbarCard;
    /**
     * Null until setFragment runs. The click callbacks read it at the moment of each click.
     */
    protected ChooseCardFragment mFragment;

    /**
     * _localFieldCount is handed to ViewDataBinding for its observed-field bookkeeping. The
     * subclass shown passes 0.
     */
    protected LeaderboardChooseCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addCardTitle, Button button2, RecyclerView cardContainer, ImageView closeIcon, CardView toolbarAddCard, LinearLayout toolbarCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardTitle = addCardTitle;
        this.button2 = button2;
        this.cardContainer = cardContainer;
        this.closeIcon = closeIcon;
        this.toolbarAddCard = toolbarAddCard;
        this.toolbarCard = toolbarCard;
    }

    public abstract void setFragment(ChooseCardFragment Fragment);
    public ChooseCardFragment getFragment() {
        return mFragment;
    }
}
