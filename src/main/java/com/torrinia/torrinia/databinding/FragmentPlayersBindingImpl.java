/*
 * Binds the players screen layout. An eight-slot array from mapBindings supplies the app bar,
 * tabs, view pager and containers, and slot 1 optionally becomes a nested
 * PlayersearchFragmentFilterBinding. There are no bound variables, so the dirty mask only records
 * that a binding pass is pending.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.torrinia.torrinia.R;

public class FragmentPlayersBindingImpl extends FragmentPlayersBinding  { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 come from view ids. Slot 0 is the root RelativeLayout and slot 1 holds the
        // filter view, so neither appears in this table.
        sViewsWithIds.put(R.id.shadow, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.playersTabs, 5);
        sViewsWithIds.put(R.id.playersViewpager, 6);
        sViewsWithIds.put(R.id.fragment_container_full, 7);
    }
    @Nullable
    private final PlayersearchFragmentFilterBinding mboundView0;

    public FragmentPlayersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPlayersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (TabLayout) bindings[5]
            , (ViewPager) bindings[6]
            , (FrameLayout) bindings[2]
            , (Toolbar) bindings[4]
            );
        this.fragmentContainer.setTag(null);
        Object filterView = bindings[1];
        // When slot 1 holds a view, bind wraps it in its own binding. When the slot is empty, the
        // field is null and no nested binding exists.
        this.mboundView0 = filterView != null ? PlayersearchFragmentFilterBinding.bind((View) filterView) : null;
        setRootTag(root);
        // This runs after the mDirtyFlags initializer, so the mask goes from all ones to 0x1 and a
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts any id and returns true, though nothing is stored.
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
            // The layout has no expressions, so a pass only clears the mask, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
