/*
 * Binds a layout whose only mapped view is its root ConstraintLayout to a SearchClubViewModel. It
 * keeps a dirty mask and reports pending work like the other bindings, but executeBindings only
 * clears that mask, so no view is ever written from the view model. setViewModel stores the
 * reference without registering it or requesting a rebind.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.onboarding.viewmodel.SearchClubViewModel;

public class FragmentSearchClubBindingImpl extends FragmentSearchClubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id only, so mapBindings gets a null table and an array of size
        // 1, which holds just the root.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;


    public FragmentSearchClubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentSearchClubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, 0, which onFieldChange routes to onChangeViewModel.
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit for this binding; 0x1 is set by a BR._all
                // notification.
                mDirtyFlags = 0x2L;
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
        // 66: viewModel
        if (66 == variableId) {
            // Any other id makes setVariable return false.
            setViewModel((SearchClubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchClubViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchClubViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchClubViewModel ViewModel, int fieldId) {
        // Only BR._all marks the binding as dirty; any other field id returns false.
        if (fieldId == com.torrinia.torrinia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the mask is the whole pass, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
