/*
 * Binds the player requirements layout to a PlayerRequirementsFragment and an ActivitiesViewModel:
 * two LiveData flags on the view model show or hide the age and skill sliders, and taps on the age
 * and skill rows call the fragment's onItemsClick. Setters and LiveData callbacks only set bits in
 * mDirtyFlags under the object's lock and request a rebind; executeBindings later takes those bits
 * and updates just the views whose mask they hit. Click listeners are attached only on a full
 * invalidation, and the fragment is read when a tap arrives, not during binding.
 */
package com.torrinia.torrinia.databinding;

import com.torrinia.torrinia.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivitiesRequirementsFragmentBindingImpl extends ActivitiesRequirementsFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 10 are found by view id; slots 0 to 6 have no entry here and have their tags
        // cleared in the constructor after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_req, 7);
        sViewsWithIds.put(R.id.opt_gender, 8);
        sViewsWithIds.put(R.id.selected_gender, 9);
        sViewsWithIds.put(R.id.my_gender_only_switcher, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public ActivitiesRequirementsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one for each index 0 to 10 that the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitiesRequirementsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of watched local fields, the LiveData ids 0 and 1 handled in
        // onFieldChange; each cast must match the view type in the layout or construction throws.
        super(bindingComponent, root, 2
            , (android.widget.Switch) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (io.apptik.widget.MultiSlider) bindings[3]
            , (io.apptik.widget.MultiSlider) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optAge.setTag(null);
        this.optSkill.setTag(null);
        this.seekbarAge.setTag(null);
        this.seekbarSkill.setTag(null);
        this.selectedAge.setTag(null);
        this.selectedSkill.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing replaces any pending bits with 0x10; since 0x10 is
                // in both visibility masks and in the listener mask, one pass still refreshes
                // every bound view.
                mDirtyFlags = 0x10L;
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
        // 26 is the fragment id and 67 the viewmodel id; any other id leaves the binding untouched
        // and returns false, so the caller can tell the variable does not belong to this layout.
        if (26 == variableId) {
            setFragment((com.torrinia.android.activities.view.PlayerRequirementsFragment) variable);
        }
        else if (67 == variableId) {
            setViewmodel((com.torrinia.android.activities.viewmodel.ActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.torrinia.android.activities.view.PlayerRequirementsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so a new fragment causes no view
            // update; it takes effect at the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public void setViewmodel(@Nullable com.torrinia.android.activities.viewmodel.ActivitiesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads and re-registers both
            // LiveData flags and resets both slider visibilities, but it is not in 0x10, so the
            // listeners are left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the age flag and 1 the skill flag, the ids given to
        // updateLiveDataRegistration; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsAgeReqExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsSkillReqExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsAgeReqExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsAgeReqExpanded, int fieldId) {
        // LiveData reports a new value with fieldId 0, and only then is bit 0x1 set and true
        // returned to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSkillReqExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsSkillReqExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsAgeReqExpanded = null;
        boolean viewmodelIsAgeReqExpandedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsSkillReqExpanded = null;
        boolean viewmodelIsSkillReqExpandedGetValue = false;

        // 0x19 is bits 0x1, 0x8 and 0x10: the age flag changed, the view model was replaced, or
        // everything was invalidated. Example: after setViewmodel alone, dirtyFlags is 0x8, and
        // 0x8 & 0x19 is 0x8, so this block runs.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isAgeReqExpanded()
                    viewmodelIsAgeReqExpanded = viewmodel.isAgeReqExpanded();
                }
                // Registration runs even with a null view model, and passing null drops the
                // observer on any earlier age LiveData. A null view model or a null value unboxes
                // to false, which leaves the slider GONE.
                updateLiveDataRegistration(0, viewmodelIsAgeReqExpanded);

                // read viewmodelIsAgeReqExpanded.getValue()
                viewmodelIsAgeReqExpandedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsAgeReqExpanded != null ? viewmodelIsAgeReqExpanded.getValue() : null);
        }

        // 0x1a is bits 0x2, 0x8 and 0x10, the skill counterpart of the age mask; a change to the
        // age flag alone (0x1) skips this block.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isSkillReqExpanded()
                    viewmodelIsSkillReqExpanded = viewmodel.isSkillReqExpanded();
                }
                updateLiveDataRegistration(1, viewmodelIsSkillReqExpanded);

                // read viewmodelIsSkillReqExpanded.getValue()
                viewmodelIsSkillReqExpandedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsSkillReqExpanded != null ? viewmodelIsSkillReqExpanded.getValue() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1
            this.seekbarAge.setVisibility(viewmodelIsAgeReqExpandedGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1
            this.seekbarSkill.setVisibility(viewmodelIsSkillReqExpandedGetValue ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Only invalidateAll sets 0x10, so the listeners are set on the first pass and after later
        // full invalidations, not on every rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1
            this.optAge.setOnClickListener(mCallback1);
            this.optSkill.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mCallback1 on optAge and 2 from mCallback2 on optSkill; any other
        // id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.PlayerRequirementsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                // With no fragment set, a tap is ignored.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onItemsClick("age");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.PlayerRequirementsFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onItemsClick("skill");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isAgeReqExpanded
        flag 1 (0x2L): viewmodel.isSkillReqExpanded
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
