/*
 * Concrete binding for a completed-challenge card. setChallenge stores the Challenge and marks bit
 * 0, and the later binding pass copies its label into textView46 and its description into the
 * TextView at slot 2. The root card at slot 0 and the views at slots 1 and 2 are tagged, while
 * linearLayout15 and imageView46 are found by id and never written.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrinia.android.leaderboard.model.Challenge;
import com.torrinia.torrinia.R;

public class LeaderboardChampChallengeCompletedItemBindingImpl extends LeaderboardChampChallengeCompletedItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The id-only views take slots 3 and 4, and the binding pass does not touch them.
        sViewsWithIds.put(R.id.linearLayout15, 3);
        sViewsWithIds.put(R.id.imageView46, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Description text view, held here because the base type does not expose it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public LeaderboardChampChallengeCompletedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: three tagged views and two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeaderboardChampChallengeCompletedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Tags used to locate the views are cleared once resolved.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView46.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the texts are written even before a challenge is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; together with bit 0 it forms the 0x3 mask the binding
                // pass checks.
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
        // Id 11 is the challenge variable; any other id returns false, and a wrong type fails the
        // cast.
        if (11 == variableId) {
            setChallenge((com.torrinia.android.leaderboard.model.Challenge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChallenge(@Nullable Challenge Challenge) {
        // Stores the value before marking bit 0 under the lock, then notifies property 11 and
        // schedules a rebind instead of binding at once.
        this.mChallenge = Challenge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a setter that runs mid-pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.leaderboard.model.Challenge challenge = mChallenge;
        java.lang.String challengeDescription = null;
        java.lang.String challengeLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null challenge leaves both strings null, and they are still written to the
                // views below.
                if (challenge != null) {
                    // read challenge.description
                    challengeDescription = challenge.getDescription();
                    // read challenge.label
                    challengeLabel = challenge.getLabel();
                }
        }
        // Both texts are written together whenever the challenge changed or a full rebind was
        // requested.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, challengeDescription);
            TextViewBindingAdapter.setText(this.textView46, challengeLabel);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): challenge
        flag 1 (0x2L): null
    flag mapping end*/
}
