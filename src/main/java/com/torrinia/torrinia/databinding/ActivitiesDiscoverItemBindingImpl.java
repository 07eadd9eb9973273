/*
 * Binds the discover-list card layout. At construction it walks the inflated view tree once,
 * collects the views listed in sViewsWithIds into an array, and hands them to the superclass
 * constructor, keeping the root ConstraintLayout private. The layout declares no variables and no
 * observed fields, so all binding state comes down to one dirty-flag word. invalidateAll raises it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class ActivitiesDiscoverItemBindingImpl extends ActivitiesDiscoverItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, leaving slot 0 for the root. For
        // example, R.id.act_name maps to 7, so bindings[7] is cast to TextView and becomes the
        // actName argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.reservation_item, 2);
        sViewsWithIds.put(R.id.player_container, 3);
        sViewsWithIds.put(R.id.gameon_image, 4);
        sViewsWithIds.put(R.id.gameon_text, 5);
        sViewsWithIds.put(R.id.match_style, 6);
        sViewsWithIds.put(R.id.act_name, 7);
        sViewsWithIds.put(R.id.reservation_info, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.icon_match_type, 10);
        sViewsWithIds.put(R.id.match_type, 11);
        sViewsWithIds.put(R.id.icon_location, 12);
        sViewsWithIds.put(R.id.location, 13);
        sViewsWithIds.put(R.id.champ_item, 14);
        sViewsWithIds.put(R.id.icon_champ, 15);
        sViewsWithIds.put(R.id.champ_name, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitiesDiscoverItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the array length: one slot for the root plus the sixteen mapped ids, numbered 1
        // through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitiesDiscoverItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            );
        // The root layout is kept apart from the public fields. Its tag is cleared once mapping is
        // done, and setRootTag then records this binding on the root view so it can be found from
        // there.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones field initializer with a single bit. Nothing here tests
                // that bit; executeBindings only resets the word to zero.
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
        // Reports any variable id as set without storing anything, because this binding has no
        // variable fields to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so there is no observed object to react to,
        // and every change is reported as needing no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only empties the pending state; no view property is written, so a rebind changes nothing
        // on screen.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
