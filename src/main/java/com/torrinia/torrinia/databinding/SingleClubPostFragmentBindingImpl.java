/*
 * Binds the club post layout. A static table gives each view id a slot in the array that
 * mapBindings fills while it walks the inflated tree, and the private constructor casts each slot
 * into its field. The layout has no variables and no observed fields, so the dirty flag only
 * records whether a rebind is pending, and executeBindings just clears it. The constructor ends
 * with invalidateAll, which marks the binding dirty and asks the runtime to schedule a rebind.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public class SingleClubPostFragmentBindingImpl extends SingleClubPostFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root RelativeLayout, and slots 1 to 9 are the ids below. The array size of
        // 10 passed to mapBindings must be one more than the highest slot; adding a view means
        // adding both a slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.club_item, 2);
        sViewsWithIds.put(R.id.msg_image, 3);
        sViewsWithIds.put(R.id.club_image, 4);
        sViewsWithIds.put(R.id.club_name_dash, 5);
        sViewsWithIds.put(R.id.club_date_dash, 6);
        sViewsWithIds.put(R.id.mess_club, 7);
        sViewsWithIds.put(R.id.loading_background, 8);
        sViewsWithIds.put(R.id.loading_spinner, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public SingleClubPostFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds every listed view under root and returns them in a 10-element array
        // indexed by the slots above, with the root itself in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SingleClubPostFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the parent constructor's parameters, not the order of the
        // slots: clubDateDash comes from slot 6, while item, which comes fifth, is slot 1. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (CardView) bindings[1]
            , (FrameLayout) bindings[8]
            , (GcAVLoadingIndicatorView) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so the runtime can later find this binding from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any nonzero value means a rebind is pending, and
                // requestRebind then schedules executeBindings.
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
        // The layout declares no variables, so nothing is stored and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks this binding dirty, so false is always
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to write into views. Resetting the flag to 0 makes
            // hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
