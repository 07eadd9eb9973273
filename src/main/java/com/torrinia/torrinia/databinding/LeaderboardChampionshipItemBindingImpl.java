/*
 * Binds a championship list item layout. It locates eight views by index and hands them to the
 * superclass constructor, and it tracks pending work in a dirty-flag word. The champ variable is
 * accepted through setVariable or setChamp, but it is only stored. executeBindings writes nothing
 * to the views and just clears the flags, so hasPendingBindings turns false after the first
 * rebind.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.model.reservation.Championship;
import com.torrinia.torrinia.R;

public class LeaderboardChampionshipItemBindingImpl extends LeaderboardChampionshipItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so these ids fill
     * slots 1 through 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.champ_label, 1);
        sViewsWithIds.put(R.id.champ_availability, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.image_champ, 4);
        sViewsWithIds.put(R.id.name_champ, 5);
        sViewsWithIds.put(R.id.checked_icon, 6);
        sViewsWithIds.put(R.id.info_champ, 7);
    }

    public LeaderboardChampionshipItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns an array of 8 entries: one per id listed in
        // sViewsWithIds, plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LeaderboardChampionshipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (CardView) bindings[1]
            , (ImageView) bindings[6]
            , (CardView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            );
        // Clears the tag the root carried so that mapBindings could find it.
        this.layoutChamps.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. executeBindings resets the word to 0, which is what
                // hasPendingBindings checks.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12: binding variable id of "champ"
        if (12 == variableId) {
            // Id 12 is the only variable this layout accepts. Any other id leaves variableSet
            // false, so callers can tell the value was ignored.
            setChamp((Championship) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChamp(Championship Champ) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mChamp = Champ;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
