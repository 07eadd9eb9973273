/*
 * Concrete binding for the image item layout. It maps the root container and the image into the
 * parent's fields and accepts the fragment and view model variables, but binds no expressions, so
 * executeBindings only clears the dirty flags.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class SimpleItemImageviewBindingImpl extends SimpleItemImageviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image is found by ID in slot 1; the root RelativeLayout is slot 0, located through
        // its tag, which the constructor clears.
        sViewsWithIds.put(R.id.image, 1);
    }
    private long mDirtyFlags = -1L;

    public SimpleItemImageviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SimpleItemImageviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observed fields, and onFieldChange returns false regardless.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 26 selects the fragment and 67 the viewmodel variable, an ID distinct from the 66 used
        // for viewModel in the settings bindings.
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

    /**
     * Stores the value only, with no dirty bit, property notification or rebind, since no view in
     * this layout depends on it.
     */
    public void setFragment(@Nullable com.torrinia.android.auth.AccountDoesntExistFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setViewmodel(@Nullable com.torrinia.android.auth.viewmodel.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, clearing the flags is enough for hasPendingBindings to
            // return false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
