/*
 * Concrete binding for a match row that maps the root card and eight views with ids into fields
 * and accepts the match variable under id 37. setMatch only stores the Match, so executeBindings
 * has nothing to write. That pass, scheduled once by invalidateAll in the constructor, just clears
 * the dirty flags.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.model.matches.Match;
import com.torrinia.torrinia.R;

public class LeaderboardChampMatchItemBindingImpl extends LeaderboardChampMatchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 1 to 8, and the casts in the private constructor rely on these numbers.
        sViewsWithIds.put(R.id.result_color, 1);
        sViewsWithIds.put(R.id.result_label, 2);
        sViewsWithIds.put(R.id.medal, 3);
        sViewsWithIds.put(R.id.gradient, 4);
        sViewsWithIds.put(R.id.circle_gap, 5);
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
    }

    public LeaderboardChampMatchItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LeaderboardChampMatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // item is the root card at slot 0; its layout tag is cleared before setRootTag stores this
        // binding.
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and no other bit is set anywhere in this
                // class.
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
        // variable id 37 = match
        if (37 == variableId) {
            // A non-Match value throws ClassCastException; null is accepted and clears the stored
            // match.
            setMatch((com.torrinia.android.model.matches.Match) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatch(@Nullable Match Match) {
        this.mMatch = Match;
    }

    @Override
    protected void executeBindings() {
        // Nothing here depends on mMatch, so the pass only resets the flags.
        synchronized(this) {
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
