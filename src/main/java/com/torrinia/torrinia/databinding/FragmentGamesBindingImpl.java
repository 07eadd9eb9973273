/*
 * Pushes a GamesViewModel's loading state onto the spinner of the games screen. setViewModel sets
 * dirty bit 0x1, a notification for field id 54 sets 0x2, and invalidateAll sets 0x4, and each of
 * them requests a rebind. executeBindings clears the bits and, if any of the three is set, reads
 * getShowLoading and calls the setShowLoading adapter. The other views are located and exposed,
 * but no bound values are applied to them.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGamesBindingImpl extends FragmentGamesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are found by id; slots 0 and 1, the root and the spinner, are found in the
        // layout.
        sViewsWithIds.put(com.torrinia.torrinia.R.id.layoutHeader, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.btnAddOpponent, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.match_container, 5);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_background, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, from 0 for the root to 6 for the loading background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index map is 3 for the button, 2 the header, 6 the background, 1 the spinner, 5 the
        // recycler and 4 the swipe layout.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (bindings[2] != null) ? com.torrinia.torrinia.databinding.LayoutHeaderBinding.bind((View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[6]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Tags are cleared only on the views that were not found by id.
        this.loadingSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass with 0x4 pushes the loading state before any model is set, so the spinner
        // starts from false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 66 is routed to setViewModel; other ids return false.
        if (66 == variableId) {
            setViewModel((com.torrinia.android.game_entry.viewmodel.GamesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrinia.android.game_entry.viewmodel.GamesViewModel ViewModel) {
        // Registers the model at slot 0 so that its change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torrinia.android.game_entry.viewmodel.GamesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torrinia.android.game_entry.viewmodel.GamesViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model as changed and sets 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during the pass trigger
        // another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.game_entry.viewmodel.GamesViewModel viewModel = mViewModel;
        boolean viewModelShowLoading0 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves the value at false, and false is then pushed to the spinner.
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading0 = viewModel.getShowLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.torrinia.android.binding.BindingAdaptersKt.setShowLoading(this.loadingSpinner, viewModelShowLoading0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
