/*
 * Abstract binding for a club search row. It exposes the image and name views as final fields and
 * keeps the bound club info and ClubAdapter in protected bindable fields, which the implementing
 * subclass writes from its setters. The subclass also supplies the observable-slot count through
 * the constructor.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchNonGcClubBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView name;

    @Bindable
    protected com.torrinia.android.game_entry.model.BaseClubInfo mObj;
    @Bindable
    protected com.torrinia.android.game_entry.adapter.ClubAdapter mAdapter;


    protected ItemSearchNonGcClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView image, android.widget.TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
    }
    /**
     * The subclass implements this and marks the binding dirty. getAdapter returns the last value
     * set, or null before any set.
     */
    public abstract void setAdapter(@Nullable com.torrinia.android.game_entry.adapter.ClubAdapter adapter);
    public com.torrinia.android.game_entry.adapter.ClubAdapter getAdapter() {
        return mAdapter;
    }
}
