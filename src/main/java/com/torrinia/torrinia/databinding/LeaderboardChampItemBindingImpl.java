/*
 * Concrete binding for a championship list item, and the only binding among these that writes data
 * into views. setChamp stores the Championship, sets dirty bit 0x1, notifies listeners of property
 * 12 and requests a rebind, while invalidateAll sets bit 0x2. When the library later runs
 * executeBindings, it takes and clears the flags under the lock. If either bit is set, it formats
 * the name and the player-count text and sets both TextViews.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.model.reservation.Championship;
import com.torrinia.torrinia.R;

public class LeaderboardChampItemBindingImpl extends LeaderboardChampItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 3 because slots 1 and 2 belong to champName and nPlayers, which
        // carry data expressions and are found by their binding tags rather than by id.
        sViewsWithIds.put(R.id.top_tag, 3);
        sViewsWithIds.put(R.id.tournament_status, 4);
        sViewsWithIds.put(R.id.cardView5, 5);
        sViewsWithIds.put(R.id.champ_image, 6);
    }
    /**
     * Root ConstraintLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LeaderboardChampItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root, the two tagged text views and the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LeaderboardChampItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags mapBindings used to find these views, here and for nPlayers and
        // the root below.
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
                // 0x2 is the invalidate-all bit, separate from the champ bit 0x1.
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
        // variable id 12 = champ
        if (12 == variableId) {
            // A non-Championship value throws ClassCastException; null is accepted and later shows
            // an empty name with a zero count.
            setChamp((Championship) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChamp(@Nullable Championship Champ) {
        this.mChamp = Champ;
        synchronized(this) {
            // Bit 0x1 records that champ changed, and executeBindings tests it together with the
            // invalidate-all bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        // 12 is the same id setVariable accepts for champ, so observers of this binding see the
        // change.
        notifyPropertyChanged(12);
        // The rebind is deferred, so several setChamp calls before the next frame lead to one
        // executeBindings that uses the last value.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setChamp arriving during this pass
            // sets the bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one championship even if the field is replaced
        // meanwhile.
        com.torrinia.android.model.reservation.Championship champ = mChamp;
        java.lang.String championshipNumberOfPlayersValue = null;
        java.lang.String championshipNumberOfPlayersAndChampionshipNumberOfPlayersStringValue = null;
        java.lang.String championshipNumberOfPlayersAndChampionshipNumberOfPlayers2 = null;
        java.lang.String championshipName = null;
        int championshipNumberOfPlayers = 0;

        // 0x3 covers both the champ bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null champ leaves the name null and the count 0, so the item shows an empty
                // name and "0 " followed by the players string.
                if (champ != null) {
                    // read champ.name
                    championshipName = champ.getName();
                    // read champ.players
                    championshipNumberOfPlayers = champ.getPlayers();
                }


                // read champ.players + " "
                championshipNumberOfPlayersValue = championshipNumberOfPlayers + " ";


                // read nPlayers.getResources().getString(R.string.players)
                championshipNumberOfPlayersAndChampionshipNumberOfPlayersStringValue = nPlayers.getResources().getString(R.string.players);


                // read champ.players + " " + nPlayers.getResources().getString(R.string.players)
                championshipNumberOfPlayersAndChampionshipNumberOfPlayers2 = championshipNumberOfPlayersValue + championshipNumberOfPlayersAndChampionshipNumberOfPlayersStringValue;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged championship causes no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.champName, championshipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nPlayers, championshipNumberOfPlayersAndChampionshipNumberOfPlayers2);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
