/*
 * Holds final references to the views of a player-requirements screen: a gender-only switch, age
 * and skill range sliders with labels for their selected values, option rows and a toolbar. It
 * also declares the fragment and view-model binding variables. A concrete subclass must implement
 * both setters. The getters return the stored fields, which stay null until a setter assigns them.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.activities.view.PlayerRequirementsFragment;
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;

import io.apptik.widget.MultiSlider;

public abstract class ActivitiesRequirementsFragmentBinding extends ViewDataBinding {
    public final Switch myGenderOnlySwitcher;
    /**
     * The three option rows pair with the gender switch and the two sliders, each row holding one
     * requirement setting.
     */
    public final LinearLayout optAge;
    public final LinearLayout optGender;
    public final LinearLayout optSkill;
    public final MultiSlider seekbarAge;
    public final MultiSlider seekbarSkill;
    public final TextView selectedAge;
    public final TextView selectedGender;
    public final TextView selectedSkill;
    public final Toolbar toolbarReq;
    // variables
    protected PlayerRequirementsFragment mFragment;
    protected ActivitiesViewModel mViewmodel;

    protected ActivitiesRequirementsFragmentBinding(Object bindingComponent, View root_, int localFieldCount
        , Switch myGenderOnlySwitcher
        , LinearLayout optAge
        , LinearLayout optGender
        , LinearLayout optSkill
        , MultiSlider seekbarAge
        , MultiSlider seekbarSkill
        , TextView selectedAge
        , TextView selectedGender
        , TextView selectedSkill
        , Toolbar toolbarReq
    ) {
        // Each view is stored exactly as passed; a caller that swaps two arguments of the same
        // type, such as the two sliders, would silently swap the fields.
        super(bindingComponent, root_, localFieldCount);
        this.myGenderOnlySwitcher = myGenderOnlySwitcher;
        this.optAge = optAge;
        this.optGender = optGender;
        this.optSkill = optSkill;
        this.seekbarAge = seekbarAge;
        this.seekbarSkill = seekbarSkill;
        this.selectedAge = selectedAge;
        this.selectedGender = selectedGender;
        this.selectedSkill = selectedSkill;
        this.toolbarReq = toolbarReq;
    }
    /**
     * A subclass implementation is reached through setVariable, with the fragment as the variable
     * value.
     */
    public abstract void setFragment(PlayerRequirementsFragment Fragment);
    public PlayerRequirementsFragment getFragment() {
        return mFragment;
    }
    /**
     * As with setFragment, whether the layout refreshes after this call depends on the subclass
     * implementation.
     */
    public abstract void setViewmodel(ActivitiesViewModel Viewmodel);
    public ActivitiesViewModel getViewmodel() {
        return mViewmodel;
    }
}
