/*
 * Binds the game info screen's views to a GameInfoViewModel. The constructor looks up 74 views
 * from the inflated layout, and executeBindings turns the view model's match data into visibility
 * values and texts. The view model, the match's club info and its player B are observed under
 * local field ids 1, 0 and 2. Their change callbacks and setViewmodel only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes and clears those bits under the lock, reads
 * only the parts of the match whose bits are set, and writes the matching groups of views.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.viewmodel.GameInfoViewModel;
import com.torrinia.torrinia.R;

/**
 * The view fields it fills and mViewmodel are inherited from the superclass; this class adds the
 * view lookup tables, the dirty bits and the code that computes and writes the bound values.
 */
public class GameentryGameinfoFragmentBindingImpl extends GameentryGameinfoFragmentBinding  {

    /**
     * Null because no layout here is bound through the include table; the header at slot 13 is
     * found by id and wrapped by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 13 to 73 hold views
     * found by id, which leaves 0 to 12 for the root and the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 13);
        sViewsWithIds.put(R.id.sharing_container, 14);
        sViewsWithIds.put(R.id.backphoto, 15);
        sViewsWithIds.put(R.id.imageView7, 16);
        sViewsWithIds.put(R.id.match_result_layout_sharing, 17);
        sViewsWithIds.put(R.id.tv_date, 18);
        sViewsWithIds.put(R.id.tv_club, 19);
        sViewsWithIds.put(R.id.match_result_container, 20);
        sViewsWithIds.put(R.id.iv_photo_first_player, 21);
        sViewsWithIds.put(R.id.iv_photo_second_player, 22);
        sViewsWithIds.put(R.id.tv_name_first_player_sharing, 23);
        sViewsWithIds.put(R.id.tv_name_second_player_sharing, 24);
        sViewsWithIds.put(R.id.result_layout, 25);
        sViewsWithIds.put(R.id.tv_matchdate, 26);
        sViewsWithIds.put(R.id.tv_matchresume, 27);
        sViewsWithIds.put(R.id.imageView5, 28);
        sViewsWithIds.put(R.id.waiting_layout, 29);
        sViewsWithIds.put(R.id.tv_waiting, 30);
        sViewsWithIds.put(R.id.imageView15, 31);
        sViewsWithIds.put(R.id.imagenes, 32);
        sViewsWithIds.put(R.id.first_player_image, 33);
        sViewsWithIds.put(R.id.first_winner, 34);
        sViewsWithIds.put(R.id.textView4, 35);
        sViewsWithIds.put(R.id.first_player_name, 36);
        sViewsWithIds.put(R.id.first_player_points, 37);
        sViewsWithIds.put(R.id.second_winner, 38);
        sViewsWithIds.put(R.id.textView5, 39);
        sViewsWithIds.put(R.id.second_player_points, 40);
        sViewsWithIds.put(R.id.imageView16, 41);
        sViewsWithIds.put(R.id.score_title, 42);
        sViewsWithIds.put(R.id.container_set_info, 43);
        sViewsWithIds.put(R.id.imageView6, 44);
        sViewsWithIds.put(R.id.image, 45);
        sViewsWithIds.put(R.id.image_club_match, 46);
        sViewsWithIds.put(R.id.club_title, 47);
        sViewsWithIds.put(R.id.imageView10, 48);
        sViewsWithIds.put(R.id.image_court, 49);
        sViewsWithIds.put(R.id.image_court2, 50);
        sViewsWithIds.put(R.id.image_court_match, 51);
        sViewsWithIds.put(R.id.court_title, 52);
        sViewsWithIds.put(R.id.imageView12, 53);
        sViewsWithIds.put(R.id.image_champ, 54);
        sViewsWithIds.put(R.id.image_champ2, 55);
        sViewsWithIds.put(R.id.image_champ_match, 56);
        sViewsWithIds.put(R.id.champ_title, 57);
        sViewsWithIds.put(R.id.imageView19, 58);
        sViewsWithIds.put(R.id.textView2, 59);
        sViewsWithIds.put(R.id.match_image_card, 60);
        sViewsWithIds.put(R.id.match_image, 61);
        sViewsWithIds.put(R.id.main_button_bar, 62);
        sViewsWithIds.put(R.id.imageView36, 63);
        sViewsWithIds.put(R.id.reminder_button, 64);
        sViewsWithIds.put(R.id.bottom_bar, 65);
        sViewsWithIds.put(R.id.right_button, 66);
        sViewsWithIds.put(R.id.frameLayout2, 67);
        sViewsWithIds.put(R.id.left_button, 68);
        sViewsWithIds.put(R.id.left_icon, 69);
        sViewsWithIds.put(R.id.left_text, 70);
        sViewsWithIds.put(R.id.imageView2, 71);
        sViewsWithIds.put(R.id.loading_background, 72);
        sViewsWithIds.put(R.id.loading_spinner, 73);
    }

    public GameentryGameinfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 74 is the array length, one slot for each index from 0 to 73 used in the tables and the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    private GameentryGameinfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching ids 0, 1 and 2 in onFieldChange.
        // Each slot is cast to the type of the superclass parameter at that position, so a slot in
        // the wrong position fails with ClassCastException. The header in slot 13 is wrapped in
        // its own LayoutHeaderBinding, or passed as null when the layout has no such view.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[52]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (android.widget.FrameLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[45]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (androidx.cardview.widget.CardView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[46]
            , (androidx.cardview.widget.CardView) bindings[49]
            , (androidx.cardview.widget.CardView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , bindings[13] != null ? LayoutHeaderBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.Button) bindings[68]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.FrameLayout) bindings[72]
            , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.ImageView) bindings[61]
            , (androidx.cardview.widget.CardView) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.Button) bindings[66]
            , (android.widget.TextView) bindings[42]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            );
        // These 13 views, slots 0 to 12, were found by their binding tags rather than by id, and
        // the tags are cleared once the references are stored.
        this.champLayout.setTag(null);
        this.clubLayout.setTag(null);
        this.courtLayout.setTag(null);
        this.gamesLayout.setTag(null);
        this.matchResultLayout.setTag(null);
        this.noteLayout.setTag(null);
        this.relativeLayout.setTag(null);
        this.secondPlayerImage.setTag(null);
        this.secondPlayerName.setTag(null);
        this.tvChamp.setTag(null);
        this.tvClubname.setTag(null);
        this.tvCourttype.setTag(null);
        this.tvNote.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // Starts the first full pass. With no view model set, every read is skipped, so that pass
        // hides the five bound layouts and both player B views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing is enough because 0x10 is inside every mask
                // executeBindings tests (0x1f, 0x12, 0x1b, 0x16). For example, 0x10 & 0x16 = 0x10,
                // which is non-zero, so every group is recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some group still waits for a pass; executeBindings resets the
            // field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 67 is the id this layout uses for its viewmodel variable, the same id setViewmodel
        // announces. Any other id returns false, telling the caller the layout has no such
        // variable. A value of another type throws ClassCastException from the cast.
        if (67 == variableId) {
            setViewmodel((GameInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable GameInfoViewModel Viewmodel) {
        // Moves the change listener for local id 1 from the old view model to the new one, or
        // drops it for null, so later changes reach onChangeViewmodel.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 is inside the masks 0x12, 0x1b and 0x16, so a new view model recomputes
            // every group of views.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding learn that its viewmodel variable changed.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration: 0 for clubInfo, 1 for the view
        // model and 2 for player B. Returning true means the change needs a rebind, and unknown
        // ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelGameInfoClubClubInfo((com.torrinia.android.model.club.ClubInfo) object, fieldId);
            case 1 :
                return onChangeViewmodel((GameInfoViewModel) object, fieldId);
            case 2 :
                return onChangeViewmodelGameInfoPlayerB((com.torrinia.android.model.Player) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelGameInfoClubClubInfo(com.torrinia.android.model.club.ClubInfo ViewmodelGameInfoClubClubInfo, int fieldId) {
        // fieldId 0 means the whole object changed. It sets 0x1, which only the club mask 0x1b
        // (and the outer 0x1f) covers, so only clubLayout and tvClubname are redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // Property id 38 sets 0x8, the clubInfo.name bit in the flag mapping, which again only
            // the 0x1b club group reads.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(GameInfoViewModel Viewmodel, int fieldId) {
        // A whole-object change sets the same 0x2 bit as replacing the view model. Changes to a
        // single property of the view model return false and start no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGameInfoPlayerB(com.torrinia.android.model.Player ViewmodelGameInfoPlayerB, int fieldId) {
        // 0x4 is covered only by the 0x16 mask, so a change to player B redoes just the two player
        // B views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under the same lock the setters use. A bit set by a change
        // during this pass therefore stays in mDirtyFlags and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every lookup in this pass uses the same view model.
        GameInfoViewModel viewmodel = mViewmodel;
        // These defaults decide the result whenever a source object is null and its reads are
        // skipped. Each visibility int is only applied under the same mask that assigns it, so its
        // 0 default never reaches a view.
        java.lang.String viewmodelGameInfoClubClubInfoNameJavaLangString = null;
        boolean viewmodelGameInfoClubClubInfoNameIsNullJavaLangObjectNull = false;
        int viewmodelGameInfoClubClubInfoNameIsNullViewGONEViewVISIBLE = 0;
        boolean viewmodelGameInfoChampionshipIsNullJavaLangObjectNull = false;
        com.torrinia.android.model.Player viewmodelGameInfoPlayerB = null;
        com.torrinia.android.model.reservation.Championship viewmodelGameInfoChampionship = null;
        java.lang.String viewmodelGameInfoDetailsSurface = null;
        boolean viewmodelGameInfoPlayerBIsNotNullJavaLangObjectNull = false;
        int viewmodelGameInfoPlayerBIsNotNullViewVISIBLEViewGONE = 0;
        boolean viewmodelIsNoteAvailable = false;
        boolean viewmodelIsScoreAvailable = false;
        com.torrinia.android.model.matches.Match viewmodelGameInfo = null;
        com.torrinia.android.model.club.Club viewmodelGameInfoClub = null;
        java.lang.String viewmodelGameInfoPrivateNote = null;
        java.lang.String viewmodelGameInfoChampionshipName = null;
        int viewmodelGameInfoChampionshipIsNullViewGONEViewVISIBLE = 0;
        java.lang.String viewmodelGameInfoDetailsType = null;
        int viewmodelIsScoreAvailableViewVISIBLEViewGONE = 0;
        com.torrinia.android.model.matches.Details viewmodelGameInfoDetails = null;
        com.torrinia.android.model.club.ClubInfo viewmodelGameInfoClubClubInfo = null;
        boolean viewmodelGameInfoDetailsSurfaceEmpty = false;
        boolean viewmodelGameInfoDetailsSurfaceIsNullJavaLangObjectNull = false;
        java.lang.String viewmodelGameInfoDetailsSurfaceDetailsType = null;
        int viewmodelGameInfoDetailsSurfaceIsNullViewGONEViewVISIBLE = 0;
        int viewmodelIsNoteAvailableViewVISIBLEViewGONE = 0;

        // 0x1f covers the five tracked bits; the bits above are only added further down, to this
        // local copy.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x12 is view model (0x2) or invalidate all (0x10). The score and note flags,
            // championship, details and note are re-read only then, because no observer is
            // registered on them.
            if ((dirtyFlags & 0x12L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isScoreAvailable
                            viewmodelIsScoreAvailable = viewmodel.isScoreAvailable();
                            // read viewmodel.isNoteAvailable
                            viewmodelIsNoteAvailable = viewmodel.isNoteAvailable();
                        }
                // Bits from 0x20 upward record which branch each condition took and are written
                // only to the local dirtyFlags. For example, an available score adds 0x400 and a
                // missing one adds 0x200.
                if((dirtyFlags & 0x12L) != 0) {
                    if(viewmodelIsScoreAvailable) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(viewmodelIsNoteAvailable) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                        // read viewmodel.isScoreAvailable ? View.VISIBLE : View.GONE
                        viewmodelIsScoreAvailableViewVISIBLEViewGONE = ((viewmodelIsScoreAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewmodel.isNoteAvailable ? View.VISIBLE : View.GONE
                        viewmodelIsNoteAvailableViewVISIBLEViewGONE = ((viewmodelIsNoteAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                // Read whenever any tracked bit is set, outside the 0x12 check, because the club
                // and player B groups also start from getGameInfo().
                if (viewmodel != null) {
                    // read viewmodel.getGameInfo()
                    viewmodelGameInfo = viewmodel.getGameInfo();
                }

            if ((dirtyFlags & 0x12L) != 0) {

                // A null match leaves championship, details and note null. champLayout and
                // courtLayout then go GONE and tvNote gets null text.
                if (viewmodelGameInfo != null) {
                    // read viewmodel.getGameInfo().getChampionship()
                    viewmodelGameInfoChampionship = viewmodelGameInfo.getChampionship();
                    // read viewmodel.getGameInfo().getDetails()
                    viewmodelGameInfoDetails = viewmodelGameInfo.getDetails();
                    // read viewmodel.getGameInfo().getPrivateNote()
                    viewmodelGameInfoPrivateNote = viewmodelGameInfo.getPrivateNote();
                }


                // read viewmodel.getGameInfo().getChampionship() == null
                viewmodelGameInfoChampionshipIsNullJavaLangObjectNull = (viewmodelGameInfoChampionship) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(viewmodelGameInfoChampionshipIsNullJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // The name stays null without a championship, but champLayout is GONE in that
                // case.
                if (viewmodelGameInfoChampionship != null) {
                    // read viewmodel.getGameInfo().getChampionship().getName()
                    viewmodelGameInfoChampionshipName = viewmodelGameInfoChampionship.getName();
                }
                // Surface and type both come from the details object, and either one can stay
                // null.
                if (viewmodelGameInfoDetails != null) {
                    // read viewmodel.getGameInfo().getDetails().getSurface()
                    viewmodelGameInfoDetailsSurface = viewmodelGameInfoDetails.getSurface();
                    // read viewmodel.getGameInfo().getDetails().getType()
                    viewmodelGameInfoDetailsType = viewmodelGameInfoDetails.getType();
                }


                // read viewmodel.getGameInfo().getChampionship() == null ? View.GONE : View.VISIBLE
                viewmodelGameInfoChampionshipIsNullViewGONEViewVISIBLE = ((viewmodelGameInfoChampionshipIsNullJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewmodel.getGameInfo().getDetails().getSurface() == null
                viewmodelGameInfoDetailsSurfaceIsNullJavaLangObjectNull = (viewmodelGameInfoDetailsSurface) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(viewmodelGameInfoDetailsSurfaceIsNullJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // surfaceEmpty stays false when surface is null, so the court text at the end
                // falls back to surface itself rather than the reason_other string.
                if (viewmodelGameInfoDetailsSurface != null) {
                    // read viewmodel.getGameInfo().getDetails().getSurface().isEmpty()
                    viewmodelGameInfoDetailsSurfaceEmpty = viewmodelGameInfoDetailsSurface.isEmpty();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(viewmodelGameInfoDetailsSurfaceEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewmodel.getGameInfo().getDetails().getSurface() == null ? View.GONE : View.VISIBLE
                viewmodelGameInfoDetailsSurfaceIsNullViewGONEViewVISIBLE = ((viewmodelGameInfoDetailsSurfaceIsNullJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // 0x1b is clubInfo (0x1), view model (0x2), clubInfo.name (0x8) or invalidate all (0x10).
        if ((dirtyFlags & 0x1bL) != 0) {


                if (viewmodelGameInfo != null) {
                    // read viewmodel.getGameInfo().getClub()
                    viewmodelGameInfoClub = viewmodelGameInfo.getClub();
                }


                // read viewmodel.getGameInfo().getClub().clubInfo
                viewmodelGameInfoClubClubInfo = ((viewmodelGameInfoClub != null) ? (viewmodelGameInfoClub.clubInfo) : (null));
                // Registering under id 0 on each club pass moves the listener to the clubInfo
                // currently reached through the match. A null clubInfo removes the listener, and a
                // replaced clubInfo stops reporting.
                updateRegistration(0, viewmodelGameInfoClubClubInfo);
                if (viewmodelGameInfoClubClubInfo != null) {
                    // read viewmodel.getGameInfo().getClub().clubInfo.name
                    viewmodelGameInfoClubClubInfoNameJavaLangString = viewmodelGameInfoClubClubInfo.getName();
                }


                    // read viewmodel.getGameInfo().getClub().clubInfo.name == null
                    viewmodelGameInfoClubClubInfoNameIsNullJavaLangObjectNull = (viewmodelGameInfoClubClubInfoNameJavaLangString) == (null);
                // Only a null name hides clubLayout; an empty name keeps it visible.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewmodelGameInfoClubClubInfoNameIsNullJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                        // read viewmodel.getGameInfo().getClub().clubInfo.name == null ? View.GONE : View.VISIBLE
                        viewmodelGameInfoClubClubInfoNameIsNullViewGONEViewVISIBLE = ((viewmodelGameInfoClubClubInfoNameIsNullJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x16L) != 0) {


                if (viewmodelGameInfo != null) {
                    // read viewmodel.getGameInfo().getPlayerB()
                    viewmodelGameInfoPlayerB = viewmodelGameInfo.getPlayerB();
                }
                        // Ties changes of the current player B to bit 0x4. A null player B removes
                        // the listener and hides both player B views.
                        updateRegistration(2, viewmodelGameInfoPlayerB);
                        // read viewmodel.getGameInfo().getPlayerB() != null
                        viewmodelGameInfoPlayerBIsNotNullJavaLangObjectNull = (viewmodelGameInfoPlayerB) != (null);
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewmodelGameInfoPlayerBIsNotNullJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                        // read viewmodel.getGameInfo().getPlayerB() != null ? View.VISIBLE : View.GONE
                        viewmodelGameInfoPlayerBIsNotNullViewVISIBLEViewGONE = ((viewmodelGameInfoPlayerBIsNotNullJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        }
        // Example: surface "Clay" with type "Indoor" gives "Clay / Indoor", while an empty surface
        // gives the reason_other string followed by " / Indoor". The string is read from
        // tvCourttype's resources, so it follows that view's configuration. A null surface would
        // concatenate as "null", but courtLayout is GONE in the same pass.
        if ((dirtyFlags & 0x12L) != 0) {
                // read (surface.isEmpty() ? reason_other : surface) + " / " + type
                viewmodelGameInfoDetailsSurfaceDetailsType = ((viewmodelGameInfoDetailsSurfaceEmpty) ? (tvCourttype.getResources().getString(R.string.reason_other)) : (viewmodelGameInfoDetailsSurface)) + " / " + viewmodelGameInfoDetailsType;
        }

        // Views are written only after every value is computed. Each group is written only when
        // its mask matched, so the other groups keep their current state.
        if ((dirtyFlags & 0x12L) != 0) {

            this.champLayout.setVisibility(viewmodelGameInfoChampionshipIsNullViewGONEViewVISIBLE);
            this.courtLayout.setVisibility(viewmodelGameInfoDetailsSurfaceIsNullViewGONEViewVISIBLE);
            this.gamesLayout.setVisibility(viewmodelIsScoreAvailableViewVISIBLEViewGONE);
            this.noteLayout.setVisibility(viewmodelIsNoteAvailableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChamp, viewmodelGameInfoChampionshipName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourttype, viewmodelGameInfoDetailsSurfaceDetailsType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNote, viewmodelGameInfoPrivateNote);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Both player B views share one visibility value.
            this.secondPlayerImage.setVisibility(viewmodelGameInfoPlayerBIsNotNullViewVISIBLEViewGONE);
            this.secondPlayerName.setVisibility(viewmodelGameInfoPlayerBIsNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Visibility and text come from the same name read, so the layout is hidden exactly
            // when the text would be null.
            this.clubLayout.setVisibility(viewmodelGameInfoClubClubInfoNameIsNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClubname, viewmodelGameInfoClubClubInfoNameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.gameInfo.club.clubInfo
        0x2L: viewmodel
        0x4L: viewmodel.gameInfo.playerB
        0x8L: viewmodel.gameInfo.club.clubInfo.name
        0x10L: invalidate all
    */
}
