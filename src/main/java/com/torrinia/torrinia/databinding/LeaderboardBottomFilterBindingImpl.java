/*
 * Fills the 21 view fields of the filter binding from a 22-slot array built by mapBindings. Slots
 * 1 to 21 come from the id table, and slot 0 is the root LinearLayout. The layout binds no
 * variables or expressions, so after construction the only state is one dirty bit. invalidateAll
 * sets it, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrinia.torrinia.R;

public class LeaderboardBottomFilterBindingImpl extends LeaderboardBottomFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot its view occupies in the bindings array read by the private
        // constructor.
        sViewsWithIds.put(R.id.head_filter_close, 1);
        sViewsWithIds.put(R.id.imageView8, 2);
        sViewsWithIds.put(R.id.textView7, 3);
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.age_layout, 5);
        sViewsWithIds.put(R.id.age_tv, 6);
        sViewsWithIds.put(R.id.min_age, 7);
        sViewsWithIds.put(R.id.sep, 8);
        sViewsWithIds.put(R.id.max_age, 9);
        sViewsWithIds.put(R.id.seekbar_filter, 10);
        sViewsWithIds.put(R.id.gender_layout, 11);
        sViewsWithIds.put(R.id.gender_tv, 12);
        sViewsWithIds.put(R.id.gender_selection, 13);
        sViewsWithIds.put(R.id.button_both, 14);
        sViewsWithIds.put(R.id.button_male, 15);
        sViewsWithIds.put(R.id.button_female, 16);
        sViewsWithIds.put(R.id.location_layout, 17);
        sViewsWithIds.put(R.id.location_card, 18);
        sViewsWithIds.put(R.id.city, 19);
        sViewsWithIds.put(R.id.arrow, 20);
        sViewsWithIds.put(R.id.close_filter, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LeaderboardBottomFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots cover index 0 for the root plus the 21 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LeaderboardBottomFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the id table. For example, ageLayout reads slot 5 because
        // R.id.age_layout maps to 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (co.ceryle.segmentedbutton.SegmentedButton) bindings[14]
            , (co.ceryle.segmentedbutton.SegmentedButton) bindings[16]
            , (co.ceryle.segmentedbutton.SegmentedButton) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (co.ceryle.segmentedbutton.SegmentedButtonGroup) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has placed it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flag is the whole pass. Afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
