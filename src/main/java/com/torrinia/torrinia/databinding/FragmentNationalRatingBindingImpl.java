/*
 * Binds fragment_national_rating with no variables and no observed fields. The class only finds
 * the 18 views of the layout and hands them to the superclass as typed references. Its dirty-flag
 * methods follow the usual pattern, but executeBindings does nothing except clear the flag, so
 * after construction no rebind changes any view.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNationalRatingBindingImpl extends FragmentNationalRatingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives ids 1 to 17 their slots; slot 0 is the root, which the constructor reads as
        // rootLayout without an id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.app_bar, 1);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.toolbar, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.opt_icon_settings, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.back_icon_settings, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.title_bar_settings, 5);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.guidelineLeft, 6);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.guidelineRight, 7);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.spinnerNation, 8);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.spinnerRating, 9);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.ratingReference, 10);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.license_layout, 11);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.input_license, 12);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.bday_layout, 13);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.birthdate, 14);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.link_swiss, 15);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_background, 16);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_spinner, 17);
    }

    public FragmentNationalRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNationalRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the superclass
        // parameter order, not the slot order; for example, backIconSettings comes from slot 4 and
        // rootLayout from slot 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Only the root's tag is cleared, the one view that mapBindings found without an id entry.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full invalidate; nothing else sets flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only until the first executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId even though nothing is stored, since the class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no slot is ever observed, so a field change never leads to a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, the only work is to clear the flags so that
        // hasPendingBindings reports false.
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
