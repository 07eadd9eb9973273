/*
 * Provides typed references to the phone input screen's views: the app bar, the toolbar and title,
 * the phone field inside its TextInputLayout, the done button and the enclosing RelativeLayout.
 * Instead of a view model, it holds an InputPhoneFragment variable. The static inflate methods
 * build fragment_input_phone and cast the result. A subclass supplies the views and implements
 * setFragment, and getFragment returns whatever was stored in mFragment.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinia.android.reservations.InputPhoneFragment;
import com.torrinia.torrinia.R;

public abstract class FragmentInputPhoneBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatButton btnDone;

    /**
     * An AutoCompleteTextView, so it can offer completions from an adapter; phoneWrapper is the
     * layout that wraps it.
     */
    @NonNull
    public final AutoCompleteTextView etPhone;

    @NonNull
    public final RelativeLayout fragmentContainer;

    @NonNull
    public final TextInputLayout phoneWrapper;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Backing field for the fragment variable; getFragment returns it, and it is null until one is
     * stored.
     */
    @Bindable
    protected InputPhoneFragment mFragment;

    /**
     * Every view here is declared non-null; unlike the other screens' bindings, there is no
     * optional header.
     */
    protected FragmentInputPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, AppCompatButton btnDone, AutoCompleteTextView etPhone,
            RelativeLayout fragmentContainer, TextInputLayout phoneWrapper, Toolbar toolbar,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnDone = btnDone;
        this.etPhone = etPhone;
        this.fragmentContainer = fragmentContainer;
        this.phoneWrapper = phoneWrapper;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    public abstract void setFragment(@Nullable InputPhoneFragment fragment);
    public InputPhoneFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Casts the inflated binding, so fragment_input_phone must map to this binding type.
        return (FragmentInputPhoneBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_input_phone, root, attachToRoot, component);
    }
}
