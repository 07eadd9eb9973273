/*
 * Concrete binding for the leaderboard selection screen, which has no variables. The constructor
 * maps six views into an array, with the root ConstraintLayout at slot 0 and the rest by id. It
 * passes them to the parent in its parameter order, clears the root's tag, stores itself on the
 * root and marks itself dirty. Binding passes only reset the dirty flag.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LeaderboardSelectionFragmentBindingImpl extends LeaderboardSelectionFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 come from ids; slot 0 is the root found by its tag. The numbers must match
        // the indices cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.appbar, 1);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.toolbar, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.cham_container, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_background, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_spinner, 5);
    }
    private long mDirtyFlags = -1L;

    public LeaderboardSelectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LeaderboardSelectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // fragmentContainer is the root in slot 0, while the app bar, toolbar, list, loading
        // background and spinner come from slots 1, 2, 3, 4 and 5.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Only the root was tagged for binding, so only its tag is cleared.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A single bit marks the whole binding for a rebind pass.
        synchronized(this) {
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
        // This layout has no variables, but the method reports true for every id passed in.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the entire pass, after which hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
