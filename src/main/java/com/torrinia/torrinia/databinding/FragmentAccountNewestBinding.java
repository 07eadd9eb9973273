/*
 * Declares the binding surface for the profile screen. Each view the layout exposes is a public
 * final field, set once in the constructor. Two nullable variables, the profile fragment and a
 * MyProfileViewModel, sit in protected fields that only a concrete subclass assigns, through its
 * setFragment and setViewModel. Callers read views straight from the fields and read the variables
 * through the getters. How a variable change reaches the views is left wholly to the subclass.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.profile.MyProfileFragment;

public abstract class FragmentAccountNewestBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout aboutLayout;
    @NonNull
    public final android.widget.TextView aboutTextview;
    @NonNull
    public final android.widget.TextView ageTextview;
    @NonNull
    public final android.widget.ImageView arrowOfficial;
    @NonNull
    public final android.widget.LinearLayout champLayout;
    @NonNull
    public final android.widget.RelativeLayout choiceRelativelayout;
    @NonNull
    public final android.widget.TextView classTextview;
    @NonNull
    public final android.widget.TextView compet;
    @NonNull
    public final android.widget.Button contactTextview;
    @NonNull
    public final android.widget.Button contactTextview2;
    @NonNull
    public final android.widget.Button contactTextview3;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView containerChamps;
    @NonNull
    public final android.widget.TextView descriptionTextview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton dislikeAppcompatbutton;
    @NonNull
    public final android.widget.TextView doULikeTextview;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout feedbackLayout;
    @NonNull
    public final android.widget.ImageView flagImageview;
    @NonNull
    public final android.widget.TextView fullNameTextview;
    @NonNull
    public final android.widget.ImageView genderIconImageview;
    @NonNull
    public final android.widget.Button helpTextview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton ibtnHappy;
    @NonNull
    public final androidx.cardview.widget.CardView kindOfSportBorderCardview;
    @NonNull
    public final androidx.cardview.widget.CardView levelCardview;
    @NonNull
    public final android.widget.TextView levelTextview;
    @NonNull
    public final android.widget.FrameLayout loadingBackground;
    @NonNull
    public final com.torrinia.android.search.GcAVLoadingIndicatorView loadingSpinner;
    @NonNull
    public final android.widget.ImageView officialImage;
    @NonNull
    public final LinearLayout personalInfoLayout;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profileImageImageview;
    @NonNull
    public final android.widget.Button settingsTextview;
    @NonNull
    public final android.widget.TextView sportTextview;
    @NonNull
    public final android.widget.TextView textView42;
    @NonNull
    public final androidx.cardview.widget.CardView toolbarWrapper;
    @NonNull
    public final LinearLayout verifiedLayout;
    // variables
    @Nullable
    protected MyProfileFragment mFragment;
    /**
     * Protected so the subclass setter can assign it; getViewModel returns null until then.
     */
    @Nullable
    protected com.torrinia.android.profile.viewmodel.MyProfileViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observation slots by it.
     * The view parameters are positional and many share a type, such as the TextViews, Buttons and
     * LinearLayouts, so swapping two of them would still compile but would put the wrong view in a
     * field.
     */
    protected FragmentAccountNewestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout aboutLayout
        , android.widget.TextView aboutTextview
        , android.widget.TextView ageTextview
        , android.widget.ImageView arrowOfficial
        , android.widget.LinearLayout champLayout
        , android.widget.RelativeLayout choiceRelativelayout
        , android.widget.TextView classTextview
        , android.widget.TextView compet
        , android.widget.Button contactTextview
        , android.widget.Button contactTextview2
        , android.widget.Button contactTextview3
        , androidx.recyclerview.widget.RecyclerView containerChamps
        , android.widget.TextView descriptionTextview
        , androidx.appcompat.widget.AppCompatImageButton dislikeAppcompatbutton
        , android.widget.TextView doULikeTextview
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , LinearLayout feedbackLayout
        , android.widget.ImageView flagImageview
        , android.widget.TextView fullNameTextview
        , android.widget.ImageView genderIconImageview
        , android.widget.Button helpTextview
        , androidx.appcompat.widget.AppCompatImageButton ibtnHappy
        , androidx.cardview.widget.CardView kindOfSportBorderCardview
        , androidx.cardview.widget.CardView levelCardview
        , android.widget.TextView levelTextview
        , android.widget.FrameLayout loadingBackground
        , com.torrinia.android.search.GcAVLoadingIndicatorView loadingSpinner
        , android.widget.ImageView officialImage
        , LinearLayout personalInfoLayout
        , de.hdodenhof.circleimageview.CircleImageView profileImageImageview
        , android.widget.Button settingsTextview
        , android.widget.TextView sportTextview
        , android.widget.TextView textView42
        , androidx.cardview.widget.CardView toolbarWrapper
        , LinearLayout verifiedLayout
    ) {
        // Java requires the super call first; after it, each field is assigned exactly once, which
        // the final modifiers enforce.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutLayout = aboutLayout;
        this.aboutTextview = aboutTextview;
        this.ageTextview = ageTextview;
        this.arrowOfficial = arrowOfficial;
        this.champLayout = champLayout;
        this.choiceRelativelayout = choiceRelativelayout;
        this.classTextview = classTextview;
        this.compet = compet;
        this.contactTextview = contactTextview;
        this.contactTextview2 = contactTextview2;
        this.contactTextview3 = contactTextview3;
        this.containerChamps = containerChamps;
        this.descriptionTextview = descriptionTextview;
        this.dislikeAppcompatbutton = dislikeAppcompatbutton;
        this.doULikeTextview = doULikeTextview;
        this.drawerLayout = drawerLayout;
        this.feedbackLayout = feedbackLayout;
        this.flagImageview = flagImageview;
        this.fullNameTextview = fullNameTextview;
        this.genderIconImageview = genderIconImageview;
        this.helpTextview = helpTextview;
        this.ibtnHappy = ibtnHappy;
        this.kindOfSportBorderCardview = kindOfSportBorderCardview;
        this.levelCardview = levelCardview;
        this.levelTextview = levelTextview;
        this.loadingBackground = loadingBackground;
        this.loadingSpinner = loadingSpinner;
        this.officialImage = officialImage;
        this.personalInfoLayout = personalInfoLayout;
        this.profileImageImageview = profileImageImageview;
        this.settingsTextview = settingsTextview;
        this.sportTextview = sportTextview;
        this.textView42 = textView42;
        this.toolbarWrapper = toolbarWrapper;
        this.verifiedLayout = verifiedLayout;
    }

    /**
     * Abstract, so the subclass decides whether storing the fragment also marks bindings dirty or
     * schedules a rebind.
     */
    public abstract void setFragment(@Nullable MyProfileFragment Fragment);
    /**
     * Returns the stored reference with no fallback, so the result is null before any setFragment.
     */
    public MyProfileFragment getFragment() {
        return mFragment;
    }

    /**
     * The subclass setter is expected to assign mViewModel; what else it does, such as observing
     * the model, is up to it.
     */
    public abstract void setViewModel(@Nullable com.torrinia.android.profile.viewmodel.MyProfileViewModel ViewModel);
    /**
     * Returns the stored reference, null until a view model has been set.
     */
    public com.torrinia.android.profile.viewmodel.MyProfileViewModel getViewModel() {
        return mViewModel;
    }
}
