/*
 * Maps the manage-players layout's views onto the base-class fields and takes the fragment and
 * view model through setVariable, yet binds nothing to the views. The setters store their
 * references without setting dirty bits or requesting a rebind, and executeBindings only clears
 * the flag. The root ConstraintLayout is kept privately as mboundView0, because the base class has
 * no field for it.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.activities.view.ManagePlayersFragment;
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;
import com.torrinia.torrinia.R;

public class ActivitiesManagePlayersFragmentBindingImpl extends ActivitiesManagePlayersFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.act_name, 1);
        sViewsWithIds.put(R.id.sport, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar_manage, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ActivitiesManagePlayersFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitiesManagePlayersFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppBarLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (Toolbar) bindings[4]
            );
        // Slot 0 is the root, which the base class does not expose.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit ever set; the fragment and view-model bits 0x1 and 0x2
                // stay clear because the setters never touch mDirtyFlags.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26: fragment
        if (26 == variableId) {
            setFragment((ManagePlayersFragment) variable);
        }
        // 67: viewmodel
        else if (67 == variableId) {
            setViewmodel((ActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(ManagePlayersFragment Fragment) {
        // Only stores the reference; no flag is set and no rebind is requested, so nothing in the
        // layout reacts.
        this.mFragment = Fragment;
    }
    public void setViewmodel(ActivitiesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind reads no variables, so it just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
