/*
 * Binds the credit-card entry layout's views to typed fields. A static table gives each view id a
 * slot in a bindings array, mapBindings fills that array from the inflated root, and the private
 * constructor passes the slots to the superclass in parameter order. No variables or observed
 * fields exist, so the dirty-flag word only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidapp.torrinia.com.torrinia.ui.customviews.CreditCardInput;
import androidapp.torrinia.com.torrinia.ui.customviews.IconFont;
import androidapp.torrinia.com.torrinia.ui.customviews.Text;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.torrinia.torrinia.R;

public class FragmentCreditCardCreateNewBindingImpl extends FragmentCreditCardCreateNewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its index in the bindings array. Index 0 is the root, which is
     * why numbering starts at 1 and the size given to mapBindings is 13 (slots 0 through 12).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_wrapper, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_icon, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.camera_icon, 5);
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.icon_card, 7);
        sViewsWithIds.put(R.id.input_credit_card, 8);
        sViewsWithIds.put(R.id.input_mm_yy, 9);
        sViewsWithIds.put(R.id.input_cvv, 10);
        sViewsWithIds.put(R.id.save_card, 11);
        sViewsWithIds.put(R.id.layout_progress, 12);
    }

    public FragmentCreditCardCreateNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCreditCardCreateNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each cast must match the view type at its
        // index: for example, slot 3 (back_icon) is passed as an IconFont. If a layout change
        // moves or retypes a view, this list must change with it.
        super(bindingComponent, root, 0
            , (IconFont) bindings[3]
            , (LinearLayout) bindings[6]
            , (IconFont) bindings[5]
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[7]
            , (CreditCardInput) bindings[8]
            , (CreditCardInput) bindings[10]
            , (CreditCardInput) bindings[9]
            , (FrameLayout) bindings[12]
            , (RelativeLayout) bindings[11]
            , (Text) bindings[4]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        // The root's layout tag is cleared before setRootTag stores this binding on it, and
        // invalidateAll then schedules the first bind.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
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
        // Returns true for any id without storing the value.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a bind is pending even before invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
