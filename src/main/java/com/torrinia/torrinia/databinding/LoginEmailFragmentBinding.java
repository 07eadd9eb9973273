/*
 * Declares the binding for the e-mail login screen: fourteen non-null view fields plus a
 * SignInFragment and a LoginViewModel that bound expressions read. Callers get an instance from
 * inflate, which hands the layout resource to ViewDataBinding, and then call setFragment and
 * setViewmodel. The concrete subclass decides how each setter schedules a rebind. The getters only
 * return what was last passed to those setters, so they return null before the first call.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torrinia.android.auth.SignInFragment;
import com.torrinia.android.auth.viewmodel.LoginViewModel;
import com.torrinia.torrinia.R;

/**
 * Base class for layout that provides convenient access to views and binding expressions.
 */
public abstract class LoginEmailFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton appCompatButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnForgotPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLoginFacebook;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnLoginGoogle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnNext;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailWrapper;
    @NonNull
    public final android.widget.AutoCompleteTextView etEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etPassword;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fragmentContainer;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.LinearLayout passwordLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordWrapper;
    @NonNull
    public final android.widget.LinearLayout presetLayout;
    @NonNull
    public final android.widget.LinearLayout socialLayout;
    // variables
    protected SignInFragment mFragment;
    /**
     * Supplies the email and password LiveData that the subclass shows in the two text fields and
     * writes edits back into.
     */
    protected LoginViewModel mViewmodel;

    /**
     * Stores each resolved view as given; localFieldCount tells ViewDataBinding how many observed
     * fields, here LiveData slots, the subclass will register.
     */
    protected LoginEmailFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton appCompatButton, androidx.appcompat.widget.AppCompatButton btnForgotPassword, androidx.appcompat.widget.AppCompatButton btnLoginFacebook, androidx.appcompat.widget.AppCompatButton btnLoginGoogle, androidx.appcompat.widget.AppCompatButton btnNext, com.google.android.material.textfield.TextInputLayout emailWrapper, android.widget.AutoCompleteTextView etEmail, com.google.android.material.textfield.TextInputEditText etPassword, androidx.constraintlayout.widget.ConstraintLayout fragmentContainer, android.widget.TextView hintText, android.widget.LinearLayout passwordLayout, com.google.android.material.textfield.TextInputLayout passwordWrapper, android.widget.LinearLayout presetLayout, android.widget.LinearLayout socialLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appCompatButton = appCompatButton;
        this.btnForgotPassword = btnForgotPassword;
        this.btnLoginFacebook = btnLoginFacebook;
        this.btnLoginGoogle = btnLoginGoogle;
        this.btnNext = btnNext;
        this.emailWrapper = emailWrapper;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.fragmentContainer = fragmentContainer;
        this.hintText = hintText;
        this.passwordLayout = passwordLayout;
        this.passwordWrapper = passwordWrapper;
        this.presetLayout = presetLayout;
        this.socialLayout = socialLayout;
    }
    /**
     * Left abstract so the subclass can both store the value and mark the binding dirty; the
     * annotation allows null.
     */
    public abstract void setFragment(@Nullable SignInFragment Fragment);
    /**
     * Returns the stored fragment without triggering any binding work.
     */
    public SignInFragment getFragment() {
        return mFragment;
    }
    /**
     * Same contract as setFragment, for the view model that supplies the text field values.
     */
    public abstract void setViewmodel(@Nullable LoginViewModel Viewmodel);
    /**
     * Returns the stored view model, or null if none has been set yet.
     */
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }
    // Inflate methods
    @NonNull
    public static LoginEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned default component is not used; this overload always passes a null component
        // on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LoginEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates login_email_fragment and casts the result, which holds only while that layout
        // is bound to this class.
        return (LoginEmailFragmentBinding)inflateInternal(inflater, R.layout.login_email_fragment, root, attachToRoot, bindingComponent);
    }
}
