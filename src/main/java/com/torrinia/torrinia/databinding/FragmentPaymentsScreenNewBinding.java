/*
 * Holds typed references to the eight views of fragment_payments_screen_new and a PaymentsFragment
 * variable for the subclass to set and use. A subclass constructor supplies the views once. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with a null component. setFragment is
 * left to the subclass, which stores the fragment in mFragment for getFragment and for click
 * handling.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidapp.torrinia.com.torrinia.ui.customviews.IconFont;
import androidapp.torrinia.com.torrinia.ui.customviews.Text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrinia.android.payments.PaymentsFragment;
import com.torrinia.torrinia.R;

public abstract class FragmentPaymentsScreenNewBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addCard;
    @NonNull
    public final Text addNewCardTxt;
    @NonNull
    public final RecyclerView cardContainer;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final IconFont iconFont;
    @NonNull
    public final RelativeLayout layoutNoCreditCard;
    @NonNull
    public final SwipeRefreshLayout swipeContainer;
    @NonNull
    public final Text text;
    /**
     * Null until a subclass's setFragment stores a value here; the subclass reads it each time the
     * add-card button is clicked.
     */
    protected PaymentsFragment mFragment;
    /**
     * The subclass passes 0 as the local field count and takes each view from its mapBindings
     * array.
     */
    protected FragmentPaymentsScreenNewBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton addCard, Text addNewCardTxt, RecyclerView cardContainer, CoordinatorLayout coordinatorLayout, IconFont iconFont, RelativeLayout layoutNoCreditCard, SwipeRefreshLayout swipeContainer, Text text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCard = addCard;
        this.addNewCardTxt = addNewCardTxt;
        this.cardContainer = cardContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.iconFont = iconFont;
        this.layoutNoCreditCard = layoutNoCreditCard;
        this.swipeContainer = swipeContainer;
        this.text = text;
    }

    @NonNull
    public static FragmentPaymentsScreenNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned default component is not used; null is passed on instead.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FragmentPaymentsScreenNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast fails with ClassCastException if the layout's binding is of another type.
        return (FragmentPaymentsScreenNewBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_payments_screen_new, parent, attachToParent, component);
    }

    /**
     * Implementations store the fragment in mFragment and request a rebind.
     */
    public abstract void setFragment(@Nullable PaymentsFragment paymentsFragment);
    /**
     * Returns whatever setFragment last stored, or null if it was never called.
     */
    public PaymentsFragment getFragment() {
        return mFragment;
    }
}
