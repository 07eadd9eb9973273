/*
 * Declares typed handles for every id-bearing view of the match-detail screen, plus two bound
 * variables: the hosting ActivitiesDiscoverMatchFragment and an ActivitiesViewModel. The concrete
 * subclass finds each view in the inflated tree and passes it to the protected constructor, which
 * stores it in a final field. The two variables live in protected fields that the subclass's
 * setters write and the getters here read back, so other code reaches views through the fields and
 * shares the fragment and view model through this binding.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.activities.view.ActivitiesDiscoverMatchFragment;
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;

abstract public class ActivitiesDiscoverMatchFragmentBinding extends ViewDataBinding {

    public final TextView actName;

    public final TextView activityType;

    public final ConstraintLayout ageReq;

    public final TextView ageType;

    public final AppBarLayout appBarLayout;

    public final ImageView bookedImage;

    public final ConstraintLayout bottomButton;

    public final LinearLayout cantJoin;

    /**
     * Unlike the list-card binding, where champItem is a LinearLayout, here it is a
     * ConstraintLayout, so code shared between the two screens cannot treat the fields as one
     * type.
     */
    public final ConstraintLayout champItem;

    public final ConstraintLayout champLayout;

    public final TextView champName;

    public final ImageView clubImage;

    public final LinearLayout clubLayout;

    public final TextView clubName;

    public final CardView clubPortrait;

    public final ScrollView content;

    public final LinearLayout courtBooked;

    public final TextView date;

    public final TextView descHeader;

    public final TextView description;

    public final LinearLayout headColored;

    public final ImageView imageView10;

    public final ImageView imageView11;

    public final ImageView imageView12;

    public final ImageView imageView13;

    public final ImageView imageView14;

    public final ImageView imageView15;

    public final ImageView imageView17;

    /**
     * This binding attaches no click listener to the button; any handler must be set by code
     * holding this field.
     */
    public final Button joinButton;

    public final LinearLayout linearLayout4;

    public final LinearLayout locLayout;

    public final TextView matchType;

    /**
     * Only the view is exposed; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView playerContainer;

    public final LinearLayout playerRequirements;

    public final ImageView privateImage;

    public final LinearLayout privateMessage;

    public final TextView privateText;

    public final TextView privateTitle;

    public final TextView reasonCantjoin;

    public final ConstraintLayout skillReq;

    public final TextView skillType;

    public final TextView sport;

    public final TextView textView17;

    public final TextView textView18;

    public final TextView textView88;

    public final TextView time;

    public final Toolbar toolbarActMatch;

    /**
     * Null until the subclass's setFragment stores a value; getFragment returns whatever was
     * stored last.
     */
    protected ActivitiesDiscoverMatchFragment mFragment;

    /**
     * Same contract as mFragment: written by setViewmodel, read by getViewmodel, and null before
     * the first call.
     */
    protected ActivitiesViewModel mViewmodel;

    /**
     * Receives 47 views in the same order as the fields above and stores each in its final field;
     * a view passed as null stays null for the life of the binding. _localFieldCount is forwarded
     * so the base class can size its table of observed fields.
     */
    protected ActivitiesDiscoverMatchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actName, TextView activityType, ConstraintLayout ageReq, TextView ageType, AppBarLayout appBarLayout, ImageView bookedImage, ConstraintLayout bottomButton, LinearLayout cantJoin, ConstraintLayout champItem, ConstraintLayout champLayout, TextView champName, ImageView clubImage, LinearLayout clubLayout, TextView clubName, CardView clubPortrait, ScrollView content, LinearLayout courtBooked, TextView date, TextView descHeader, TextView description, LinearLayout headColored, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, ImageView imageView17, Button joinButton, LinearLayout linearLayout4, LinearLayout locLayout, TextView matchType, RecyclerView playerContainer, LinearLayout playerRequirements, ImageView privateImage, LinearLayout privateMessage, TextView privateText, TextView privateTitle, TextView reasonCantjoin, ConstraintLayout skillReq, TextView skillType, TextView sport, TextView textView17, TextView textView18, TextView textView88, TextView time, Toolbar toolbarActMatch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actName = actName;
        this.activityType = activityType;
        this.ageReq = ageReq;
        this.ageType = ageType;
        this.appBarLayout = appBarLayout;
        this.bookedImage = bookedImage;
        this.bottomButton = bottomButton;
        this.cantJoin = cantJoin;
        this.champItem = champItem;
        this.champLayout = champLayout;
        this.champName = champName;
        this.clubImage = clubImage;
        this.clubLayout = clubLayout;
        this.clubName = clubName;
        this.clubPortrait = clubPortrait;
        this.content = content;
        this.courtBooked = courtBooked;
        this.date = date;
        this.descHeader = descHeader;
        this.description = description;
        this.headColored = headColored;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.imageView17 = imageView17;
        this.joinButton = joinButton;
        this.linearLayout4 = linearLayout4;
        this.locLayout = locLayout;
        this.matchType = matchType;
        this.playerContainer = playerContainer;
        this.playerRequirements = playerRequirements;
        this.privateImage = privateImage;
        this.privateMessage = privateMessage;
        this.privateText = privateText;
        this.privateTitle = privateTitle;
        this.reasonCantjoin = reasonCantjoin;
        this.skillReq = skillReq;
        this.skillType = skillType;
        this.sport = sport;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView88 = textView88;
        this.time = time;
        this.toolbarActMatch = toolbarActMatch;
    }
    /**
     * Implemented by the subclass, which decides whether storing the fragment also schedules a
     * rebind; the getter below reads the protected field it writes.
     */
    public abstract void setFragment(ActivitiesDiscoverMatchFragment fragment);
    public ActivitiesDiscoverMatchFragment getFragment() {
        return mFragment;
    }
    /**
     * Implemented by the subclass; getViewmodel returns the reference that implementation stores.
     */
    public abstract void setViewmodel(ActivitiesViewModel viewmodel);
    public ActivitiesViewModel getViewmodel() {
        return mViewmodel;
    }
}
