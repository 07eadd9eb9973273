/*
 * Binds a DetailsViewModel's item list to the details recycler. setViewModel, or a whole-model
 * change notified by the registered model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then clears the bits and, if any were set, reads getItems and passes the list to
 * the setItems adapter. No property-level flag exists here, so any notification other than field
 * id 0 is ignored.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGameOverviewDetailsBindingImpl extends FragmentGameOverviewDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 holds the header and is found by id; slots 0 and 1 are found in the layout.
        sViewsWithIds.put(com.torrinia.torrinia.R.id.layoutHeader, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGameOverviewDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root, 1 the recycler and 2 the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentGameOverviewDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable object is tracked: the view model at slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (bindings[2] != null) ? com.torrinia.torrinia.databinding.LayoutHeaderBinding.bind((View) bindings[2]) : null
            );
        this.gameDetailsRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass binds the items even before a model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because executeBindings tests the mask 0x3.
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
        // Only variable id 66 is accepted; any other id returns false.
        if (66 == variableId) {
            setViewModel((com.torrinia.android.game_entry.viewmodel.DetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrinia.android.game_entry.viewmodel.DetailsViewModel ViewModel) {
        // Registers the model at slot 0 so that its notifications reach onFieldChange.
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
                return onChangeViewModel((com.torrinia.android.game_entry.viewmodel.DetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torrinia.android.game_entry.viewmodel.DetailsViewModel ViewModel, int fieldId) {
        // Only field id 0 triggers a rebind. A notification for any other field returns false and
        // leaves the flags untouched, so the items are not read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a change made during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.game_entry.viewmodel.DetailsViewModel viewModel = mViewModel;
        java.util.List viewModelGetItems0 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the list stays null, and null is still handed to setItems.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelGetItems0 = viewModel.getItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.torrinia.android.binding.BindingAdaptersKt.setItems(this.gameDetailsRecycler, viewModelGetItems0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
