/*
 * Concrete binding for the account-doesn't-exist screen. Setters and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and, depending on which bits are set, copies the view model's email into the email TextView
 * and attaches the two click callbacks. Clicks route through _internalCallbackOnClick, which calls
 * the fragment according to source id: 1 for cancel and 2 for createAccount.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrinia.torrinia.R;

public class AccountDoesntExistFragmentBindingImpl extends AccountDoesntExistFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array; slots 0 to 3 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView27, 4);
        sViewsWithIds.put(R.id.textView26, 5);
        sViewsWithIds.put(R.id.policies_tv, 6);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    /**
     * Starts with every bit set; the flag map at the end of the class gives the meaning of each
     * bit.
     */
    private long mDirtyFlags = -1L;

    public AccountDoesntExistFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountDoesntExistFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the email LiveData, observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.cancel.setTag(null);
        this.createAccount.setTag(null);
        this.email.setTag(null);
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        mCallback130 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        // Schedules a full first bind, so the listeners and the email text get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough because both masks in executeBindings include it: for
                // example, 0x8 & 0xd = 0x8, which is non-zero, so a full invalidation rebinds both
                // the listeners and the email.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, so callers can tell the variable
        // was ignored.
        if (26 == variableId) {
            setFragment((com.torrinia.android.auth.AccountDoesntExistFragment) variable);
        }
        else if (67 == variableId) {
            setViewmodel((com.torrinia.android.auth.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrinia.android.auth.AccountDoesntExistFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is in neither 0xd nor 0x8, so setting a new fragment updates no view; clicks
            // read mFragment at the moment they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.torrinia.android.auth.viewmodel.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelEmail, int fieldId) {
        // Only fieldId 0 marks the email dirty; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelEmailGetValue = null;
        com.torrinia.android.auth.viewmodel.LoginViewModel viewmodel = mViewmodel;

        // The mask 0xd covers the email (0x1), the view model (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelEmail = null;
                if (viewmodel != null) {
                    viewmodelEmail = viewmodel.getEmail();
                }

                // When there is no view model this passes null, which drops the earlier
                // observation, and the email text is then set to null.
                updateLiveDataRegistration(0, viewmodelEmail);

                if (viewmodelEmail != null) {
                    // read viewmodel.email.getValue()
                    viewmodelEmailGetValue = viewmodelEmail.getValue();
                }
        }
        // The listeners never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancel.setOnClickListener(mCallback129);
            this.createAccount.setOnClickListener(mCallback130);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewmodelEmailGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torrinia.android.auth.AccountDoesntExistFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // With no fragment set, clicks are ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    fragment.onBackPressed();
                    break;
                }
                case 2: {
                    fragment.goToPoliciesConfirmation();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.email
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
