/*
 * Declares the views and variables of a row that shows a key label and a value spinner. The obj
 * variable supplies what the row displays, and adapter receives the spinner's selection. The
 * concrete subclass fills the view fields and implements the setters that mark the binding dirty.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.adapter.GameDetailsAdapter;
import com.torrinia.android.game_entry.model.GameDetail;

public abstract class ItemGameDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final TextView itemKey;
    @NonNull
    public final Spinner itemValue;
    /**
     * The subclass reads this when the spinner's selection fires, not during binding, so it can be
     * null until a selection happens.
     */
    @Bindable
    protected GameDetailsAdapter mAdapter;
    /**
     * The subclass reads key and entries from this object. When it is null, both views are bound
     * to null.
     */
    @Bindable
    protected GameDetail mObj;
    protected ItemGameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guidelineLeft, Guideline guidelineRight, TextView itemKey
        , Spinner itemValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.itemKey = itemKey;
        this.itemValue = itemValue;
    }
    /**
     * Subclasses must store the adapter and raise its dirty bit. getAdapter returns the stored
     * field as is.
     */
    public abstract void setAdapter(@Nullable GameDetailsAdapter adapter);
    public GameDetailsAdapter getAdapter() {
        return mAdapter;
    }
}
