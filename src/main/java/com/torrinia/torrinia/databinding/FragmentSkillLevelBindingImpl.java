/*
 * Concrete binding for the skill-level layout. It maps the twelve view ids to slots 1 to 12, puts
 * the root FrameLayout in slot 0, and hands the typed views to the base constructor. None of these
 * views is bound to the view model: executeBindings only clears the dirty mask, and setViewModel
 * stores the reference without registering it or requesting a rebind.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.onboarding.viewmodel.SkillLevelViewModel;

public class FragmentSkillLevelBindingImpl extends FragmentSkillLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view except the root is found by id alone, so all twelve come from this table and
        // none carries a bound expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.rootScrollView, 1);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.guideline_left, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.guideline_right, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.title, 5);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.sub_title, 6);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.btnChooseSkillLevel, 7);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.btnClearRating, 8);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.btnOfficialRating, 9);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.btnContinue, 10);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_background, 11);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_spinner, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1;


    public FragmentSkillLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSkillLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, btnChooseSkillLevel is slot 7 but the first view argument, and title is slot 5
        // but the last.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.FrameLayout) bindings[11]
                , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[12]
                , (android.widget.ScrollView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root gets its tag cleared, since it is the only view taken from the layout's
        // tags rather than by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 comes from a BR._all notification on local
                // field 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66: viewModel
        if (66 == variableId) {
            // Any other variable id makes setVariable return false.
            setViewModel((SkillLevelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SkillLevelViewModel ViewModel) {
        // Only the field is set, so the views are unaffected by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SkillLevelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SkillLevelViewModel ViewModel, int fieldId) {
        // Only BR._all counts as a change; any other field id returns false.
        if (fieldId == com.torrinia.torrinia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask ends the pass, and afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
