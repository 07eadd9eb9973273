/*
 * Fills a tournament list item from a Championship: one text view shows the tournament's formatted
 * start date and the other its name. Setting the tournament ORs flag 0x1 into mDirtyFlags and
 * schedules a rebind. executeBindings then snapshots and clears the flags, and when the tournament
 * flag or the full-rebind flag 0x2 is set, it reads both values and writes them. The card, image
 * and status views are only mapped by id and are not written here.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrinia.android.model.reservation.Championship;
import com.torrinia.torrinia.R;

public class ChampionshipTournamentAdapterBindingImpl extends ChampionshipTournamentAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 come from these ids; the root (slot 0) and the two text views (slots 1 and
        // 2) carry binding tags, and mapBindings places them by those tags.
        sViewsWithIds.put(R.id.item, 3);
        sViewsWithIds.put(R.id.tournament_image, 4);
        sViewsWithIds.put(R.id.top_tag, 5);
        sViewsWithIds.put(R.id.tournament_status, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ChampionshipTournamentAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChampionshipTournamentAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes clubName2 and slot 1 becomes courtName2; the casts follow slot numbers,
        // not parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (CardView) bindings[3]
            , (CardView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            );
        // Clears the binding tags on the two bound text views and the root now that mapBindings
        // has used them.
        this.clubName2.setTag(null);
        this.courtName2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; 0x2 & 0x3 is non-zero, so the first pass writes
                // both texts even while no tournament is set.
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
        // 61 is the binding id of the "tournament" variable
        if (61 == variableId) {
            // The cast throws ClassCastException if the value is not a Championship.
            setTournament((Championship) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTournament(@Nullable Championship Tournament) {
        this.mTournament = Tournament;
        synchronized(this) {
            // Worked case: clean flags 0 become 0x1, and 0x1 & 0x3 is non-zero, so the next pass
            // rereads the tournament.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed; requestRebind then queues
        // executeBindings rather than running it at once.
        notifyPropertyChanged(61);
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
            // Taking and clearing the flags in one locked step means a setter running during this
            // pass sets a fresh bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tournamentGetStartChampDateFormattedWeekdayMonthAndDay = null;
        Championship tournament = mTournament;
        String tournamentGetName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null tournament both strings stay null, so the texts are cleared rather
                // than keeping a previous item's values.
                if (tournament != null) {
                    // read tournament.startChampDateFormattedWeekdayMonthAndDay
                    tournamentGetStartChampDateFormattedWeekdayMonthAndDay = tournament.getStartChampDateFormattedWeekdayMonthAndDay();
                    // read tournament.name
                    tournamentGetName = tournament.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.clubName2, tournamentGetStartChampDateFormattedWeekdayMonthAndDay);
            TextViewBindingAdapter.setText(this.courtName2, tournamentGetName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tournament
        flag 1 (0x2L): null
    flag mapping end*/
}
