/*
 * Declares the binding type for a completed-challenge item layout, holding three views and the
 * Challenge variable. Its static inflate methods build the concrete binding from
 * leaderboard_champ_challenge_completed_item.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.leaderboard.model.Challenge;

public abstract class LeaderboardChampChallengeCompletedItemBinding extends ViewDataBinding {
    /**
     * Read by getChallenge and written by the subclass's setChallenge.
     */
    protected Challenge mChallenge;


    /**
     * Views arrive already resolved from the inflated layout and are stored once in final fields.
     */
    protected LeaderboardChampChallengeCompletedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.ImageView imageView46
        ,android.widget.LinearLayout linearLayout15
        ,android.widget.TextView textView46
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView46 = imageView46;
        this.linearLayout15 = linearLayout15;
        this.textView46 = textView46;
    }
    public abstract void setChallenge(@Nullable Challenge challenge);
    public Challenge getChallenge() {
        return mChallenge;
    }

    @NonNull
    public final android.widget.ImageView imageView46;
    @NonNull
    public final android.widget.LinearLayout linearLayout15;
    @NonNull
    public final android.widget.TextView textView46;
    @NonNull
    public static LeaderboardChampChallengeCompletedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LeaderboardChampChallengeCompletedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LeaderboardChampChallengeCompletedItemBinding>inflateInternal(inflater, com.torrinia.torrinia.R.layout.leaderboard_champ_challenge_completed_item, root, attachToRoot, component);
    }

}
