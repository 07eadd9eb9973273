/*
 * Binds the deals screen: it maps the two child ids to slots, casts the slots and the root into
 * the parent's fields, and accepts one variable, the DealListFragment. Setting the fragment stores
 * it but sets no dirty bit, and executeBindings never reads it, so the views do not change when it
 * is assigned.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.deals.DealListFragment;
import com.torrinia.torrinia.R;

@SuppressWarnings("all")
public class DealsMainFragmentBindingImpl extends DealsMainFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deals_webView, 1);
        // Slot 0 is the root RelativeLayout, which becomes fragmentContainer; deals_webView is 1
        // and deals_container is 2, matching the casts below.
        sViewsWithIds.put(R.id.deals_container, 2);
    }

    public DealsMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DealsMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (WebView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the rebind-all bit here, one place above 0x1, and setFragment sets
                // neither bit.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted. The value is cast, so an object of another type throws
        // ClassCastException, while null passes through as a null fragment. Any other id returns
        // false.
        if (26 == variableId) {
            setFragment((DealListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(DealListFragment Fragment) {
        // Stores the fragment without requesting a rebind.
        this.mFragment = Fragment;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
