/*
 * Binds the overview layout, which has only a root LinearLayout and an included header, to a
 * GameEntryViewModel. setViewmodel stores the model without registering an observer or requesting
 * a rebind. onFieldChange ignores every change, and executeBindings only clears the dirty bits. As
 * a result, nothing in this class ever writes to the views.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.viewmodel.GameEntryViewModel;
import com.torrinia.torrinia.R;

public class GameentryOverviewFragmentBindingImpl extends GameentryOverviewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header is found by id and placed in slot 1; slot 0 holds the root.
        sViewsWithIds.put(R.id.layoutHeader, 1);
    }
    @NonNull
    private final android.widget.LinearLayout container;

    public GameentryOverviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length, covering slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GameentryOverviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields because nothing is observed. The header is null when the layout has no
        // such view.
        super(bindingComponent, root, 0
            , bindings[1] != null ? LayoutHeaderBinding.bind((android.view.View) bindings[1]) : null
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag mapBindings used to find the root, now that the reference is
        // stored.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the invalidate-all bit; it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // 67 is the id of the viewmodel variable. Any other id returns false, and a value of
        // another type throws ClassCastException.
        if (67 == variableId) {
            setViewmodel((GameEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable GameEntryViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
