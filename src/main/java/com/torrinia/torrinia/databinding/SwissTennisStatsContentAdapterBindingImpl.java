/*
 * Binds the stats content row. The root LinearLayout is itself the row field, in slot 0, so no
 * separate root reference is kept. mapBindings fills a 3-element array with label in slot 1 and
 * info in slot 2. As in the other bindings without variables, invalidateAll marks a rebind as
 * pending and executeBindings only clears the flag.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class SwissTennisStatsContentAdapterBindingImpl extends SwissTennisStatsContentAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only label and info need entries, because slot 0 always holds the root. The size of 3
        // given to mapBindings covers slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.info, 2);
    }

    public SwissTennisStatsContentAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SwissTennisStatsContentAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // info is slot 2, label slot 1, and row is the root in slot 0.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // The tag is cleared through row because row is the root view; setRootTag then stores this
        // binding on it.
        this.row.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so true is returned and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, since no view values come from expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
