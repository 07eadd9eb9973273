/*
 * Declares the views and variables of a clickable overview row showing a key label. Key supplies
 * the text, while position and adapter are used when the row is clicked. The concrete subclass
 * fills the view fields and provides the setters.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.adapter.GameOverviewAdapter;

public abstract class ItemGameOverviewDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final TextView itemKey;
    /**
     * Receives onItemClick when the row is tapped. It is read at click time, and a null adapter
     * makes the click do nothing.
     */
    @Bindable
    protected GameOverviewAdapter mAdapter;
    @Bindable
    protected String mKey;
    /**
     * Boxed so it can be null. It is forwarded to onItemClick unchanged, null included.
     */
    @Bindable
    protected Integer mPosition;
    protected ItemGameOverviewDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guidelineLeft, Guideline guidelineRight, TextView itemKey
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.itemKey = itemKey;
    }
}
