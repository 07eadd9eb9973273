/*
 * Fills the tournament card's two labels from a Championship. setUpcomingTournament stores the
 * object, marks bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2. executeBindings
 * takes the bits and, when either is set, reads getName and getDescription from the stored object
 * and sets them on the name and description labels. The object itself is not observed, so changing
 * a Championship in place does not refresh the labels until the setter or invalidateAll is called
 * again.
 */
package com.torrinia.torrinia.databinding;

import com.torrinia.torrinia.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class LeaderboardUpcomingTournamentsItemBindingImpl extends LeaderboardUpcomingTournamentsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LeaderboardUpcomingTournamentsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LeaderboardUpcomingTournamentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the name label and slot 2 the description, so the casts follow the parent's
        // parameter order (item, description, name) rather than slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.item.setTag(null);
        this.tournamentDescription.setTag(null);
        this.tournamentName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, yet every label branch tests 0x3, so a full invalidate
                // still reloads both labels.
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
        // Variable id 63 is the only id accepted; any other id returns false and leaves the field
        // unchanged.
        if (63 == variableId) {
            setUpcomingTournament((com.torrinia.android.model.reservation.Championship) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpcomingTournament(@Nullable com.torrinia.android.model.reservation.Championship UpcomingTournament) {
        this.mUpcomingTournament = UpcomingTournament;
        synchronized(this) {
            // The field is written before the flag is set under the lock, and executeBindings
            // reads the field after taking the flags, so the next pass sees this object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so both labels come from the same object even if
        // the setter runs again during the pass.
        com.torrinia.android.model.reservation.Championship upcomingTournament = mUpcomingTournament;
        java.lang.String upcomingTournamentName = null;
        java.lang.String upcomingTournamentDescription = null;

        // After the setter alone the flags are 0x1, and 0x1 & 0x3 = 1, so the name is read; a null
        // tournament yields null for both strings instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {

                // read upcomingTournament != null ? upcomingTournament.getName : null
                upcomingTournamentName = upcomingTournament != null ? upcomingTournament.getName() : null;
        }

        // Uses the same mask as the name, so the two labels are always refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // read upcomingTournament != null ? upcomingTournament.getDescription : null
                upcomingTournamentDescription = upcomingTournament != null ? upcomingTournament.getDescription() : null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tournamentName, upcomingTournamentName);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tournamentDescription, upcomingTournamentDescription);
        }
    }
    // Listener Stub Implementations
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upcomingTournament
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
