/*
 * Exposes the eleven views of a match-sharing layout as public final fields: two player photos and
 * names, date and club labels, two images, a result container and layout, and the root container.
 * A subclass finds the views and passes them to the protected constructor, which only stores them.
 * No bindable variables are declared, so callers fill these views directly, for example by giving
 * the RecyclerView its adapter and items.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class GameentryViewSharematchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final CircleImageView ivPhotoFirstPlayer;
    @NonNull
    public final CircleImageView ivPhotoSecondPlayer;
    /**
     * Nothing here sets an adapter, so the owner of the binding must attach one before results
     * show.
     */
    @NonNull
    public final RecyclerView matchResultContainer;
    @NonNull
    public final LinearLayout matchResultLayout;
    /**
     * In GameentryViewSharematchBindingImpl this is the root view, taken from slot 0.
     */
    @NonNull
    public final ConstraintLayout sharingContainer;
    @NonNull
    public final TextView tvClub;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNameFirstPlayer;
    @NonNull
    public final TextView tvNameSecondPlayer;
    /**
     * _localFieldCount is passed to ViewDataBinding to size its observable-field tracking. The
     * implementation passes 0.
     */
    protected GameentryViewSharematchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView7, ImageView imageView9, CircleImageView ivPhotoFirstPlayer
        , CircleImageView ivPhotoSecondPlayer, RecyclerView matchResultContainer
        , LinearLayout matchResultLayout, ConstraintLayout sharingContainer
        , TextView tvClub, TextView tvDate, TextView tvNameFirstPlayer
        , TextView tvNameSecondPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView7 = imageView7;
        this.imageView9 = imageView9;
        this.ivPhotoFirstPlayer = ivPhotoFirstPlayer;
        this.ivPhotoSecondPlayer = ivPhotoSecondPlayer;
        this.matchResultContainer = matchResultContainer;
        this.matchResultLayout = matchResultLayout;
        this.sharingContainer = sharingContainer;
        this.tvClub = tvClub;
        this.tvDate = tvDate;
        this.tvNameFirstPlayer = tvNameFirstPlayer;
        this.tvNameSecondPlayer = tvNameSecondPlayer;
    }
}
