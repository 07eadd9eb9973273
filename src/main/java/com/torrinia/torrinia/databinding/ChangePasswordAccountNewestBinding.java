/*
 * Declares the views of a change-password screen and two variables: the fragment and a
 * MyProfileViewModel. The views are three password fields with their wrapper layouts, a loading
 * progress bar and a strength label. The constructor stores the views that the concrete subclass
 * maps from the layout. Both setters are abstract so the subclass can register observers and mark
 * the binding dirty, while the getters only return the last stored value.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrinia.android.profile.ChangePasswordFragment;
import com.torrinia.android.profile.viewmodel.MyProfileViewModel;

public abstract class ChangePasswordAccountNewestBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout confirmPassWrapper;
    @NonNull
    public final TextInputLayout currentPassWrapper;
    @NonNull
    public final TextInputEditText etConfirm;
    @NonNull
    public final TextInputEditText etCurrent;
    @NonNull
    public final TextInputEditText etNew;
    @NonNull
    public final TextInputLayout newPassWrapper;
    /**
     * Fed with the password progress value by the concrete binding, alongside
     * passwordStrengthDesc.
     */
    @NonNull
    public final ContentLoadingProgressBar passwordProgressBar;
    @NonNull
    public final TextView passwordStrengthDesc;
    /**
     * Both variables start null and hold whatever the last setter call stored, including null; the
     * concrete binding reads them at rebind and click time.
     */
    protected ChangePasswordFragment mFragment;
    protected MyProfileViewModel mViewModel;

    protected ChangePasswordAccountNewestBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputLayout confirmPassWrapper, TextInputLayout currentPassWrapper, TextInputEditText etConfirm, TextInputEditText etCurrent, TextInputEditText etNew, TextInputLayout newPassWrapper, ContentLoadingProgressBar passwordProgressBar, TextView passwordStrengthDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmPassWrapper = confirmPassWrapper;
        this.currentPassWrapper = currentPassWrapper;
        this.etConfirm = etConfirm;
        this.etCurrent = etCurrent;
        this.etNew = etNew;
        this.newPassWrapper = newPassWrapper;
        this.passwordProgressBar = passwordProgressBar;
        this.passwordStrengthDesc = passwordStrengthDesc;
    }

    public abstract void setFragment(@Nullable ChangePasswordFragment fragment);
    public ChangePasswordFragment getFragment() {
        return mFragment;
    }

    public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);
    public MyProfileViewModel getViewModel() {
        return mViewModel;
    }

}
