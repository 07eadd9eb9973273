/*
 * Builds GameentryViewSharematchBinding from an inflated root. The static table maps ten view ids
 * to slots 1 through 10, mapBindings fills the slot array, and the private constructor casts the
 * slots into the base fields. With no variables to bind, invalidateAll sets a single dirty bit and
 * executeBindings only clears it.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameentryViewSharematchBindingImpl extends GameentryViewSharematchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor. Slot 0 is reserved
        // for the root ConstraintLayout.
        sViewsWithIds.put(R.id.imageView9, 1);
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.match_result_layout, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_club, 5);
        sViewsWithIds.put(R.id.match_result_container, 6);
        sViewsWithIds.put(R.id.iv_photo_first_player, 7);
        sViewsWithIds.put(R.id.iv_photo_second_player, 8);
        sViewsWithIds.put(R.id.tv_name_first_player, 9);
        sViewsWithIds.put(R.id.tv_name_second_player, 10);
    }

    public GameentryViewSharematchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers the root plus the ten id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GameentryViewSharematchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, imageView7
        // is slot 2 and imageView9 is slot 1, so changing the id table means updating these
        // indexes as well.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (CircleImageView) bindings[7]
            , (CircleImageView) bindings[8]
            , (RecyclerView) bindings[6]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.sharingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because nothing is bound. Any nonzero value counts
                // as pending.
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
        boolean variableSet = true;
            // No variables exist, so true is returned for every id and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag ends the pending state, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
