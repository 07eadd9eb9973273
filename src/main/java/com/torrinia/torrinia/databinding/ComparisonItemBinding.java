/*
 * Declares the views of a comparison list item and a Comparison variable, plus static inflate
 * helpers for R.layout.comparison_item. The views are an icon, two number labels, a title and the
 * enclosing card. The constructor stores the views that the concrete subclass maps. setComparison
 * is abstract so the subclass can mark the binding dirty, while getComparison returns the stored
 * value.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.leaderboard.model.Comparison;
import com.torrinia.torrinia.R;

public abstract class ComparisonItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView comparisonIcon;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView number2;
    @NonNull
    public final TextView title;
    @NonNull
    public final CardView watchlistItem;
    /**
     * Holds whatever the last setComparison call stored, including null; it stays null until the
     * first call.
     */
    protected Comparison mComparison;

    protected ComparisonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView comparisonIcon, TextView number, TextView number2, TextView title, CardView watchlistItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comparisonIcon = comparisonIcon;
        this.number = number;
        this.number2 = number2;
        this.title = title;
        this.watchlistItem = watchlistItem;
    }

    public abstract void setComparison(@Nullable Comparison comparison);
    public Comparison getComparison() {
        return mComparison;
    }

    @NonNull
    public static ComparisonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ComparisonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through the given inflater, attaches it to root only
        // when attachToRoot is true, and returns the layout's binding cast to this type.
        return ViewDataBinding.<ComparisonItemBinding>inflateInternal(inflater, R.layout.comparison_item, root, attachToRoot, component);
    }
}
