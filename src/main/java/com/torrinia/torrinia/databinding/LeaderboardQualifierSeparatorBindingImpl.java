/*
 * Concrete binding for the qualifier separator layout, which has no variables. The constructor
 * builds a 6-slot array, with the root LinearLayout at slot 0 and five id-mapped views in slots 1
 * to 5, and hands them to the parent. It then clears the root's tag, registers itself on the root
 * and marks itself dirty. The binding pass just clears the dirty flag.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LeaderboardQualifierSeparatorBindingImpl extends LeaderboardQualifierSeparatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers do not follow field order; for example, imageView24 is slot 5 and
        // imageView47 is slot 4. The constructor's casts index by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView23, 1);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView25, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView55, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView47, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView24, 5);
    }
    private long mDirtyFlags = -1L;

    public LeaderboardQualifierSeparatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 6 slots: the tagged root plus five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LeaderboardQualifierSeparatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order is imageView23, imageView24, imageView25, imageView47,
        // playerLayout, textView55, hence slots 1, 5, 2, 4, 0, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // playerLayout is the root (slot 0) and the only view with a binding tag to clear.
        this.playerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit makes hasPendingBindings true until the next
                // executeBindings.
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
        // This layout declares no variables, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so clearing the flag under the lock is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
