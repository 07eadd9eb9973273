/*
 * Binds the match-detail layout. The constructor maps 47 id-bearing views plus the root in one
 * pass over the inflated tree, passes them to the superclass, and schedules an initial rebind. The
 * fragment and view model arrive through setVariable or the typed setters, which only store the
 * references. No dirty bit is raised for them and executeBindings writes nothing to the views, so
 * the variables just carry state for code that reads them through the getters. Dirty state is a
 * single long guarded by synchronized(this).
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;
import com.torrinia.torrinia.R;

public class ActivitiesDiscoverMatchFragmentBindingImpl extends ActivitiesDiscoverMatchFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 47 and are the array indices the constructor reads; slot 0 is
        // the root. For example, R.id.join_button is 42, so bindings[42] is cast to Button and
        // passed as joinButton. If a view in the layout stops matching its cast, construction
        // throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.private_image, 1);
        sViewsWithIds.put(R.id.imageView10, 2);
        sViewsWithIds.put(R.id.linearLayout4, 3);
        sViewsWithIds.put(R.id.act_name, 4);
        sViewsWithIds.put(R.id.sport, 5);
        sViewsWithIds.put(R.id.head_colored, 6);
        sViewsWithIds.put(R.id.imageView17, 7);
        sViewsWithIds.put(R.id.textView17, 8);
        sViewsWithIds.put(R.id.private_message, 9);
        sViewsWithIds.put(R.id.private_title, 10);
        sViewsWithIds.put(R.id.private_text, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.player_container, 13);
        sViewsWithIds.put(R.id.date, 14);
        sViewsWithIds.put(R.id.time, 15);
        sViewsWithIds.put(R.id.loc_layout, 16);
        sViewsWithIds.put(R.id.club_layout, 17);
        sViewsWithIds.put(R.id.club_portrait, 18);
        sViewsWithIds.put(R.id.club_image, 19);
        sViewsWithIds.put(R.id.club_name, 20);
        sViewsWithIds.put(R.id.court_booked, 21);
        sViewsWithIds.put(R.id.booked_image, 22);
        sViewsWithIds.put(R.id.textView88, 23);
        sViewsWithIds.put(R.id.desc_header, 24);
        sViewsWithIds.put(R.id.description, 25);
        sViewsWithIds.put(R.id.champ_item, 26);
        sViewsWithIds.put(R.id.imageView12, 27);
        sViewsWithIds.put(R.id.activity_type, 28);
        sViewsWithIds.put(R.id.imageView11, 29);
        sViewsWithIds.put(R.id.match_type, 30);
        sViewsWithIds.put(R.id.champ_layout, 31);
        sViewsWithIds.put(R.id.imageView15, 32);
        sViewsWithIds.put(R.id.champ_name, 33);
        sViewsWithIds.put(R.id.player_requirements, 34);
        sViewsWithIds.put(R.id.skill_req, 35);
        sViewsWithIds.put(R.id.imageView13, 36);
        sViewsWithIds.put(R.id.skill_type, 37);
        sViewsWithIds.put(R.id.age_req, 38);
        sViewsWithIds.put(R.id.imageView14, 39);
        sViewsWithIds.put(R.id.age_type, 40);
        sViewsWithIds.put(R.id.bottom_button, 41);
        sViewsWithIds.put(R.id.join_button, 42);
        sViewsWithIds.put(R.id.cant_join, 43);
        sViewsWithIds.put(R.id.textView18, 44);
        sViewsWithIds.put(R.id.reason_cantjoin, 45);
        sViewsWithIds.put(R.id.appBarLayout, 46);
        sViewsWithIds.put(R.id.toolbar_act_match, 47);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitiesDiscoverMatchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 48 is the array length: the root at slot 0 plus the 47 mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivitiesDiscoverMatchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not the slot order, so each cast picks its
        // slot by id. For example, actName reads slot 4, activityType reads slot 28, and ageReq
        // reads slot 38.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (com.google.android.material.appbar.AppBarLayout) bindings[46]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[42]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[47]
            );
        // The root is held privately rather than as a public field. Its tag is cleared after
        // mapping, and setRootTag then attaches this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidation, so one executeBindings pass is scheduled
        // right after inflation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. executeBindings never tests individual bits, so any non-zero
                // value just means a rebind is pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings runs. Setting the fragment or
            // view model does not make it true, because neither setter touches the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id: 26 goes to setFragment and 67 to setViewmodel, each after a
        // cast, so a value of the wrong type throws ClassCastException. Any other id stores
        // nothing and returns false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // 26: fragment, 67: viewmodel
        if (26 == variableId) {
            setFragment((com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment) variable);
        }
        else if (67 == variableId) {
            setViewmodel((ActivitiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment Fragment) {
        // Only stores the reference. Unlike setFragment in the invite binding, it raises no dirty
        // bit, sends no property notification and requests no rebind.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewmodel(ActivitiesViewModel Viewmodel) {
        // Same as setFragment: the view model is kept for getViewmodel, and nothing on it is
        // observed.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so there is nothing to dispatch and no field
        // change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending state only; no view is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
