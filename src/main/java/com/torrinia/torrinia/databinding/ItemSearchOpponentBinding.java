/*
 * Abstract binding for an opponent search row. It exposes the buddy badge image, center guideline,
 * circular avatar, name and subtitle views as final fields, all assigned once in the constructor
 * from views the subclass looked up. It also keeps the bound Player and OpponentAdapter in
 * protected bindable fields, which the subclass setters assign before requesting a rebind.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchOpponentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buddyImage;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerGuideline;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView image;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final android.widget.TextView subTitle;

    @Bindable
    protected com.torrinia.android.model.Player mObj;
    @Bindable
    protected com.torrinia.android.game_entry.adapter.OpponentAdapter mAdapter;


    protected ItemSearchOpponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView buddyImage,
        androidx.constraintlayout.widget.Guideline centerGuideline,
        de.hdodenhof.circleimageview.CircleImageView image,
        android.widget.TextView name,
        android.widget.TextView subTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buddyImage = buddyImage;
        this.centerGuideline = centerGuideline;
        this.image = image;
        this.name = name;
        this.subTitle = subTitle;
    }
    /**
     * The subclass implements this. getAdapter returns the last adapter set, or null before any
     * set.
     */
    public abstract void setAdapter(@Nullable com.torrinia.android.game_entry.adapter.OpponentAdapter adapter);
    public com.torrinia.android.game_entry.adapter.OpponentAdapter getAdapter() {
        return mAdapter;
    }
}
