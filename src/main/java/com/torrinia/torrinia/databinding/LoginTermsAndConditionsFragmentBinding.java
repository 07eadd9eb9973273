/*
 * Declares the binding for the terms-and-conditions login screen, with nine non-null views. These
 * include accept and reject buttons, a policies text view and a loading overlay made of a
 * background frame and a spinner. The only variable is a PoliciesFragment supplied through the
 * abstract setFragment, which a subclass implements. There is no getter, so the stored fragment is
 * visible only to subclasses. Instances come from inflate with the
 * login_terms_and_conditions_fragment layout.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torrinia.android.auth.PoliciesFragment;
import com.torrinia.torrinia.R;

/**
 * Base class for layout that provides convenient access to views and binding expressions.
 */
public abstract class LoginTermsAndConditionsFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button acceptButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fragmentContainer;
    @NonNull
    public final android.widget.ImageView imageView37;
    @NonNull
    public final android.widget.LinearLayout linearLayout14;
    @NonNull
    public final android.widget.FrameLayout loadingBackground;
    @NonNull
    public final com.torrinia.android.search.GcAVLoadingIndicatorView loadingSpinner;
    @NonNull
    public final android.widget.TextView policiesTv;
    @NonNull
    public final android.widget.Button rejectButton;
    @NonNull
    public final android.widget.TextView textView44;
    // variables
    protected PoliciesFragment mFragment;

    /**
     * Views are stored as passed, so the caller must resolve them first; localFieldCount is how
     * many observed fields the subclass registers with ViewDataBinding.
     */
    protected LoginTermsAndConditionsFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button acceptButton, androidx.constraintlayout.widget.ConstraintLayout fragmentContainer, android.widget.ImageView imageView37, android.widget.LinearLayout linearLayout14, android.widget.FrameLayout loadingBackground, com.torrinia.android.search.GcAVLoadingIndicatorView loadingSpinner, android.widget.TextView policiesTv, android.widget.Button rejectButton, android.widget.TextView textView44) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.fragmentContainer = fragmentContainer;
        this.imageView37 = imageView37;
        this.linearLayout14 = linearLayout14;
        this.loadingBackground = loadingBackground;
        this.loadingSpinner = loadingSpinner;
        this.policiesTv = policiesTv;
        this.rejectButton = rejectButton;
        this.textView44 = textView44;
    }
    /**
     * This is the only way to supply the fragment from outside, and the annotation permits null.
     */
    public abstract void setFragment(@Nullable PoliciesFragment Fragment);
    // Inflate methods
    @NonNull
    public static LoginTermsAndConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded, and null is what reaches
        // inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LoginTermsAndConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast to this type holds only while the terms layout is bound to this class.
        return (LoginTermsAndConditionsFragmentBinding)inflateInternal(inflater, R.layout.login_terms_and_conditions_fragment, root, attachToRoot, bindingComponent);
    }
}
