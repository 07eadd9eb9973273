/*
 * Builds the joined-match binding from an already inflated view tree and runs a rebind cycle that
 * has nothing to write. A static table maps each view id to a slot in the array that mapBindings
 * fills while walking the tree; the private constructor then casts each slot to its view type and
 * hands it to the abstract parent. With no variables and no observed fields, the dirty flag only
 * records whether a first binding pass is still pending.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrinia.torrinia.R;

public class ActivitiesJoinedMatchFragmentBindingImpl extends ActivitiesJoinedMatchFragmentBinding  {

    /**
     * Null, so mapBindings gets no included-layout table and creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array: slots 1 to 36 come from this table and
        // slot 0 is left for the root. For example, R.id.player_container lands in bindings[10]
        // and is later cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout5, 1);
        sViewsWithIds.put(R.id.act_name, 2);
        sViewsWithIds.put(R.id.sport, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar_act_match, 5);
        sViewsWithIds.put(R.id.head_colored, 6);
        sViewsWithIds.put(R.id.imageView17, 7);
        sViewsWithIds.put(R.id.textView17, 8);
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.player_container, 10);
        sViewsWithIds.put(R.id.date, 11);
        sViewsWithIds.put(R.id.time, 12);
        sViewsWithIds.put(R.id.loc_layout, 13);
        sViewsWithIds.put(R.id.club_layout, 14);
        sViewsWithIds.put(R.id.club_portrait, 15);
        sViewsWithIds.put(R.id.club_image, 16);
        sViewsWithIds.put(R.id.club_name, 17);
        sViewsWithIds.put(R.id.court_booked, 18);
        sViewsWithIds.put(R.id.booked_image, 19);
        sViewsWithIds.put(R.id.textView88, 20);
        sViewsWithIds.put(R.id.imageView11, 21);
        sViewsWithIds.put(R.id.match_type, 22);
        sViewsWithIds.put(R.id.imageView12, 23);
        sViewsWithIds.put(R.id.activity_type, 24);
        sViewsWithIds.put(R.id.desc_header2, 25);
        sViewsWithIds.put(R.id.description2, 26);
        sViewsWithIds.put(R.id.bottom_button, 27);
        sViewsWithIds.put(R.id.cant_join, 28);
        sViewsWithIds.put(R.id.textView18, 29);
        sViewsWithIds.put(R.id.textView10, 30);
        sViewsWithIds.put(R.id.player_chat, 31);
        sViewsWithIds.put(R.id.imageView14, 32);
        sViewsWithIds.put(R.id.private_image, 33);
        sViewsWithIds.put(R.id.private_message, 34);
        sViewsWithIds.put(R.id.private_title, 35);
        sViewsWithIds.put(R.id.private_text, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: mapBindings walks root and returns 37 slots, one for each listed id plus
     * the root, which the private constructor then unpacks.
     */
    public ActivitiesJoinedMatchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because nothing is observed. Each cast must match the view
     * type in the layout, or a ClassCastException is thrown during construction.
     */
    private ActivitiesJoinedMatchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The root ConstraintLayout sits in slot 0 and has no id entry, so it is kept in this
        // private field instead of a public one.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag data binding used to mark the root, so later code that reads the root's
        // tag sees null.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Marks a first binding pass as pending before the constructor returns.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x1, overwriting the all-ones starting value, and asks for a rebind. The
     * lock is the same one executeBindings takes, so this write cannot be lost between that
     * method's read and its clear.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No fields are registered, so no change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId without checking it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * There is nothing to write into the views, so the pass only clears the flags, which makes
     * hasPendingBindings return false again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
