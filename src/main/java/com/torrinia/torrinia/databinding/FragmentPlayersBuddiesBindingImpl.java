/*
 * Binds the buddies list layout: the root RelativeLayout fills slot 0 of a seven-slot array, and
 * the list, empty-state and loading views fill slots 1 to 6. setVariable routes two variable ids
 * to the fragment and view-model setters, which only store the values. No expressions read those
 * values, so executeBindings just clears the dirty mask.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.player_search.view.BuddiesFragment;
import com.torrinia.android.player_search.viewmodel.PlayersViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public class FragmentPlayersBuddiesBindingImpl extends FragmentPlayersBuddiesBinding  { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout_player, 1);
        sViewsWithIds.put(R.id.layout_empty_players, 2);
        sViewsWithIds.put(R.id.title_player, 3);
        sViewsWithIds.put(R.id.description_player, 4);
        sViewsWithIds.put(R.id.loading_background, 5);
        sViewsWithIds.put(R.id.loading_spinner, 6);
    }

    public FragmentPlayersBuddiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at slot 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPlayersBuddiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[5]
            , (GcAVLoadingIndicatorView) bindings[6]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // relativeLayoutBuddy is slot 0, the root, so this clears the tag mapBindings read from
        // the root view.
        this.relativeLayoutBuddy.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4 after the field initializer has run, leaving one binding pass
        // pending.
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
        // Id 26 goes to setFragment and 66 to setViewModel. Any other id leaves variableSet false,
        // telling the caller this layout doesn't use that variable. A value of the wrong type
        // throws ClassCastException at the cast.
        if (26 == variableId) {
            setFragment((BuddiesFragment) variable);
        }
        else if (66 == variableId) {
            setViewModel((PlayersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable BuddiesFragment Fragment) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable PlayersViewModel ViewModel) {
        // Like setFragment, this stores the view model with no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing here reads the two variables, so a pass only resets the mask.
            // hasPendingBindings then returns false until invalidateAll runs.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
