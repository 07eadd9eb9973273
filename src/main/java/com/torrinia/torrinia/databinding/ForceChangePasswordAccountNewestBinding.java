/*
 * Declares the views and bound variables of a force-change-password layout for a subclass to fill.
 * The constructor stores the twelve views it is given and hands the observable slot count to
 * ViewDataBinding. The subclass implements setViewModel and reads the protected mFragment and
 * mViewModel when it binds.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.onboarding.view.ForceChangePasswordFragment;
import com.torrinia.android.profile.viewmodel.MyProfileViewModel;

public abstract class ForceChangePasswordAccountNewestBinding extends ViewDataBinding {

    public final Button button3;

    public final com.google.android.material.textfield.TextInputLayout confirmPassWrapper;

    public final com.google.android.material.textfield.TextInputLayout currentPassWrapper;

    /**
     * The three password inputs share their name stems with the confirm, current and new wrappers
     * declared above.
     */
    public final com.google.android.material.textfield.TextInputEditText etConfirm;

    public final com.google.android.material.textfield.TextInputEditText etCurrent;

    public final com.google.android.material.textfield.TextInputEditText etNew;

    public final ImageView imageView26;

    public final com.google.android.material.textfield.TextInputLayout newPassWrapper;

    /**
     * Progress indicator for the password change; this class only holds the reference.
     */
    public final androidx.core.widget.ContentLoadingProgressBar passwordProgressBar;

    public final TextView passwordStrengthDesc;

    public final TextView textView22;

    public final TextView textView25;

    /**
     * Protected so that the subclass's binding code can read both variables; no fragment setter is
     * declared at this level.
     */
    protected ForceChangePasswordFragment mFragment;
    protected MyProfileViewModel mViewModel;

    protected ForceChangePasswordAccountNewestBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount
            , Button button3
            , com.google.android.material.textfield.TextInputLayout confirmPassWrapper
            , com.google.android.material.textfield.TextInputLayout currentPassWrapper
            , com.google.android.material.textfield.TextInputEditText etConfirm
            , com.google.android.material.textfield.TextInputEditText etCurrent
            , com.google.android.material.textfield.TextInputEditText etNew
            , ImageView imageView26
            , com.google.android.material.textfield.TextInputLayout newPassWrapper
            , androidx.core.widget.ContentLoadingProgressBar passwordProgressBar
            , TextView passwordStrengthDesc
            , TextView textView22
            , TextView textView25
    ) {
        // _localFieldCount sizes the base class's table of observed objects and must cover every
        // slot the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.button3 = button3;
        this.confirmPassWrapper = confirmPassWrapper;
        this.currentPassWrapper = currentPassWrapper;
        this.etConfirm = etConfirm;
        this.etCurrent = etCurrent;
        this.etNew = etNew;
        this.imageView26 = imageView26;
        this.newPassWrapper = newPassWrapper;
        this.passwordProgressBar = passwordProgressBar;
        this.passwordStrengthDesc = passwordStrengthDesc;
        this.textView22 = textView22;
        this.textView25 = textView25;
    }

    /**
     * The only abstract member here; the subclass decides how the view model is stored and
     * observed.
     */
    public abstract void setViewModel(@Nullable MyProfileViewModel vm);
}
