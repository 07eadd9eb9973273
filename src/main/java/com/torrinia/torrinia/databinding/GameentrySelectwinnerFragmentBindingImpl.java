/*
 * Holds the views of a layout with a header and two player cards, each card with a photo and a
 * name. The static id table tells mapBindings which views to collect into a slot array, and the
 * private constructor casts each slot into the typed fields of
 * GameentrySelectwinnerFragmentBinding. The layout binds no variables, so the dirty flag only
 * records whether a rebind is pending, and executeBindings just clears it.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameentrySelectwinnerFragmentBindingImpl extends GameentrySelectwinnerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so the id slots run from 1 to 7.
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.cv_first_player, 2);
        sViewsWithIds.put(R.id.iv_photo_first_player, 3);
        sViewsWithIds.put(R.id.tv_name_first_player, 4);
        sViewsWithIds.put(R.id.cv_second_player, 5);
        sViewsWithIds.put(R.id.iv_photo_second_player, 6);
        sViewsWithIds.put(R.id.tv_name_second_player, 7);
    }

    public GameentrySelectwinnerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers the root in slot 0 plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GameentrySelectwinnerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is an included header, wrapped with LayoutHeaderBinding.bind when present and
        // passed as null otherwise. The local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (CardView) bindings[5]
            , (CircleImageView) bindings[3]
            , (CircleImageView) bindings[6]
            , bindings[1] != null ? LayoutHeaderBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        // Clears the root's layout tag so setRootTag can then store this binding on the root.
        this.matchResultLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, and any nonzero value makes hasPendingBindings report
                // true.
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
            // The layout declares no variables, so nothing is stored and true is returned for any
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole bind pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
