/*
 * Binds a create-activity form to a fragment and a view model. The view model's option object and
 * its LiveData values decide which option panels are expanded, which choice chips are highlighted,
 * and what the summary fields show. Taps on rows and chips go back to the fragment or to that
 * option object. setFragment, setViewmodel and onFieldChange each record a change as a bit in
 * mDirtyFlags under the object lock and ask for a rebind. executeBindings then takes and clears
 * those bits in one locked step, recomputes only the values whose bits are set, re-registers the
 * observed sources and writes the results to the views. Every click listener is a fixed object
 * tagged with a source id, and all of them lead into _internalCallbackOnClick, which looks up the
 * current fragment or view model when the tap happens.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.torrinia.torrinia.R;

/**
 * Implements the Listener interface so that the 28 click objects built in the constructor can call
 * back into _internalCallbackOnClick with their source ids, 1 through 28.
 */
public class ActivitiesCreateMatchFragmentBindingImpl extends ActivitiesCreateMatchFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included sub-layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 45 to 60 of the bindings array, so mapBindings can place views
     * found by id; mapBindings fills slots 0 to 44 from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot, and the private constructor depends on these slot numbers
        // when it casts the array entries to view types.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 45 is passed to the superclass as a LinearLayout.
        sViewsWithIds.put(R.id.linearLayout, 45);
        // Slot 46 is passed last, as the Toolbar.
        sViewsWithIds.put(R.id.toolbar_create_match, 46);
        // Slot 47 is passed as an EditText.
        sViewsWithIds.put(R.id.title_match, 47);
        sViewsWithIds.put(R.id.imageView21, 48);
        sViewsWithIds.put(R.id.textView24, 49);
        sViewsWithIds.put(R.id.imageView20, 50);
        sViewsWithIds.put(R.id.textView21, 51);
        // Slot 52 is the third GcDateTimePicker passed to the superclass. No visibility or
        // listener is bound to it in executeBindings.
        sViewsWithIds.put(R.id.picker_time_to, 52);
        sViewsWithIds.put(R.id.textView11, 53);
        sViewsWithIds.put(R.id.textView12, 54);
        sViewsWithIds.put(R.id.textView13, 55);
        sViewsWithIds.put(R.id.textView14, 56);
        sViewsWithIds.put(R.id.textView15, 57);
        sViewsWithIds.put(R.id.textView16, 58);
        // Slot 59 is the EditText passed as the second superclass argument.
        sViewsWithIds.put(R.id.description, 59);
        // Slot 60 is the highest slot used, which is why the public constructor asks mapBindings
        // for an array of 61 entries.
        sViewsWithIds.put(R.id.imageView18, 60);
    }
    /**
     * The root ConstraintLayout from slot 0. It is assigned here rather than passed to the
     * superclass constructor, and only its tag is touched.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The TextView in slot 17, held locally like the root. Its click goes to source id 9, which
     * calls onAnytimeClick on the fragment.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Each mCallbackNN is created once in the constructor with source id NN minus 50. For example,
     * mCallback70 carries id 20 and mCallback51 carries id 1, and that id picks the case in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback73;

    /**
     * mapBindings walks the root view and fills a 61-entry array, indices 0 to 60, using
     * sViewsWithIds for slots 45 to 60. The private constructor then unpacks that array.
     */
    public ActivitiesCreateMatchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be built before the superclass constructor runs, which is why
        // construction goes through this delegating call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * The 12 passed to super is the number of locally observed sources, matching localFieldId 0 to
     * 11 in onFieldChange. The casts follow the parameter order of the superclass constructor, so
     * a slot holding a view of another type throws ClassCastException.
     */
    private ActivitiesCreateMatchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[44]
            , (android.widget.EditText) bindings[59]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.HorizontalScrollView) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.torrinia.android.widget.GcDateTimePicker) bindings[11]
            , (com.torrinia.android.widget.GcDateTimePicker) bindings[15]
            , (com.torrinia.android.widget.GcDateTimePicker) bindings[52]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Switch) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[49]
            , (android.widget.EditText) bindings[47]
            , (androidx.appcompat.widget.Toolbar) bindings[46]
            );
        // Once each bound view has been picked out of the array, its tag is cleared. The same
        // happens for every view the superclass received that takes part in binding.
        this.createButton.setTag(null);
        this.exp1.setTag(null);
        this.exp1Choice1.setTag(null);
        this.exp1Choice2.setTag(null);
        this.exp1Choice3.setTag(null);
        this.exp1Choice4.setTag(null);
        this.exp2.setTag(null);
        this.exp3.setTag(null);
        this.exp3Choice1.setTag(null);
        this.exp3Choice2.setTag(null);
        this.exp3Choice3.setTag(null);
        this.exp4.setTag(null);
        this.exp4Choice1.setTag(null);
        this.exp4Choice2.setTag(null);
        this.exp4Choice3.setTag(null);
        this.exp4Choice4.setTag(null);
        this.exp5.setTag(null);
        this.exp5Choice1.setTag(null);
        this.exp5Choice2.setTag(null);
        this.exp5Choice3.setTag(null);
        // headCreator's tag is cleared like the others. Its click is later wired to source id 1.
        this.headCreator.setTag(null);
        // The root comes from slot 0 and is kept in a local field, because the superclass
        // constructor does not take it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 17 is cast to TextView here, and its tag is cleared on the next line.
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.optAct.setTag(null);
        this.optBook.setTag(null);
        this.optChamp.setTag(null);
        this.optDate.setTag(null);
        this.optLocation.setTag(null);
        this.optMatch.setTag(null);
        this.optPrivacy.setTag(null);
        this.optReq.setTag(null);
        this.optSport.setTag(null);
        this.optTime.setTag(null);
        // The two pickers whose visibility executeBindings controls: pickerDate follows the date
        // panel and pickerTimeFrom follows the time panel.
        this.pickerDate.setTag(null);
        this.pickerTimeFrom.setTag(null);
        this.selectedAct.setTag(null);
        this.selectedBook.setTag(null);
        this.selectedChamp.setTag(null);
        this.selectedDate.setTag(null);
        this.selectedLocation.setTag(null);
        this.selectedMatch.setTag(null);
        this.selectedPrivacy.setTag(null);
        this.selectedSport.setTag(null);
        this.selectedTime.setTag(null);
        // textView23 is the label whose text switches between the from_capital and time strings.
        this.textView23.setTag(null);
        // Ties this binding to the root view so it can be found again from that view after
        // construction.
        setRootTag(root);
        // listeners
        mCallback70 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 20);
        // The listeners are built only after every view field is assigned. Each id given here
        // selects one case in _internalCallbackOnClick.
        mCallback71 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 21);
        mCallback59 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 9);
        mCallback69 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 19);
        mCallback57 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 7);
        mCallback58 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 8);
        mCallback67 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 17);
        mCallback55 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 5);
        mCallback56 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 6);
        mCallback68 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 18);
        mCallback65 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 15);
        mCallback77 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 27);
        // Source id 2 goes to the sport row, which calls onItemsClick with "sport".
        mCallback52 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 14);
        // Source id 28 goes to the create button and calls createGameOnClick.
        mCallback78 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 28);
        mCallback54 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 4);
        mCallback66 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 16);
        mCallback53 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 3);
        mCallback74 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 24);
        mCallback62 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 12);
        mCallback76 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 26);
        mCallback63 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 13);
        mCallback75 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 25);
        // Source id 1 goes to the header view and calls onItemsClick with "head".
        mCallback51 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        mCallback72 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 22);
        mCallback60 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 10);
        mCallback61 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 11);
        mCallback73 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 23);
        // Runs last. It sets the full-rebind bit so that the first executeBindings attaches every
        // listener and computes every value. It must follow listener creation, because that pass
        // hands these fields to the views.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8000 rather than every bit. Every mask tested in executeBindings includes
     * 0x8000 (0x9000, 0xefff, 0xee21, the 0xa0xx masks and 0xe001), so this one bit forces a
     * complete recompute. The second flag word is reset as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
                mDirtyFlags_1 = 0x0L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // changes made before the next pass are handled together.
        requestRebind();
    }

    /**
     * Reports true while any bit remains in either flag word. executeBindings zeroes both words,
     * so the answer stays false until the next setter call or observed change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 26 selects the fragment and id 67 selects the view model. Any other id returns false,
     * which tells the caller that the variable does not belong to this layout. A non-null value of
     * the wrong type throws ClassCastException at the cast, while null is accepted and clears the
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setFragment((com.torrinia.android.activities.view.CreateActivityFragment) variable);
        }
        else if (67 == variableId) {
            setViewmodel((com.torrinia.android.activities.viewmodel.ActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrinia.android.activities.view.CreateActivityFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies observers of this binding itself that property 26 changed. This is separate
        // from the rebind requested on the next line.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.torrinia.android.activities.viewmodel.ActivitiesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells this binding's own observers that property 67 changed.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCreateActOpts((com.torrinia.android.activities.utils.CreateActivityOptions) object, fieldId);
            case 1 :
                return onChangeViewmodelIsCreateActTimeExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsCreateActActivityTypeExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsCreateActPrivacyTypeExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsCreateActDateExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelCreateActOptsActTypeFilter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewmodelIsCreateActMatchTypeExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelSelectedChampForActivity((androidx.lifecycle.MutableLiveData<com.torrinia.android.model.reservation.Championship>) object, fieldId);
            case 8 :
                return onChangeViewmodelIsCreateActSportTypeExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelCreateActOptsSportTypeFilter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewmodelCreateActOptsPrivacyTypeFilter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewmodelCreateActOptsMatchTypeFilter((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets bit 0x1, which re-reads everything taken from the option object. A
     * fieldId of 10 sets only 0x4000; among the inner masks only 0xe001 contains that bit, so it
     * refreshes just the booked-court switch. Any other fieldId returns false and causes no
     * rebind.
     */
    private boolean onChangeViewmodelCreateActOpts(com.torrinia.android.activities.utils.CreateActivityOptions ViewmodelCreateActOpts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the time panel's expanded flag. Bit 0x2 drives mask 0xa002, which covers the time
     * visibilities and the textView23 label.
     */
    private boolean onChangeViewmodelIsCreateActTimeExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCreateActTimeExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the activity-type panel's flag. Bit 0x4 drives mask 0xa004, which covers exp4 and
     * selectedAct.
     */
    private boolean onChangeViewmodelIsCreateActActivityTypeExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCreateActActivityTypeExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the privacy panel's flag. Bit 0x8 drives mask 0xa008, which covers exp5 and
     * selectedPrivacy.
     */
    private boolean onChangeViewmodelIsCreateActPrivacyTypeExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCreateActPrivacyTypeExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the date panel's flag. Bit 0x10 drives mask 0xa010, which covers pickerDate,
     * selectedDate and selectedLocation.
     */
    private boolean onChangeViewmodelIsCreateActDateExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCreateActDateExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the activity-type value. Bit 0x20 is part of outer mask 0xee21, so the option object
     * is re-read first, and then of 0xa021, which recolours the four exp4 chips.
     */
    private boolean onChangeViewmodelCreateActOptsActTypeFilter(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelCreateActOptsActTypeFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the match-type panel's flag. Bit 0x40 drives mask 0xa040, which covers exp3 and
     * selectedMatch.
     */
    private boolean onChangeViewmodelIsCreateActMatchTypeExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCreateActMatchTypeExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the selected championship. Bit 0x80 drives mask 0xa080, which re-reads the
     * championship and rewrites selectedChamp's text.
     */
    private boolean onChangeViewmodelSelectedChampForActivity(androidx.lifecycle.MutableLiveData<com.torrinia.android.model.reservation.Championship> ViewmodelSelectedChampForActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, the sport panel's flag. Bit 0x100 drives mask 0xa100, which covers exp1 and
     * selectedSport.
     */
    private boolean onChangeViewmodelIsCreateActSportTypeExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsCreateActSportTypeExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the sport value. Bit 0x200 passes through 0xee21 and then 0xa201, which recolours
     * the four exp1 chips.
     */
    private boolean onChangeViewmodelCreateActOptsSportTypeFilter(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelCreateActOptsSportTypeFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, the privacy value. Bit 0x400 passes through 0xee21 and then 0xa401, which recolours
     * the three exp5 chips.
     */
    private boolean onChangeViewmodelCreateActOptsPrivacyTypeFilter(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelCreateActOptsPrivacyTypeFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, the match value. Bit 0x800 passes through 0xee21 and then 0xa801, which recolours
     * the three exp3 chips.
     */
    private boolean onChangeViewmodelCreateActOptsMatchTypeFilter(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelCreateActOptsMatchTypeFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing both words in one locked step means a change arriving during this
        // pass sets a fresh bit and schedules another pass instead of being lost. The second word
        // is cleared here, although only the first is copied and tested.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Both variables are read once into locals, so a setter called from another thread cannot
        // swap them halfway through the pass.
        com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
        com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
        java.lang.String createButtonText = null;
        com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
        LiveData<java.lang.Integer> viewmodelCreateActOptsActTypeFilter = null;
        LiveData<java.lang.Integer> viewmodelCreateActOptsSportTypeFilter = null;
        LiveData<java.lang.Integer> viewmodelCreateActOptsPrivacyTypeFilter = null;
        LiveData<java.lang.Integer> viewmodelCreateActOptsMatchTypeFilter = null;
        com.torrinia.android.activities.model.Location viewmodelCreateActOptsLocation = null;
        java.lang.String viewmodelCreateActOptsLocationName = null;
        boolean viewmodelCreateActOptsBookedCourt = false;
        android.graphics.drawable.Drawable exp1Choice1Bg = null;
        android.graphics.drawable.Drawable exp1Choice2Bg = null;
        android.graphics.drawable.Drawable exp1Choice3Bg = null;
        android.graphics.drawable.Drawable exp1Choice4Bg = null;
        android.graphics.drawable.Drawable exp3Choice1Bg = null;
        android.graphics.drawable.Drawable exp3Choice2Bg = null;
        android.graphics.drawable.Drawable exp3Choice3Bg = null;
        android.graphics.drawable.Drawable exp4Choice1Bg = null;
        android.graphics.drawable.Drawable exp4Choice2Bg = null;
        android.graphics.drawable.Drawable exp4Choice3Bg = null;
        android.graphics.drawable.Drawable exp4Choice4Bg = null;
        android.graphics.drawable.Drawable exp5Choice1Bg = null;
        android.graphics.drawable.Drawable exp5Choice2Bg = null;
        android.graphics.drawable.Drawable exp5Choice3Bg = null;
        LiveData<java.lang.Boolean> viewmodelIsCreateActTimeExpanded = null;
        int timeExpandedVisibility = 0;
        int timeCollapsedVisibility = 0;
        java.lang.String timeLabel = null;
        LiveData<java.lang.Boolean> viewmodelIsCreateActActivityTypeExpanded = null;
        int activityTypeExpandedVisibility = 0;
        int activityTypeCollapsedVisibility = 0;
        LiveData<java.lang.Boolean> viewmodelIsCreateActPrivacyTypeExpanded = null;
        int privacyTypeExpandedVisibility = 0;
        int privacyTypeCollapsedVisibility = 0;
        LiveData<java.lang.Boolean> viewmodelIsCreateActDateExpanded = null;
        int dateExpandedVisibility = 0;
        int dateCollapsedVisibility = 0;
        LiveData<java.lang.Boolean> viewmodelIsCreateActMatchTypeExpanded = null;
        int matchTypeExpandedVisibility = 0;
        int matchTypeCollapsedVisibility = 0;
        LiveData<com.torrinia.android.model.reservation.Championship> viewmodelSelectedChampForActivity = null;
        com.torrinia.android.model.reservation.Championship viewmodelSelectedChampForActivityGetValue = null;
        boolean selectedChampIsNull = false;
        LiveData<java.lang.Boolean> viewmodelIsCreateActSportTypeExpanded = null;
        int sportTypeExpandedVisibility = 0;
        int sportTypeCollapsedVisibility = 0;

        // Mask 0x9000 means a fragment change or a full rebind. With no fragment, isEditing counts
        // as false. For example, a null fragment gives the create string and an editing fragment
        // gives the edit string.
        if ((dirtyFlags & 0x9000L) != 0) {
            boolean fragmentIsEditing = (fragment != null) ? fragment.isEditing() : false;
            createButtonText = fragmentIsEditing ? createButton.getResources().getString(R.string.edit) : createButton.getResources().getString(R.string.create);
        }
        // Mask 0xefff holds every low bit except the fragment bit 0x1000, so a change to the
        // fragment alone skips all view-model work.
        if ((dirtyFlags & 0xefffL) != 0) {


            // Outer gate for the option object: bit 0, the four filter bits 5, 9, 10 and 11, the
            // view-model bit, bit 14 and the full-rebind bit. updateRegistration(0, …) points slot
            // 0 at whichever option object is current, so later notifications from it reach
            // onFieldChange.
            if ((dirtyFlags & 0xee21L) != 0) {
                        // read viewmodel != null ? viewmodel.getCreateActOpts() : null
                viewmodelCreateActOpts = (viewmodel != null) ? viewmodel.getCreateActOpts() : null;
                updateRegistration(0, viewmodelCreateActOpts);

                // safeUnbox turns a missing LiveData or a null value into 0. For example, a value
                // of 9 makes only actTypeIs9 true, so exp4Choice3 gets the selected shape and the
                // other three chips get the unselected shape. A null value gives 0, which matches
                // none of 7 to 10, so all four chips show as unselected.
                if ((dirtyFlags & 0xa021L) != 0) {
                        // read viewmodel.createActOpts.getActTypeFilter()
                    viewmodelCreateActOptsActTypeFilter = (viewmodelCreateActOpts != null) ? viewmodelCreateActOpts.getActTypeFilter() : null;
                    // Registering slot 5 on every pass in this block keeps the observer on the
                    // filter object that the current option object returns.
                    updateLiveDataRegistration(5, viewmodelCreateActOptsActTypeFilter);
                    int actType = ViewDataBinding.safeUnbox(viewmodelCreateActOptsActTypeFilter != null ? viewmodelCreateActOptsActTypeFilter.getValue() : null);
                    boolean actTypeIs7 = actType == 7;
                    boolean actTypeIs8 = actType == 8;
                    boolean actTypeIs10 = actType == 10;
                    boolean actTypeIs9 = actType == 9;
                    // Each test of the same mask adds one branch bit to the local flags. For
                    // example, actType 7 sets 0x2000000000000000 and any other value sets
                    // 0x1000000000000000. These bits exist only in the local copy.
                    if((dirtyFlags & 0xa021L) != 0) {
                        dirtyFlags |= actTypeIs7 ? 0x2000000000000000L : 0x1000000000000000L;
                    }
                    if((dirtyFlags & 0xa021L) != 0) {
                        dirtyFlags |= actTypeIs8 ? 0x20000000000000L : 0x10000000000000L;
                    }
                    if((dirtyFlags & 0xa021L) != 0) {
                        dirtyFlags |= actTypeIs10 ? 0x8000000L : 0x4000000L;
                    }
                    if((dirtyFlags & 0xa021L) != 0) {
                        dirtyFlags |= actTypeIs9 ? 0x2000000L : 0x1000000L;
                    }
                    // Each drawable is resolved through its own chip's context: the selected shape
                    // when the value matches that chip's number, otherwise the unselected shape.
                    exp4Choice1Bg = actTypeIs7 ? AppCompatResources.getDrawable(exp4Choice1.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp4Choice1.getContext(), R.drawable.filter_option_shape_unselected);
                    exp4Choice2Bg = actTypeIs8 ? AppCompatResources.getDrawable(exp4Choice2.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp4Choice2.getContext(), R.drawable.filter_option_shape_unselected);
                    exp4Choice4Bg = actTypeIs10 ? AppCompatResources.getDrawable(exp4Choice4.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp4Choice4.getContext(), R.drawable.filter_option_shape_unselected);
                    exp4Choice3Bg = actTypeIs9 ? AppCompatResources.getDrawable(exp4Choice3.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp4Choice3.getContext(), R.drawable.filter_option_shape_unselected);
                }

                // The location is re-read only under 0xa001, so filter changes do not touch it. If
                // either the option object or its location is missing, the name stays null.
                if ((dirtyFlags & 0xa001L) != 0) {
                        // read ViewmodelCreateActOpts.Location
                    viewmodelCreateActOptsLocation = (viewmodelCreateActOpts != null) ? viewmodelCreateActOpts.getLocation() : null;
                        // read ViewmodelCreateActOpts.Location.getName()
                    viewmodelCreateActOptsLocationName = (viewmodelCreateActOptsLocation != null) ? viewmodelCreateActOptsLocation.getName() : null;
                }

                // Sport values 0, 1, 2 and 3 highlight exp1Choice1 to exp1Choice4 in that order.
                // Because a null value unboxes to 0, a missing sport value highlights exp1Choice1.
                if ((dirtyFlags & 0xa201L) != 0) {
                        // read viewmodel.createActOpts.getSportTypeFilter()
                    viewmodelCreateActOptsSportTypeFilter = (viewmodelCreateActOpts != null) ? viewmodelCreateActOpts.getSportTypeFilter() : null;
                    // Slot 9 is re-registered against the sport filter of the current option
                    // object.
                    updateLiveDataRegistration(9, viewmodelCreateActOptsSportTypeFilter);
                    int sportType = ViewDataBinding.safeUnbox(viewmodelCreateActOptsSportTypeFilter != null ? viewmodelCreateActOptsSportTypeFilter.getValue() : null);
                    boolean sportTypeIs3 = sportType == 3;
                    boolean sportTypeIs1 = sportType == 1;
                    boolean sportTypeIs0 = sportType == 0;
                    boolean sportTypeIs2 = sportType == 2;
                    if((dirtyFlags & 0xa201L) != 0) {
                        dirtyFlags |= sportTypeIs3 ? 0x80000000000000L : 0x40000000000000L;
                    }
                    if((dirtyFlags & 0xa201L) != 0) {
                        dirtyFlags |= sportTypeIs0 ? 0x20000L : 0x10000L;
                    }
                    if((dirtyFlags & 0xa201L) != 0) {
                        dirtyFlags |= sportTypeIs2 ? 0x200000L : 0x100000L;
                    }
                    exp1Choice4Bg = sportTypeIs3 ? AppCompatResources.getDrawable(exp1Choice4.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp1Choice4.getContext(), R.drawable.filter_option_shape_unselected);
                    exp1Choice2Bg = sportTypeIs1 ? AppCompatResources.getDrawable(exp1Choice2.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp1Choice2.getContext(), R.drawable.filter_option_shape_unselected);
                    exp1Choice1Bg = sportTypeIs0 ? AppCompatResources.getDrawable(exp1Choice1.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp1Choice1.getContext(), R.drawable.filter_option_shape_unselected);
                    exp1Choice3Bg = sportTypeIs2 ? AppCompatResources.getDrawable(exp1Choice3.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp1Choice3.getContext(), R.drawable.filter_option_shape_unselected);
                }

                // Read only when an option object exists; otherwise the value stays false and the
                // switch is written unchecked. 0xe001 is the only inner mask that includes 0x4000,
                // the bit set when the option object reports property 10.
                if ((dirtyFlags & 0xe001L) != 0 && viewmodelCreateActOpts != null) {
                        // read ViewmodelCreateActOpts.BookedCourt
                    viewmodelCreateActOptsBookedCourt = viewmodelCreateActOpts.getBookedCourt();
                }

                // Privacy values 11, 12 and 13 highlight exp5Choice1 to exp5Choice3. A null value
                // unboxes to 0, so none of the three is highlighted.
                if ((dirtyFlags & 0xa401L) != 0) {
                        // read viewmodel.createActOpts.getPrivacyTypeFilter()
                    viewmodelCreateActOptsPrivacyTypeFilter = (viewmodelCreateActOpts != null) ? viewmodelCreateActOpts.getPrivacyTypeFilter() : null;
                    updateLiveDataRegistration(10, viewmodelCreateActOptsPrivacyTypeFilter);
                    int privacyType = ViewDataBinding.safeUnbox(viewmodelCreateActOptsPrivacyTypeFilter != null ? viewmodelCreateActOptsPrivacyTypeFilter.getValue() : null);
                    boolean privacyTypeIs12 = privacyType == 12;
                    boolean privacyTypeIs11 = privacyType == 11;
                    boolean privacyTypeIs13 = privacyType == 13;
                    if((dirtyFlags & 0xa401L) != 0) {
                        dirtyFlags |= privacyTypeIs12 ? 0x80000L : 0x40000L;
                    }
                    if((dirtyFlags & 0xa401L) != 0) {
                        dirtyFlags |= privacyTypeIs11 ? 0x20000000L : 0x10000000L;
                    }
                    if((dirtyFlags & 0xa401L) != 0) {
                        dirtyFlags |= privacyTypeIs13 ? 0x20000000000L : 0x10000000000L;
                    }
                    exp5Choice2Bg = privacyTypeIs12 ? AppCompatResources.getDrawable(exp5Choice2.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp5Choice2.getContext(), R.drawable.filter_option_shape_unselected);
                    exp5Choice1Bg = privacyTypeIs11 ? AppCompatResources.getDrawable(exp5Choice1.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp5Choice1.getContext(), R.drawable.filter_option_shape_unselected);
                    exp5Choice3Bg = privacyTypeIs13 ? AppCompatResources.getDrawable(exp5Choice3.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp5Choice3.getContext(), R.drawable.filter_option_shape_unselected);
                }

                // Match values 4, 5 and 6 highlight exp3Choice1 to exp3Choice3. A null value gives
                // 0, and then none is highlighted.
                if ((dirtyFlags & 0xa801L) != 0) {
                        // read viewmodel.createActOpts.getMatchTypeFilter()
                    viewmodelCreateActOptsMatchTypeFilter = (viewmodelCreateActOpts != null) ? viewmodelCreateActOpts.getMatchTypeFilter() : null;
                    updateLiveDataRegistration(11, viewmodelCreateActOptsMatchTypeFilter);
                    int matchType = ViewDataBinding.safeUnbox(viewmodelCreateActOptsMatchTypeFilter != null ? viewmodelCreateActOptsMatchTypeFilter.getValue() : null);
                    boolean matchTypeIs4 = matchType == 4;
                    boolean matchTypeIs5 = matchType == 5;
                    boolean matchTypeIs6 = matchType == 6;
                    if((dirtyFlags & 0xa801L) != 0) {
                        dirtyFlags |= matchTypeIs4 ? 0x200000000000L : 0x100000000000L;
                    }
                    if((dirtyFlags & 0xa801L) != 0) {
                        dirtyFlags |= matchTypeIs5 ? 0x8000000000000L : 0x4000000000000L;
                    }
                    if((dirtyFlags & 0xa801L) != 0) {
                        dirtyFlags |= matchTypeIs6 ? 0x800000000000000L : 0x400000000000000L;
                    }
                    exp3Choice1Bg = matchTypeIs4 ? AppCompatResources.getDrawable(exp3Choice1.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp3Choice1.getContext(), R.drawable.filter_option_shape_unselected);
                    exp3Choice2Bg = matchTypeIs5 ? AppCompatResources.getDrawable(exp3Choice2.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp3Choice2.getContext(), R.drawable.filter_option_shape_unselected);
                    exp3Choice3Bg = matchTypeIs6 ? AppCompatResources.getDrawable(exp3Choice3.getContext(), R.drawable.shape_filter_item_selected) : AppCompatResources.getDrawable(exp3Choice3.getContext(), R.drawable.filter_option_shape_unselected);
                }
            }

            // When true, exp2 and pickerTimeFrom become VISIBLE, selectedTime becomes GONE and the
            // label reads from_capital. When false or null, the reverse applies and the label
            // reads time.
            if ((dirtyFlags & 0xa002L) != 0) {
                        // read viewmodel != null ? viewmodel.isCreateActTimeExpanded() : null
                viewmodelIsCreateActTimeExpanded = (viewmodel != null) ? viewmodel.isCreateActTimeExpanded() : null;
                updateLiveDataRegistration(1, viewmodelIsCreateActTimeExpanded);
                        // read viewmodel.isCreateActTimeExpanded.getValue()
                boolean viewmodelIsCreateActTimeExpandedGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelIsCreateActTimeExpanded != null ? viewmodelIsCreateActTimeExpanded.getValue() : null);
                if((dirtyFlags & 0xa002L) != 0) {
                    // One ternary sets two branch bits at once, for the expanded-visibility choice
                    // and the label choice.
                    dirtyFlags |= viewmodelIsCreateActTimeExpandedGetValueBoolean ? 0x200000200000000L : 0x100000100000000L;
                }
                timeExpandedVisibility = viewmodelIsCreateActTimeExpandedGetValueBoolean ? View.VISIBLE : View.GONE;
                timeLabel = viewmodelIsCreateActTimeExpandedGetValueBoolean ? textView23.getResources().getString(R.string.from_capital) : textView23.getResources().getString(R.string.time);
                timeCollapsedVisibility = viewmodelIsCreateActTimeExpandedGetValueBoolean ? View.GONE : View.VISIBLE;
            }
            // When expanded, exp4 is shown and selectedAct hidden. A null flag counts as collapsed
            // and shows selectedAct.
            if ((dirtyFlags & 0xa004L) != 0) {
                        // read viewmodel != null ? viewmodel.isCreateActActivityTypeExpanded() : null
                viewmodelIsCreateActActivityTypeExpanded = (viewmodel != null) ? viewmodel.isCreateActActivityTypeExpanded() : null;
                updateLiveDataRegistration(2, viewmodelIsCreateActActivityTypeExpanded);
                        // read viewmodel.isCreateActActivityTypeExpanded.getValue()
                boolean viewmodelIsCreateActActivityTypeExpandedGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelIsCreateActActivityTypeExpanded != null ? viewmodelIsCreateActActivityTypeExpanded.getValue() : null);
                if((dirtyFlags & 0xa004L) != 0) {
                    dirtyFlags |= viewmodelIsCreateActActivityTypeExpandedGetValueBoolean ? 0x800000L : 0x400000L;
                }
                activityTypeExpandedVisibility = viewmodelIsCreateActActivityTypeExpandedGetValueBoolean ? View.VISIBLE : View.GONE;
                activityTypeCollapsedVisibility = viewmodelIsCreateActActivityTypeExpandedGetValueBoolean ? View.GONE : View.VISIBLE;
            }
            // Same pattern for privacy: exp5 is shown when expanded, otherwise selectedPrivacy is.
            if ((dirtyFlags & 0xa008L) != 0) {
                        // read viewmodel != null ? viewmodel.isCreateActPrivacyTypeExpanded() : null
                viewmodelIsCreateActPrivacyTypeExpanded = (viewmodel != null) ? viewmodel.isCreateActPrivacyTypeExpanded() : null;
                updateLiveDataRegistration(3, viewmodelIsCreateActPrivacyTypeExpanded);
                        // read viewmodel.isCreateActPrivacyTypeExpanded.getValue()
                boolean viewmodelIsCreateActPrivacyTypeExpandedGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelIsCreateActPrivacyTypeExpanded != null ? viewmodelIsCreateActPrivacyTypeExpanded.getValue() : null);
                if((dirtyFlags & 0xa008L) != 0) {
                    dirtyFlags |= viewmodelIsCreateActPrivacyTypeExpandedGetValueBoolean ? 0x880000000000L : 0x440000000000L;
                }
                privacyTypeExpandedVisibility = viewmodelIsCreateActPrivacyTypeExpandedGetValueBoolean ? View.VISIBLE : View.GONE;
                privacyTypeCollapsedVisibility = viewmodelIsCreateActPrivacyTypeExpandedGetValueBoolean ? View.GONE : View.VISIBLE;
            }
            // When expanded, pickerDate is shown and both selectedDate and selectedLocation are
            // hidden. A null flag counts as collapsed.
            if ((dirtyFlags & 0xa010L) != 0) {
                        // read viewmodel != null ? viewmodel.isCreateActDateExpanded() : null
                viewmodelIsCreateActDateExpanded = (viewmodel != null) ? viewmodel.isCreateActDateExpanded() : null;
                updateLiveDataRegistration(4, viewmodelIsCreateActDateExpanded);
                        // read viewmodel.isCreateActDateExpanded.getValue()
                boolean viewmodelIsCreateActDateExpandedGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelIsCreateActDateExpanded != null ? viewmodelIsCreateActDateExpanded.getValue() : null);
                if((dirtyFlags & 0xa010L) != 0) {
                    dirtyFlags |= viewmodelIsCreateActDateExpandedGetValueBoolean ? 0x880000000L : 0x440000000L;
                }
                dateCollapsedVisibility = viewmodelIsCreateActDateExpandedGetValueBoolean ? View.GONE : View.VISIBLE;
                dateExpandedVisibility = viewmodelIsCreateActDateExpandedGetValueBoolean ? View.VISIBLE : View.GONE;
            }
            // Same pattern for match type: exp3 is shown when expanded, otherwise selectedMatch
            // is.
            if ((dirtyFlags & 0xa040L) != 0) {
                        // read viewmodel != null ? viewmodel.isCreateActMatchTypeExpanded() : null
                viewmodelIsCreateActMatchTypeExpanded = (viewmodel != null) ? viewmodel.isCreateActMatchTypeExpanded() : null;
                updateLiveDataRegistration(6, viewmodelIsCreateActMatchTypeExpanded);
                        // read viewmodel.isCreateActMatchTypeExpanded.getValue()
                boolean viewmodelIsCreateActMatchTypeExpandedGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelIsCreateActMatchTypeExpanded != null ? viewmodelIsCreateActMatchTypeExpanded.getValue() : null);
                if((dirtyFlags & 0xa040L) != 0) {
                    dirtyFlags |= viewmodelIsCreateActMatchTypeExpandedGetValueBoolean ? 0x2008000000000L : 0x1004000000000L;
                }
                matchTypeCollapsedVisibility = viewmodelIsCreateActMatchTypeExpandedGetValueBoolean ? View.GONE : View.VISIBLE;
                matchTypeExpandedVisibility = viewmodelIsCreateActMatchTypeExpandedGetValueBoolean ? View.VISIBLE : View.GONE;
            }
            // The championship is read as an object with no unboxing. selectedChampIsNull is true
            // if either the LiveData or its value is missing.
            if ((dirtyFlags & 0xa080L) != 0) {
                        // read viewmodel != null ? viewmodel.getSelectedChampForActivity() : null
                viewmodelSelectedChampForActivity = (viewmodel != null) ? viewmodel.getSelectedChampForActivity() : null;
                updateLiveDataRegistration(7, viewmodelSelectedChampForActivity);
                        // read viewmodel.getSelectedChampForActivity().getValue()
                viewmodelSelectedChampForActivityGetValue = (viewmodelSelectedChampForActivity != null) ? viewmodelSelectedChampForActivity.getValue() : null;
                selectedChampIsNull = viewmodelSelectedChampForActivityGetValue == null;
                if((dirtyFlags & 0xa080L) != 0) {
                    // A non-null championship sets 0x1000000000. The statement after this block
                    // checks that bit before it calls getName.
                    dirtyFlags |= selectedChampIsNull ? 0x2000000000L : 0x1000000000L;
                }
            }
            // Same pattern for sport: exp1 is shown when expanded, otherwise selectedSport is.
            if ((dirtyFlags & 0xa100L) != 0) {
                        // read viewmodel != null ? viewmodel.isCreateActSportTypeExpanded() : null
                viewmodelIsCreateActSportTypeExpanded = (viewmodel != null) ? viewmodel.isCreateActSportTypeExpanded() : null;
                updateLiveDataRegistration(8, viewmodelIsCreateActSportTypeExpanded);
                        // read viewmodel.isCreateActSportTypeExpanded.getValue()
                boolean viewmodelIsCreateActSportTypeExpandedGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelIsCreateActSportTypeExpanded != null ? viewmodelIsCreateActSportTypeExpanded.getValue() : null);
                if((dirtyFlags & 0xa100L) != 0) {
                    dirtyFlags |= viewmodelIsCreateActSportTypeExpandedGetValueBoolean ? 0x8000000000000000L : 0x4000000000000000L;
                }
                sportTypeExpandedVisibility = viewmodelIsCreateActSportTypeExpandedGetValueBoolean ? View.VISIBLE : View.GONE;
                sportTypeCollapsedVisibility = viewmodelIsCreateActSportTypeExpandedGetValueBoolean ? View.GONE : View.VISIBLE;
            }
        }
        // the championship name is only read when a championship is selected
        java.lang.String selectedChampText = ((dirtyFlags & 0x1000000000L) != 0 && viewmodelSelectedChampForActivityGetValue != null) ? viewmodelSelectedChampForActivityGetValue.getName() : null;
        // There are three outcomes. A selected championship gives its name. No championship gives
        // an empty string, which clears the view. If the championship mask is not dirty the value
        // is null, but the setText below sits under the same mask, so nothing is written.
        if ((dirtyFlags & 0xa080L) != 0) {
            if (selectedChampIsNull) {
                selectedChampText = "";
            }
        }
        else {
            selectedChampText = null;
        }
        // From here on each block tests the same mask that computed its values, so a view is only
        // written with values computed in this pass.
        if ((dirtyFlags & 0x9000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createButton, createButtonText);
        }
        // Listeners are attached only on a full rebind. They are constant objects that read the
        // current fragment or view model at tap time, so later changes to either variable need no
        // reattachment.
        if ((dirtyFlags & 0x8000L) != 0) {
            // The create button uses source 28. Its text comes from isEditing above.
            createButton.setOnClickListener(mCallback78);
            // The four exp1 chips use sources 3 to 6, which call the tennis, badminton, squash and
            // padel handlers on the option object.
            exp1Choice1.setOnClickListener(mCallback53);
            exp1Choice2.setOnClickListener(mCallback54);
            exp1Choice3.setOnClickListener(mCallback55);
            exp1Choice4.setOnClickListener(mCallback56);
            // The three exp3 chips use sources 14 to 16, which call the singles, doubles and
            // social handlers.
            exp3Choice1.setOnClickListener(mCallback64);
            exp3Choice2.setOnClickListener(mCallback65);
            exp3Choice3.setOnClickListener(mCallback66);
            // Of the exp4 chips, the first two (sources 18 and 19) call the option object's
            // friendly and competitive handlers. The third and fourth (sources 20 and 21) open the
            // fragment's clinic and sparring dialogs instead.
            exp4Choice1.setOnClickListener(mCallback68);
            exp4Choice2.setOnClickListener(mCallback69);
            exp4Choice3.setOnClickListener(mCallback70);
            exp4Choice4.setOnClickListener(mCallback71);
            // The exp5 chips use sources 24 to 26: everyone, buddies and member privacy on the
            // option object.
            exp5Choice1.setOnClickListener(mCallback74);
            exp5Choice2.setOnClickListener(mCallback75);
            exp5Choice3.setOnClickListener(mCallback76);
            headCreator.setOnClickListener(mCallback51);
            mboundView17.setOnClickListener(mCallback59);
            // Each option row passes a section key to fragment.onItemsClick, for example optAct
            // passes "activity" and optReq passes "requirements".
            optAct.setOnClickListener(mCallback67);
            optBook.setOnClickListener(mCallback61);
            optChamp.setOnClickListener(mCallback72);
            optDate.setOnClickListener(mCallback57);
            optLocation.setOnClickListener(mCallback60);
            optMatch.setOnClickListener(mCallback63);
            optPrivacy.setOnClickListener(mCallback73);
            optReq.setOnClickListener(mCallback77);
            optSport.setOnClickListener(mCallback52);
            optTime.setOnClickListener(mCallback58);
            // The booked-court switch toggles state through source 12. Its checked state is
            // written back from getBookedCourt whenever mask 0xe001 fires.
            selectedBook.setOnClickListener(mCallback62);
        }
        // Sport panel: exp1 and selectedSport always take opposite visibilities.
        if ((dirtyFlags & 0xa100L) != 0) {
            exp1.setVisibility(sportTypeExpandedVisibility);
            selectedSport.setVisibility(sportTypeCollapsedVisibility);
        }
        // All four sport chip backgrounds are written together, so exactly the matching chip, or
        // none, shows the selected shape.
        if ((dirtyFlags & 0xa201L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp1Choice1, exp1Choice1Bg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp1Choice2, exp1Choice2Bg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp1Choice3, exp1Choice3Bg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp1Choice4, exp1Choice4Bg);
        }
        // exp2 and pickerTimeFrom share one visibility value. textView23's label changes at the
        // same time.
        if ((dirtyFlags & 0xa002L) != 0) {
            exp2.setVisibility(timeExpandedVisibility);
            pickerTimeFrom.setVisibility(timeExpandedVisibility);
            selectedTime.setVisibility(timeCollapsedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, timeLabel);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            exp3.setVisibility(matchTypeExpandedVisibility);
            selectedMatch.setVisibility(matchTypeCollapsedVisibility);
        }
        if ((dirtyFlags & 0xa801L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp3Choice1, exp3Choice1Bg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp3Choice2, exp3Choice2Bg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp3Choice3, exp3Choice3Bg);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            exp4.setVisibility(activityTypeExpandedVisibility);
            selectedAct.setVisibility(activityTypeCollapsedVisibility);
        }
        // Activity-type chips. The third and fourth are recoloured here even though their taps
        // open dialogs rather than changing the option object.
        if ((dirtyFlags & 0xa021L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp4Choice1, exp4Choice1Bg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp4Choice2, exp4Choice2Bg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp4Choice3, exp4Choice3Bg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp4Choice4, exp4Choice4Bg);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            exp5.setVisibility(privacyTypeExpandedVisibility);
            selectedPrivacy.setVisibility(privacyTypeCollapsedVisibility);
        }
        if ((dirtyFlags & 0xa401L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp5Choice1, exp5Choice1Bg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp5Choice2, exp5Choice2Bg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.exp5Choice3, exp5Choice3Bg);
        }
        // selectedLocation follows the date panel's collapsed state, not the location bit. Its
        // text is set separately under 0xa001.
        if ((dirtyFlags & 0xa010L) != 0) {
            pickerDate.setVisibility(dateExpandedVisibility);
            selectedDate.setVisibility(dateCollapsedVisibility);
            selectedLocation.setVisibility(dateCollapsedVisibility);
        }
        // Written as false when no option object is present, which leaves the switch unchecked.
        if ((dirtyFlags & 0xe001L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectedBook, viewmodelCreateActOptsBookedCourt);
        }
        // Receives the name, the empty string, or nothing, as worked out after the compute
        // section.
        if ((dirtyFlags & 0xa080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedChamp, selectedChampText);
        }
        // A null name is passed through unchanged when the option object or its location is
        // missing.
        if ((dirtyFlags & 0xa001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedLocation, viewmodelCreateActOptsLocationName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 1, the header view, asks the fragment to handle the "head" section.
                    fragment.onItemsClick("head");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onItemsClick("sport");
                }
                break;
            }
            // View-model cases need two steps: the view model and then its option object. If
            // either is missing, the tap is dropped.
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        // Source 3 is the first exp1 chip.
                        viewmodelCreateActOpts.clickOnCreateActTennis();
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        // Source 4 is the second exp1 chip.
                        viewmodelCreateActOpts.clickOnCreateActBadminton();
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        // Source 5 is the third exp1 chip.
                        viewmodelCreateActOpts.clickOnCreateActSquash();
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        // Source 6 is the fourth exp1 chip.
                        viewmodelCreateActOpts.clickOnCreateActPadel();
                    }
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 7 is the date row.
                    fragment.onItemsClick("date");
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 8 is the time row.
                    fragment.onItemsClick("time");
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 9, the TextView held as mboundView17, calls onAnytimeClick instead of
                    // onItemsClick.
                    fragment.onAnytimeClick();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 10 is the location row.
                    fragment.onItemsClick("location");
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 11 is the book row. It differs from source 12, which is the switch
                    // itself.
                    fragment.onItemsClick("book");
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        // Source 12 is the booked-court switch. It toggles on the option object,
                        // not on the fragment.
                        viewmodelCreateActOpts.createActSwitchBookedCourt();
                    }
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 13 is the match row.
                    fragment.onItemsClick("match");
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        // Sources 14 to 16 are the three exp3 chips, in order.
                        viewmodelCreateActOpts.clickOnCreateActSingles();
                    }
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        viewmodelCreateActOpts.clickOnCreateActDoubles();
                    }
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        viewmodelCreateActOpts.clickOnCreateActSocial();
                    }
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 17 is the activity row.
                    fragment.onItemsClick("activity");
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        // Sources 18 and 19 are the first two exp4 chips.
                        viewmodelCreateActOpts.clickOnCreateActFriendlyMatch();
                    }
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        viewmodelCreateActOpts.clickOnCreateActCompetitiveMatch();
                    }
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 20, the third exp4 chip, opens a fragment dialog rather than changing
                    // the option object.
                    fragment.openDialogClinic();
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 21 is the fourth exp4 chip and behaves the same way.
                    fragment.openDialogSparring();
                }
                break;
            }
            case 22: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 22 is the championship row. The name shown for it comes from the view
                    // model's selected championship.
                    fragment.onItemsClick("championship");
                }
                break;
            }
            case 23: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 23 is the privacy row.
                    fragment.onItemsClick("privacy");
                }
                break;
            }
            case 24: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        // Sources 24 to 26 are the three exp5 chips, in order.
                        viewmodelCreateActOpts.clickOnCreateActEveryonePrivacy();
                    }
                }
                break;
            }
            case 25: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        viewmodelCreateActOpts.clickOnCreateActBuddiesPrivacy();
                    }
                }
                break;
            }
            case 26: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel.createActOpts
                com.torrinia.android.activities.utils.CreateActivityOptions viewmodelCreateActOpts = null;
                // viewmodel
                com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelCreateActOpts = viewmodel.getCreateActOpts();
                    if (viewmodelCreateActOpts != null) {
                        viewmodelCreateActOpts.clickOnCreateActMemberPrivacy();
                    }
                }
                break;
            }
            case 27: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 27 is the requirements row.
                    fragment.onItemsClick("requirements");
                }
                break;
            }
            case 28: {
                // localize variables for thread safety
                // fragment
                com.torrinia.android.activities.view.CreateActivityFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Source 28 is the create button. Whether it reads edit or create was decided
                    // by isEditing during the last pass with bit 0x1000 or 0x8000.
                    fragment.createGameOnClick();
                }
                break;
            }
        }
    }
    // dirty flags: bits 0-11 observed fields, 12 fragment, 13 viewmodel, 14 act type filter property, 15 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start with every bit set, but invalidateAll at the end of the constructor leaves
     * them at 0x8000 and 0. Bit 14 of the first word is set only when the option object reports
     * property 10, and among the inner masks only 0xe001 reads it. The second word is cleared by
     * invalidateAll and executeBindings and read only by hasPendingBindings.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
