/*
 * Binds the score-entry layout to a GameData and an ObservableFields through a set of dirty bits.
 * Setters and property-change callbacks raise these bits, and executeBindings consumes them. A
 * setter stores its value, raises its bit and requests a rebind; listeners attached with
 * updateRegistration pass property changes through onFieldChange to the matching onChange method.
 * executeBindings takes a snapshot of the bits, clears them, and recomputes only the outputs whose
 * inputs changed: the opponent name (mask 0x16), the button row, hint and spacer (0x11), and the
 * direct-winner button (0x19). Bits above 0x10 only record, within one pass, which branch a
 * condition took.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrinia.android.game_entry.model.GameData;
import com.torrinia.android.game_entry.viewmodel.ObservableFields;
import com.torrinia.android.model.Player;
import com.torrinia.torrinia.R;

public class GameentryEnterscoreFragmentBindingImpl extends GameentryEnterscoreFragmentBinding {

    /**
     * Null because this layout includes no layouts that need index bookkeeping. Only the header is
     * bound, through its own bind call.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view IDs to slots 8 to 18 of the bindings array. Slots 0 to 7 are found through
        // layout tags instead, so they must not appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 8);
        sViewsWithIds.put(R.id.match_result_layout, 9);
        sViewsWithIds.put(R.id.iv_photo_second_player, 10);
        sViewsWithIds.put(R.id.iv_photo_first_player, 11);
        sViewsWithIds.put(R.id.tv_name_first_player, 12);
        sViewsWithIds.put(R.id.iv_separator, 13);
        sViewsWithIds.put(R.id.left_wheel_counter, 14);
        sViewsWithIds.put(R.id.right_wheel_counter, 15);
        sViewsWithIds.put(R.id.center_wheel_picker, 16);
        sViewsWithIds.put(R.id.recycler_games, 17);
        sViewsWithIds.put(R.id.vertical_separator, 18);
    }

    private final LinearLayout mboundView0;

    /**
     * Bit meanings: 0x1 means observableFields was replaced or any of its properties changed; 0x2
     * means the opponent changed; 0x4 means gamedata was replaced; 0x8 means observableFields
     * property 22 changed; 0x10 means a full rebind. Starting at -1 marks every output dirty
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public GameentryEnterscoreFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 19 slots cover indices 0 to 18: the tagged views plus every ID in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private GameentryEnterscoreFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 2 reserves listener slot 0 for observableFields and slot 1 for the opponent
        // Player.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[16]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , bindings[8] != null ? LayoutHeaderBinding.bind((android.view.View) bindings[8]) : null
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.aigestudio.wheelpicker.WheelPicker) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            );
        // Clears the tags used to find these views while mapping, so later lookups through those
        // tags no longer match them.
        this.btContinue.setTag(null);
        this.btRemove.setTag(null);
        this.btUpdate.setTag(null);
        this.centerBlankSpace.setTag(null);
        this.directWinner.setTag(null);
        this.hintSwipe.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNameSecondPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing it in. 0x10 belongs to every mask, so one pass redraws every
     * output anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 28 or 41, which lets a caller tell that this layout has
     * no such variable. A value of the wrong type fails in the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 28: gamedata, 41: observableFields
        if (28 == variableId) {
            setGamedata((com.torrinia.android.game_entry.model.GameData) variable);
        }
        else if (41 == variableId) {
            setObservableFields((com.torrinia.android.game_entry.viewmodel.ObservableFields) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Attaches no listener to gamedata itself. Only its opponent is observed, and that listener is
     * attached during executeBindings.
     */
    public void setGamedata(com.torrinia.android.game_entry.model.GameData Gamedata) {
        this.mGamedata = Gamedata;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setObservableFields(com.torrinia.android.game_entry.viewmodel.ObservableFields ObservableFields) {
        // Registers the listener before storing the value, so later property changes arrive at
        // onFieldChange with localFieldId 0. Passing a new object replaces the old registration.
        updateRegistration(0, ObservableFields);
        this.mObservableFields = ObservableFields;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks the binding
        // dirty so a rebind follows; unknown slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableFields((com.torrinia.android.game_entry.viewmodel.ObservableFields) object, fieldId);
            case 1 :
                return onChangeGamedataOpponent((com.torrinia.android.model.Player) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableFields(com.torrinia.android.game_entry.viewmodel.ObservableFields ObservableFields, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change on the opponent sets 0x2, which is in mask 0x16, so only the second player's name
     * is rebuilt.
     */
    private boolean onChangeGamedataOpponent(com.torrinia.android.model.Player GamedataOpponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameData gamedata = mGamedata;
        ObservableFields observableFields = mObservableFields;
        java.lang.String gamedataOpponentFirstNameGamedataOpponentLastName = null;
        boolean observableFieldsInvEditMode = false;
        int observableFieldsNItems = 0;
        boolean observableFieldsPossibleToAddGame = false;
        boolean observableFieldsIsPossibleToContinue = false;
        boolean observableFieldsNItemsInt0 = false;
        int btUpdateBackgroundTint = 0;
        java.lang.String btContinueText = null;
        int centerBlankSpaceVisibility = 0;
        int btContinueVisibility = 0;
        int btRemoveVisibility = 0;
        int hintSwipeVisibility = 0;

        // Runs on a full rebind, a new gamedata or an opponent change.
        if ((dirtyFlags & 0x16L) != 0) {
            // read gamedata.opponent
            Player gamedataOpponent = ((gamedata != null) ? gamedata.getOpponent() : null);
            // Moves listener slot 1 to the current opponent, or detaches it when the opponent is
            // null. This keeps opponent edits triggering rebinds after gamedata is swapped.
            updateRegistration(1, gamedataOpponent);

            java.lang.String gamedataOpponentFirstName = null;
            java.lang.String gamedataOpponentLastName = null;
            if (gamedataOpponent != null) {
                // read gamedata.opponent.firstName
                gamedataOpponentFirstName = gamedataOpponent.getFirstName();
                // read gamedata.opponent.lastName
                gamedataOpponentLastName = gamedataOpponent.getLastName();
            }

            // read (gamedata.opponent.firstName) + (" ")
            gamedataOpponentFirstNameGamedataOpponentLastName = (gamedataOpponentFirstName) + (" ");
            // read ((gamedata.opponent.firstName) + (" ")) + (gamedata.opponent.lastName)
            gamedataOpponentFirstNameGamedataOpponentLastName = gamedataOpponentFirstNameGamedataOpponentLastName + gamedataOpponentLastName;
        }
        // Runs on a full rebind or on any observableFields change. Bit 0x10000000 set here later
        // marks that edit mode is off.
        if ((dirtyFlags & 0x19L) != 0) {
            // read !observableFields.editMode
            observableFieldsInvEditMode = !((observableFields != null) ? observableFields.getEditMode() : false);
            if (observableFieldsInvEditMode) {
                dirtyFlags |= 0x10000000L;
            }
            else {
                dirtyFlags |= 0x8000000L;
            }
            // Property 22 alone does not reach this block, so nItems and the button flags keep
            // their defaults of 0 and false on that path.
            if ((dirtyFlags & 0x11L) != 0) {
                boolean observableFieldsDoubleButton = false;
                if (observableFields != null) {
                    // read observableFields.nItems
                    observableFieldsNItems = observableFields.getNItems();
                    // read observableFields.doubleButton
                    observableFieldsDoubleButton = observableFields.isDoubleButton();
                    // read observableFields.possibleToAddGame
                    observableFieldsPossibleToAddGame = observableFields.isPossibleToAddGame();
                    // read observableFields.possibleToContinue
                    observableFieldsIsPossibleToContinue = observableFields.isPossibleToContinue();
                }
                // Of the branch bits set in this block and the next few, later steps test only
                // 0x10000000, 0x20000000, 0x2000000 and 0x200.
                dirtyFlags |= observableFieldsDoubleButton ? 0x400100L : 0x200080L;
                dirtyFlags |= observableFieldsPossibleToAddGame ? 0x110000L : 0x88000L;
                dirtyFlags |= observableFieldsIsPossibleToContinue ? 0x1000L : 0x800L;

                // read observableFields.nItems != 0
                observableFieldsNItemsInt0 = (observableFieldsNItems != 0);
                // doubleButton swaps the single Continue button for the Remove and Update pair;
                // btUpdate reuses this visibility further down.
                btRemoveVisibility = ((observableFieldsDoubleButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                btContinueVisibility = ((observableFieldsDoubleButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Update is orange only while a game can be added; otherwise it is gray40.
                btUpdateBackgroundTint = observableFieldsPossibleToAddGame
                        ? ViewDataBinding.getColorFromResource(this.btUpdate, R.color.torriNiaOrange)
                        : ViewDataBinding.getColorFromResource(this.btUpdate, R.color.gray40);
                // read !observableFields.possibleToAddGame
                boolean observableFieldsInvPossibleToAddGame = !observableFieldsPossibleToAddGame;
                // The same button reads add_set while a game can be added and btn_continue
                // otherwise.
                btContinueText = btContinue.getResources()
                        .getString(observableFieldsPossibleToAddGame ? R.string.add_set : R.string.btn_continue);
                dirtyFlags |= observableFieldsNItemsInt0 ? 0x4000L : 0x2000L;
                dirtyFlags |= observableFieldsInvPossibleToAddGame ? 0x40000L : 0x20000L;
                centerBlankSpaceVisibility = ((observableFieldsNItemsInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The swipe hint shows exactly when no game can be added.
                hintSwipeVisibility = ((observableFieldsInvPossibleToAddGame) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        boolean btContinueEnabled = false;
        int btContinueBackgroundTint = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            // read observableFields.possibleToContinue || observableFields.possibleToAddGame
            btContinueEnabled = observableFieldsIsPossibleToContinue || observableFieldsPossibleToAddGame;
            dirtyFlags |= btContinueEnabled ? 0x1000000L : 0x800000L;
            btContinueBackgroundTint = btContinueEnabled
                    ? ViewDataBinding.getColorFromResource(this.btContinue, R.color.torriNiaOrange)
                    : ViewDataBinding.getColorFromResource(this.btContinue, R.color.gray40);
        }

        boolean observableFieldsScrolling = false;
        // Scrolling is read only when edit mode is off, since only then can the direct-winner
        // button show.
        if ((dirtyFlags & 0x10000000L) != 0) {
            // read observableFields.scrolling
            observableFieldsScrolling = ((observableFields != null) ? observableFields.isScrolling() : false);
            if (observableFieldsScrolling) {
                dirtyFlags |= 0x40000000L;
            }
            else {
                dirtyFlags |= 0x20000000L;
            }
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            // read observableFields.nItems != 0
            observableFieldsNItemsInt0 = ((observableFields != null) ? observableFields.getNItems() : observableFieldsNItems) != 0;
            if ((dirtyFlags & 0x11L) != 0) {
                if (observableFieldsNItemsInt0) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }

        boolean observableFieldsScrollingOrNItems = false;
        if ((dirtyFlags & 0x10000000L) != 0) {
            // read observableFields.scrolling ? true : observableFields.nItems != 0
            observableFieldsScrollingOrNItems = observableFieldsScrolling || observableFieldsNItemsInt0;
            if (observableFieldsScrollingOrNItems) {
                dirtyFlags |= 0x4000000L;
            }
            else {
                dirtyFlags |= 0x2000000L;
            }
        }

        // read observableFields.leftScore != 0
        boolean observableFieldsAnyActivityOrLeftScore = (dirtyFlags & 0x2000000L) != 0
                && ((observableFields != null) ? observableFields.getLeftScore() : 0) != 0;
        // Becomes true if the pass is scrolling, has items or has a nonzero left score. It is
        // forced false when edit mode is on.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (observableFieldsScrollingOrNItems) {
                observableFieldsAnyActivityOrLeftScore = true;
            }
            if (observableFieldsAnyActivityOrLeftScore) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        else {
            observableFieldsAnyActivityOrLeftScore = false;
        }

        // read observableFields.rightScore != 0
        boolean observableFieldsRightScoreInt0 = (dirtyFlags & 0x200L) != 0
                && ((observableFields != null) ? observableFields.getRightScore() : 0) != 0;

        boolean showDirectWinner = false;
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Example: edit mode off, not scrolling, nItems 0, left score 0 and right score 3
            // gives false and the button is hidden. It shows only when both scores are 0 as well.
            showDirectWinner = !(observableFieldsAnyActivityOrLeftScore || observableFieldsRightScoreInt0);
        }

        int directWinnerVisibility = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            // the direct winner button is only offered outside edit mode
            if (!observableFieldsInvEditMode) {
                showDirectWinner = false;
            }
            dirtyFlags |= showDirectWinner ? 0x40L : 0x20L;
            directWinnerVisibility = ((showDirectWinner) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // setBackgroundTintList needs API 21, so older devices keep their default button
            // background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.btContinue.setBackgroundTintList(Converters.convertColorToColorStateList(btContinueBackgroundTint));
                this.btUpdate.setBackgroundTintList(Converters.convertColorToColorStateList(btUpdateBackgroundTint));
            }
            this.btContinue.setEnabled(btContinueEnabled);
            TextViewBindingAdapter.setText(this.btContinue, btContinueText);
            this.btContinue.setVisibility(btContinueVisibility);
            this.btRemove.setVisibility(btRemoveVisibility);
            // Update shares Remove's visibility, so the pair always appears and disappears
            // together.
            this.btUpdate.setVisibility(btRemoveVisibility);
            this.centerBlankSpace.setVisibility(centerBlankSpaceVisibility);
            this.hintSwipe.setVisibility(hintSwipeVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.directWinner.setVisibility(directWinnerVisibility);
        }
        // Writes the name only when its inputs changed, so unrelated rebinds leave the text
        // untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.tvNameSecondPlayer, gamedataOpponentFirstNameGamedataOpponentLastName);
        }
    }
}
