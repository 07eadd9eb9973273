/*
 * Connects the fifteen views of the main activities layout to the fields of
 * ActivitiesMainFragmentBinding. It has no variables and observes no fields, and its
 * executeBindings only clears the dirty flag. Views are found by id through sViewsWithIds at slots
 * 1 to 14, and the root SlidingUpPanelLayout sits at slot 0. After construction the binding holds
 * only view references and never writes to them.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.torrinia.torrinia.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class ActivitiesMainFragmentBindingImpl extends ActivitiesMainFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is taken by the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_acts, 1);
        sViewsWithIds.put(R.id.activitiesappbar, 2);
        sViewsWithIds.put(R.id.activitiesTabs, 3);
        sViewsWithIds.put(R.id.tabDiscover, 4);
        sViewsWithIds.put(R.id.tabJoined, 5);
        sViewsWithIds.put(R.id.no_act_layout, 6);
        sViewsWithIds.put(R.id.no_act_image, 7);
        sViewsWithIds.put(R.id.no_act_title, 8);
        sViewsWithIds.put(R.id.no_act_text, 9);
        sViewsWithIds.put(R.id.swipe_refresh_layout_discover, 10);
        sViewsWithIds.put(R.id.discover_recycler, 11);
        sViewsWithIds.put(R.id.swipe_refresh_layout_joined, 12);
        sViewsWithIds.put(R.id.joined_recycler, 13);
        sViewsWithIds.put(R.id.filter_fragment, 14);
    }

    public ActivitiesMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root plus the fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitiesMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[3]
            , (AppBarLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (RelativeLayout) bindings[14]
            , (RecyclerView) bindings[13]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (SlidingUpPanelLayout) bindings[0]
            , (SwipeRefreshLayout) bindings[10]
            , (SwipeRefreshLayout) bindings[12]
            , (TabItem) bindings[4]
            , (TabItem) bindings[5]
            , (Toolbar) bindings[1]
            );
        // The root is the only view whose binding tag needs clearing.
        this.slidingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag marks a rebind as pending; executeBindings reads no data, so the
                // flag only affects hasPendingBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, including ids this layout does not declare, and never stores
        // the value.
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
            // Clearing the flag is all a rebind does, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
