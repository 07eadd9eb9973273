/*
 * Resolves the item's views into a 20-slot array, tracks changed variables in a bit mask and, on
 * each binding pass, writes championship data into four text views and sets the challenge button's
 * visibility. setHideButton and setChamp, or setVariable by id, store a value, set a dirty bit and
 * schedule a rebind. executeBindings later takes and clears the mask under the instance lock and
 * applies only what the bits require. Bit 0x1 marks hideButton, 0x2 marks champ and 0x4 marks a
 * full invalidate. Bits 0x8 to 0x40 only steer a single pass.
 */
package com.torrinia.torrinia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.model.reservation.Championship;
import com.torrinia.torrinia.R;

public class LeaderboardChampPlayerProfileItemBindingImpl extends LeaderboardChampPlayerProfileItemBinding {

  /**
   * No included layouts, so sIncludes stays null for mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array, covering slots 6 to 19. Slots 0 to 5 are found
    // through their layout tags instead, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView50, 6);
    sViewsWithIds.put(R.id.linearLayout16, 7);
    sViewsWithIds.put(R.id.imageView49, 8);
    sViewsWithIds.put(R.id.played_matches, 9);
    sViewsWithIds.put(R.id.linearLayout17, 10);
    sViewsWithIds.put(R.id.rank_layout, 11);
    sViewsWithIds.put(R.id.textView59, 12);
    sViewsWithIds.put(R.id.previous_rank_layout, 13);
    sViewsWithIds.put(R.id.ranking_arrow, 14);
    sViewsWithIds.put(R.id.previous_rank, 15);
    sViewsWithIds.put(R.id.league_layout, 16);
    sViewsWithIds.put(R.id.league_shield, 17);
    sViewsWithIds.put(R.id.textView63, 18);
    sViewsWithIds.put(R.id.challenge_text, 19);
  }

  public LeaderboardChampPlayerProfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array size, one slot for each mapped view with indexes 0 to 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private LeaderboardChampPlayerProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts choose views by slot, for example slot 5 for challengeButton, slot 0 for
    // challengeLayout and slot 1 for textView58. A slot and its id mapping must change together.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[5]
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.TextView) bindings[19]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[16]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[10]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[15]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[11]
      , (android.widget.ImageView) bindings[14]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[4]
      );
    // The six views located by tag, slots 0 to 5, have their tags reset to null after they are
    // resolved.
    this.challengeButton.setTag(null);
    this.challengeLayout.setTag(null);
    this.textView58.setTag(null);
    this.textView60.setTag(null);
    this.textView61.setTag(null);
    this.textView64.setTag(null);
    // Links the root view to this binding, then invalidateAll schedules the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x7 and 0x6 tests in executeBindings, so the next pass refreshes
        // every view.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a binding pass is still owed. executeBindings resets the mask to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 29 and 12 are accepted, the same ids the setters pass to notifyPropertyChanged. Any
    // other id returns false and changes nothing.
    if (29 == variableId) {
      // The cast throws ClassCastException if the object has the wrong type.
      setHideButton((Boolean) variable);
    }
    else if (12 == variableId) {
      setChamp((Championship) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setHideButton(@Nullable Boolean HideButton) {
    this.mHideButton = HideButton;
    synchronized(this) {
      // The field is written before the lock, and only the dirty bit is set under it.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners on this binding. requestRebind then schedules executeBindings
    // instead of running it immediately.
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  public void setChamp(@Nullable Championship Champ) {
    this.mChamp = Champ;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask in one locked step means a setter that runs during this pass
    // sets fresh bits and schedules another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean hideButton = mHideButton;
    com.torrinia.android.model.reservation.Championship champ = mChamp;
    java.lang.String champName = null;
    int champRank = 0;
    com.torrinia.android.leaderboard.model.ChampionshipRank champRank1 = null;
    java.lang.String champRankPoints = null;
    com.torrinia.android.leaderboard.model.MyLeagueData champLeague = null;
    java.lang.String champRankLabel = null;
    boolean challengeSubmitVisibility = false;
    int champLeagueRanking = 0;
    java.lang.String playerRank = null;
    boolean challengeAvailable = false;

    // 0x7 covers a hideButton change, a champ change or a full invalidate.
    if ((dirtyFlags & 0x7L) != 0) {

        // The text values depend only on champ, so they are recomputed only when bit 0x2 or 0x4 is
        // set. For example, a mask of 0x1 from a hideButton-only change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

                if (champ != null) {
                    // read champ.name
                    champName = champ.getName();
                    // read champ.rank
                    champRank1 = champ.getRank();
                    // read champ.league
                    champLeague = champ.getLeague();
                    // read champ.rankLabel
                    champRankLabel = champ.getRankLabel();
                }


                // A missing rank or league leaves the int at 0. A champ without a rank therefore
                // shows "0 pts", and one without a league shows "0".
                if (champRank1 != null) {
                    // read champ.rank.points
                    champRank = champRank1.getPoints();
                }
                if (champLeague != null) {
                    // read champ.league.ranking
                    champLeagueRanking = champLeague.getRanking();
                }


                // read (champ.rank.points) + (" pts")
                champRankPoints = (champRank) + (" pts");


                // read String.valueOf(champ.league.ranking)
                playerRank = java.lang.String.valueOf(champLeagueRanking);
        }

        // optedIn is read whenever any of the three bits is set, because the button's visibility
        // depends on both variables.
        if(champ != null) {
            // read champ.optedIn
            challengeAvailable = champ.getOptedIn();
        }
        // 0x40 and 0x20 only record which branch of the conditional this pass needs. They live in
        // the local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0x7L) != 0) {
            if(challengeAvailable) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
    }

    // safeUnbox maps a null hideButton to false, so the button is shown unless hideButton is true.
    if ((dirtyFlags & 0x40L) != 0) {

                // read !safeUnbox(hideButton)
                challengeSubmitVisibility = !(androidx.databinding.ViewDataBinding.safeUnbox(hideButton));
    }


    if ((dirtyFlags & 0x7L) != 0) {

            // read champ.optedIn ? !safeUnbox(hideButton) : false
            if (!challengeAvailable) {
                // Worked cases: optedIn false gives GONE whatever hideButton holds. optedIn true
                // with hideButton null or false gives VISIBLE, and with true gives GONE.
                challengeSubmitVisibility = false;
            }
        if((dirtyFlags & 0x7L) != 0) {
            if(challengeSubmitVisibility) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
        // read challengeSubmitVisibility ? View.VISIBLE : View.GONE
        int challengeSubmitVisibilityJavalangObjectView = 0;
        // The value is always computed, but it is applied only under the 0x7 check below.
        challengeSubmitVisibilityJavalangObjectView = challengeSubmitVisibility ? android.view.View.VISIBLE : android.view.View.GONE;

    if ((dirtyFlags & 0x7L) != 0) {

        this.challengeButton.setVisibility(challengeSubmitVisibilityJavalangObjectView);
    }
    // When champ is null, textView58 and textView60 get null text, textView61 shows "0 pts" and
    // textView64 shows "0".
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView58, champName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView60, champRankLabel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView61, champRankPoints);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView64, playerRank);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
