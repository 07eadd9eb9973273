/*
 * Base type for the login fragment binding. It holds final references to the two login buttons,
 * the root ConstraintLayout, the logo and the button row, plus the LoginFragment that clicks are
 * routed to. Both inflate overloads inflate R.layout.new_login_fragment through ViewDataBinding
 * and return the result typed as this class. setFragment is left to a subclass, which records the
 * change and requests a rebind.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.auth.LoginFragment;
import com.torrinia.torrinia.R;

public abstract class NewLoginFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnLoginFacebook;

    @NonNull
    public final AppCompatButton btnLoginGoogle;

    @NonNull
    public final ConstraintLayout fragmentContainer;

    @NonNull
    public final ImageView gcLogo;

    @NonNull
    public final LinearLayout llLogin;

    @Bindable
    protected LoginFragment mFragment;

    protected NewLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnLoginFacebook, AppCompatButton btnLoginGoogle, ConstraintLayout fragmentContainer, ImageView gcLogo, LinearLayout llLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginFacebook = btnLoginFacebook;
        this.btnLoginGoogle = btnLoginGoogle;
        this.fragmentContainer = fragmentContainer;
        this.gcLogo = gcLogo;
        this.llLogin = llLogin;
    }

    public abstract void setFragment(@Nullable LoginFragment Fragment);
    public LoginFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewLoginFragmentBinding>inflateInternal(inflater, R.layout.new_login_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component to the four-argument overload; the value returned by
        // getDefaultComponent is not kept.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
