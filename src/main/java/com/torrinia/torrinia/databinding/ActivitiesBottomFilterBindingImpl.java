/*
 * Binds a bottom filter layout to an ActivitiesViewModel and a BottomFilterFragment. mapBindings
 * collects the views into 49 slots, which are then cast and kept. Viewmodel state is pushed into
 * those views, and clicks become calls on the viewmodel's FilterOptions or on the fragment.
 * setViewmodel, setFragment and onFieldChange each OR a bit into mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits and redoes only the view updates whose mask
 * they hit. Three LiveData<Boolean> expansion states drive section visibility, while FilterOptions
 * property ids drive button backgrounds, the location text, the reset button and the switch.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrinia.torrinia.R;

/**
 * Implements OnClickListener.Listener so that each of the 18 click wrappers built in the
 * constructor calls back into the single method _internalCallbackOnClick, passing the numeric
 * source id it was built with.
 */
public class ActivitiesBottomFilterBindingImpl extends ActivitiesBottomFilterBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts, so mapBindings has nothing to expand
     * for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots 26 to 48 for views that are found by id. Slots 0 to
     * 25 hold the tagged views whose tags the private constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put fixes where mapBindings stores that view, and the slot must match the index the
        // private constructor casts. For example, head_filter_close at 26 is cast to LinearLayout,
        // imageView8 at 27 to ImageView and filter_container at 29 to RecyclerView.
        sViewsWithIds.put(com.torrinia.torrinia.R.id.head_filter_close, 26);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView8, 27);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView7, 28);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.filter_container, 29);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.separator, 30);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.opt_list, 31);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.icon_opt1, 32);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.text_opt1, 33);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.icon_opt2, 34);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.text_opt2, 35);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.icon_opt3, 36);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.text_opt3, 37);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView11, 38);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView12, 39);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView13, 40);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView14, 41);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView15, 42);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView16, 43);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.icon_opt4, 44);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.text_opt4, 45);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.icon_opt5, 46);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.text_opt5, 47);
        // apply_button takes the highest slot, 48, which is why the public constructor asks
        // mapBindings for 49 slots (48 + 1).
        sViewsWithIds.put(com.torrinia.torrinia.R.id.apply_button, 48);
    }
    /**
     * Root LinearLayout from slot 0. It is not among the views handed to the superclass, and this
     * class uses it only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click wrappers, one per clickable view. The number in each field name is 8 more than the
     * source id it is built with; for example, mCallback15 carries id 7 and goes on exp1Choice4,
     * and mCallback9 carries id 1 and goes on reset. All are final, so they are built once per
     * binding.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Public entry point: mapBindings walks root and returns an array of 49 view slots, filled by
     * tag for slots 0 to 25 and through sViewsWithIds for 26 to 48. A view that is not found
     * leaves its slot null.
     */
    public ActivitiesBottomFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. The casts in the super call throw ClassCastException if a
     * layout edit puts a different view type into a slot, so slot numbers and view types must
     * change together.
     */
    private ActivitiesBottomFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3, that executeBindings
        // registers and onFieldChange switches on. The view arguments follow the superclass
        // parameter order, not slot order, so slot 48 comes first and slot 6 (exp1) second.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[48]
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.Switch) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tags on the tagged views in slots 0 to 25 now that mapBindings has used them.
        // Each of those slots gets exactly one such call here, including mboundView0 for slot 0.
        this.exp1.setTag(null);
        this.exp1Choice1.setTag(null);
        this.exp1Choice2.setTag(null);
        this.exp1Choice3.setTag(null);
        this.exp1Choice4.setTag(null);
        this.exp2.setTag(null);
        this.exp2Choice1.setTag(null);
        this.exp2Choice2.setTag(null);
        this.exp2Choice3.setTag(null);
        this.exp3.setTag(null);
        this.exp3Choice1.setTag(null);
        this.exp3Choice2.setTag(null);
        this.exp3Choice3.setTag(null);
        this.exp3Choice4.setTag(null);
        this.locationName.setTag(null);
        // bindings[0] is the layout root, the only view kept in a private field of this class
        // rather than passed to the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.op1.setTag(null);
        this.op2.setTag(null);
        this.op3.setTag(null);
        this.op4.setTag(null);
        this.op5.setTag(null);
        this.optName2.setTag(null);
        this.optName3.setTag(null);
        this.optName4.setTag(null);
        this.reset.setTag(null);
        this.switch1.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 7);
        // Source ids run 1 to 18 without gaps, and each must match a case in
        // _internalCallbackOnClick. The switch there has no default, so an id without a case would
        // make its view's click do nothing.
        mCallback16 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        mCallback25 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 17);
        mCallback13 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 5);
        mCallback14 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 6);
        mCallback26 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 18);
        mCallback23 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 15);
        mCallback11 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 4);
        mCallback24 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 16);
        mCallback17 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 9);
        mCallback21 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 13);
        mCallback20 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 12);
        mCallback10 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 14);
        mCallback18 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 10);
        // Runs last, after every view field and all 18 callbacks are assigned, so a rebind pass
        // executed right after construction finds nothing unset.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty. Bit 0x100000 is part of every mask executeBindings tests, so
     * the next pass recomputes every value and writes every view, and it is the only bit that
     * attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, drops the initial -1L and any pending bits.
                // Nothing is lost, because 0x100000 alone makes every block in executeBindings
                // run, and the fragment bit 0x20 gates no block.
                mDirtyFlags = 0x100000L;
        }
        // Only schedules the pass, so several invalidations or setter calls before it runs
        // collapse into one executeBindings call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a setter, field change or
     * invalidateAll and the executeBindings pass that clears mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that every writer of mDirtyFlags uses, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know variable ids. A wrong object type for a known id
     * throws ClassCastException from the cast, and an unknown id returns false without touching
     * any state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 67 and 26 are the same ids that setViewmodel and setFragment pass to
        // notifyPropertyChanged.
        if (67 == variableId) {
            setViewmodel((com.torrinia.android.activities.viewmodel.ActivitiesViewModel) variable);
        }
        else if (26 == variableId) {
            setFragment((com.torrinia.android.activities.view.BottomFilterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next pass then takes every false branch: exp1, exp2 and exp3 become GONE,
     * their optName partners VISIBLE, backgrounds unselected, reset GONE, the switch unchecked and
     * the location text null.
     */
    @Override
    public void setViewmodel(@Nullable com.torrinia.android.activities.viewmodel.ActivitiesViewModel Viewmodel) {
        // The field is written before the flag and the rebind request, so any pass those trigger
        // reads the new viewmodel.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 belongs to every viewmodel-derived mask, such as 0x100011 for the sport
            // section. The next pass therefore rereads all three LiveData and the FilterOptions
            // and moves the observer registrations to the new objects.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding object itself that its viewmodel variable (id 67)
        // changed.
        notifyPropertyChanged(67);
        // Views keep showing the previous viewmodel's state until the scheduled pass runs.
        super.requestRebind();
    }
    /**
     * The fragment is used only for click handling and is read at click time in
     * _internalCallbackOnClick. Its bit 0x20 is left out of the 0x1fffdf gate and every write
     * mask, so a fragment-only change reads no data and writes no view.
     */
    @Override
    public void setFragment(@Nullable com.torrinia.android.activities.view.BottomFilterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Called when an object registered under localFieldId reports a change. Ids 0 to 2 are the
     * sport, match and activity expansion LiveData, and 3 is FilterOptions, matching the
     * registration ids in executeBindings. Returning true means a dirty bit was set and a rebind
     * follows; an unknown local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsFilterSportTypeExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsFilterMatchTypeExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsFilterActivityTypeExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelFilterOpts((com.torrinia.android.activities.utils.FilterOptions) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which together with 0x100000 and the viewmodel bit 0x10 forms mask 0x100011. That
     * mask gates both the read of the sport LiveData and the exp1 and optName2 visibility writes.
     */
    private boolean onChangeViewmodelIsFilterSportTypeExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsFilterSportTypeExpanded, int fieldId) {
        // LiveData changes arrive with fieldId 0 only; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 drives only exp2 and optName3 visibility.
     */
    private boolean onChangeViewmodelIsFilterMatchTypeExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsFilterMatchTypeExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 drives only exp3 and optName4 visibility.
     */
    private boolean onChangeViewmodelIsFilterActivityTypeExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsFilterActivityTypeExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns one FilterOptions property id into one dirty bit between 0x40 and 0x80000, so a single
     * property change redoes just its view. For example, fieldId 60 sets 0x100, and 0x100 | 0x18 |
     * 0x100000 = 0x100118 is the mask that recomputes and writes only exp1Choice1's background.
     */
    private boolean onChangeViewmodelFilterOpts(com.torrinia.android.activities.utils.FilterOptions ViewmodelFilterOpts, int fieldId) {
        // fieldId 0 stands for a change to every property. Bit 0x8 is in the mask of every
        // FilterOptions-driven view, so all fourteen of them are recomputed and written.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        // Any other FilterOptions property id sets nothing and returns false, so changes to such
        // properties never cause a rebind.
        return false;
    }

    /**
     * Rebind pass. It first computes every value whose mask hits the captured flags, reading the
     * viewmodel and FilterOptions only where needed. It then writes views in a second phase, where
     * each write uses exactly the mask of the block that computed its value, so a view is only
     * written with a value computed in this same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that lands during the pass sets
        // fresh bits in mDirtyFlags and leads to another pass, instead of being lost or wiped by
        // this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Object and boolean locals start null or false. When the viewmodel or FilterOptions is
        // null these defaults stand, so the false branch is chosen (GONE or the unselected
        // drawable) and locationName receives null.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsFilterSportTypeExpanded = null;
        int boolean4View8 = 0;
        android.graphics.drawable.Drawable viewmodelFilterOptsSinglesClickedExp2Choice1Co = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsFilterActivityTypeExpanded = null;
        int viewmodelIsFilterMatchTypeExpandedViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewmodelFilterOptsTennisClickedExp1Choice1ContextGetDrawableR_drawableFilter_option_shape_unselectedViewmodelFilterOptsTennisClickedExp1Choice1ContextGetDrawableR_drawableShape_filter_item_selected = null;
        android.graphics.drawable.Drawable viewmodelFilterOptsCompetitiveMatchClickedExp3Choice2ContextGetDrawableR_drawableFilter_option_shape_unselectedViewmodelFilterOptsCompetitiveMatchClickedExp3Choice2ContextGetDrawableR_drawableShape_filter_item_selected = null;
        int viewmodelIsFilterActivityTypeExpandedFalseViewmodelIsFilterActivityTypeExpandedViewGoneViewVIS = 0;
        int viewmodelIsFilterActivityTypeExpandedViewGONEViewVISIBLE = 0;
        // mViewmodel is copied once so the whole pass works on a single viewmodel reference even
        // if setViewmodel runs on another thread meanwhile.
        com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
        com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;
        android.graphics.drawable.Drawable viewmodelFilterOptsSocialClickedExp2Choice3Co = null;
        android.graphics.drawable.Drawable viewmodelFilterOptsFriendlyMatchClickedExp3Choice1Co = null;
        android.graphics.drawable.Drawable viewmodelFilterOptsDoublesClickedExp2Choice2Co = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsFilterMatchTypeExpanded = null;
        int viewmodelIsFilterMatchTypeExpandedFalseViewmodelIsFilterMatchTypeExpandedViewGoneViewVIS = 0;
        android.graphics.drawable.Drawable viewmodelFilterOptsPadelClickedExp1Choice4Co = null;
        int boolean4ViewResetVisible = 0;
        android.graphics.drawable.Drawable viewmodelFilterOptsSparringMatchClickedExp3Choice4Co = null;
        android.graphics.drawable.Drawable viewmodelFilterOptsSquashClickedExp1Choice3Co = null;
        boolean viewmodelFilterOptsNewsNotifications = false;
        int viewmodelFilterSportTypeExpandedFalseViewmodelFilterSportTypeExpandedViewGoneViewVI = 0;
        java.lang.String viewmodelFilterOptsLocationName = null;
        android.graphics.drawable.Drawable viewmodelFilterOptsBadmintonClickedExp1Choice2Co = null;
        android.graphics.drawable.Drawable viewmodelFilterOptsClinicMatchClickedExp3Choice3Co = null;

        // 0x1fffdf is every bit from 0x1 to 0x100000 except 0x20, the fragment bit, so a
        // fragment-only change skips all reading.
        if ((dirtyFlags & 0x1fffdfL) != 0) {


                // Mask 0x100011 covers a full invalidate, a new viewmodel, or a change of the
                // sport LiveData.
                if ((dirtyFlags & 0x100011L) != 0) {
                        // With no viewmodel the LiveData stays null; registration below then
                        // detaches any earlier observer, and the value unboxes to false.
                        if (viewmodel != null) {
                            // read viewmodel.isFilterSportTypeExpanded
                            viewmodelIsFilterSportTypeExpanded = viewmodel.isFilterSportTypeExpanded();
                        }
                        // Attaches the local field 0 observer to the current LiveData, replacing
                        // the previous one, so a later value change comes back through
                        // onFieldChange case 0. LiveData is only observed while a lifecycle owner
                        // is set on the binding.
                        updateLiveDataRegistration(0, viewmodelIsFilterSportTypeExpanded);

                        // read viewmodel.isFilterSportTypeExpanded.getValue(), null counts as false
                        boolean viewmodelFilterSportTypeExpanded = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsFilterSportTypeExpanded != null ? viewmodelIsFilterSportTypeExpanded.getValue() : null);
                        if ((dirtyFlags & 0x100011L) != 0) {
                            if (viewmodelFilterSportTypeExpanded) {
                                    dirtyFlags |= 0x1000000000000L;
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000000L;
                                    dirtyFlags |= 0x200000000L;
                            }
                        }
                        // Expanded shows exp1 and hides optName2. The other two sections pair the
                        // same way: match with exp2 and optName3, activity with exp3 and optName4.
                        viewmodelFilterSportTypeExpandedFalseViewmodelFilterSportTypeExpandedViewGoneViewVI = ((viewmodelFilterSportTypeExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        boolean4View8 = ((viewmodelFilterSportTypeExpanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Same pattern for the match section: the LiveData is registered as local field 1,
                // and mask 0x100012 gates both reading and writing.
                if ((dirtyFlags & 0x100012L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isFilterMatchTypeExpanded
                            viewmodelIsFilterMatchTypeExpanded = viewmodel.isFilterMatchTypeExpanded();
                        }
                        updateLiveDataRegistration(1, viewmodelIsFilterMatchTypeExpanded);

                        // read viewmodel.isFilterMatchTypeExpanded.getValue(), null counts as false
                        boolean viewmodelIsFilterMatchTypeExpandedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsFilterMatchTypeExpanded != null ? viewmodelIsFilterMatchTypeExpanded.getValue() : null);
                        if ((dirtyFlags & 0x100012L) != 0) {
                            if (viewmodelIsFilterMatchTypeExpandedValue) {
                                    dirtyFlags |= 0x400000000000L;
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000000L;
                                    dirtyFlags |= 0x20000000L;
                            }
                        }
                        // Despite the similar names, this ViewGONEViewVISIBLE local is optName3's
                        // value (GONE when expanded), and the next line's local is exp2's value
                        // (VISIBLE when expanded).
                        viewmodelIsFilterMatchTypeExpandedViewGONEViewVISIBLE = ((viewmodelIsFilterMatchTypeExpandedValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewmodelIsFilterMatchTypeExpandedFalseViewmodelIsFilterMatchTypeExpandedViewGoneViewVIS = ((viewmodelIsFilterMatchTypeExpandedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same pattern for the activity section: local field 2 and mask 0x100014. This
                // ViewGONEViewVISIBLE local feeds optName4, and the other feeds exp3.
                if ((dirtyFlags & 0x100014L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isFilterActivityTypeExpanded
                            viewmodelIsFilterActivityTypeExpanded = viewmodel.isFilterActivityTypeExpanded();
                        }
                        updateLiveDataRegistration(2, viewmodelIsFilterActivityTypeExpanded);

                        // read viewmodel.isFilterActivityTypeExpanded.getValue(), null counts as false
                        boolean viewmodelIsFilterActivityTypeExpandedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsFilterActivityTypeExpanded != null ? viewmodelIsFilterActivityTypeExpanded.getValue() : null);
                        if ((dirtyFlags & 0x100014L) != 0) {
                            if (viewmodelIsFilterActivityTypeExpandedValue) {
                                    dirtyFlags |= 0x4000000000000L;
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000000000L;
                                    dirtyFlags |= 0x80000000L;
                            }
                        }
                        viewmodelIsFilterActivityTypeExpandedViewGONEViewVISIBLE = ((viewmodelIsFilterActivityTypeExpandedValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewmodelIsFilterActivityTypeExpandedFalseViewmodelIsFilterActivityTypeExpandedViewGoneViewVIS = ((viewmodelIsFilterActivityTypeExpandedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1fffd8 is every bit except the three LiveData bits and the fragment bit, so
                // toggling a section open or closed never rereads FilterOptions.
                if ((dirtyFlags & 0x1fffd8L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.filterOpts
                            viewmodelFilterOpts = viewmodel.getFilterOpts();
                        }
                        // FilterOptions is registered as observable local field 3, so its
                        // property-change notifications reach onChangeViewmodelFilterOpts with the
                        // property's field id.
                        updateRegistration(3, viewmodelFilterOpts);

                        // Each sub-block from here uses base 0x100018 (invalidate, viewmodel,
                        // whole FilterOptions) plus its own property bit; here that bit is 0x20000
                        // for clinicMatchClicked.
                        if ((dirtyFlags & 0x120018L) != 0) {
                                // Defaults to false, so a null FilterOptions shows exp3Choice3
                                // unselected.
                                boolean viewmodelFilterOptsClinicMatchClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.clinicMatchClicked
                                    viewmodelFilterOptsClinicMatchClicked = viewmodelFilterOpts.getClinicMatchClicked();
                                }
                                if((dirtyFlags & 0x120018L) != 0) {
                                    if(viewmodelFilterOptsClinicMatchClicked) {
                                            dirtyFlags |= 0x4000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x2000000L;
                                    }
                                }

                                // Looks up the drawable through AppCompatResources with
                                // exp3Choice3's own context every time this block runs. The
                                // selected state uses shape_filter_item_selected, and every other
                                // case uses filter_option_shape_unselected.
                                viewmodelFilterOptsClinicMatchClickedExp3Choice3Co = ((viewmodelFilterOptsClinicMatchClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp3Choice3.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp3Choice3.getContext(), R.drawable.filter_option_shape_unselected)));
                        }

                        // Bit 0x80000 for newsNotifications. The raw boolean goes straight to
                        // setChecked, so no intermediate value is derived.
                        if ((dirtyFlags & 0x180018L) != 0) {
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.newsNotifications
                                    viewmodelFilterOptsNewsNotifications = viewmodelFilterOpts.getNewsNotifications();
                                }
                        }
                        // Bit 0x80 for locationName. A null FilterOptions leaves the string null,
                        // and that null is written to the view.
                        if ((dirtyFlags & 0x100098L) != 0) {
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.locationName
                                    viewmodelFilterOptsLocationName = viewmodelFilterOpts.getLocationName();
                                }
                        }
                        // Bit 0x800 for padelClicked, which sets exp1Choice4's background. Blocks
                        // for the other option buttons follow in no particular view order, each
                        // with its own bit.
                        if ((dirtyFlags & 0x100818L) != 0) {
                                boolean viewmodelFilterOptsPadelClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.padelClicked
                                    viewmodelFilterOptsPadelClicked = viewmodelFilterOpts.getPadelClicked();
                                }
                                if((dirtyFlags & 0x100818L) != 0) {
                                    if(viewmodelFilterOptsPadelClicked) {
                                            dirtyFlags |= 0x40000000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x20000000000000L;
                                    }
                                }

                                viewmodelFilterOptsPadelClickedExp1Choice4Co = ((viewmodelFilterOptsPadelClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp1Choice4.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp1Choice4.getContext(), R.drawable.filter_option_shape_unselected)));
                        }
                        // Bit 0x10000 for competitiveMatchClicked, which sets exp3Choice2's
                        // background.
                        if ((dirtyFlags & 0x110018L) != 0) {
                                boolean viewmodelFilterOptsCompetitiveMatchClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.competitiveMatchClicked
                                    viewmodelFilterOptsCompetitiveMatchClicked = viewmodelFilterOpts.getCompetitiveMatchClicked();
                                }
                                if((dirtyFlags & 0x110018L) != 0) {
                                    if(viewmodelFilterOptsCompetitiveMatchClicked) {
                                            dirtyFlags |= 0x4000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x2000000000L;
                                    }
                                }

                                viewmodelFilterOptsCompetitiveMatchClickedExp3Choice2ContextGetDrawableR_drawableFilter_option_shape_unselectedViewmodelFilterOptsCompetitiveMatchClickedExp3Choice2ContextGetDrawableR_drawableShape_filter_item_selected = ((viewmodelFilterOptsCompetitiveMatchClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp3Choice2.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp3Choice2.getContext(), R.drawable.filter_option_shape_unselected)));
                        }
                        // Bit 0x400 for squashClicked, which sets exp1Choice3's background.
                        if ((dirtyFlags & 0x100418L) != 0) {
                                boolean viewmodelFilterOptsSquashClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.squashClicked
                                    viewmodelFilterOptsSquashClicked = viewmodelFilterOpts.getSquashClicked();
                                }
                                if((dirtyFlags & 0x100418L) != 0) {
                                    if(viewmodelFilterOptsSquashClicked) {
                                            dirtyFlags |= 0x400000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x200000L;
                                    }
                                }

                                viewmodelFilterOptsSquashClickedExp1Choice3Co = ((viewmodelFilterOptsSquashClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp1Choice3.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp1Choice3.getContext(), R.drawable.filter_option_shape_unselected)));
                        }
                        // Bit 0x40000 for sparringMatchClicked, which sets exp3Choice4's
                        // background.
                        if ((dirtyFlags & 0x140018L) != 0) {
                                boolean viewmodelFilterOptsSparringMatchClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.sparringMatchClicked
                                    viewmodelFilterOptsSparringMatchClicked = viewmodelFilterOpts.getSparringMatchClicked();
                                }
                                if((dirtyFlags & 0x140018L) != 0) {
                                    if(viewmodelFilterOptsSparringMatchClicked) {
                                            dirtyFlags |= 0x40000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x20000000000L;
                                    }
                                }

                                viewmodelFilterOptsSparringMatchClickedExp3Choice4Co = ((viewmodelFilterOptsSparringMatchClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp3Choice4.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp3Choice4.getContext(), R.drawable.filter_option_shape_unselected)));
                        }
                        // Bit 0x1000 for singlesClicked, which sets exp2Choice1's background.
                        if ((dirtyFlags & 0x101018L) != 0) {
                                boolean viewmodelFilterOptsSinglesClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.singlesClicked
                                    viewmodelFilterOptsSinglesClicked = viewmodelFilterOpts.getSinglesClicked();
                                }
                                if((dirtyFlags & 0x101018L) != 0) {
                                    if(viewmodelFilterOptsSinglesClicked) {
                                            dirtyFlags |= 0x1000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x800000L;
                                    }
                                }

                                viewmodelFilterOptsSinglesClickedExp2Choice1Co = ((viewmodelFilterOptsSinglesClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp2Choice1.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp2Choice1.getContext(), R.drawable.filter_option_shape_unselected)));
                        }
                        // Bit 0x2000 for doublesClicked, which sets exp2Choice2's background.
                        if ((dirtyFlags & 0x102018L) != 0) {
                                boolean viewmodelFilterOptsDoublesClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.doublesClicked
                                    viewmodelFilterOptsDoublesClicked = viewmodelFilterOpts.getDoublesClicked();
                                }
                                if((dirtyFlags & 0x102018L) != 0) {
                                    if(viewmodelFilterOptsDoublesClicked) {
                                            dirtyFlags |= 0x100000000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x80000000000000L;
                                    }
                                }

                                viewmodelFilterOptsDoublesClickedExp2Choice2Co = ((viewmodelFilterOptsDoublesClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp2Choice2.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp2Choice2.getContext(), R.drawable.filter_option_shape_unselected)));
                        }
                        // Bit 0x4000 for socialClicked, which sets exp2Choice3's background.
                        if ((dirtyFlags & 0x104018L) != 0) {
                                boolean viewmodelFilterOptsSocialClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.socialClicked
                                    viewmodelFilterOptsSocialClicked = viewmodelFilterOpts.getSocialClicked();
                                }
                                if((dirtyFlags & 0x104018L) != 0) {
                                    if(viewmodelFilterOptsSocialClicked) {
                                            dirtyFlags |= 0x10000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x8000000L;
                                    }
                                }

                                viewmodelFilterOptsSocialClickedExp2Choice3Co = ((viewmodelFilterOptsSocialClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp2Choice3.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp2Choice3.getContext(), R.drawable.filter_option_shape_unselected)));
                        }
                        // Bit 0x8000 for friendlyMatchClicked, which sets exp3Choice1's
                        // background.
                        if ((dirtyFlags & 0x108018L) != 0) {
                                boolean viewmodelFilterOptsFriendlyMatchClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.friendlyMatchClicked
                                    viewmodelFilterOptsFriendlyMatchClicked = viewmodelFilterOpts.getFriendlyMatchClicked();
                                }
                                if((dirtyFlags & 0x108018L) != 0) {
                                    if(viewmodelFilterOptsFriendlyMatchClicked) {
                                            dirtyFlags |= 0x10000000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x8000000000000L;
                                    }
                                }

                                viewmodelFilterOptsFriendlyMatchClickedExp3Choice1Co = ((viewmodelFilterOptsFriendlyMatchClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp3Choice1.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp3Choice1.getContext(), R.drawable.filter_option_shape_unselected)));
                        }
                        // Bit 0x40 for resetVisible. Unlike the option buttons, this value becomes
                        // a visibility int rather than a drawable.
                        if ((dirtyFlags & 0x100058L) != 0) {
                                boolean viewmodelFilterOptsResetVisible = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.resetVisible
                                    viewmodelFilterOptsResetVisible = viewmodelFilterOpts.getResetVisible();
                                }
                                if((dirtyFlags & 0x100058L) != 0) {
                                    if(viewmodelFilterOptsResetVisible) {
                                            dirtyFlags |= 0x100000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x80000000000L;
                                    }
                                }

                                // read viewmodelFilterOptsResetVisible ? View.VISIBLE : View.GONE
                                boolean4ViewResetVisible = ((viewmodelFilterOptsResetVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        }
                        // Bit 0x200 for badmintonClicked, which sets exp1Choice2's background.
                        if ((dirtyFlags & 0x100218L) != 0) {
                                boolean viewmodelFilterOptsBadmintonClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.badmintonClicked
                                    viewmodelFilterOptsBadmintonClicked = viewmodelFilterOpts.getBadmintonClicked();
                                }
                                if((dirtyFlags & 0x100218L) != 0) {
                                    if(viewmodelFilterOptsBadmintonClicked) {
                                            dirtyFlags |= 0x10000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x8000000000L;
                                    }
                                }

                                viewmodelFilterOptsBadmintonClickedExp1Choice2Co = ((viewmodelFilterOptsBadmintonClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp1Choice2.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp1Choice2.getContext(), R.drawable.filter_option_shape_unselected)));
                        }
                        // Bit 0x100 for tennisClicked, which sets exp1Choice1's background.
                        if ((dirtyFlags & 0x100118L) != 0) {
                                boolean viewmodelFilterOptsTennisClicked = false;
                                if (viewmodelFilterOpts != null) {
                                    // read viewmodel.filterOpts.tennisClicked
                                    viewmodelFilterOptsTennisClicked = viewmodelFilterOpts.getTennisClicked();
                                }
                                if((dirtyFlags & 0x100118L) != 0) {
                                    if(viewmodelFilterOptsTennisClicked) {
                                            dirtyFlags |= 0x1000000000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x800000000L;
                                    }
                                }

                                viewmodelFilterOptsTennisClickedExp1Choice1ContextGetDrawableR_drawableFilter_option_shape_unselectedViewmodelFilterOptsTennisClickedExp1Choice1ContextGetDrawableR_drawableShape_filter_item_selected = ((viewmodelFilterOptsTennisClicked) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp1Choice1.getContext(), R.drawable.shape_filter_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(exp1Choice1.getContext(), R.drawable.filter_option_shape_unselected)));
                        }
                }
        }
        // Second phase. For example, a sport LiveData change sets 0x1, which hits only 0x100011
        // here, so exp1 and optName2 are the only views touched by that pass.
        if ((dirtyFlags & 0x100011L) != 0) {

            this.exp1.setVisibility(viewmodelFilterSportTypeExpandedFalseViewmodelFilterSportTypeExpandedViewGoneViewVI);
            this.optName2.setVisibility(boolean4View8);
        }
        if ((dirtyFlags & 0x100118L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp1Choice1, viewmodelFilterOptsTennisClickedExp1Choice1ContextGetDrawableR_drawableFilter_option_shape_unselectedViewmodelFilterOptsTennisClickedExp1Choice1ContextGetDrawableR_drawableShape_filter_item_selected);
        }
        // Only a full invalidate (bit 0x100000) attaches listeners. They need no reattaching when
        // the viewmodel or fragment changes, because each one reads mViewmodel or mFragment when
        // clicked.
        if ((dirtyFlags & 0x100000L) != 0) {

            // View-to-source-id pairs: exp1Choice1 to exp1Choice4 get ids 4 to 7, exp2Choice1 to
            // exp2Choice3 ids 9 to 11, exp3Choice1 to exp3Choice4 ids 13 to 16, op1 to op5 ids 2,
            // 3, 8, 12 and 17, reset id 1 and switch1 id 18.
            this.exp1Choice1.setOnClickListener(mCallback12);
            this.exp1Choice2.setOnClickListener(mCallback13);
            this.exp1Choice3.setOnClickListener(mCallback14);
            this.exp1Choice4.setOnClickListener(mCallback15);
            this.exp2Choice1.setOnClickListener(mCallback17);
            this.exp2Choice2.setOnClickListener(mCallback18);
            this.exp2Choice3.setOnClickListener(mCallback19);
            this.exp3Choice1.setOnClickListener(mCallback21);
            this.exp3Choice2.setOnClickListener(mCallback22);
            this.exp3Choice3.setOnClickListener(mCallback23);
            this.exp3Choice4.setOnClickListener(mCallback24);
            this.op1.setOnClickListener(mCallback10);
            this.op2.setOnClickListener(mCallback11);
            this.op3.setOnClickListener(mCallback16);
            this.op4.setOnClickListener(mCallback20);
            this.op5.setOnClickListener(mCallback25);
            this.reset.setOnClickListener(mCallback9);
            // switch1 gets a click listener rather than a checked-change listener, so only a user
            // tap calls filterSwitchNotifications. The setChecked call from data below does not
            // trigger it.
            this.switch1.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x100218L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp1Choice2, viewmodelFilterOptsBadmintonClickedExp1Choice2Co);
        }
        if ((dirtyFlags & 0x100418L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp1Choice3, viewmodelFilterOptsSquashClickedExp1Choice3Co);
        }
        if ((dirtyFlags & 0x100818L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp1Choice4, viewmodelFilterOptsPadelClickedExp1Choice4Co);
        }
        // Match section visibility: exp2 and optName3 always receive opposite values from the same
        // LiveData read.
        if ((dirtyFlags & 0x100012L) != 0) {

            this.exp2.setVisibility(viewmodelIsFilterMatchTypeExpandedFalseViewmodelIsFilterMatchTypeExpandedViewGoneViewVIS);
            this.optName3.setVisibility(viewmodelIsFilterMatchTypeExpandedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x101018L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp2Choice1, viewmodelFilterOptsSinglesClickedExp2Choice1Co);
        }
        if ((dirtyFlags & 0x102018L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp2Choice2, viewmodelFilterOptsDoublesClickedExp2Choice2Co);
        }
        if ((dirtyFlags & 0x104018L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp2Choice3, viewmodelFilterOptsSocialClickedExp2Choice3Co);
        }
        // Activity section visibility: exp3 and optName4 always receive opposite values from the
        // same LiveData read.
        if ((dirtyFlags & 0x100014L) != 0) {

            this.exp3.setVisibility(viewmodelIsFilterActivityTypeExpandedFalseViewmodelIsFilterActivityTypeExpandedViewGoneViewVIS);
            this.optName4.setVisibility(viewmodelIsFilterActivityTypeExpandedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x108018L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp3Choice1, viewmodelFilterOptsFriendlyMatchClickedExp3Choice1Co);
        }
        if ((dirtyFlags & 0x110018L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp3Choice2, viewmodelFilterOptsCompetitiveMatchClickedExp3Choice2ContextGetDrawableR_drawableFilter_option_shape_unselectedViewmodelFilterOptsCompetitiveMatchClickedExp3Choice2ContextGetDrawableR_drawableShape_filter_item_selected);
        }
        if ((dirtyFlags & 0x120018L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp3Choice3, viewmodelFilterOptsClinicMatchClickedExp3Choice3Co);
        }
        if ((dirtyFlags & 0x140018L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp3Choice4, viewmodelFilterOptsSparringMatchClickedExp3Choice4Co);
        }
        if ((dirtyFlags & 0x100098L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationName, viewmodelFilterOptsLocationName);
        }
        // The reset button stays GONE unless FilterOptions reports resetVisible as true.
        if ((dirtyFlags & 0x100058L) != 0) {

            this.reset.setVisibility(boolean4ViewResetVisible);
        }
        // switch1 mirrors newsNotifications. A tap first toggles the switch itself and then calls
        // filterSwitchNotifications, and the next pass writes whatever FilterOptions reports after
        // that call.
        if ((dirtyFlags & 0x180018L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch1, viewmodelFilterOptsNewsNotifications);
        }
    }
    /**
     * Single entry point for all 18 click wrappers, with sourceId choosing the action. Viewmodel
     * cases fetch getFilterOpts() at click time and call one FilterOptions method, and fragment
     * cases call resetOnClick or pass a key string to onItemsClick. A null viewmodel,
     * FilterOptions or fragment makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 7, exp1Choice4: toggles padel through FilterOptions. The background changes only
            // if FilterOptions then reports field 43, which sets bit 0x800 and rebinds
            // exp1Choice4.
            case 7: {
                // localize variables for thread safety
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // The null test and the call below use the same local reference, so a concurrent
                // setViewmodel(null) cannot cause a NullPointerException between them.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // Fetched on each click rather than cached, so a FilterOptions replaced inside
                    // the viewmodel is used by the next tap.
                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterPadel();
                    }
                }
                break;
            }
            // Id 8, op3: passes the key "match" to the fragment.
            case 8: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.BottomFilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onItemsClick("match");
                }
                break;
            }
            // Id 1, reset: calls fragment.resetOnClick. The reset view's own visibility comes from
            // resetVisible (bit 0x40).
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.activities.view.BottomFilterFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.resetOnClick();
                }
                break;
            }
            // Id 17, op5: passes the key "results" to the fragment.
            case 17: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.BottomFilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onItemsClick("results");
                }
                break;
            }
            // Id 5, exp1Choice2: badminton, whose background follows property bit 0x200.
            case 5: {
                // localize variables for thread safety
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterBadminton();
                    }
                }
                break;
            }
            // Id 6, exp1Choice3: squash, whose background follows property bit 0x400.
            case 6: {
                // localize variables for thread safety
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterSquash();
                    }
                }
                break;
            }
            // Id 15, exp3Choice3: clinic match, whose background follows property bit 0x20000.
            case 15: {
                // localize variables for thread safety
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterClinicMatch();
                    }
                }
                break;
            }
            // Id 3, op2: passes the key "sport" to the fragment.
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.activities.view.BottomFilterFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onItemsClick("sport");
                }
                break;
            }
            // Id 11, exp2Choice3: social, whose background follows property bit 0x4000.
            case 11: {
                // localize variables for thread safety
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterSocial();
                    }
                }
                break;
            }
            // Id 4, exp1Choice1: tennis, whose background follows property bit 0x100.
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterTennis();
                    }
                }
                break;
            }
            // Id 16, exp3Choice4: sparring match, whose background follows property bit 0x40000.
            case 16: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterSparringMatch();
                    }
                }
                break;
            }
            // Id 13, exp3Choice1: friendly match, whose background follows property bit 0x8000.
            case 13: {
                // localize variables for thread safety
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterFriendlyMatch();
                    }
                }
                break;
            }
            // Id 18, switch1: calls filterSwitchNotifications. The switch's checked state is then
            // rebound from newsNotifications (bit 0x80000).
            case 18: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.filterSwitchNotifications();
                    }
                }
                break;
            }
            // Id 12, op4: passes the key "activity" to the fragment.
            case 12: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.BottomFilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onItemsClick("activity");
                }
                break;
            }
            // Id 10, exp2Choice2: doubles, whose background follows property bit 0x2000.
            case 10: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterDoubles();
                    }
                }
                break;
            }
            // Id 14, exp3Choice2: competitive match, whose background follows property bit
            // 0x10000.
            case 14: {
                // localize variables for thread safety
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterCompetitiveMatch();
                    }
                }
                break;
            }
            // Id 9, exp2Choice1: singles, whose background follows property bit 0x1000.
            case 9: {
                // localize variables for thread safety
                // viewmodel.filterOpts
                com.torrinia.android.activities.utils.FilterOptions viewmodelFilterOpts = null;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelFilterOpts = viewmodel.getFilterOpts();

                    if (viewmodelFilterOpts != null) {
                        viewmodelFilterOpts.clickOnFilterSingles();
                    }
                }
                break;
            }
            // Id 2, op1: passes the key "location" to the fragment. The text shown in locationName
            // comes separately from FilterOptions (bit 0x80).
            case 2: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.BottomFilterFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onItemsClick("location");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
