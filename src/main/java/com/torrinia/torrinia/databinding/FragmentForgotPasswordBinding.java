/*
 * Declares typed handles for the forgot-password layout's button, email input and container, plus
 * two variables: a ForgotPasswordFragment used as the click target and a LoginViewModel whose
 * email is bound to the input. The subclass implements both setters, which fill the protected
 * fields the getters read. The inflate overloads create the binding from
 * R.layout.fragment_forgot_password.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.torrinia.android.auth.ForgotPasswordFragment;
import com.torrinia.android.auth.viewmodel.LoginViewModel;
import com.torrinia.torrinia.R;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    public final AppCompatButton btnNext;
    public final TextInputLayout emailWrapper;
    public final AutoCompleteTextView etEmail;
    public final LinearLayout fragmentContainer;
    public final TextView tvTitle;
    /**
     * Both variables stay null until their setters run.
     */
    protected ForgotPasswordFragment mFragment;
    protected LoginViewModel mViewmodel;

    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnNext, TextInputLayout emailWrapper, AutoCompleteTextView etEmail, LinearLayout fragmentContainer, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.emailWrapper = emailWrapper;
        this.etEmail = etEmail;
        this.fragmentContainer = fragmentContainer;
        this.tvTitle = tvTitle;
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not used; the four-argument overload receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, component);
    }

    /**
     * The subclass's click callback reads this field when btnNext is clicked and does nothing
     * while it is null.
     */
    public abstract void setFragment(ForgotPasswordFragment fragment);
    public ForgotPasswordFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewmodel(LoginViewModel viewmodel);
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }
}
