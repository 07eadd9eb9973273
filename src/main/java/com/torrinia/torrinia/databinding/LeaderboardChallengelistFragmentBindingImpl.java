/*
 * Concrete binding for the challenge list fragment layout: the constructor takes the tagged root
 * at slot 0 and four id-mapped views at slots 1 to 4. The fragment variable can be set through id
 * 26 or directly. No expression writes to a view, so a binding pass only clears the dirty bits,
 * and setting the fragment neither marks a bit nor schedules a rebind.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public class LeaderboardChallengelistFragmentBindingImpl extends LeaderboardChallengelistFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The four views found by id fill slots 1 to 4, while slot 0 is the tagged root.
        sViewsWithIds.put(R.id.no_players_message, 1);
        sViewsWithIds.put(R.id.player_containers, 2);
        sViewsWithIds.put(R.id.loading_background, 3);
        sViewsWithIds.put(R.id.loading_spinner, 4);
    }

    public LeaderboardChallengelistFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeaderboardChallengelistFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Only the root carries a binding tag, so it is the only tag cleared.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; even then the binding pass writes nothing to the
                // views.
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
        // Id 26 is the fragment variable; any other id returns false, and a wrong type fails the
        // cast.
        if (26 == variableId) {
            setFragment((com.torrinia.android.leaderboard.view.ChallengeBoardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.torrinia.android.leaderboard.view.ChallengeBoardFragment Fragment) {
        // Only stores the reference, with no dirty bit, no notifyPropertyChanged and no rebind, so
        // no view reacts to it.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
