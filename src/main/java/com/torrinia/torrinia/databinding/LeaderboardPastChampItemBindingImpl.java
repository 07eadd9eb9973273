/*
 * Fills a past championship item. setChamp stores the championship, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings then writes the name and the player-count line. Bit 0x2
 * marks a full invalidation, and either bit triggers the same text update. The card and image
 * views are mapped for callers, but nothing here binds them.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrinia.torrinia.R;

public class LeaderboardPastChampItemBindingImpl extends LeaderboardPastChampItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView5, 3);
        sViewsWithIds.put(R.id.champ_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LeaderboardPastChampItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, champName and nPlayers at 1 and 2 carrying binding tags, and
        // cardView5 and champ_image at 3 and 4, found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LeaderboardPastChampItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.champName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nPlayers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit; executeBindings masks with 0x3, so this bit alone
                // refreshes both texts.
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
        // 12 is the variable id for champ; any other id is rejected with false.
        if (12 == variableId) {
            setChamp((com.torrinia.android.model.reservation.Championship) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChamp(@Nullable com.torrinia.android.model.reservation.Championship Champ) {
        this.mChamp = Champ;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 12 before requesting the rebind.
        notifyPropertyChanged(12);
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
        java.lang.String champNPlayersAndTotalPlayers = null;
        java.lang.String champName = null;
        // The field is read once into a local, so one pass uses a single championship even if
        // setChamp runs meanwhile.
        com.torrinia.android.model.reservation.Championship champ = mChamp;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null champ the name stays null and the count stays 0, giving "0 " plus
                // the players string. A champ with 12 players yields "12 " followed by the text of
                // R.string.players.
                int champPlayers = 0;
                if (champ != null) {
                    // read champ.name
                    champName = champ.getName();
                    // read champ.players
                    champPlayers = champ.getPlayers();
                }

                // read (String.valueOf(champ.players) + " ") + (nPlayers.getResources().getString(R.string.players))
                champNPlayersAndTotalPlayers = (String.valueOf(champPlayers) + " ") + (nPlayers.getResources().getString(R.string.players));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes both computed strings; nothing is written unless bit 0x1 or 0x2 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.champName, champName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nPlayers, champNPlayersAndTotalPlayers);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): champ
        flag 1 (0x2L): null
    flag mapping end*/
}
