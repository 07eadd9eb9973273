/*
 * Abstract binding for a player search row. It holds nine views as final fields, stored by the
 * constructor from the views the implementing subclass located, and four bindable values: the
 * player, an Integer position, the PlayerAdapter and a Boolean invite flag. The bindable fields
 * are protected so the subclass setters can assign them. Here only the adapter has an abstract
 * setter and a getter.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchPlayerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buddyImage;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerGuideline;

    @NonNull
    public final androidx.cardview.widget.CardView coachLabelRecent;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView image;

    @NonNull
    public final androidx.cardview.widget.CardView inviteIcon;

    @NonNull
    public final android.widget.TextView inviteText;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.TextView subTitle;

    @NonNull
    public final android.widget.TextView textView6;

    @Bindable
    protected com.torrinia.android.player_search.model.Player mObj;
    /**
     * mPos and mInvite are boxed, so both are null until they are set.
     */
    @Bindable
    protected Integer mPos;
    @Bindable
    protected com.torrinia.android.player_search.view.PlayerAdapter mAdapter;
    @Bindable
    protected Boolean mInvite;


    protected ItemSearchPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView buddyImage,
        androidx.constraintlayout.widget.Guideline centerGuideline,
        androidx.cardview.widget.CardView coachLabelRecent,
        de.hdodenhof.circleimageview.CircleImageView image,
        androidx.cardview.widget.CardView inviteIcon,
        android.widget.TextView inviteText,
        android.widget.TextView name,
        android.widget.TextView subTitle,
        android.widget.TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buddyImage = buddyImage;
        this.centerGuideline = centerGuideline;
        this.coachLabelRecent = coachLabelRecent;
        this.image = image;
        this.inviteIcon = inviteIcon;
        this.inviteText = inviteText;
        this.name = name;
        this.subTitle = subTitle;
        this.textView6 = textView6;
    }
    /**
     * The subclass implements this. getAdapter returns null until the setter has assigned an
     * adapter.
     */
    public abstract void setAdapter(@Nullable com.torrinia.android.player_search.view.PlayerAdapter adapter);
    public com.torrinia.android.player_search.view.PlayerAdapter getAdapter() {
        return mAdapter;
    }
}
