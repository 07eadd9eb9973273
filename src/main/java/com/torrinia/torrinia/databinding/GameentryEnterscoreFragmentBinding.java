/*
 * Holds the views of the score-entry layout as typed fields, plus the two variables bound into it:
 * a GameData and an ObservableFields. The subclass finds every view once in its constructor and
 * passes them up, so each view field is final and set before any binding runs. The two setters are
 * abstract so the subclass can store the value and schedule a rebind. The getters only return what
 * a setter last stored.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.torrinia.android.game_entry.model.GameData;
import com.torrinia.android.game_entry.viewmodel.ObservableFields;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class GameentryEnterscoreFragmentBinding extends ViewDataBinding {
    public final Button btContinue;
    public final Button btRemove;
    public final Button btUpdate;
    public final LinearLayout centerBlankSpace;
    public final WheelPicker centerWheelPicker;
    public final Button directWinner;
    public final TextView hintSwipe;
    public final CircleImageView ivPhotoFirstPlayer;
    public final CircleImageView ivPhotoSecondPlayer;
    public final ImageView ivSeparator;
    /**
     * Unlike the other fields, this is the binding of an included layout rather than a view. It is
     * null when the inflated view has no view in that slot.
     */
    public final LayoutHeaderBinding layoutHeader;
    public final WheelPicker leftWheelCounter;
    public final ConstraintLayout matchResultLayout;
    public final RecyclerView recyclerGames;
    public final WheelPicker rightWheelCounter;
    public final TextView tvNameFirstPlayer;
    public final TextView tvNameSecondPlayer;
    public final ImageView verticalSeparator;
    /**
     * Both variable fields are written only by the subclass setters and stay null until a value is
     * bound. The binding pass reads null as empty data: names are built from null, counts are 0
     * and flags are false.
     */
    protected GameData mGamedata;
    protected ObservableFields mObservableFields;

    /**
     * _localFieldCount tells the base class how many observable objects this binding can listen to
     * at a time. Every view must already be resolved, because each one goes straight into a final
     * field.
     */
    protected GameentryEnterscoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btContinue, Button btRemove, Button btUpdate, LinearLayout centerBlankSpace
        , WheelPicker centerWheelPicker, Button directWinner, TextView hintSwipe
        , CircleImageView ivPhotoFirstPlayer, CircleImageView ivPhotoSecondPlayer
        , ImageView ivSeparator, LayoutHeaderBinding layoutHeader, WheelPicker leftWheelCounter
        , ConstraintLayout matchResultLayout, RecyclerView recyclerGames, WheelPicker rightWheelCounter
        , TextView tvNameFirstPlayer, TextView tvNameSecondPlayer, ImageView verticalSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btContinue = btContinue;
        this.btRemove = btRemove;
        this.btUpdate = btUpdate;
        this.centerBlankSpace = centerBlankSpace;
        this.centerWheelPicker = centerWheelPicker;
        this.directWinner = directWinner;
        this.hintSwipe = hintSwipe;
        this.ivPhotoFirstPlayer = ivPhotoFirstPlayer;
        this.ivPhotoSecondPlayer = ivPhotoSecondPlayer;
        this.ivSeparator = ivSeparator;
        this.layoutHeader = layoutHeader;
        this.leftWheelCounter = leftWheelCounter;
        this.matchResultLayout = matchResultLayout;
        this.recyclerGames = recyclerGames;
        this.rightWheelCounter = rightWheelCounter;
        this.tvNameFirstPlayer = tvNameFirstPlayer;
        this.tvNameSecondPlayer = tvNameSecondPlayer;
        this.verticalSeparator = verticalSeparator;
    }

    /**
     * An implementation must put the value in mGamedata and request a rebind, or the new data
     * never reaches the views.
     */
    public abstract void setGamedata(GameData gamedata);
    public GameData getGamedata() {
        return mGamedata;
    }

    public abstract void setObservableFields(ObservableFields observableFields);
    public ObservableFields getObservableFields() {
        return mObservableFields;
    }

}
