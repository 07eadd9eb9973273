/*
 * Keeps the game overview screen in step with its GameOverviewViewModel by means of a bitmask of
 * dirty flags. Setting the view model or receiving a property change from it sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views they affect: the recycler's game data, the loading spinner and
 * the continue button's click listener. The button's listener routes to _internalCallbackOnClick,
 * which forwards the click to whatever view model is current. The constructor ends with
 * invalidateAll so that the first pass binds everything.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGameOverviewBindingImpl extends FragmentGameOverviewBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.layoutHeader, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_background, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback133;

    public FragmentGameOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: 0 is the root ConstraintLayout, 1 to 3 are the recycler, the
        // continue button and the spinner, 4 is the header and 5 is the loading background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGameOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable objects; the only one is the view model, which
        // setViewModel registers at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (bindings[4] != null) ? com.torrinia.torrinia.databinding.LayoutHeaderBinding.bind((View) bindings[4]) : null
            , (android.widget.FrameLayout) bindings[5]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[3]
            );
        // Clears the binding tags now that these views have been located.
        this.btnContinue.setTag(null);
        this.gameOverviewRecycler.setTag(null);
        this.loadingSpinner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback133 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4 so that the first executeBindings attaches the listener and binds the game
        // data and the loading state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x4 alone satisfies every mask
                // in executeBindings (0x4, 0x5 and 0x7).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, which covers the gap between a change and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66 is routed to setViewModel; any other id returns false.
        if (66 == variableId) {
            setViewModel((com.torrinia.android.game_entry.viewmodel.GameOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torrinia.android.game_entry.viewmodel.GameOverviewViewModel ViewModel) {
        // Registers the new model at local slot 0 so that its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 rebinds both the game data and the spinner but leaves the click listener
            // alone.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view model variable has changed.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torrinia.android.game_entry.viewmodel.GameOverviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torrinia.android.game_entry.viewmodel.GameOverviewViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole model as changed, so it sets the same bit as assigning a new
        // model.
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
        // The flags are read and cleared together under the lock, so a change that arrives during
        // the pass sets new bits for the next rebind and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.game_entry.viewmodel.GameOverviewViewModel viewModel = mViewModel;
        boolean viewModelShowLoading0 = false;
        com.torrinia.android.game_entry.model.GameData viewModelGetGameData1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, showLoading stays false and the game data stays null,
                // and both defaults are still pushed to the views.
                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading0 = viewModel.getShowLoading();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.gameData
                        viewModelGetGameData1 = viewModel.getGameData();
                    }
                }
        }
        // The listener is reattached only on a full invalidation, since it reads the view model at
        // click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnContinue.setOnClickListener(mCallback133);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.torrinia.android.binding.BindingAdaptersKt.setGameData(this.gameOverviewRecycler, viewModelGetGameData1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.torrinia.android.binding.BindingAdaptersKt.setShowLoading(this.loadingSpinner, viewModelShowLoading0);
        }
    }
    // callback impl for 1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torrinia.android.game_entry.viewmodel.GameOverviewViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Because mViewModel is read when the click happens, the latest model receives it, and a
        // click with no model does nothing. sourceId is not checked, since only one callback
        // exists.
        if (viewModelJavaLangObjectNull) {



            viewModel.onContinueClick();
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
