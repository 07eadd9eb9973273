/*
 * Concrete binding for search_invitee_fragment that wires its two image buttons to click handlers.
 * Construction maps the inflated views into an eight-slot array and passes them to the parent. It
 * then creates two OnClickListener wrappers tagged with source IDs 1 and 2 and marks everything
 * dirty, so the first executeBindings pass attaches those wrappers. Clicks come back through
 * _internalCallbackOnClick, which reads the current fragment or search field at click time, so
 * setting the fragment later needs no listener rebinding.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class SearchInviteeFragmentBindingImpl extends SearchInviteeFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by ID take slots 3 to 7 of the bindings array; slot 0 (root) and slots 1 and
        // 2 (the two buttons) are located through their layout tags instead, which is why the
        // constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.searchInput, 5);
        sViewsWithIds.put(R.id.searchRecycler, 6);
        sViewsWithIds.put(R.id.emptyDataText, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Bit 0x1 means the fragment was set and 0x2 means a full rebind is pending; -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SearchInviteeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchInviteeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.btnBackScreen.setTag(null);
        this.btnClearSearchInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 26 is the variable ID for fragment; any other ID returns false so the caller knows this
        // layout has no such variable.
        if (26 == variableId) {
            setFragment((com.torrinia.android.leaderboard.view.SearchInviteToChampFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrinia.android.leaderboard.view.SearchInviteToChampFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only records the change: executeBindings acts on 0x2 alone, because the click path
            // reads mFragment at click time rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, so they are set once after construction
        // and not again on each fragment change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnBackScreen.setOnClickListener(mCallback49);
            this.btnClearSearchInput.setOnClickListener(mCallback50);
        }
    }
    // callback impl
    @Override
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // fragment
                com.torrinia.android.leaderboard.view.SearchInviteToChampFragment fragment1 = mFragment;
                // fragment != null
                fragmentJavaLangObjectNull = (fragment1) != (null);
                // A back click before any fragment is set does nothing.
                if (fragmentJavaLangObjectNull) {
                    fragment1.onBackPressed();
                }
                break;
            }
            case 2: {
                // searchInput
                android.widget.TextView searchInput = this.searchInput;
                if (searchInput != null) {
                    // Source 2, the clear button, empties the search field; the field is final, so
                    // this always targets the view mapped at construction.
                    searchInput.setText("");
                }
                break;
            }
        }
    }
}
