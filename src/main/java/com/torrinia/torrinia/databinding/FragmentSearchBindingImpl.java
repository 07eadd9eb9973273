/*
 * Binds the search screen's views to an ObservableViewModel and pushes only the values that
 * changed into them. A bit mask, mDirtyFlags, records what needs refreshing, and it is only read
 * or written inside synchronized(this). Change callbacks from the view model (local field 1) and
 * from its hint field (local field 0) set bits in it, and so do setViewModel and invalidateAll,
 * which also request a rebind. executeBindings takes and clears the mask, reads the view model,
 * and then updates only the views whose bits are set.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.ObservableViewModel;
import com.torrinia.android.binding.BindingAdaptersKt;
import com.torrinia.android.player_search.view.EventHandler;
import com.torrinia.torrinia.R;

import java.util.List;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists the views that are looked up by id only, in slots 7 to 12 of the bindings array.
        // The constructor's casts show slot 0 is the root and slots 1 to 6 are the views that
        // receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.searchInput, 9);
        sViewsWithIds.put(R.id.btnBackScreen, 10);
        sViewsWithIds.put(R.id.layoutSkip, 11);
        sViewsWithIds.put(R.id.btnSkip, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is already true before the
     * constructor's invalidateAll narrows the mask to 0x80.
     */
    private long mDirtyFlags = -1;


    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: the root plus slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves local field 0 for the hint ObservableField and local field 1 for
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[7]
                , (ImageButton) bindings[10]
                , (ImageButton) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[11]
                , (TextView) bindings[4]
                , (EditText) bindings[9]
                , (ProgressBar) bindings[1]
                , (RecyclerView) bindings[5]
                , (Toolbar) bindings[8]
                );
        // Clears the layout tags used to find the bound views, so they are no longer left on those
        // views.
        this.btnClearSearchInput.setTag(null);
        this.emptyDataText.setTag(null);
        this.hint.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recentSearchTitle.setTag(null);
        this.searchProgressBar.setTag(null);
        this.searchRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every update mask in executeBindings, so this single bit
                // refreshes every bound view on the next pass.
                mDirtyFlags = 0x80L;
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
        // Returns false for any id other than 25 or 66, so the caller can tell that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 25: eventHandler, 66: viewModel
        if (25 == variableId) {
            setEventHandler((EventHandler) variable);
        }
        else if (66 == variableId) {
            setViewModel((ObservableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventHandler(@Nullable EventHandler EventHandler) {
        // Only stores the handler: no dirty bit is set and no rebind is requested.
        this.mEventHandler = EventHandler;
    }

    @Override
    public void setViewModel(@Nullable ObservableViewModel ViewModel) {
        // Registers the new view model as local field 1, so its property changes reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of every mask in executeBindings, so replacing the view model re-reads
            // and re-applies every value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHint((ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel((ObservableViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField ViewModelHint, int fieldId) {
        // Only a BR._all notification marks the hint as dirty; any other field id returns false
        // and triggers no rebind.
        if (fieldId == com.torrinia.torrinia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableViewModel ViewModel, int fieldId) {
        // A BR._all notification maps to 0x2, which refreshes everything, while each named
        // property sets only its own bit. Unknown ids return false.
        if (fieldId == com.torrinia.torrinia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // progressVisible
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // clearTextVisible
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // recentSearchVisible
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // emptyResultVisible
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and zeroes it under the lock, so changes that arrive while the views are
        // being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelItems = null;
        int viewModelEmptyResultVisibleViewVISIBLEViewGONE = 0;
        int viewModelRecentSearchVisibleViewVISIBLEViewGONE = 0;
        int viewModelProgressVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelRecentSearchVisible = false;
        int viewModelClearTextVisibleViewVISIBLEViewGONE = 0;
        ObservableViewModel viewModel = mViewModel;
        String viewModelHintGet = null;
        boolean viewModelProgressVisible = false;
        boolean viewModelClearTextVisible = false;
        boolean viewModelEmptyResultVisible = false;
        ObservableField viewModelHint = null;

        // Reads from the view model only when at least one bit that a read depends on is set.
        if ((dirtyFlags & 0xfbL) != 0) {


            // Example: a progressVisible change sets 0x8. Since 0x8 & 0xc2 is 0, this block is
            // skipped, and since 0x8 & 0x8a is non-zero, the progress block runs.
            if ((dirtyFlags & 0xc2L) != 0) {
                    // With no view model the flag is false, so the view becomes GONE.
                    viewModelEmptyResultVisible = viewModel != null ? viewModel.getEmptyResultVisible() : false;
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelEmptyResultVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.emptyResultVisible ? View.VISIBLE : View.GONE
                    viewModelEmptyResultVisibleViewVISIBLEViewGONE = ((viewModelEmptyResultVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // 0x83 means the hint field fired, the view model was replaced, or everything was
                // invalidated.
                if ((dirtyFlags & 0x83L) != 0) {

                    // read viewModel.getHint()
                    viewModelHint = viewModel != null ? viewModel.getHint() : null;
                    // Re-registers field 0 on the current hint object, so changes to a newly
                    // returned hint field are observed.
                    updateRegistration(0, viewModelHint);

                    // read viewModel.getHint().get()
                    viewModelHintGet = viewModelHint != null ? (String) viewModelHint.get() : null;
                }
            if ((dirtyFlags & 0xa2L) != 0) {
                    viewModelRecentSearchVisible = viewModel != null ? viewModel.getRecentSearchVisible() : false;
                if((dirtyFlags & 0xa2L) != 0) {
                    if(viewModelRecentSearchVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.recentSearchVisible ? View.VISIBLE : View.GONE
                    viewModelRecentSearchVisibleViewVISIBLEViewGONE = ((viewModelRecentSearchVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                    viewModelProgressVisible = viewModel != null ? viewModel.getProgressVisible() : false;
                if((dirtyFlags & 0x8aL) != 0) {
                    if(viewModelProgressVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.progressVisible ? View.VISIBLE : View.GONE
                    viewModelProgressVisibleViewVISIBLEViewGONE = ((viewModelProgressVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x92L) != 0) {
                    viewModelClearTextVisible = viewModel != null ? viewModel.getClearTextVisible() : false;
                if((dirtyFlags & 0x92L) != 0) {
                    if(viewModelClearTextVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.clearTextVisible ? View.VISIBLE : View.GONE
                    viewModelClearTextVisibleViewVISIBLEViewGONE = ((viewModelClearTextVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x82 is only view-model replacement or full invalidation, because onChangeViewModel
            // maps no property id to the items.
            if ((dirtyFlags & 0x82L) != 0) {

                    // read viewModel != null ? viewModel.items : null
                    viewModelItems = ((viewModel != null) ? (viewModel.getItems()) : (null));
            }
        }
        // All view writes come after all reads, and each one runs under the same mask that guarded
        // its read.
        if ((dirtyFlags & 0x92L) != 0) {

            this.btnClearSearchInput.setVisibility(viewModelClearTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.emptyDataText.setVisibility(viewModelEmptyResultVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.hint, viewModelHintGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.recentSearchTitle.setVisibility(viewModelRecentSearchVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.searchProgressBar.setVisibility(viewModelProgressVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Hands the list, which is null when there is no view model, to the RecyclerView
            // through the project's setItems adapter.
            BindingAdaptersKt.setItems(this.searchRecycler, viewModelItems);
        }
    }
}
