/*
 * Connects the e-mail login layout to a LoginViewModel and a SignInFragment. Setting either
 * variable, or a change in the email or password LiveData, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes a snapshot of the bits, re-reads only the values those bits
 * cover and pushes them into the two text fields. Edits flow the other way through two
 * InverseBindingListeners that write the typed text back into the LiveData. Ten click listeners
 * carry numeric ids back into _internalCallbackOnClick, which calls whatever fragment is set at
 * click time.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.torrinia.android.auth.SignInFragment;
import com.torrinia.android.auth.viewmodel.LoginViewModel;
import com.torrinia.torrinia.R;

/**
 * Binding implementation for the e-mail login layout.
 */
public class LoginEmailFragmentBindingImpl extends LoginEmailFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without a binding expression are found by id, and they take slots 13 to 18;
        // slot 0 is the root and slots 1 to 12 are the tagged views that get listeners or text
        // bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_wrapper, 13);
        sViewsWithIds.put(R.id.password_layout, 14);
        sViewsWithIds.put(R.id.password_wrapper, 15);
        sViewsWithIds.put(R.id.social_layout, 16);
        sViewsWithIds.put(R.id.hint_text, 17);
        sViewsWithIds.put(R.id.preset_layout, 18);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView10;
    /**
     * Like mboundView10, these buttons get click listeners but have no id, so they are reachable
     * only through their slot in the bindings array.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView9;
    // listeners
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text watcher installed in executeBindings sees etEmail change.
        @Override
        public void onChange() {
            // Writes the edited text back to viewmodel.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;
            // viewmodel.email
            MutableLiveData<String> viewmodelEmail = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.email != null
            boolean viewmodelEmailJavaLangObjectNull = false;



            // If the view model or its email LiveData is null, the edit is dropped, because
            // nothing else stores the text.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelEmail = viewmodel.getEmail();

                viewmodelEmailJavaLangObjectNull = (viewmodelEmail) != (null);
                if (viewmodelEmailJavaLangObjectNull) {




                    // setValue fires onChangeViewmodelEmail, which schedules a rebind that writes
                    // the same text back; TextViewBindingAdapter.setText leaves the field alone
                    // when the text already matches, which ends the round trip.
                    viewmodelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same path as the e-mail listener, but for etPassword and viewmodel.password.
        @Override
        public void onChange() {
            // Writes the edited text back to viewmodel.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewmodel
            LoginViewModel viewmodel = mViewmodel;
            // viewmodel.password
            MutableLiveData<String> viewmodelPassword = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {




                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {




                    viewmodelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Each callback wraps this binding with a source id, and the field number minus 114 gives that
     * id: mCallback115 is id 1 and mCallback124 is id 10.
     */
    private final View.OnClickListener mCallback118;
    private final View.OnClickListener mCallback116;
    private final View.OnClickListener mCallback124;
    private final View.OnClickListener mCallback122;
    private final View.OnClickListener mCallback120;
    private final View.OnClickListener mCallback117;
    private final View.OnClickListener mCallback115;
    private final View.OnClickListener mCallback123;
    private final View.OnClickListener mCallback121;
    private final View.OnClickListener mCallback119;

    public LoginEmailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots are requested: the root, twelve tagged views and six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields are declared, local id 0 for viewmodel.email and 1 for
        // viewmodel.password, matching the updateLiveDataRegistration calls; note appCompatButton
        // comes from slot 8.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            );
        // The tagged views have already been located by mapBindings, so their tags are cleared.
        this.appCompatButton.setTag(null);
        this.btnForgotPassword.setTag(null);
        this.btnLoginFacebook.setTag(null);
        this.btnLoginGoogle.setTag(null);
        this.btnNext.setTag(null);
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.fragmentContainer.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatButton) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 4);
        mCallback116 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        mCallback124 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 10);
        mCallback122 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 8);
        mCallback120 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 6);
        mCallback117 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 3);
        mCallback115 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        mCallback123 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 9);
        mCallback121 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 7);
        mCallback119 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 5);
        // Called last so the first pass sees every view and callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but it lies in every mask executeBindings tests (0x1b,
                // 0x19, 0x1a, 0x10), so one pass reads both LiveData values and installs all
                // listeners and watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit waits for a pass, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26: fragment, 67: viewmodel
        if (26 == variableId) {
            setFragment((SignInFragment) variable);
        }
        else if (67 == variableId) {
            setViewmodel((LoginViewModel) variable);
        }
        else {
            // Ids this layout does not declare are left unset and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SignInFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, because the fragment is read
            // only when a click arrives; a new fragment therefore needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 lies in both 0x19 and 0x1a, so a new view model makes the next pass fetch
            // and re-register both LiveData and refresh both fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for email and 1 for
        // password; any other slot is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmail, int fieldId) {
        // Field id 0 means the whole value changed, which is how a LiveData update arrives; only
        // then is bit 0x1 set and true returned so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        // Uses the same rule for the password LiveData, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEmailGet = null;
        java.lang.String viewmodelPasswordGet = null;
        com.torrinia.android.auth.viewmodel.LoginViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;

        // 0x1b covers the email, password, view model and full-pass bits, so a change to the
        // fragment alone (0x4) skips all reading.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.email
                        viewmodelEmail = viewmodel.getEmail();
                    }
                    // Registering a null LiveData drops the earlier observation, so replacing or
                    // clearing the view model stops updates from the old email LiveData.
                    updateLiveDataRegistration(0, viewmodelEmail);

                    if (viewmodelEmail != null) {
                        // read viewmodel.email.getValue()
                        viewmodelEmailGet = viewmodelEmail.getValue();
                    }
            }
            // For example, a password-only change gives bits 0x2: 0x2 & 0x19 is 0, so email is
            // neither read nor re-registered, while 0x2 & 0x1a is 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.getPassword();
                    }
                    updateLiveDataRegistration(1, viewmodelPassword);

                    if (viewmodelPassword != null) {
                        // read viewmodel.password.getValue()
                        viewmodelPasswordGet = viewmodelPassword.getValue();
                    }
            }
        }
        // Listeners and watchers depend on no variable, so they are installed only on the full
        // pass that invalidateAll sets up.
        if ((dirtyFlags & 0x10L) != 0) {

            this.appCompatButton.setOnClickListener(mCallback120);
            this.btnForgotPassword.setOnClickListener(mCallback115);
            this.btnLoginFacebook.setOnClickListener(mCallback118);
            this.btnLoginGoogle.setOnClickListener(mCallback117);
            this.btnNext.setOnClickListener(mCallback116);
            // The inverse listener is the only watcher callback passed; the before, on and after
            // hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback122);
            this.mboundView11.setOnClickListener(mCallback123);
            this.mboundView12.setOnClickListener(mCallback124);
            this.mboundView7.setOnClickListener(mCallback119);
            this.mboundView9.setOnClickListener(mCallback121);
        }
        // A null value, meaning no view model, no LiveData or no value yet, is passed to setText
        // as well, which empties a field that holds text.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewmodelEmailGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewmodelPasswordGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the wrapping callback. Slots 7 to 12 map in order to
        // presetLogin arguments 0 to 5: mboundView7 (id 5) calls presetLogin(0), appCompatButton
        // in slot 8 (id 6) calls presetLogin(1) and mboundView12 (id 10) calls presetLogin(5).
        switch(sourceId) {
            // Id 1 comes from btnForgotPassword.
            case 1: {
                // localize variables for thread safety
                // fragment
                SignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                // mFragment is read once into a local, and with no fragment set the click is
                // ignored; every case below follows the same rule.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.forgotPasswordOnClick();
                }
                break;
            }
            // Id 10 comes from mboundView12.
            case 10: {
                // localize variables for thread safety
                // fragment
                SignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.presetLogin(5);
                }
                break;
            }
            // Id 2 comes from btnNext.
            case 2: {
                // localize variables for thread safety
                // fragment
                SignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.continueOnClick();
                }
                break;
            }
            // Id 9 comes from mboundView11.
            case 9: {
                // localize variables for thread safety
                // fragment
                SignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.presetLogin(4);
                }
                break;
            }
            // Id 3 comes from btnLoginGoogle.
            case 3: {
                // localize variables for thread safety
                // fragment
                SignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.loginWithGoogleOnClick();
                }
                break;
            }
            // Id 7 comes from mboundView9.
            case 7: {
                // localize variables for thread safety
                // fragment
                SignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.presetLogin(2);
                }
                break;
            }
            // Id 6 comes from appCompatButton.
            case 6: {
                // localize variables for thread safety
                // fragment
                SignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.presetLogin(1);
                }
                break;
            }
            // Id 5 comes from mboundView7.
            case 5: {
                // localize variables for thread safety
                // fragment
                SignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.presetLogin(0);
                }
                break;
            }
            // Id 4 comes from btnLoginFacebook.
            case 4: {
                // localize variables for thread safety
                // fragment
                SignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.loginWithFacebookOnClick();
                }
                break;
            }
            // Id 8 comes from mboundView10.
            case 8: {
                // localize variables for thread safety
                // fragment
                SignInFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.presetLogin(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.email
        flag 1 (0x2L): viewmodel.password
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): static bindings (click listeners, text watchers)
    flag mapping end*/
}
