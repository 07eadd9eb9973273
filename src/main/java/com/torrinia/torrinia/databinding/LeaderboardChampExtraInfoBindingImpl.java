/*
 * Concrete binding for the extra-info layout that maps the root and seven views with ids into
 * fields. setVariable routes the playerId and champId variables to plain field writes.
 * executeBindings applies nothing from those values and only clears the dirty flags that
 * invalidateAll set during construction.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class LeaderboardChampExtraInfoBindingImpl extends LeaderboardChampExtraInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow this order, and the constructor's casts must use the same numbers,
        // or a field would receive the wrong view.
        sViewsWithIds.put(R.id.loading_background, 1);
        sViewsWithIds.put(R.id.loading_spinner, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.itemsContainer, 5);
        sViewsWithIds.put(R.id.info_layout, 6);
        sViewsWithIds.put(R.id.not_played_msg, 7);
    }

    public LeaderboardChampExtraInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are the root at index 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LeaderboardChampExtraInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and becomes fragmentContainer.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit this class uses for a full invalidation; the setters below set no
                // bits at all.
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
        // variable ids: 45 = playerId, 13 = champId
        if (45 == variableId) {
            setPlayerId((String) variable);
        }
        else if (13 == variableId) {
            setChampId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerId(@Nullable String PlayerId) {
        // Only stores the value, with no dirty bit, no notifyPropertyChanged and no rebind
        // request, so listeners on this binding hear nothing.
        this.mPlayerId = PlayerId;
    }
    @Override
    public void setChampId(@Nullable String ChampId) {
        // Same plain write as setPlayerId; a null id simply replaces the old one.
        this.mChampId = ChampId;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
