/*
 * Binds the login activity layout, whose root is a DrawerLayout, with no variables or listeners.
 * The constructor locates the four id-mapped views, passes them to NewLoginActivityBinding and
 * marks the binding dirty. executeBindings only clears mDirtyFlags, so a binding pass applies
 * nothing to the views.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.torrinia.R;

public class NewLoginActivityBindingImpl extends NewLoginActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    static {
        sViewsWithIds.put(R.id.coordinator_layout, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final DrawerLayout mboundView0;

    public NewLoginActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers the root at index 0 plus the ids mapped to indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NewLoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[1], (FrameLayout) bindings[4], (Toolbar) bindings[3]);
        // Index 0 is the root view, which has no entry in sViewsWithIds. The cast requires the
        // layout's root to be a DrawerLayout.
        this.mboundView0 = (DrawerLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted, yet no variable is held or stored here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is what makes hasPendingBindings return false once a pass has
            // run.
            mDirtyFlags = 0;
        }
    }
}
