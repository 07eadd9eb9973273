/*
 * Gives typed access to the seven views of one leaderboard podium entry, so callers use fields
 * instead of looking views up by id. The class only stores references. A subclass finds the views
 * in the inflated layout and hands them to the protected constructor in a fixed order.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base class for layout that provides convenient access to views and binding expressions.
 */
public abstract class LeaderbordPodiumPlayerItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView circleGap;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView image;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout item;
    @NonNull
    public final android.widget.LinearLayout linearLayout6;
    @NonNull
    public final androidx.cardview.widget.CardView medal;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView subTitle;

    /**
     * Each view argument is stored exactly as given, so every view must already be resolved by the
     * caller; the first three arguments go straight to ViewDataBinding.
     */
    protected LeaderbordPodiumPlayerItemBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView circleGap, de.hdodenhof.circleimageview.CircleImageView image, androidx.constraintlayout.widget.ConstraintLayout item, android.widget.LinearLayout linearLayout6, androidx.cardview.widget.CardView medal, android.widget.TextView name, android.widget.TextView subTitle) {
        super(bindingComponent, root, localFieldCount);
        this.circleGap = circleGap;
        this.image = image;
        this.item = item;
        this.linearLayout6 = linearLayout6;
        this.medal = medal;
        this.name = name;
        this.subTitle = subTitle;
    }
}
