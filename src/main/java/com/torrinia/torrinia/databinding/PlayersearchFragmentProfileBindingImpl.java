/*
 * Fills the player profile layout from a PlayerProfileVM and sends taps on the profile image to
 * the fragment. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads the view model and its current player,
 * and writes texts, drawables, colors and visibilities only for the groups whose bits are set. Two
 * objects are observed: the current player as local field 0 and the view model as local field 1.
 * The age text view feeds back through a text watcher, so the about layout's visibility follows
 * the age text as it is shown.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so that mCallback7 can forward clicks to
 * _internalCallbackOnClick on this instance.
 */
public class PlayersearchFragmentProfileBindingImpl extends PlayersearchFragmentProfileBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13 to 41 of the array built by mapBindings. Slots 0 to 12 hold the
     * views that carry binding expressions, which are found through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to fill.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.select_partner_button, 13);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.linearLayout19, 14);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.appbar, 15);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.toolbar, 16);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.content, 17);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.shield, 18);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.ring_bg, 19);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.ring, 20);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.arrow_official, 21);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.official_image, 22);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.class_textview, 23);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.verified_layout, 24);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.buttons_layout, 25);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.button_send_request, 26);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.request_drawable, 27);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.text_send_request, 28);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.button_send_message, 29);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.prebook, 30);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView44, 31);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.book_with_text, 32);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.about_textview, 33);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.personal_info_layout, 34);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.champ_layout, 35);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.compet, 36);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.container_champs, 37);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.fav_clubs, 38);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.container_favorite_clubs, 39);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_background, 40);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_spinner, 41);
    }
    /**
     * Created once in the constructor with source id 1. It is attached to the profile image on
     * every full pass (bit 0x10).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ageTextviewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher attached to ageTextview, so any change to the shown text,
        // whether typed or written by binding, sets bit 0x8 and starts a pass that recomputes the
        // about layout.
        @Override
        public void onChange() {
            // the age text feeds the about layout visibility, so only mark it dirty and rebind
            synchronized(PlayersearchFragmentProfileBindingImpl.this) {
                mDirtyFlags |= 0x8L;
            }
            PlayersearchFragmentProfileBindingImpl.this.requestRebind();
        }
    };

    /**
     * Pending work as bits: 0x1 current player changed, 0x2 view model set or changed, 0x4
     * fragment set, 0x8 age text changed, 0x10 full rebind. It starts with all bits set, but the
     * constructor's invalidateAll replaces that with 0x10. Every read and write happens under the
     * instance lock.
     */
    private long mDirtyFlags = -1L;


    public PlayersearchFragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up all 42 views in one walk. Views listed in sViewsWithIds go to their fixed
        // slots, and the rest go to the slots given by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 observable slots to the base class, matching the two cases in onFieldChange: slot 0
     * for the current player and slot 1 for the view model.
     */
    private PlayersearchFragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[40]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[41]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            );
        // Clears the binding tags on the 13 views found by tag (slots 0 to 12), now that fields
        // hold them.
        this.aboutLayout.setTag(null);
        this.ageTextview.setTag(null);
        this.descriptionTextview.setTag(null);
        this.flagImageview.setTag(null);
        this.fullNameTextview.setTag(null);
        this.genderIconImageview.setTag(null);
        this.kindOfSportBorderCardviewPlayerSearch.setTag(null);
        this.levelCardview.setTag(null);
        this.levelTextview.setTag(null);
        this.profileImageImageview.setTag(null);
        this.screen.setTag(null);
        this.sportTextview.setTag(null);
        this.trainerLabel.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        // Makes the first pass bind everything, because 0x10 is part of each of the 0x1b, 0x12,
        // 0x13 and 0x10 group masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x10 alone already enables every group, so
                // any earlier bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even a lone 0x4 from setFragment.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the two variables of this layout store nothing and return false.
        boolean variableSet = true;
        // 26: fragment, 66: viewModel
        if (26 == variableId) {
            setFragment((com.torrinia.android.player_search.view.PlayerProfileFragment) variable);
        }
        else if (66 == variableId) {
            setViewModel((com.torrinia.android.player_search.viewmodel.PlayerProfileVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.torrinia.android.player_search.view.PlayerProfileFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No group mask in executeBindings includes 0x4. The click handler reads mFragment
            // directly when the image is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.torrinia.android.player_search.viewmodel.PlayerProfileVM ViewModel) {
        // Moves the slot 1 registration to the new model before storing it, so the model's later
        // property notifications reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 enables the 0x12 block (texts, icons, trainer label), the sport text (0x13) and
            // the about layout (0x1b).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to request a rebind for the bits just set. An
        // unknown slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentPlayer((com.torrinia.android.model.Player) object, fieldId);
            case 1 :
                return onChangeViewModel((com.torrinia.android.player_search.viewmodel.PlayerProfileVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPlayer(com.torrinia.android.model.Player ViewModelCurrentPlayer, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // A notification for one named property returns false and sets nothing. Only a
            // whole-object change sets 0x1, which refreshes the sport text and the about layout
            // but not the 0x12 group.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.torrinia.android.player_search.viewmodel.PlayerProfileVM ViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            // Same rule for the model: only a whole-object notification re-runs its getters,
            // through bit 0x2.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy of the bits. The extra branch bits ORed in later stay in this copy
        // and never reach mDirtyFlags.
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that arrives during this pass sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter in this pass uses the same model even if setViewModel runs
        // meanwhile.
        com.torrinia.android.player_search.viewmodel.PlayerProfileVM viewModel = mViewModel;
        // Starts VISIBLE. Only the three-way empty check further down can turn it GONE.
        int aboutLayoutVisibility = android.view.View.VISIBLE;
        int kindOfSportVisibility = 0;
        android.graphics.drawable.Drawable genderIconDrawable = null;
        int flagVisibility = 0;
        int trainerLabelVisibility = 0;
        int trainerLabelColor = 0;
        java.lang.String trainerLabelText = null;
        com.torrinia.android.model.Player currentPlayer = null;
        java.lang.String currentPlayerGender = null;
        boolean currentPlayerGenderNull = false;
        java.lang.String currentPlayerSport = null;
        java.lang.String viewModelLevel = null;
        int descriptionVisibility = 0;
        int genderIconVisibility = 0;
        java.lang.String viewModelInfoPlayer = null;
        int levelVisibility = 0;
        java.lang.String viewModelAboutPlayer = null;
        java.lang.String viewModelFullName = null;

        // Runs for a current-player change (0x1), a model change (0x2), an age-text change (0x8)
        // or a full rebind (0x10).
        if ((dirtyFlags & 0x1bL) != 0) {
            // Model getters are re-read only for 0x2 or 0x10. On a player-only or age-text pass
            // these locals keep their defaults, but the 0x12 block that writes them is skipped
            // too.
            if ((dirtyFlags & 0x12L) != 0) {
                boolean viewModelIsEmptySport = false;
                boolean viewModelIsEmptyAbout = false;
                boolean viewModelIsEmptyGender = false;
                boolean viewModelIsFemaleGender = false;
                boolean viewModelNationalRating = false;
                boolean viewModelIsEmptyLevel = false;
                java.lang.String viewModelTypeOfTrainer = null;

                // With a null model every flag stays false and every string stays null. So the
                // sport card, description, gender icon and level card are shown, the male icon is
                // chosen, and the flag is hidden.
                if (viewModel != null) {
                    viewModelLevel = viewModel.getLevel();
                    viewModelIsEmptySport = viewModel.isEmptySport();
                    viewModelIsEmptyAbout = viewModel.isEmptyAbout();
                    viewModelInfoPlayer = viewModel.getInfoPlayer();
                    viewModelIsEmptyGender = viewModel.isEmptyGender();
                    viewModelAboutPlayer = viewModel.getAboutPlayer();
                    viewModelIsFemaleGender = viewModel.isFemaleGender();
                    viewModelNationalRating = viewModel.isNationalRating();
                    viewModelIsEmptyLevel = viewModel.isEmptyLevel();
                    viewModelFullName = viewModel.getFullName();
                    viewModelTypeOfTrainer = viewModel.getTypeOfTrainer();
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= viewModelIsEmptySport ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= viewModelIsEmptyAbout ? 0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= viewModelIsEmptyGender ? 0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= viewModelIsFemaleGender ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= viewModelNationalRating ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= viewModelIsEmptyLevel ? 0x400L : 0x200L;
                }

                // read viewModel.isEmptySport ? View.GONE : View.VISIBLE
                kindOfSportVisibility = ((viewModelIsEmptySport) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isEmptyAbout ? View.GONE : View.VISIBLE
                descriptionVisibility = ((viewModelIsEmptyAbout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isEmptyGender ? View.GONE : View.VISIBLE
                genderIconVisibility = ((viewModelIsEmptyGender) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isFemaleGender ? @drawable/female_icon : @drawable/male_icon
                genderIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(genderIconImageview.getContext(), ((viewModelIsFemaleGender) ? (com.torrinia.torrinia.R.drawable.female_icon) : (com.torrinia.torrinia.R.drawable.male_icon)));
                // read viewModel.nationalRating ? View.VISIBLE : View.GONE
                flagVisibility = ((viewModelNationalRating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isEmptyLevel ? View.GONE : View.VISIBLE
                levelVisibility = ((viewModelIsEmptyLevel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // A null trainer type hides the label altogether. The sparring check below only
                // picks the label's text and color.
                boolean viewModelTypeOfTrainerNull = viewModelTypeOfTrainer == null;
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= viewModelTypeOfTrainerNull ? 0x100000000L : 0x80000000L;
                }
                boolean viewModelIsSparring = false;
                if (viewModelTypeOfTrainer != null) {
                    // Exact, case-sensitive match. Any other non-null value shows pro_coach in
                    // torriNiaOrange.
                    viewModelIsSparring = viewModelTypeOfTrainer.equals("sparring");
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= viewModelIsSparring ? 0x4040L : 0x2020L;
                }

                // read viewModel.typeOfTrainer == null ? View.GONE : View.VISIBLE
                trainerLabelVisibility = ((viewModelTypeOfTrainerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isSparring ? @color/filterSelected : @color/torriNiaOrange
                trainerLabelColor = getColorFromResource(trainerLabel, ((viewModelIsSparring) ? (com.torrinia.torrinia.R.color.filterSelected) : (com.torrinia.torrinia.R.color.torriNiaOrange)));
                // read viewModel.isSparring ? @string/sparring : @string/pro_coach
                trainerLabelText = ((viewModelIsSparring) ? (trainerLabel.getResources().getString(com.torrinia.torrinia.R.string.sparring)) : (trainerLabel.getResources().getString(com.torrinia.torrinia.R.string.pro_coach)));
            }

            // Fetched on every 0x1b pass, so the checks below always use the player the model
            // returns now.
            if (viewModel != null) {
                // read viewModel.currentPlayer
                currentPlayer = viewModel.getCurrentPlayer();
            }
            // Registers slot 0 on this player each pass. If the model now returns a different
            // object, the listener moves to it, and that object's later changes arrive as bit 0x1.
            updateRegistration(0, currentPlayer);

            // Sport is read only under 0x13, so a pass caused only by the age text (0x8) neither
            // reads nor writes it.
            if ((dirtyFlags & 0x13L) != 0 && currentPlayer != null) {
                // read viewModel.currentPlayer.sport
                currentPlayerSport = currentPlayer.getSport();
            }
            if (currentPlayer != null) {
                // read viewModel.currentPlayer.gender
                currentPlayerGender = currentPlayer.getGender();
            }
            // A null gender is treated like an empty one below. Bit 0x8000 marks the non-null
            // case, whose isEmpty still has to be checked.
            currentPlayerGenderNull = currentPlayerGender == null;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (currentPlayerGenderNull) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        // gender missing or empty
        boolean currentPlayerGenderEmpty = false;
        if ((dirtyFlags & 0x8000L) != 0 && currentPlayerGender != null) {
            currentPlayerGenderEmpty = currentPlayerGender.isEmpty();
        }
        // Example: a null gender gives true through the null branch, "" gives true through
        // isEmpty, and "M" gives false, which keeps the about layout visible whatever the other
        // two checks find.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (currentPlayerGenderNull) {
                currentPlayerGenderEmpty = true;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (currentPlayerGenderEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            currentPlayerGenderEmpty = false;
        }

        java.lang.String currentPlayerAboutMe = null;
        boolean currentPlayerAboutMeNull = false;
        // The about text is read only when gender is empty (0x40000), since its result cannot
        // change the outcome otherwise.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                currentPlayer = viewModel.getCurrentPlayer();
            }
            updateRegistration(0, currentPlayer);
            if (currentPlayer != null) {
                // read viewModel.currentPlayer.aboutMe
                currentPlayerAboutMe = currentPlayer.getAboutMe();
            }
            // A null about text counts as empty, the same way a null gender does.
            currentPlayerAboutMeNull = currentPlayerAboutMe == null;
            if ((dirtyFlags & 0x40000L) != 0) {
                if (currentPlayerAboutMeNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }

        // gender and about text both missing or empty
        boolean currentPlayerAboutMeEmpty = false;
        if ((dirtyFlags & 0x800L) != 0 && currentPlayerAboutMe != null) {
            currentPlayerAboutMeEmpty = currentPlayerAboutMe.isEmpty();
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            if (currentPlayerAboutMeNull) {
                currentPlayerAboutMeEmpty = true;
            }
        } else {
            currentPlayerAboutMeEmpty = false;
        }
        // Folds in the gender result, so the value now means that gender and about text are both
        // empty. Bit 0x100000 marks that case for the age-text read.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (!currentPlayerGenderEmpty) {
                currentPlayerAboutMeEmpty = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (currentPlayerAboutMeEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            currentPlayerAboutMeEmpty = false;
        }

        // and the shown age text empty as well
        boolean ageTextEmpty = false;
        // ageTextview is read as it stands, before the 0x12 block below writes the new info text,
        // so this pass sees the earlier text. Once the watcher from a 0x10 pass is attached, a
        // changed text sets 0x8, and the next pass sees it.
        if ((dirtyFlags & 0x100000L) != 0) {
            java.lang.CharSequence ageText = ageTextview.getText();
            java.lang.String ageTextString = null;
            // A null text counts as not empty, which leaves the layout visible.
            if (ageText != null) {
                ageTextString = ageText.toString();
            }
            if (ageTextString != null) {
                ageTextEmpty = ageTextString.isEmpty();
            }
        }
        // Example: gender "", about text null and age text "" give GONE. A non-empty value in any
        // one of the three keeps the layout VISIBLE.
        if ((dirtyFlags & 0x1bL) != 0) {
            if (!currentPlayerAboutMeEmpty) {
                ageTextEmpty = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= ageTextEmpty ? 0x400000L : 0x200000L;
            }
            if (ageTextEmpty) {
                aboutLayoutVisibility = android.view.View.GONE;
            }
        }

        // batch finished
        if ((dirtyFlags & 0x1bL) != 0) {
            // api target 1

            this.aboutLayout.setVisibility(aboutLayoutVisibility);
        }
        // Writes the group that comes from the model. TextViewBindingAdapter.setText skips
        // unchanged text, so an unchanged info string does not set off the age watcher.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageTextview, viewModelInfoPlayer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTextview, viewModelAboutPlayer);
            this.descriptionTextview.setVisibility(descriptionVisibility);
            this.flagImageview.setVisibility(flagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameTextview, viewModelFullName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIconImageview, genderIconDrawable);
            this.genderIconImageview.setVisibility(genderIconVisibility);
            this.kindOfSportBorderCardviewPlayerSearch.setVisibility(kindOfSportVisibility);
            this.levelCardview.setVisibility(levelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTextview, viewModelLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainerLabel, trainerLabelText);
            this.trainerLabel.setTextColor(trainerLabelColor);
            this.trainerLabel.setVisibility(trainerLabelVisibility);
        }
        // Listeners are attached only on full passes. The age watcher and the image click stay in
        // place across later passes.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ageTextview, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ageTextviewandroidTextAttrChanged);
            this.profileImageImageview.setOnClickListener(mCallback7);
        }
        // The sport text follows both player changes and model changes.
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sportTextview, currentPlayerSport);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torrinia.android.player_search.view.PlayerProfileFragment fragment = mFragment;



        // sourceId is ignored, and mCallback7 is the only callback created here. The fragment is
        // copied to a local first, so a tap before setFragment, or after setFragment(null), does
        // nothing.
        if (fragment != null) {
            fragment.showFullScreen();
        }
    }
}
