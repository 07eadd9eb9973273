/*
 * Binds the conversation-creation layout with no variables and no observed values. The constructor
 * maps four views, puts three into the parent's fields and the root LinearLayout into mboundView0,
 * and executeBindings only clears the dirty flag. setVariable reports every id as set without
 * storing anything, and onFieldChange always returns false.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class FragmentCreateConversationBindingImpl extends FragmentCreateConversationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chips_container, 1);
        sViewsWithIds.put(R.id.search_progress_bar, 2);
        sViewsWithIds.put(R.id.recycler_search_result, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateConversationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three ids in sViewsWithIds at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCreateConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because nothing in this layout is watched.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1L is the only flag; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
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
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    end flag mapping */
}
