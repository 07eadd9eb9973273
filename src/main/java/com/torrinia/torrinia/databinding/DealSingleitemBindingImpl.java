/*
 * Binds the deal item layout: a static table assigns each child id a slot, mapBindings fills those
 * slots from the inflated tree, and the constructor casts them to the parent's fields. The root
 * RelativeLayout is kept in a private field because the parent exposes no root field. With no
 * variables, executeBindings only clears the dirty flag.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

@SuppressWarnings("all")
public class DealSingleitemBindingImpl extends DealSingleitemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and the ids get slots 1 to 5. For example, R.id.ad_banner maps to 3,
        // and bindings[3] is the first view argument, adBanner.
        sViewsWithIds.put(R.id.ad_image, 1);
        sViewsWithIds.put(R.id.floating_banner, 2);
        sViewsWithIds.put(R.id.ad_banner, 3);
        sViewsWithIds.put(R.id.ad_title, 4);
        sViewsWithIds.put(R.id.ad_message, 5);
    }
    /**
     * Held here only to clear its tag, since the parent class does not publish the root.
     */
    private final RelativeLayout rootLayout;

    public DealSingleitemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DealSingleitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[2]
            );
        // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single bit meaning rebind all; the field starts with all bits set and is reset
                // here by the constructor's call.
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
            // No variables are declared, so any id yields true and nothing is kept.
            return variableSet;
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
