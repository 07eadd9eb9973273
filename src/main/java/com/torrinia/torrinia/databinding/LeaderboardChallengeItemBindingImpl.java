/*
 * Binds one challenge card in the leaderboard list. A Challenge and a Championship are pushed in
 * through setters, which record dirty bits and ask for a rebind. executeBindings later reads both
 * to set texts, progress values and visibility on views resolved once in the constructor. The
 * challenge drives the label, description, reward texts, completion icon, reward image and
 * progress widgets, while mboundView11 depends on both the championship's opt-in and trial state
 * and the challenge's trial eligibility. The setters and the binding pass share the dirty bits
 * under the object lock, and the pass snapshots and clears them before doing any work.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torrinia.android.leaderboard.adapter.ChallengeAdapter;
import com.torrinia.android.leaderboard.model.Reward;
import com.torrinia.android.leaderboard.model.Trial;
import com.torrinia.android.leaderboard.model.Values;
import com.torrinia.android.model.reservation.Settings;
import com.torrinia.torrinia.R;

public class LeaderboardChallengeItemBindingImpl extends LeaderboardChallengeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id map to slots 12 to 17 of the bindings array; slots 0 to 11 hold
     * the tagged views, whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.challenge_ranking_button, 12);
        sViewsWithIds.put(R.id.reward_card, 13);
        sViewsWithIds.put(R.id.reward_image, 14);
        sViewsWithIds.put(R.id.linearLayout6, 15);
        sViewsWithIds.put(R.id.imageView51, 16);
        sViewsWithIds.put(R.id.message, 17);
    }
    /**
     * Root card at slot 0, kept only so its layout tag can be cleared.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Layout at slot 11; it is the only view updated when just the championship changes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;

    /**
     * mapBindings walks root and fills an 18-slot array, one slot per tagged or id-mapped view,
     * which the private constructor then casts into the fields.
     */
    public LeaderboardChallengeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LeaderboardChallengeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no observable objects are tracked; onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Layout tags that marked these views for mapBindings are cleared once their slots are
        // resolved.
        this.amount.setTag(null);
        this.challengeRank.setTag(null);
        this.imageView43.setTag(null);
        this.imageView46.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.name.setTag(null);
        this.progressBar4.setTag(null);
        this.rewardLayout.setTag(null);
        this.subTitle.setTag(null);
        this.textView46.setTag(null);
        this.textView62.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind, so the views are filled even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 2 alone marks a full rebind and replaces the initial all-ones value; because
        // executeBindings tests masks 0x5 and 0x7, it makes both the challenge and championship
        // blocks run.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a lone setter bit, means executeBindings has not yet consumed a
        // change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setChallenge((com.torrinia.android.leaderboard.model.Challenge) variable);
        }
        else if (12 == variableId) {
            setChamp((com.torrinia.android.model.reservation.Championship) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChallenge(@Nullable com.torrinia.android.leaderboard.model.Challenge Challenge) {
        this.mChallenge = Challenge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setChamp(@Nullable com.torrinia.android.model.reservation.Championship Champ) {
        this.mChamp = Champ;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under one lock, so a setter called during this pass marks a
        // fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torrinia.android.leaderboard.model.Challenge challenge = mChallenge;
        com.torrinia.android.model.reservation.Championship champ = mChamp;
        boolean mboundView11Hidden = true;
        Reward challengeReward;
        Values challengeValues;
        boolean challengeComplete;
        boolean challengeRewardNotNull;
        boolean challengeValuesNotNull;
        boolean challengeTypeProgress;
        int challengeValuesMaxValue;
        boolean challengeValuesMaxValueNotZero;
        int imageView43Visibility;
        String challengeDescription;
        String challengeLabel;
        int imageView46Visibility;
        int rewardLayoutVisibility;

        // Runs when the challenge changed or on a full rebind, and treats a null challenge as if
        // every field were null.
        if ((dirtyFlags & 0x5L) != 0) {
            Boolean challengeCompleteBoxed;
            String challengeType;
            if (challenge != null) {
                challengeCompleteBoxed = challenge.getComplete();
                challengeDescription = challenge.getDescription();
                challengeType = challenge.getType();
                challengeReward = challenge.getReward();
                challengeLabel = challenge.getLabel();
                challengeValues = challenge.getValues();
            }
            else {
                challengeType = null;
                challengeCompleteBoxed = null;
                challengeDescription = null;
                challengeReward = null;
                challengeLabel = null;
                challengeValues = null;
            }
            // read safeUnbox(challenge.complete)
            challengeComplete = ViewDataBinding.safeUnbox(challengeCompleteBoxed);
            challengeRewardNotNull = challengeReward != null;
            challengeValuesNotNull = challengeValues != null;
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= challengeComplete ? 0x1000000000L : 0x800000000L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                // A present reward sets 0x100000000 and 0x400, which later allow the reward text
                // and label getters to run; without a reward those bits stay clear.
                dirtyFlags |= challengeRewardNotNull ? 0x101000400L : 0x80800200L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                // A present Values object sets 0x10 and 0x10000000, which allow the current-value
                // read and the zero-max check.
                dirtyFlags |= challengeValuesNotNull ? 0x10000050L : 0x8000028L;
            }
            // read challenge.type.equals(ChallengeAdapter.CHALLENGE_TYPE.progress.toString())
            challengeTypeProgress = challengeType != null ? challengeType.equals(ChallengeAdapter.CHALLENGE_TYPE.progress.toString()) : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(challengeTypeProgress) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            String challengeRewardUrl = challengeReward != null ? challengeReward.getRewardUrl() : null;
            // A missing Values object gives max 0, and both the progress bar and challengeRank end
            // up GONE.
            challengeValuesMaxValue = challengeValues != null ? challengeValues.getMaxValue() : 0;
            // The completion icon imageView46 shows only for a completed challenge.
            imageView46Visibility = challengeComplete ? View.VISIBLE : View.GONE;
            rewardLayoutVisibility = challengeRewardNotNull ? View.VISIBLE : View.GONE;
            challengeValuesMaxValueNotZero = challengeValuesMaxValue != 0;
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= challengeValuesMaxValueNotZero ? 0x4000000L : 0x2000000L;
            }
            // a missing reward url counts as not empty
            boolean challengeRewardUrlNotEmpty = !(challengeRewardUrl != null ? challengeRewardUrl.isEmpty() : false);
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= challengeRewardUrlNotEmpty ? 0x400000000L : 0x200000000L;
            }
            // Example: a reward whose url is empty hides imageView43, while a null reward or a
            // null url leaves it VISIBLE.
            imageView43Visibility = challengeRewardUrlNotEmpty ? View.VISIBLE : View.GONE;
        }
        else {
            // These defaults never reach the views, since the view writes are guarded by the same
            // 0x5 mask.
            challengeTypeProgress = false;
            imageView43Visibility = 0;
            challengeDescription = null;
            challengeLabel = null;
            challengeComplete = false;
            challengeReward = null;
            challengeValues = null;
            challengeRewardNotNull = false;
            challengeValuesNotNull = false;
            challengeValuesMaxValue = 0;
            challengeValuesMaxValueNotZero = false;
            imageView46Visibility = 0;
            rewardLayoutVisibility = 0;
        }

        boolean champOptedIn;
        // Runs for any dirty bit, because mboundView11 depends on both inputs; a null championship
        // counts as not opted in.
        if ((dirtyFlags & 0x7L) != 0) {
            // read champ.optedIn
            champOptedIn = champ != null ? champ.getOptedIn() : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(champOptedIn) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            champOptedIn = false;
        }

        String challengeRewardText = (dirtyFlags & 0x100000000L) != 0 && challengeReward != null ? challengeReward.getRewardText() : null;

        boolean challengeProgressWithMaxValue;
        int progressBar4Max;
        if ((dirtyFlags & 0x5L) != 0) {
            progressBar4Max = challengeValuesNotNull ? challengeValuesMaxValue : 0;
            // The progress bar can only show for a progress-type challenge whose max value is not
            // zero.
            challengeProgressWithMaxValue = challengeValuesMaxValueNotZero ? challengeTypeProgress : false;
            if((dirtyFlags & 0x5L) != 0) {
                if(challengeProgressWithMaxValue) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        else {
            challengeProgressWithMaxValue = false;
            progressBar4Max = 0;
        }

        Settings champSettings;
        Trial champSettingsTrial;
        // first holds !hasActiveTrial, then is combined with champ.optedIn
        boolean champOptedInWithoutActiveTrial;
        // Bit 0x1000 is set only when opted in, so settings and trial are read just for opted-in
        // championships; a missing settings or trial counts as no active trial, giving true here.
        if ((dirtyFlags & 0x1000L) != 0) {
            champSettings = champ != null ? champ.getSettings() : null;
            champSettingsTrial = champSettings != null ? champSettings.trial : null;
            // read !champ.settings.trial.hasActiveTrial
            champOptedInWithoutActiveTrial = !(champSettingsTrial != null ? champSettingsTrial.getHasActiveTrial() : false);
        }
        else {
            champSettings = null;
            champSettingsTrial = null;
            champOptedInWithoutActiveTrial = false;
        }

        String challengeRewardLabel = (dirtyFlags & 0x400L) != 0 && challengeReward != null ? challengeReward.getRewardLabel() : null;
        int challengeValuesCurrentValue = (dirtyFlags & 0x10L) != 0 && challengeValues != null ? challengeValues.getCurrentValue() : 0;
        // Set only for progress-type challenges, so for any other type amount stays GONE whatever
        // the completion state.
        boolean challengeNotComplete = (dirtyFlags & 0x100L) != 0 ? !challengeComplete : false;
        // True only when Values is present and its max is 0, so a null Values never shows
        // challengeRank.
        boolean challengeValuesMaxValueZero = (dirtyFlags & 0x10000000L) != 0 && challengeValuesMaxValue == 0;

        int amountVisibility;
        int challengeRankVisibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // Without Values the progress is forced to 0, so the bar gets max 0 and progress 0
            // together.
            if (!challengeValuesNotNull) {
                challengeValuesCurrentValue = 0;
            }
            boolean amountShown = challengeTypeProgress ? challengeNotComplete : false;
            if (!challengeRewardNotNull) {
                // A missing reward gives the name and subtitle empty strings instead of null.
                challengeRewardLabel = "";
            }
            if (!challengeValuesNotNull) {
                challengeValuesMaxValueZero = false;
            }
            if (!challengeRewardNotNull) {
                challengeRewardText = "";
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= amountShown ? 0x4000L : 0x2000L;
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= challengeValuesMaxValueZero ? 0x40000L : 0x20000L;
            }
            amountVisibility = amountShown ? View.VISIBLE : View.GONE;
            // Example: Values with max 0 shows challengeRank, while max 10 or no Values hides it.
            challengeRankVisibility = challengeValuesMaxValueZero ? View.VISIBLE : View.GONE;
        }
        else {
            amountVisibility = 0;
            challengeRankVisibility = 0;
            challengeRewardLabel = null;
            challengeValuesCurrentValue = 0;
            challengeRewardText = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Only an opted-in championship without an active trial keeps true, and that true sets
            // 0x400000, which allows the expired-trial check.
            if (!champOptedIn) {
                champOptedInWithoutActiveTrial = false;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(champOptedInWithoutActiveTrial) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
            champOptedInWithoutActiveTrial = false;
        }

        boolean champTrialNotExpired;
        // A missing settings or trial counts as not expired.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (champ != null) {
                champSettings = champ.getSettings();
            }
            if (champSettings != null) {
                champSettingsTrial = champSettings.trial;
            }
            // read !champ.settings.trial.hasExpiredTrial
            champTrialNotExpired = !(champSettingsTrial != null ? champSettingsTrial.getHasExpiredTrial() : false);
        }
        else {
            champTrialNotExpired = false;
        }
        // Bit 0x40000000 marks a progress-type challenge with nonzero max, so completion is
        // re-evaluated here for the progress bar separately from the amount branch.
        if ((dirtyFlags & 0x40000000L) != 0) {
            challengeNotComplete = !challengeComplete;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The result stays true only for an opted-in championship with no active and no
            // expired trial; false sets 0x8000, the only case in which trialEligible is read.
            if (!champOptedInWithoutActiveTrial) {
                champTrialNotExpired = false;
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(champTrialNotExpired) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            champTrialNotExpired = false;
        }

        int progressBar4Visibility;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a progress-type challenge with max 10 and current 4 that is not complete
            // shows the bar at 4 of 10; the same challenge when complete, or with max 0, hides it.
            if (!challengeProgressWithMaxValue) {
                challengeNotComplete = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= challengeNotComplete ? 0x100000L : 0x80000L;
            }
            progressBar4Visibility = challengeNotComplete ? View.VISIBLE : View.GONE;
        }
        else {
            progressBar4Visibility = 0;
        }

        // read safeUnbox(challenge.trialEligible)
        boolean challengeTrialEligible = (dirtyFlags & 0x8000L) != 0
                ? ViewDataBinding.safeUnbox(challenge != null ? challenge.getTrialEligible() : null) : false;

        int mboundView11Visibility;
        // mboundView11 starts hidden and stays hidden in the opted-in, no-trial, unexpired case;
        // otherwise it is hidden exactly when the challenge is trial eligible. For example, a null
        // champ with a non-eligible challenge shows it, and an opted-in champ with null settings
        // hides it.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!champTrialNotExpired) {
                mboundView11Hidden = challengeTrialEligible;
            }
            if((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= mboundView11Hidden ? 0x4000000000L : 0x2000000000L;
            }
            mboundView11Visibility = mboundView11Hidden ? View.GONE : View.VISIBLE;
        }
        else {
            mboundView11Visibility = 0;
        }

        // All challenge-driven views are written together and only under mask 0x5, so a
        // championship-only change skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.amount.setVisibility(amountVisibility);
            this.challengeRank.setVisibility(challengeRankVisibility);
            this.imageView43.setVisibility(imageView43Visibility);
            this.imageView46.setVisibility(imageView46Visibility);
            TextViewBindingAdapter.setText(this.name, challengeRewardLabel);
            // setMax comes before setProgress so the progress is checked against the new max
            // rather than the old one.
            this.progressBar4.setMax(progressBar4Max);
            this.progressBar4.setProgress(challengeValuesCurrentValue);
            this.progressBar4.setVisibility(progressBar4Visibility);
            this.rewardLayout.setVisibility(rewardLayoutVisibility);
            TextViewBindingAdapter.setText(this.subTitle, challengeRewardText);
            TextViewBindingAdapter.setText(this.textView46, challengeLabel);
            TextViewBindingAdapter.setText(this.textView62, challengeDescription);
        }
        // mboundView11 is written on any change, since its visibility mixes championship and
        // challenge state.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView11.setVisibility(mboundView11Visibility);
        }
    }

    // dirty flag: bit 0 challenge, bit 1 champ, bit 2 full rebind; higher bits record evaluated branches
    private long mDirtyFlags = 0xffffffffffffffffL;
}
