/*
 * Concrete binding for the leaderboard player row, which has views but no bound variables or
 * expressions. The constructor fills a 15-slot array from the view tree: slot 0 is the root
 * SwipeRevealLayout and slots 1 to 14 are views found by id. It passes them to the parent
 * constructor and marks the binding dirty. executeBindings then has nothing to apply beyond
 * clearing that flag, so the binding only gives callers typed access to the views.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LeaderboardPlayerItemBindingImpl extends LeaderboardPlayerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 14. Slot 0 is the root, located through its layout tag, and each
        // number here must match an index used in the constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.remove_layout, 1);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.remove_player, 2);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.item, 3);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.linearLayout6, 4);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.name, 5);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.sub_title, 6);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.verified_image, 7);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.level, 8);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.points, 9);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.medal, 10);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.gradient, 11);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.circle_gap, 12);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.image, 13);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.buddy_image, 14);
    }
    private long mDirtyFlags = -1L;

    public LeaderboardPlayerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the 14 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LeaderboardPlayerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type and order the parent constructor expects. For example, slot
        // 14 becomes buddyImage and slot 0 becomes swiper.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            );
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.swiper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mean "rebind needed", since there are no variables whose
                // changes must be tracked apart.
                mDirtyFlags = 0x1L;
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
        // No variable ids exist for this layout, yet the method reports true for every id it is
        // given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flags, which makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
