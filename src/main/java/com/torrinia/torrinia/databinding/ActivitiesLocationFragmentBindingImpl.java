/*
 * Wires the location screen's views to its fragment and view model. The constructor maps the
 * inflated tree into a 16-slot array, stores the views in the parent, and creates four click
 * forwarders that report back through _internalCallbackOnClick with ids 1 to 4. Setters and change
 * callbacks OR bits into mDirtyFlags under a lock, and executeBindings takes and clears those
 * bits, then recomputes only the values whose bits are set. Clicks read mFragment when they fire,
 * so a change of fragment triggers no view update.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

/**
 * Implements the generated callback Listener so that one method receives all four click sources,
 * told apart by id.
 */
public class ActivitiesLocationFragmentBindingImpl extends ActivitiesLocationFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 6 to 15 are found by id; slots 0 to 5 are filled from views the layout tagged
        // for binding, which is why only those six have their tags cleared below.
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.hint, 8);
        sViewsWithIds.put(R.id.layoutSkip, 9);
        sViewsWithIds.put(R.id.btnSkip, 10);
        sViewsWithIds.put(R.id.imageView22, 11);
        sViewsWithIds.put(R.id.home1, 12);
        sViewsWithIds.put(R.id.home_city, 13);
        sViewsWithIds.put(R.id.fav_layout, 14);
        sViewsWithIds.put(R.id.favorite_clubs_recycler, 15);
    }
    // listeners
    private final View.OnClickListener mCallback162;
    /**
     * Each forwarder is tied to one source id: mCallback160 uses id 1 for the search input, 161
     * uses id 2 for the back button, 162 uses id 3 for the around-me row, and 163 uses id 4 for
     * home2.
     */
    private final View.OnClickListener mCallback160;
    private final View.OnClickListener mCallback163;
    private final View.OnClickListener mCallback161;

    public ActivitiesLocationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: slots 0 to 5 for tagged views and 6 to 15 for the ids in the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitiesLocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings registers on
        // viewmodel.locationOpts.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the binding tags that mapBindings used on the six tagged views, so other code
        // reading their tags sees null.
        this.aroundMe.setTag(null);
        this.btnBackScreen.setTag(null);
        this.fragmentContainer.setTag(null);
        this.home2.setTag(null);
        this.searchInput.setTag(null);
        this.searchProgressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 3);
        // The forwarders are created once here, and every pass that attaches listeners reuses
        // these same objects.
        mCallback160 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        mCallback163 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 4);
        mCallback161 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit so that the first executeBindings attaches the listeners and
        // computes both visibilities.
        invalidateAll();
    }

    /**
     * Bit 0x10 is the full-refresh bit: it is part of both masks 0x14 and 0x1d, and it is the only
     * bit that triggers attaching the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 26 goes to setFragment and id 67 to setViewmodel; any other id returns false, which tells
     * the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setFragment((com.torrinia.android.activities.view.ActivitiesLocationFragment) variable);
        }
        else if (67 == variableId) {
            setViewmodel((com.torrinia.android.activities.viewmodel.ActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings includes, because the listeners read
     * mFragment only when clicked. notifyPropertyChanged uses the same id 26 that setVariable
     * matches.
     */
    @Override
    public void setFragment(@Nullable com.torrinia.android.activities.view.ActivitiesLocationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Bit 0x4 lies inside both 0x14 and 0x1d, so a new view model recomputes the around-me
     * visibility and moves the locationOpts observer.
     */
    @Override
    public void setViewmodel(@Nullable com.torrinia.android.activities.viewmodel.ActivitiesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field, and it watches viewmodel.locationOpts; changes reported
     * for any other slot are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLocationOpts((com.torrinia.android.activities.utils.LocationOptions) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and id 52 sets bit 0x8, and both bits fall inside mask 0x1d, so
     * either one reloads searchLoading. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewmodelLocationOpts(com.torrinia.android.activities.utils.LocationOptions ViewmodelLocationOpts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after invalidateAll the flags are 0x10, and both 0x10 & 0x1d and 0x10 & 0x14 are
     * non-zero, so every value is computed and the listeners are attached. After only an id-52
     * change the flags are 0x8; 0x8 & 0x1d is non-zero but 0x8 & 0x14 is 0, so only the progress
     * bar is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and cleared under one lock, a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.activities.viewmodel.ActivitiesViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelComingFromCreateAct = false;
        com.torrinia.android.activities.utils.LocationOptions viewmodelLocationOpts = null;
        boolean viewmodelLocationOptsSearchLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelComingFromCreateActViewGONEViewVISIBLE = 0;
        int viewmodelLocationOptsSearchLoadingViewVISIBLEViewGONE = 0;

        // Mask 0x1d combines the locationOpts object bit, the view model bit, the id-52 bit and
        // the full-refresh bit (0x1, 0x4, 0x8 and 0x10).
        if ((dirtyFlags & 0x1dL) != 0) {


                // Mask 0x14 means a new view model or a full refresh, which are the only bits this
                // pass reads comingFromCreateAct for.
                if ((dirtyFlags & 0x14L) != 0) {
                    // read viewmodel.comingFromCreateAct
                    if (viewmodel != null) {
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelComingFromCreateAct = viewmodel.getComingFromCreateAct();
                    }
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelComingFromCreateAct) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.comingFromCreateAct) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewmodelComingFromCreateActViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewmodelComingFromCreateAct)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


                // read viewmodel.locationOpts
                viewmodelLocationOpts = viewmodel != null ? viewmodel.getLocationOpts() : null;

            // Moves the slot-0 observer to the current locationOpts, so onFieldChange hears from
            // the new object; null leaves nothing observed.
            updateRegistration(0, viewmodelLocationOpts);


                // read viewmodel.locationOpts.searchLoading
                viewmodelLocationOptsSearchLoading = viewmodelLocationOpts != null ? viewmodelLocationOpts.getSearchLoading() : false;
            if ((dirtyFlags & 0x1dL) != 0) {
                if(viewmodelLocationOptsSearchLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewmodel.locationOpts.searchLoading ? View.VISIBLE : View.GONE
                viewmodelLocationOptsSearchLoadingViewVISIBLEViewGONE = ((viewmodelLocationOptsSearchLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full refresh because the forwarder objects never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.aroundMe.setOnClickListener(mCallback162);
            this.btnBackScreen.setOnClickListener(mCallback161);
            this.home2.setOnClickListener(mCallback163);
            this.searchInput.setOnClickListener(mCallback160);
        }
        // For example, comingFromCreateAct true hides the around-me row with GONE, while false or
        // a null view model shows it.
        if ((dirtyFlags & 0x14L) != 0) {

            this.aroundMe.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelComingFromCreateActViewGONEViewVISIBLE);
        }
        // searchLoading true shows the progress bar, while false or a null locationOpts hides it
        // with GONE.
        if ((dirtyFlags & 0x1dL) != 0) {

            this.searchProgressBar.setVisibility(viewmodelLocationOptsSearchLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        com.torrinia.android.activities.view.ActivitiesLocationFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Each case reads mFragment again and skips the call when it is null, so a click before
        // setFragment, or after the fragment is cleared, does nothing. Id 3 goes to onClickAround,
        // 1 to onClickSearch, 4 to onClickHome and 2 to onBackPressed.
        switch(sourceId) {
            case 3: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickAround();
                }
                break;
            }
            case 1: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickSearch();
                }
                break;
            }
            case 4: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickHome();
                }
                break;
            }
            case 2: {
                // fragment
                fragment = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
