/*
 * Declares the views and variables of an overview row with an icon, a key label, a network switch
 * and a layout for the off state. Key, position, adapter and switcher are bindable inputs for a
 * concrete subclass. Only setSwitcher is declared abstract here, so it is the one setter callable
 * through this type.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.adapter.GameOverviewAdapter;

public abstract class ItemGameOverviewGclBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout gcOffLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView itemKey;
    @NonNull
    public final Switch networkSwitch;
    /**
     * An adapter for the subclass's bindings to use, as the overview details row does with clicks.
     */
    @Bindable
    protected GameOverviewAdapter mAdapter;
    @Bindable
    protected String mKey;
    /**
     * Boxed, so null is a possible value and is not the same as position zero.
     */
    @Bindable
    protected Integer mPosition;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean mSwitcher;
    protected ItemGameOverviewGclBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout gcOffLayout, ImageView icon, TextView itemKey
        , Switch networkSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gcOffLayout = gcOffLayout;
        this.icon = icon;
        this.itemKey = itemKey;
        this.networkSwitch = networkSwitch;
    }
    /**
     * Subclasses must store the value and mark their switcher bit dirty so the next pass applies
     * it.
     */
    public abstract void setSwitcher(@Nullable Boolean switcher);
}
