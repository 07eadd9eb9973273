/*
 * Binds a location-search layout to a fragment and an ActivitiesViewModel. It shows or hides the
 * clear button, the hint and a progress bar according to the view model's LocationOptions, and it
 * sends two button clicks to the fragment. Setters and property-change callbacks OR bits into
 * mDirtyFlags under the object lock and then request a rebind. executeBindings takes and clears
 * those bits in one step and updates only the views whose bits are set. Each relevant pass
 * registers the current LocationOptions again as observed field 0, so later changes to its
 * properties come back in through onFieldChange.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.activities.utils.LocationOptions;
import com.torrinia.android.activities.view.ActivitiesLocationListItemsFragment;
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;
import com.torrinia.torrinia.R;
import com.torrinia.torrinia.generated.callback.OnClickListener;

public class ActivitiesLocationListItemsBindingImpl extends ActivitiesLocationListItemsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no bound expression to slots 5 to 8 of the bindings
        // array; slots 0 to 4 hold the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.searchInput, 7);
        sViewsWithIds.put(R.id.cities_club_recycler, 8);
    }
    // listeners
    private final View.OnClickListener mClearSearchInputCallback;
    private final View.OnClickListener mBackScreenCallback;

    public ActivitiesLocationListItemsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the total slot count: tagged views 0 to 4 plus the four id-only views 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitiesLocationListItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed-field slot, id 0, which executeBindings
        // fills with viewmodel.locationOpts.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[5]
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[3]
            , (RecyclerView) bindings[8]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (EditText) bindings[7]
            , (ProgressBar) bindings[2]
            , (Toolbar) bindings[6]
            );
        // Each tagged view has its tag reset to null once it has been taken from the bindings
        // array.
        this.btnBackScreen.setTag(null);
        this.btnClearSearchInput.setTag(null);
        this.containerLocation.setTag(null);
        this.hint.setTag(null);
        this.searchProgressBar.setTag(null);
        setRootTag(root);
        // listeners
        mClearSearchInputCallback = new OnClickListener(this, 1);
        mBackScreenCallback = new OnClickListener(this, 2);
        // Leaves exactly 0x20 pending, which is the only bit that attaches the click listeners, so
        // the first executeBindings wires both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any other pending bits; 0x20 is part of every
                // mask in executeBindings, so one full invalidation still recomputes every
                // visibility.
                mDirtyFlags = 0x20L;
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
        // 26 and 67 are binding-variable ids; any other id returns false, telling the caller that
        // this layout has no such variable.
        boolean variableSet = true;
        // 26: fragment
        if (26 == variableId) {
            setFragment((ActivitiesLocationListItemsFragment) variable);
        }
        // 67: viewmodel
        else if (67 == variableId) {
            setViewmodel((ActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(ActivitiesLocationListItemsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings, so setting the fragment changes
            // no view; the click callbacks read mFragment only when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(ActivitiesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new view model makes the next pass read
            // locationOpts again and recompute all three visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, registered through updateRegistration(0, ...);
        // returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLocationOpts((LocationOptions) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLocationOpts(LocationOptions ViewmodelLocationOpts, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 53: searchTextClean
        else if (fieldId == 53) {
            // 0x8 matches 0x3d and 0x2d but not 0x35, so a searchTextClean change updates only the
            // clear button and the hint, not the progress bar.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 52: searchLoading
        else if (fieldId == 52) {
            // 0x10 matches 0x3d and 0x35 but not 0x2d, so a searchLoading change updates only the
            // progress bar.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other LocationOptions property set no bit and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        int viewmodelLocationOptsSearchTextCleanViewGONEViewVISIBLE = 0;
        LocationOptions viewmodelLocationOpts = null;
        int viewmodelSearchLoadingViewVISIBLEViewGONE = 0;
        ActivitiesViewModel viewmodel = mViewmodel;
        boolean viewmodelLocationOptsSearchTextClean = false;
        int viewmodelLocationOptsSearchTextCleanViewVISIBLEViewGONE = 0;
        boolean viewmodelLocationOptsSearchLoading = false;

        // 0x3d covers every flag except fragment (0x2), the only flag that needs no property read.
        if ((dirtyFlags & 0x3dL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.locationOpts
                    viewmodelLocationOpts = viewmodel.getLocationOpts();
                }
                // Registers the current options object in slot 0, so an options object the view
                // model has replaced stops reaching this binding.
                updateRegistration(0, viewmodelLocationOpts);

            if((dirtyFlags & 0x35L) != 0) {

                    if (viewmodelLocationOpts != null) {
                        // read viewmodel.locationOpts.searchLoading
                        viewmodelLocationOptsSearchLoading = viewmodelLocationOpts.getSearchLoading();
                    }
                if((dirtyFlags & 0x35L) != 0) {
                    if(viewmodelLocationOptsSearchLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.locationOpts.searchLoading ? View.VISIBLE : View.GONE
                    viewmodelSearchLoadingViewVISIBLEViewGONE = ((viewmodelLocationOptsSearchLoading) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0x2dL) != 0) {

                    if (viewmodelLocationOpts != null) {
                        // read viewmodel.locationOpts.searchTextClean
                        viewmodelLocationOptsSearchTextClean = viewmodelLocationOpts.getSearchTextClean();
                    }
                if((dirtyFlags & 0x2dL) != 0) {
                    if(viewmodelLocationOptsSearchTextClean) {
                            dirtyFlags |= 0x880L;
                    }
                    else {
                            dirtyFlags |= 0x440L;
                    }
                }


                    // read viewmodel.locationOpts.searchTextClean ? View.VISIBLE : View.GONE
                    viewmodelLocationOptsSearchTextCleanViewVISIBLEViewGONE = ((viewmodelLocationOptsSearchTextClean) ? (View.VISIBLE) : (View.GONE));
                    // read viewmodel.locationOpts.searchTextClean ? View.GONE : View.VISIBLE
                    viewmodelLocationOptsSearchTextCleanViewGONEViewVISIBLE = ((viewmodelLocationOptsSearchTextClean) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Listeners are attached only on full invalidation; the listener objects are final and
        // look up mFragment at click time, so they never need attaching again.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBackScreen.setOnClickListener(mBackScreenCallback);
            this.btnClearSearchInput.setOnClickListener(mClearSearchInputCallback);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // The button and the hint always get opposite visibilities: a true searchTextClean
            // shows the hint and hides the clear button, and false does the reverse.
            this.btnClearSearchInput.setVisibility(viewmodelLocationOptsSearchTextCleanViewGONEViewVISIBLE);
            this.hint.setVisibility(viewmodelLocationOptsSearchTextCleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            this.searchProgressBar.setVisibility(viewmodelSearchLoadingViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ActivitiesLocationListItemsFragment fragment = mFragment;

                // With no fragment set, the click does nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.clearOnClick();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                ActivitiesLocationListItemsFragment fragment = mFragment;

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
    /* flag mapping
        flag 0 (0x1L): viewmodel.locationOpts
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): viewmodel.locationOpts.searchTextClean
        flag 4 (0x10L): viewmodel.locationOpts.searchLoading
        flag 5 (0x20L): null
    flag mapping end*/
}
