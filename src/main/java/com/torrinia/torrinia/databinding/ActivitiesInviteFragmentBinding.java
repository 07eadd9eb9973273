/*
 * Declares typed handles for the views of the invite-players layout plus one bound variable, the
 * InvitePlayersFragment. The subclass supplies the views to the protected constructor and
 * implements setFragment, while getFragment returns whatever was stored last, or null before any
 * call.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.activities.view.InvitePlayersFragment;

abstract public class ActivitiesInviteFragmentBinding extends ViewDataBinding {

    public final RelativeLayout fragmentContainer;

    public final CardView inviteCard;

    public final RecyclerView playerContainer;

    public final Button tellFriendButton;

    public final TextView textView56;

    /**
     * Written by the subclass's setFragment. The click callback reads it at click time, so
     * replacing it later redirects clicks without registering the listener again.
     */
    protected InvitePlayersFragment mFragment;

    protected ActivitiesInviteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout fragmentContainer, CardView inviteCard, RecyclerView playerContainer, Button tellFriendButton, TextView textView56) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.inviteCard = inviteCard;
        this.playerContainer = playerContainer;
        this.tellFriendButton = tellFriendButton;
        this.textView56 = textView56;
    }
    public abstract void setFragment(InvitePlayersFragment fragment);
    public InvitePlayersFragment getFragment() {
        return mFragment;
    }
}
