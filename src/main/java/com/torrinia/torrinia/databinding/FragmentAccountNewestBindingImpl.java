/*
 * Binds the views of an account profile screen to a MyProfileViewModel and sends taps on eight
 * views to a MyProfileFragment. Setters, observed LiveData changes and invalidateAll each set bits
 * in mDirtyFlags and request a rebind. The bits are 0x1 for the flag LiveData, 0x2 for the player
 * LiveData, 0x4 for the player value, 0x8 for the view model, 0x10 for the fragment and 0x20 for a
 * full invalidation. executeBindings takes and clears those bits under the lock, then updates only
 * the view groups whose masks they hit. Click listeners are attached on a full invalidation and
 * look up the fragment at the moment of each click.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.torrinia.torrinia.R;

public class FragmentAccountNewestBindingImpl extends FragmentAccountNewestBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings is given no included layouts to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 19 to 34 of the bindings array; these views are only looked up by id
     * and exposed, and no binding expression writes to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_background, 19);
        sViewsWithIds.put(R.id.loading_spinner, 20);
        sViewsWithIds.put(R.id.toolbar_wrapper, 21);
        sViewsWithIds.put(R.id.arrow_official, 22);
        sViewsWithIds.put(R.id.official_image, 23);
        sViewsWithIds.put(R.id.textView42, 24);
        sViewsWithIds.put(R.id.class_textview, 25);
        sViewsWithIds.put(R.id.about_layout, 26);
        sViewsWithIds.put(R.id.about_textview, 27);
        sViewsWithIds.put(R.id.personal_info_layout, 28);
        sViewsWithIds.put(R.id.champ_layout, 29);
        sViewsWithIds.put(R.id.compet, 30);
        sViewsWithIds.put(R.id.container_champs, 31);
        sViewsWithIds.put(R.id.feedback_layout, 32);
        sViewsWithIds.put(R.id.do_u_like_textview, 33);
        sViewsWithIds.put(R.id.choice_relativelayout, 34);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x20
     * before the first bind runs.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener positiveFeedbackCallback;
    // OnClickListener
    private final android.view.View.OnClickListener helpCallback;
    // OnClickListener
    private final android.view.View.OnClickListener contactSupportCallback;
    // OnClickListener
    private final android.view.View.OnClickListener dataPrivacyCallback;
    // OnClickListener
    private final android.view.View.OnClickListener fullScreenCallback;
    // OnClickListener
    private final android.view.View.OnClickListener negativeFeedbackCallback;
    // OnClickListener
    private final android.view.View.OnClickListener termsOfUseCallback;
    // OnClickListener
    private final android.view.View.OnClickListener settingsCallback;

    /**
     * Collects the root's views into a 35-slot array (slots 0 to 34): id-only views go to the
     * slots listed in sViewsWithIds and the rest fill the lower slots, then the private
     * constructor casts each slot to its view type.
     */
    public FragmentAccountNewestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentAccountNewestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count and matches the four observed sources that onFieldChange
        // switches on (cases 0 to 3); the slot order must line up with the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[19]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags on the views this class writes to, now that mapping has used them.
        this.ageTextview.setTag(null);
        this.contactTextview.setTag(null);
        this.contactTextview2.setTag(null);
        this.contactTextview3.setTag(null);
        this.descriptionTextview.setTag(null);
        this.dislikeAppcompatbutton.setTag(null);
        this.drawerLayout.setTag(null);
        this.flagImageview.setTag(null);
        this.fullNameTextview.setTag(null);
        this.genderIconImageview.setTag(null);
        this.helpTextview.setTag(null);
        this.ibtnHappy.setTag(null);
        this.kindOfSportBorderCardview.setTag(null);
        this.levelCardview.setTag(null);
        this.levelTextview.setTag(null);
        this.profileImageImageview.setTag(null);
        this.settingsTextview.setTag(null);
        this.sportTextview.setTag(null);
        this.verifiedLayout.setTag(null);
        // Links the root view to this binding so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        positiveFeedbackCallback = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 7);
        // Each callback carries a fixed source id (1 full screen, 2 settings, 3 help, 4 contact
        // support, 5 data privacy, 6 terms of use, 7 positive feedback, 8 negative feedback), and
        // that id is the sourceId that _internalCallbackOnClick switches on.
        helpCallback = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 3);
        contactSupportCallback = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 4);
        dataPrivacyCallback = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 5);
        fullScreenCallback = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        negativeFeedbackCallback = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 8);
        termsOfUseCallback = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 6);
        settingsCallback = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        // Requests the first bind with bit 0x20, which is part of every mask in executeBindings,
        // so every view group gets its initial values and the click listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing them, because 0x20 already lies inside every mask
        // that executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock that executeBindings uses to clear the flags,
            // so a change that arrives mid-bind still shows as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter: 26 goes to setFragment and 66 to setViewModel.
        // A value of the wrong type throws ClassCastException at the cast, and any other id
        // returns false with nothing changed.
        if (26 == variableId) {
            setFragment((com.torrinia.android.profile.MyProfileFragment) variable);
        }
        else if (66 == variableId) {
            setViewModel((com.torrinia.android.profile.viewmodel.MyProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(com.torrinia.android.profile.MyProfileFragment Fragment) {
        // No mask in executeBindings includes 0x10, so a new fragment refreshes no view; the click
        // handler reads mFragment when a tap happens, so the new fragment still gets the clicks.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.torrinia.android.profile.viewmodel.MyProfileViewModel ViewModel) {
        // Puts the view model under observation as local field 3, replacing any earlier one; its
        // later whole-object changes come back through onFieldChange case 3 and set bit 0x8 again.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration, and
        // each slot sets one dirty bit; an unknown slot returns false so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFlagVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMPlayer((androidx.lifecycle.MutableLiveData<com.torrinia.android.model.Player>) object, fieldId);
            case 2 :
                return onChangeViewModelMPlayerGetValue((com.torrinia.android.model.Player) object, fieldId);
            case 3 :
                return onChangeViewModel((com.torrinia.android.profile.viewmodel.MyProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsFlagVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsFlagVisible, int fieldId) {
        // Only fieldId 0 counts as a change of this LiveData; any other fieldId returns false and
        // leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPlayer(androidx.lifecycle.MutableLiveData<com.torrinia.android.model.Player> ViewModelMPlayer, int fieldId) {
        // Same rule as the flag handler, but it marks bit 0x2 so the player-dependent views get
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPlayerGetValue(com.torrinia.android.model.Player ViewModelMPlayerGetValue, int fieldId) {
        // Marks bit 0x4, which lies inside mask 0x2e, so a change inside the current Player
        // refreshes the player views without re-reading the view model's other values.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torrinia.android.profile.viewmodel.MyProfileViewModel ViewModel, int fieldId) {
        // Bit 0x8 lies inside masks 0x28, 0x29 and 0x2e, so a whole-object change of the view
        // model recomputes every data-driven view group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and zeroes them under the lock, so a change that arrives
        // during this pass sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.torrinia.android.model.Player> viewModelMPlayer = null;
        java.lang.String genderGetValue = null;
        java.lang.String playerAbout = null;
        java.lang.String viewModelLevel = null;
        java.lang.String viewModelInfoLocationPlusAge = null;
        java.lang.String playerSport = null;
        com.torrinia.android.model.Player viewModelMPlayerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFlagVisible = null;
        boolean playerGenderEqualsF = false;
        java.lang.String viewModelFullName = null;
        // Reads the field into a local once, so every group below works from the same view model
        // even if setViewModel runs meanwhile.
        com.torrinia.android.profile.viewmodel.MyProfileViewModel viewModel = mViewModel;
        boolean aboutMe = false;
        boolean sport = false;
        boolean viewModelIsFlagVisibleGetValue = false;
        boolean gender = false;
        int viewModelIsOfficialRatingViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable genderDrawable = null;
        boolean viewModelIsEmptyLevel = false;
        int viewModelIsEmptyLevelViewEmptyLevelViewGONEViewVISIBLE = 0;
        int playerSportIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelIsOfficialRating = false;
        int viewModelIsFlagVisibleViewVISIBLEViewGONE = 0;

        // 0x2f is the union of the three data masks below, so a pass triggered only by 0x10 (the
        // fragment) skips all data work.
        if ((dirtyFlags & 0x2fL) != 0) {

            // Mask 0x28 fires for a view model change or a full invalidation. With a null view
            // model, the texts stay null, the verified layout becomes GONE because
            // isOfficialRating stays false, and the level card stays VISIBLE because isEmptyLevel
            // stays false.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLevel()
                        viewModelLevel = viewModel.getLevel();
                        // read viewModel.isOfficialRating()
                        viewModelIsOfficialRating = viewModel.isOfficialRating();
                        // read viewModel.getInfoLocationPlusAge()
                        viewModelInfoLocationPlusAge = viewModel.getInfoLocationPlusAge();
                        // read viewModel.isEmptyLevel()
                        viewModelIsEmptyLevel = viewModel.isEmptyLevel();
                        // read viewModel.getFullName()
                        viewModelFullName = viewModel.getFullName();
                    }
                if ((dirtyFlags & 0x28L) != 0) {
                    if(viewModelIsOfficialRating) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if(viewModelIsEmptyLevel) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read ViewModel.isOfficialRating() ? View.VISIBLE : View.GONE
                    viewModelIsOfficialRatingViewVISIBLEViewGONE = ((viewModelIsOfficialRating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.isEmptyLevel() ?  View.GONE : View.VISIBLE
                    viewModelIsEmptyLevelViewEmptyLevelViewGONEViewVISIBLE = ((viewModelIsEmptyLevel) ?   (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Mask 0x29 adds bit 0x1. For example, a flag LiveData emission alone gives dirtyFlags
            // 0x1, so this block and the flag visibility run while the 0x28 and 0x2e blocks are
            // skipped.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFlagVisible
                        viewModelIsFlagVisible = viewModel.isFlagVisible();
                    }
                    // Re-points the slot-0 observer at whichever LiveData the view model now
                    // returns; a null view model passes null here.
                    updateLiveDataRegistration(0, viewModelIsFlagVisible);


                    // read viewModel.isFlagVisible.getValue(), null counts as false
                    viewModelIsFlagVisibleGetValue = safeUnbox(viewModelIsFlagVisible != null ? viewModelIsFlagVisible.getValue() : null);


                    if ((dirtyFlags & 0x29L) != 0) {
                        if(viewModelIsFlagVisibleGetValue) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read ViewModel.isFlagVisible.getValue() ? View.VISIBLE : View.GONE
                        viewModelIsFlagVisibleViewVISIBLEViewGONE = ((viewModelIsFlagVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

            // Mask 0x2e fires for changes of the player LiveData (0x2), of the player value (0x4),
            // of the view model, or for a full invalidation.
            if ((dirtyFlags & 0x2eL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mPlayer
                        viewModelMPlayer = viewModel.getMPlayer();
                    }
                    // Observes the player LiveData as slot 1 so that a new Player triggers
                    // onChangeViewModelMPlayer.
                    updateLiveDataRegistration(1, viewModelMPlayer);


                    if (viewModelMPlayer != null) {
                        // read viewModel.mPlayer.getValue()
                        viewModelMPlayerGetValue = viewModelMPlayer.getValue();
                    }
                    // Also observes the current Player object itself as slot 2, so changes inside
                    // it reach onChangeViewModelMPlayerGetValue; with a null player, null is
                    // passed here.
                    updateRegistration(2, viewModelMPlayerGetValue);


                    // With no player, gender, about text and sport all stay null, which hides the
                    // description, gender icon and sport card below.
                    if (viewModelMPlayerGetValue != null) {
                        // read viewModel.mPlayer.getValue().getGender()
                        genderGetValue = viewModelMPlayerGetValue.getGender();
                        // read viewModel.mPlayer.getValue().getAboutMe()
                        playerAbout = viewModelMPlayerGetValue.getAboutMe();
                        // read viewModel.mPlayer.getValue().getSport()
                        playerSport = viewModelMPlayerGetValue.getSport();
                    }


                    // Only the exact string "F" selects the female icon; null, "M", "f" or any
                    // other value falls through to the male icon.
                    if (genderGetValue != null) {
                        // read viewModel.mPlayer.getValue().getGender().equals("F")
                        playerGenderEqualsF = genderGetValue.equals("F");
                    }
                    if((dirtyFlags & 0x2eL) != 0) {
                        if(playerGenderEqualsF) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // Null checks for gender, about text and sport; they feed the visibility rules
                    // below, and the equals("") calls later run only on non-null strings.
                    if (genderGetValue == null) {
                        // read viewModel.mPlayer.getValue().getGender() == null
                        gender = true;
                    }
                    // read viewModel.mPlayer.getValue().getAboutMe() == null
                    aboutMe = (playerAbout) == (null);
                    // read viewModel.mPlayer.getValue().getSport() == null
                    sport = (playerSport) == (null);
                    if((dirtyFlags & 0x2eL) != 0) {
                        if(gender) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x2eL) != 0) {
                        if(aboutMe) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x2eL) != 0) {
                        if(sport) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read viewModel.mPlayer.getValue().getGender().equals("F") ? AppCompatResources.getDrawable(genderIconImageview.getContext(), R.drawable.female_icon) : AppCompatResources.getDrawable(genderIconImageview.getContext(), R.drawable.male_icon)
                        genderDrawable = ((playerGenderEqualsF) ? (AppCompatResources.getDrawable(genderIconImageview.getContext(), R.drawable.female_icon)) : (AppCompatResources.getDrawable(genderIconImageview.getContext(), R.drawable.male_icon)));
                        // read viewModel.mPlayer.getValue().getSport() == null ? View.GONE : View.VISIBLE
                        playerSportIsEmptyViewGONEViewVISIBLE = ((sport) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        // These locals default to false and 0 and are given values only inside the 0x2e block,
        // which is the only block that reads them.
        boolean playerAboutTextViewMEmptyLight = false;
        int playerAboutTextViewMEmptyLight1 = 0;
        boolean playerGenderTextViewMEmptyLight = false;
        int playerGenderTextViewMEmptyLight1 = 0;

        // An about text or gender that is null or "" hides its view. Sport is checked only for
        // null, so a sport of "" leaves its card VISIBLE with empty text.
        if ((dirtyFlags & 0x2eL) != 0) {

                // read (viewModel.mPlayer.getValue().getAboutMe() == null) || (viewModel.mPlayer.getValue().getAboutMe().equals(""))
                playerAboutTextViewMEmptyLight = (aboutMe) || (((playerAbout != null)) ? (playerAbout.equals("")) : (false));
                // read (viewModel.mPlayer.getValue().getGender() == null) || (viewModel.mPlayer.getValue().getGender().equals(""))
                playerGenderTextViewMEmptyLight = (gender) || (((genderGetValue != null)) ? (genderGetValue.equals("")) : (false));
            if((dirtyFlags & 0x2eL) != 0) {
                if(playerAboutTextViewMEmptyLight) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x2eL) != 0) {
                if(playerGenderTextViewMEmptyLight) {
                        dirtyFlags |= 0x20_0000L;
                }
                else {
                        dirtyFlags |= 0x10_0000L;
                }
            }


                // read ((viewModel.mPlayer.getValue().getAboutMe() == null) || (viewModel.mPlayer.getValue().getAboutMe().equals(""))) ? View.GONE : View.VISIBLE
                playerAboutTextViewMEmptyLight1 = ((playerAboutTextViewMEmptyLight) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ((viewModel.mPlayer.getValue().getGender() == null) || (viewModel.mPlayer.getValue().getGender().equals(""))) ? View.GONE : View.VISIBLE
                playerGenderTextViewMEmptyLight1 = ((playerGenderTextViewMEmptyLight) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // --- fire bindings ---
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs on mask 0x28 and writes the values read from the view model; when the view
            // model is null, these set null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageTextview, viewModelInfoLocationPlusAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameTextview, viewModelFullName);
            this.levelCardview.setVisibility(viewModelIsEmptyLevelViewEmptyLevelViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTextview, viewModelLevel);
            this.verifiedLayout.setVisibility(viewModelIsOfficialRatingViewVISIBLEViewGONE);
        }
        // Only a full invalidation (0x20) attaches the listeners; a later data change does not
        // reattach them, because the callback objects are final and never change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.contactTextview.setOnClickListener(dataPrivacyCallback);
            this.contactTextview2.setOnClickListener(contactSupportCallback);
            this.contactTextview3.setOnClickListener(termsOfUseCallback);
            this.dislikeAppcompatbutton.setOnClickListener(negativeFeedbackCallback);
            this.helpTextview.setOnClickListener(helpCallback);
            this.ibtnHappy.setOnClickListener(positiveFeedbackCallback);
            this.profileImageImageview.setOnClickListener(fullScreenCallback);
            this.settingsTextview.setOnClickListener(settingsCallback);
        }
        // Runs on mask 0x2e. For example, gender "F" with about text "" shows the female icon and
        // hides the description.
        if ((dirtyFlags & 0x2eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextview, playerAbout);
            this.descriptionTextview.setVisibility(playerAboutTextViewMEmptyLight1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIconImageview, genderDrawable);
            this.genderIconImageview.setVisibility(playerGenderTextViewMEmptyLight1);
            this.kindOfSportBorderCardview.setVisibility(playerSportIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sportTextview, playerSport);
        }
        // Runs on mask 0x29 and applies the flag visibility computed above.
        if ((dirtyFlags & 0x29L) != 0) {

            this.flagImageview.setVisibility(viewModelIsFlagVisibleViewVISIBLEViewGONE);
        }
    }

    /**
     * Called with the source id given to each callback in the constructor; mFragment is read once
     * into a local, so a concurrent setFragment cannot change the target during one click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.torrinia.android.profile.MyProfileFragment fragment = mFragment;



        // A source id outside 1 to 8 matches no case and does nothing.
        switch(sourceId) {
            case 7: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                // While no fragment is set, a tap is ignored; the same null check guards every
                // case below.
                if (fragmentJavaLangObjectNull) {
                    // fragment.showPositiveFeedbackDialog()
                    fragment.showPositiveFeedbackDialog();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onHelpCenterClick()
                    fragment.onHelpCenterClick();
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onContactSupportClick()
                    fragment.onContactSupportClick();
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.goToDataPrivacyWeb()
                    fragment.goToDataPrivacyWeb();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.showFullScreen()
                    fragment.showFullScreen();
                }
                break;
            }
            case 8: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.showNegativeFeedbackDialog()
                    fragment.showNegativeFeedbackDialog();
                }
                break;
            }
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.goToTermsOfUseWeb()
                    fragment.goToTermsOfUseWeb();
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // fragment.onSettingsClick()
                    fragment.onSettingsClick();
                }
                break;
            }
        }
    }
}
