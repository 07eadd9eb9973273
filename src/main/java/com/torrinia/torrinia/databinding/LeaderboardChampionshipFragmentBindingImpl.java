/*
 * Binds a championship leaderboard screen. It takes a Championship, two tournament lists and a
 * ChampionshipFragment, and turns them into texts, colours, icons and visibilities for the
 * layout's views. It also routes seventeen click sources back to the fragment. Each setter stores
 * its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears both flag words, derives values from a snapshot of the
 * fields, and writes only the view groups whose masks match. Extra bits ORed into local copies of
 * the flags record which branch each condition took, so later steps compute only what those
 * branches need. An included webview binding is observed as local field 0, invalidated and rebound
 * with this one, and given the same lifecycle owner.
 */
package com.torrinia.torrinia.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torrinia.android.leaderboard.model.ChampionshipRank;
import com.torrinia.android.leaderboard.model.MyLeagueData;
import com.torrinia.android.leaderboard.model.Trial;
import com.torrinia.android.model.reservation.Championship;
import com.torrinia.android.model.reservation.Club;
import com.torrinia.android.model.reservation.ProvisionalRating;
import com.torrinia.android.model.reservation.Settings;
import com.torrinia.torrinia.R;

import java.util.List;

/**
 * Implementing the callback Listener lets every click listener built in the constructor report
 * here with its source id, from 1 to 17. _internalCallbackOnClick then picks the fragment method
 * by that id.
 */
public class LeaderboardChampionshipFragmentBindingImpl extends LeaderboardChampionshipFragmentBinding implements com.torrinia.torrinia.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include. It sits under the view at binding index 0, the root passed to
     * super as fragmentContainer, and its binding fills index 63 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view IDs to binding slots 64 to 126. These views have an ID but no bound expression,
     * and the map lets mapBindings still place them in the array the constructor receives.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 127 is the total slot count, the same number passed to mapBindings. Slots below 63 hold
        // views with bound expressions, 63 holds the include, and 64 to 126 hold the ID-only
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(127);
        sIncludes.setIncludes(0, new String[]{"leaderboard_webview_fragment"}, new int[]{63}, new int[]{com.torrinia.torrinia.R.layout.leaderboard_webview_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_background, 64);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.loading_spinner, 65);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.content, 66);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.layout_champs, 67);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.checked_icon, 68);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.dataLayout, 69);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.layout_t1, 70);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.clayout_t1, 71);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.champ_image, 72);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.card_t1, 73);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.layout_t2, 74);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.layout_t3, 75);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.tournament_status, 76);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.price, 77);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageSlider, 78);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.layout_t4, 79);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView42, 80);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.ttxt_t1, 81);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.ttx3, 82);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.medal, 83);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.rating_player_image, 84);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.previous_rank_layout, 85);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.ranking_arrow, 86);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.previous_rank, 87);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView45, 88);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView52, 89);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView54, 90);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView51, 91);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.message, 92);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.league_card_border, 93);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.league_card, 94);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.league_name, 95);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.league_info, 96);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.league_badge, 97);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.upcoming_matches_layout, 98);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.list_upcoming_matches, 99);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.list_upcoming_tournaments, 100);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.list_tournaments, 101);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.showMoreLessLabel, 102);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.challenges_layout, 103);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.list_challenges, 104);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.suggested_layout, 105);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.list_opponents, 106);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.comparison_layout, 107);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.list_comparasion, 108);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.played_matches_layout, 109);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView68, 110);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.statistics_layout, 111);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView67, 112);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView53, 113);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.textView66, 114);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.pie_chart_matches, 115);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.recycler_legend_matches, 116);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.guideline6, 117);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.about_champ_layout, 118);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.description_card, 119);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.time, 120);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.entry_fee, 121);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.cancel_charge_button, 122);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.leaders_layout, 123);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.leadersContainer, 124);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.no_champs_layout, 125);
        sViewsWithIds.put(com.torrinia.torrinia.R.id.imageView28, 126);
    }

    // views
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView20;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView22;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView23;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView33;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView37;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView40;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView41;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView42;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView45;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView46;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView47;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView49;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView50;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView52;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView54;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView56;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView58;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView60;
    @NonNull
    private final android.widget.TextView mboundView61;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView62;

    /**
     * Bits 0x1 to 0x20 mark, in order: the included webview binding, upcoming tournaments,
     * fragment, champ, tournaments and a full refresh. The -1 start value marks everything dirty
     * until invalidateAll in the constructor narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * Setters never set bits in this word. After the constructor's invalidateAll it is only ever
     * zeroed, and executeBindings records its second-word branch results in a local copy.
     */
    private long mDirtyFlags2 = -1L;
    // listeners
    private final android.view.View.OnClickListener mGoToChampSelectionListener;
    /**
     * Listener fields are final and are created once in the constructor. Because they never
     * change, executeBindings attaches them only when the full-refresh bit 0x20 is set.
     */
    private final android.view.View.OnClickListener mGoToLeaderBoardListener;
    private final android.view.View.OnClickListener mReadMoreTextListener;
    private final android.view.View.OnClickListener mGoToLeagueRankingTextListener;
    private final android.view.View.OnClickListener mFindOpponentButtonListener;
    private final android.view.View.OnClickListener mShowAllResultsListener;
    private final android.view.View.OnClickListener mGoToLeagueRankingListener;
    private final android.view.View.OnClickListener mExpandTournamentsListener;
    private final android.view.View.OnClickListener mGoToClubListener;
    private final android.view.View.OnClickListener mSelectJoiningMethodTrialListener;
    private final android.view.View.OnClickListener mStartTrialListener;
    private final android.view.View.OnClickListener mSeePlayersListener;
    private final android.view.View.OnClickListener mExpandDescriptionListener;
    private final android.view.View.OnClickListener mSelectJoiningMethodListener;
    private final android.view.View.OnClickListener mReadMoreListener;
    private final android.view.View.OnClickListener mFindOpponentListener;
    private final android.view.View.OnClickListener mInvitePlayersListener;

    /**
     * mapBindings walks the root view and fills a 127-slot array using sIncludes and
     * sViewsWithIds. The private constructor then takes each slot as its view.
     */
    public LeaderboardChampionshipFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 127, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super is the number of observed local fields; the included webview binding
     * is field 0. Each positional cast must match the type of the view mapBindings put in that
     * slot, or construction fails with a ClassCastException.
     */
    private LeaderboardChampionshipFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[118]
                , (android.widget.TextView) bindings[44]
                , (androidx.cardview.widget.CardView) bindings[122]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[73]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (android.widget.LinearLayout) bindings[103]
                , (android.widget.ImageView) bindings[72]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[68]
                , (androidx.cardview.widget.CardView) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
                , (android.widget.LinearLayout) bindings[107]
                , (android.widget.LinearLayout) bindings[66]
                , (androidx.core.widget.NestedScrollView) bindings[69]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[43]
                , (androidx.cardview.widget.CardView) bindings[119]
                , (android.widget.TextView) bindings[121]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[117]
                , (com.smarteist.autoimageslider.SliderView) bindings[78]
                , (android.widget.ImageView) bindings[126]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[80]
                , (android.widget.ImageView) bindings[88]
                , (android.widget.ImageView) bindings[91]
                , (android.widget.ImageView) bindings[113]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
                , (android.widget.LinearLayout) bindings[70]
                , (android.widget.LinearLayout) bindings[74]
                , (android.widget.LinearLayout) bindings[75]
                , (android.widget.LinearLayout) bindings[79]
                , (androidx.recyclerview.widget.RecyclerView) bindings[124]
                , (android.widget.LinearLayout) bindings[123]
                , (android.widget.ImageView) bindings[97]
                , (androidx.cardview.widget.CardView) bindings[94]
                , (androidx.cardview.widget.CardView) bindings[93]
                , (android.widget.ImageView) bindings[96]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.TextView) bindings[95]
                , (androidx.recyclerview.widget.RecyclerView) bindings[104]
                , (androidx.recyclerview.widget.RecyclerView) bindings[108]
                , (androidx.recyclerview.widget.RecyclerView) bindings[106]
                , (androidx.recyclerview.widget.RecyclerView) bindings[101]
                , (androidx.recyclerview.widget.RecyclerView) bindings[99]
                , (androidx.recyclerview.widget.RecyclerView) bindings[100]
                , (android.widget.FrameLayout) bindings[64]
                , (com.torrinia.android.search.GcAVLoadingIndicatorView) bindings[65]
                , (android.widget.RelativeLayout) bindings[83]
                , (android.widget.TextView) bindings[92]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[125]
                , (lecho.lib.hellocharts.view.PieChartView) bindings[115]
                , (android.widget.LinearLayout) bindings[109]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[87]
                , (android.widget.LinearLayout) bindings[85]
                , (android.widget.TextView) bindings[77]
                , (android.widget.ProgressBar) bindings[31]
                , (android.widget.ImageView) bindings[86]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[84]
                , (androidx.recyclerview.widget.RecyclerView) bindings[116]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[102]
                , (android.widget.LinearLayout) bindings[111]
                , (android.widget.LinearLayout) bindings[105]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[89]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[90]
                , (android.widget.TextView) bindings[114]
                , (android.widget.TextView) bindings[112]
                , (android.widget.TextView) bindings[110]
                , (android.widget.TextView) bindings[120]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[53]
                , (android.widget.LinearLayout) bindings[39]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ProgressBar) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[82]
                , (android.widget.TextView) bindings[81]
                , (android.widget.LinearLayout) bindings[98]
                , (android.widget.LinearLayout) bindings[38]
                , (com.torrinia.torrinia.databinding.LeaderboardWebviewFragmentBinding) bindings[63]
                , (android.widget.LinearLayout) bindings[8]
                );
        // Clearing the tag of each bound view removes the marker mapBindings used to locate it.
        // ID-only views are not touched.
        this.btShowmore.setTag(null);
        this.cardChampionships.setTag(null);
        this.cardT2.setTag(null);
        this.cardT3.setTag(null);
        this.cardT4.setTag(null);
        this.champName.setTag(null);
        this.champPopulation.setTag(null);
        this.circleGap.setTag(null);
        this.deadlineLabel.setTag(null);
        this.description.setTag(null);
        this.fragmentContainer.setTag(null);
        this.imageView35.setTag(null);
        this.leagueLayout.setTag(null);
        // Views bound here but not passed to super are kept in private mboundView fields named
        // after their slot index, so executeBindings can write to them.
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.cardview.widget.CardView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (androidx.cardview.widget.CardView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.cardview.widget.CardView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (androidx.cardview.widget.CardView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (androidx.cardview.widget.CardView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView37 = (androidx.cardview.widget.CardView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView40 = (androidx.cardview.widget.CardView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (androidx.cardview.widget.CardView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (androidx.cardview.widget.CardView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView45 = (androidx.cardview.widget.CardView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (androidx.cardview.widget.CardView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (androidx.cardview.widget.CardView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView49 = (androidx.cardview.widget.CardView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (androidx.cardview.widget.CardView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView52 = (androidx.cardview.widget.CardView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView54 = (androidx.cardview.widget.CardView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView56 = (androidx.cardview.widget.CardView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView58 = (androidx.cardview.widget.CardView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView60 = (androidx.cardview.widget.CardView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (android.widget.TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (androidx.cardview.widget.CardView) bindings[62];
        this.mboundView62.setTag(null);
        this.nPlayers.setTag(null);
        this.name.setTag(null);
        this.nameChamp.setTag(null);
        this.positionLayout.setTag(null);
        this.progressBar3.setTag(null);
        this.remainingDays.setTag(null);
        this.textView49.setTag(null);
        this.textView51.setTag(null);
        this.textView53.setTag(null);
        this.tournamentCity.setTag(null);
        this.tournamentClub.setTag(null);
        this.tournamentDate.setTag(null);
        this.tournamentNplayers.setTag(null);
        this.tournamentTime.setTag(null);
        this.tournamentsLayout.setTag(null);
        this.trialBanner.setTag(null);
        this.trialLeftInfo.setTag(null);
        this.trialProgressBar.setTag(null);
        this.trialRightInfo.setTag(null);
        this.upcomingTournamentsLayout.setTag(null);
        // Registers the included binding as observed field 0. That is why onFieldChange sends case
        // 0 to onChangeWebviewFragment.
        setContainedBinding(this.webviewFragment);
        this.welcomeLayout.setTag(null);
        // Tags the root view with this binding, so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        mGoToChampSelectionListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 1);
        mSelectJoiningMethodTrialListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 2);
        mStartTrialListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 3);
        mSelectJoiningMethodListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 4);
        mFindOpponentListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 5);
        mInvitePlayersListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 6);
        mGoToLeaderBoardListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 7);
        mGoToLeagueRankingListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 8);
        mExpandTournamentsListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 9);
        mFindOpponentButtonListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 10);
        mShowAllResultsListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 11);
        mExpandDescriptionListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 12);
        mReadMoreListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 13);
        mGoToClubListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 14);
        mSeePlayersListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 15);
        mReadMoreTextListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 16);
        mGoToLeagueRankingTextListener = new com.torrinia.torrinia.generated.callback.OnClickListener(this, 17);
        // Must come last. It sets the full-refresh bit only after every view and listener exists,
        // so the first executeBindings attaches the listeners and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the full-refresh bit is kept, and earlier per-field bits are dropped. This loses
        // nothing, because 0x20 is part of every mask executeBindings tests: 0x28, 0x2a, 0x30,
        // 0x38 and 0x3a.
        synchronized(this) {
                mDirtyFlags = 0x20L;
                mDirtyFlags2 = 0x0L;
        }
        // The included binding is invalidated as well. Its views are then rewritten when
        // executeBindingsOn runs at the end of this binding's next pass.
        webviewFragment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both flag words are read under the same lock the setters use, and then the included
        // binding is asked. A pending change in any of them makes this return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        if (webviewFragment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric variable id; each id is the same one its setter passes to
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast.
        // An unknown id stores nothing and returns false.
        boolean variableSet = true;
        if (64 == variableId) {
            setUpcomingtournaments((List) variable);
        }
        else if (26 == variableId) {
            setFragment((com.torrinia.android.leaderboard.view.ChampionshipFragment) variable);
        }
        else if (12 == variableId) {
            setChamp((com.torrinia.android.model.reservation.Championship) variable);
        }
        else if (62 == variableId) {
            setTournaments((List) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUpcomingtournaments(@Nullable List Upcomingtournaments) {
        // All four setters follow the same steps: store the value, set its bit under the lock so a
        // running executeBindings cannot miss it, notify observers of this property, then schedule
        // a rebind. For example, bit 0x2 falls only under the 0x2a and 0x3a masks, so only optedIn
        // and the upcoming-tournaments layout are recomputed.
        this.mUpcomingtournaments = Upcomingtournaments;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.torrinia.android.leaderboard.view.ChampionshipFragment Fragment) {
        // Bit 0x4 is part of none of the masks that write views. The click cases read mFragment
        // when a click arrives, so a new fragment is used from the next click on.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setChamp(@Nullable com.torrinia.android.model.reservation.Championship Champ) {
        // Champ bit 0x8 is in the 0x28 mask. That mask computes and writes every
        // championship-derived text, colour, icon and visibility, plus both opt-in gates on the
        // tournament lists.
        this.mChamp = Champ;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setTournaments(@Nullable List Tournaments) {
        // Tournaments bit 0x10 reaches only the 0x30 mask (the show-more card) and the 0x38 mask
        // (the tournaments layout). A new list therefore updates just those two views.
        this.mTournaments = Tournaments;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included binding observes the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        webviewFragment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included webview binding registered by setContainedBinding. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeWebviewFragment((com.torrinia.torrinia.databinding.LeaderboardWebviewFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebviewFragment(com.torrinia.torrinia.databinding.LeaderboardWebviewFragmentBinding WebviewFragment, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets bit 0x1, which makes
        // hasPendingBindings true. Finer-grained field ids return false here.
        if (fieldId == com.torrinia.torrinia.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both words are copied and zeroed under the lock before any work starts. A setter called
        // mid-pass therefore sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags;
        long dirtyFlags2;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // Fields are read into locals once, so the whole pass works from one snapshot even if a
        // setter stores a new value meanwhile.
        List upcomingtournaments = mUpcomingtournaments;
        Championship champ = mChamp;
        List tournaments = mTournaments;
        // These defaults are what the views receive when champ, its settings, trial, league, rank
        // or rating is null: zero counts, false flags and null texts.
        MyLeagueData league = null;
        Settings settings = null;
        int pastChampVisibility = 0;
        boolean isTournament = false;
        boolean hasExpiredTrial = false;
        boolean hasActiveTrial = false;
        boolean hasMaxParticipants = false;
        boolean completed = false;
        int trialBannerColor = 0;
        int trialHeaderColor = 0;
        int trialIconTint = 0;
        boolean isChampionship = false;
        Integer maxParticipants = null;
        boolean optedIn = false;
        boolean notOptedIn = false;
        String startDate = null;
        int rankVisibility = 0;
        String city = null;
        int trialProgress = 0;
        boolean trialRightInfoAllCaps = false;
        String tournamentTimeText = null;
        String pointsText = null;
        String leagueRankingText = null;
        int trialLeftInfoColor = 0;
        int remainingDaysColor = 0;
        int trialRightInfoColor = 0;
        int expiredTrialVisibility = 0;
        int trialProgressVisibility = 0;
        String trialLeftInfoText = null;
        int inviteVisibility = 0;
        String rankLabel = null;
        int remainingDaysCount = 0;
        int provisionalRankVisibility = 0;
        String clubName = null;
        Trial trial = null;
        String leaguePlayersText = null;
        String champNameText = null;
        String matchesProgressText = null;
        int matchesPlayed = 0;
        int players = 0;
        String playersText = null;
        Drawable trialIcon = null;
        String trialUpgradeText = null;
        int leagueVisibility = 0;
        String descriptionText = null;
        int championshipVisibility = 0;
        int tournamentVisibility = 0;

        // 0x3a covers upcoming tournaments, champ, tournaments and full refresh. A pass started
        // only by the fragment or webview bits skips every derivation below.
        if ((dirtyFlags & 0x3aL) != 0) {
            // Reads all champ data in one place. With a null champ every derived boolean stays
            // false, so the rank, provisional-rank, league, past-champ, championship and
            // tournament sections end up GONE.
            if ((dirtyFlags & 0x28L) != 0) {
                boolean provisionalRankShouldBeShown = false;
                boolean leagueShouldBeShown = false;
                ChampionshipRank rank = null;
                boolean pastChamp = false;
                boolean rankShouldBeShown = false;
                String tournamentStartTime = null;
                String championshipType = null;
                String tournamentEndTime = null;
                if (champ != null) {
                    settings = champ.getSettings();
                    provisionalRankShouldBeShown = champ.provisionalRankShouldBeShown();
                    descriptionText = champ.getDescription();
                    champNameText = champ.getName();
                    tournamentStartTime = champ.getTournamentStartTime();
                    leagueShouldBeShown = champ.leagueShouldBeShown();
                    championshipType = champ.getChampionshipType();
                    tournamentEndTime = champ.getTournamentEndTime();
                    players = champ.getPlayers();
                    rank = champ.getRank();
                    startDate = champ.getStartChampDateFormattedWeekdayMonthAndDayAndYear();
                    pastChamp = champ.isPastChamp();
                    league = champ.getLeague();
                    rankLabel = champ.getRankLabel();
                    rankShouldBeShown = champ.rankShouldBeShown();
                }
                // The local flags gain one bit for each outcome of a condition, for example 0x2000
                // for provisional rank shown and 0x1000 for hidden. Later steps test these bits to
                // decide which dependent values to compute.
                dirtyFlags |= provisionalRankShouldBeShown ? 0x2000L : 0x1000L;
                dirtyFlags |= leagueShouldBeShown ? 0x80000000L : 0x40000000L;
                dirtyFlags |= pastChamp ? 0x20000000L : 0x10000000L;
                dirtyFlags2 |= rankShouldBeShown ? 0x8L : 0x4L;

                Boolean showInvite = null;
                Club club = null;
                ProvisionalRating provisionalRating = null;
                // settings stays null when champ or its settings is null. Trial, club, invite
                // flag, city, provisional rating and participant limit then keep their null
                // defaults.
                if (settings != null) {
                    trial = settings.trial;
                    club = settings.club;
                    showInvite = settings.showInvite;
                    city = settings.city;
                    provisionalRating = settings.provisionalRating;
                    maxParticipants = settings.maxParticipants;
                }
                provisionalRankVisibility = provisionalRankShouldBeShown ? View.VISIBLE : View.GONE;
                leagueVisibility = leagueShouldBeShown ? View.VISIBLE : View.GONE;
                playersText = String.valueOf(players);
                pastChampVisibility = pastChamp ? View.VISIBLE : View.GONE;
                rankVisibility = rankShouldBeShown ? View.VISIBLE : View.GONE;
                // The type is compared exactly and case-sensitively. Any value other than
                // "championship" or "tournament" leaves both flags false and hides both
                // type-specific card groups.
                if (championshipType != null) {
                    isChampionship = championshipType.equals("championship");
                    isTournament = championshipType.equals("tournament");
                }
                // On the championship branch, 0x800 in the second word later enables the
                // first-match check. 0x8000000 in the same word enables building the player-count
                // text.
                if (isChampionship) {
                    dirtyFlags |= 0x8008000000L;
                    dirtyFlags2 |= 0x8000820L;
                } else {
                    dirtyFlags |= 0x4004000000L;
                    dirtyFlags2 |= 0x4000410L;
                }
                // On the tournament branch, 0x2000000000000000 in the first word later allows the
                // opt-in deadline label to be considered.
                if (isTournament) {
                    dirtyFlags |= 0x2200000000008000L;
                    dirtyFlags2 |= 0x80000L;
                } else {
                    dirtyFlags |= 0x1100000000004000L;
                    dirtyFlags2 |= 0x40000L;
                }
                // A null rank counts as 0 points, so pointsText reads "0 pts". A rank with 125
                // points gives "125 pts".
                int points = rank != null ? rank.getPoints() : 0;
                int leaguePlayers = 0;
                int ranking = 0;
                if (league != null) {
                    leaguePlayers = league.getPlayers();
                    ranking = league.getRanking();
                }
                String expiryInformationText = null;
                String upgradePriceInformationText = null;
                if (trial != null) {
                    upgradePriceInformationText = trial.getUpgradePriceInformationText();
                    remainingDaysCount = trial.getRemainingDays();
                    hasExpiredTrial = trial.getHasExpiredTrial();
                    expiryInformationText = trial.getExpiryInformationText();
                    hasActiveTrial = trial.getHasActiveTrial();
                }
                // Records whether the trial expired. The not-expired bits, 0x10000000000000 in the
                // first word and 0x10000000 in the second, later trigger building the two
                // days-left texts.
                if (hasExpiredTrial) {
                    dirtyFlags |= 0x20a22800880080L;
                    dirtyFlags2 |= 0x2020022000L;
                } else {
                    dirtyFlags |= 0x10511400440040L;
                    dirtyFlags2 |= 0x1010011000L;
                }
                // Only the champ and full-refresh bits can match this mask at this point. The
                // not-active outcome, 0x40 in the second word, later makes the method read the
                // trial again from champ.
                if ((dirtyFlags & 0x228L) != 0) {
                    dirtyFlags2 |= hasActiveTrial ? 0x80L : 0x40L;
                }
                clubName = club != null ? club.getName() : null;
                // safeUnbox turns a null showInvite into false. The invite card is therefore GONE
                // unless the setting is explicitly true.
                boolean showInviteValue = ViewDataBinding.safeUnbox(showInvite);
                hasMaxParticipants = maxParticipants != null;
                // Joins start and end time with a dash; for example "18:00" and "20:00" give
                // "18:00 - 20:00".
                tournamentTimeText = tournamentStartTime + " - " + tournamentEndTime;
                championshipVisibility = isChampionship ? View.VISIBLE : View.GONE;
                tournamentVisibility = isTournament ? View.VISIBLE : View.GONE;
                pointsText = points + " pts";
                leagueRankingText = String.valueOf(ranking);
                // Records whether a participant limit is set. Only the present branch (0x2000000
                // in the second word) lets the later non-zero check run.
                dirtyFlags2 |= hasMaxParticipants ? 0x2000000L : 0x1000000L;
                int minMatches = 0;
                if (provisionalRating != null) {
                    minMatches = provisionalRating.getMinMatches();
                    matchesPlayed = provisionalRating.getMatchesPlayed();
                    completed = provisionalRating.getCompleted();
                }
                // The completed branch bit, 0x2000000 in the first word, is needed together with a
                // non-null league for the circle gap to show.
                dirtyFlags |= completed ? 0x2000000L : 0x1000000L;
                // the free trial lasts 30 days
                trialProgress = 30 - remainingDaysCount;
                // Each colour, text and icon below has one choice for an expired trial and another
                // for an active or absent trial. For example, the banner background is red_remove
                // when expired and white otherwise. With 12 remaining days the progress computed
                // above is 18.
                trialBannerColor = ViewDataBinding.getColorFromResource(this.trialBanner, hasExpiredTrial ? R.color.red_remove : R.color.white);
                trialRightInfoColor = ViewDataBinding.getColorFromResource(trialRightInfo, hasExpiredTrial ? R.color.white : R.color.gray30);
                trialHeaderColor = ViewDataBinding.getColorFromResource(this.mboundView5, hasExpiredTrial ? R.color.red_remove : R.color.white);
                trialProgressVisibility = hasExpiredTrial ? View.GONE : View.VISIBLE;
                trialIconTint = ViewDataBinding.getColorFromResource(mboundView16, hasExpiredTrial ? R.color.red_remove : R.color.torriNiaOrange);
                expiredTrialVisibility = hasExpiredTrial ? View.VISIBLE : View.GONE;
                trialLeftInfoColor = ViewDataBinding.getColorFromResource(trialLeftInfo, hasExpiredTrial ? R.color.white : R.color.torriNiaOrange);
                remainingDaysColor = ViewDataBinding.getColorFromResource(this.remainingDays, hasExpiredTrial ? R.color.red_remove : R.color.torriNiaOrange);
                // The label and the icon are resolved through the target views' resources and
                // context, so they follow those views' locale and theme.
                trialLeftInfoText = trialLeftInfo.getResources().getString(hasExpiredTrial ? R.string.free_trial_expired : R.string.free_trial);
                trialIcon = AppCompatResources.getDrawable(mboundView16.getContext(), hasExpiredTrial ? R.drawable.icon_24_alert : R.drawable.icon_16_clock_fill);
                // A league of 40 players gives "40 " followed by the players string.
                leaguePlayersText = leaguePlayers + " " + textView51.getResources().getString(R.string.players);
                dirtyFlags2 |= showInviteValue ? 0x800000L : 0x400000L;
                // The expiry text and the upgrade-price text are joined with one blank line
                // between them.
                trialUpgradeText = expiryInformationText + "\n\n" + upgradePriceInformationText;
                inviteVisibility = showInviteValue ? View.VISIBLE : View.GONE;
                // 3 played of 5 required matches gives "3/5 " plus the matches string in lower
                // case. toLowerCase uses the device's default locale.
                matchesProgressText = matchesPlayed + "/" + minMatches + " " + textView53.getResources().getString(R.string.matches).toLowerCase();
                // The right-hand trial label is all-caps for an expired trial; for an active or
                // absent trial, all-caps is switched off.
                trialRightInfoAllCaps = hasExpiredTrial;
            }
            // optedIn is read whenever any 0x3a bit is set, because both tournament lists are
            // gated on it even when champ itself did not change.
            if (champ != null) {
                optedIn = champ.getOptedIn();
            }
            // optedIn true sets 0x200 in the second word, which allows the upcoming list to be
            // checked for emptiness. 0x200000000 in the second word does the same for the
            // tournaments list.
            if ((dirtyFlags & 0x2aL) != 0) {
                dirtyFlags2 |= optedIn ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                dirtyFlags2 |= optedIn ? 0x200000000L : 0x100000000L;
            }
            // notOptedIn true sets 0x200000000 in the first word, which later enables the sold-out
            // check. The same bit value in the second word means something else.
            if ((dirtyFlags & 0x28L) != 0) {
                notOptedIn = !optedIn;
                dirtyFlags |= notOptedIn ? 0x200000000L : 0x100000000L;
            }
        }

        int showMoreVisibility = 0;
        // 5 tournaments show the show-more card; 4 tournaments or a null list hide it.
        if ((dirtyFlags & 0x30L) != 0) {
            int tournamentsSize = tournaments != null ? tournaments.size() : 0;
            boolean moreThanFourTournaments = tournamentsSize > 4;
            dirtyFlags |= moreThanFourTournaments ? 0x80000000000L : 0x40000000000L;
            showMoreVisibility = moreThanFourTournaments ? View.VISIBLE : View.GONE;
        }

        boolean championshipOptedIn = false;
        int welcomeVisibility = 0;
        int championshipNotOptedInVisibility = 0;
        int tournamentOptedInVisibility = 0;
        // Combines type and opt-in state. A championship the user has not opted into shows
        // mboundView46 and the welcome layout. An opted-in tournament shows imageView35 and the
        // welcome layout. An opted-in championship shows neither.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean tournamentOptedIn = isTournament && optedIn;
            boolean championshipNotOptedIn = isChampionship && notOptedIn;
            championshipOptedIn = isChampionship && optedIn;
            boolean welcomeShown = isTournament || notOptedIn;
            dirtyFlags |= tournamentOptedIn ? 0x20000L : 0x10000L;
            dirtyFlags2 |= championshipNotOptedIn ? 0x800000000L : 0x400000000L;
            dirtyFlags |= championshipOptedIn ? 0x200L : 0x100L;
            dirtyFlags2 |= welcomeShown ? 0x2L : 0x1L;
            tournamentOptedInVisibility = tournamentOptedIn ? View.VISIBLE : View.GONE;
            welcomeVisibility = welcomeShown ? View.VISIBLE : View.GONE;
            championshipNotOptedInVisibility = championshipNotOptedIn ? View.VISIBLE : View.GONE;
        }

        String champPopulationText = null;
        // Built only on the championship branch; for example, 24 players gives "24 " plus the
        // players string. A tournament replaces this text with its start date further down.
        if ((dirtyFlags2 & 0x8000000L) != 0) {
            champPopulationText = players + " " + champPopulation.getResources().getString(R.string.players);
        }
        boolean hasUpcomingTournaments = false;
        // Evaluated only when opted in. A null upcoming list counts as non-empty, because the
        // missing isEmpty result defaults to false.
        if ((dirtyFlags2 & 0x200L) != 0) {
            hasUpcomingTournaments = !(upcomingtournaments != null ? upcomingtournaments.isEmpty() : false);
        }

        boolean showDeadline = false;
        boolean showFirstMatchMessage = false;
        boolean notSoldOut = false;
        // Runs when at least one of four branch bits is set: not opted in, tournament, trial not
        // active, or championship. Each inner step then checks its own bit.
        if ((dirtyFlags & 0x2000000200000000L) != 0 || (dirtyFlags2 & 0x840L) != 0) {
            if ((dirtyFlags & 0x200000000L) != 0) {
                // A null champ counts as not sold out.
                notSoldOut = !(champ != null ? champ.itIsSoldOut() : false);
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0 || (dirtyFlags2 & 0x40L) != 0) {
                // Falls back to the earlier settings only when champ is null, and in that case the
                // fallback is null too.
                Settings champSettings = champ != null ? champ.getSettings() : settings;
                // When the trial is not active, the expired state is read again from champ's
                // current settings and its branch bits are recorded again before the later trial
                // texts use them.
                if ((dirtyFlags2 & 0x40L) != 0) {
                    if (champSettings != null) {
                        trial = champSettings.trial;
                    }
                    if (trial != null) {
                        hasExpiredTrial = trial.getHasExpiredTrial();
                    }
                    if ((dirtyFlags & 0x28L) != 0) {
                        if (hasExpiredTrial) {
                            dirtyFlags |= 0x20a22800880080L;
                            dirtyFlags2 |= 0x2020022000L;
                        } else {
                            dirtyFlags |= 0x10511400440040L;
                            dirtyFlags2 |= 0x1010011000L;
                        }
                    }
                }
                // The deadline label needs the tournament branch and a non-null opt-in deadline in
                // the settings.
                showDeadline = (dirtyFlags & 0x2000000000000000L) != 0
                        && champSettings != null && champSettings.optInDeadline != null;
            }
            // champ is asked about the first-match message only on the championship branch.
            if ((dirtyFlags2 & 0x800L) != 0 && champ != null) {
                showFirstMatchMessage = champ.firstMatchMessageShouldBeShown();
            }
        }
        // Needs both a completed provisional rating and a league. The resulting visibility goes to
        // circleGap and mboundView25. A false result gives INVISIBLE, which keeps their space,
        // rather than GONE.
        boolean showCircleGap = (dirtyFlags & 0x2000000L) != 0 && league != null;
        boolean hasTournaments = false;
        if ((dirtyFlags2 & 0x200000000L) != 0) {
            // Follows the same null rule as the upcoming list: a null tournaments list counts as
            // non-empty.
            hasTournaments = !(tournaments != null ? tournaments.isEmpty() : false);
        }
        // A null limit unboxes to 0, so a missing limit and a limit of 0 both mean there is no
        // participant limit.
        boolean hasParticipantLimit = (dirtyFlags2 & 0x2000000L) != 0 && ViewDataBinding.safeUnbox(maxParticipants) != 0;

        int firstMatchVisibility = 0;
        int trialBannerVisibility = 0;
        boolean hasTrial = false;
        int deadlineVisibility = 0;
        int circleGapVisibility = 0;
        // Applies the remaining gates in turn: each value computed above is cleared when its
        // precondition fails. For example, notSoldOut only counts while not opted in, and
        // showDeadline only for tournaments.
        if ((dirtyFlags & 0x28L) != 0) {
            if (!completed) {
                showCircleGap = false;
            }
            if (!notOptedIn) {
                notSoldOut = false;
            }
            if (!isTournament) {
                showDeadline = false;
            }
            // The banner shows for an active or an expired trial. With no trial both flags are
            // false and the banner is GONE.
            hasTrial = hasActiveTrial || hasExpiredTrial;
            if (!isChampionship) {
                showFirstMatchMessage = false;
            }
            if (!hasMaxParticipants) {
                hasParticipantLimit = false;
            }
            // Tournaments show their formatted start date in the slot where championships show the
            // player count.
            if (!isChampionship) {
                champPopulationText = startDate;
            }
            dirtyFlags |= showCircleGap ? 0x2000000000000L : 0x1000000000000L;
            dirtyFlags2 |= notSoldOut ? 0x8000L : 0x4000L;
            dirtyFlags |= showDeadline ? 0x8000000000000L : 0x4000000000000L;
            dirtyFlags |= hasTrial ? 0x200000L : 0x100000L;
            dirtyFlags2 |= showFirstMatchMessage ? 0x80000000L : 0x40000000L;
            dirtyFlags2 |= hasParticipantLimit ? 0x200000L : 0x100000L;
            circleGapVisibility = showCircleGap ? View.VISIBLE : View.INVISIBLE;
            deadlineVisibility = showDeadline ? View.VISIBLE : View.GONE;
            firstMatchVisibility = showFirstMatchMessage ? View.VISIBLE : View.GONE;
            trialBannerVisibility = hasTrial ? View.VISIBLE : View.GONE;
        } else {
            champPopulationText = null;
            notSoldOut = false;
            hasParticipantLimit = false;
        }

        int upcomingTournamentsVisibility = 0;
        if ((dirtyFlags & 0x2aL) != 0) {
            // Upcoming tournaments show only to opted-in users whose list is non-empty or null.
            if (!optedIn) {
                hasUpcomingTournaments = false;
            }
            dirtyFlags |= hasUpcomingTournaments ? 0x80000000000000L : 0x40000000000000L;
            upcomingTournamentsVisibility = hasUpcomingTournaments ? View.VISIBLE : View.GONE;
        }
        int tournamentsVisibility = 0;
        if ((dirtyFlags & 0x38L) != 0) {
            // The tournaments layout follows the same rule: the user must be opted in and the list
            // non-empty or null.
            if (!optedIn) {
                hasTournaments = false;
            }
            dirtyFlags |= hasTournaments ? 0x8000000000000000L : 0x4000000000000000L;
            tournamentsVisibility = hasTournaments ? View.VISIBLE : View.GONE;
        }
        int cardT4Visibility = 0;
        if ((dirtyFlags & 0x28L) != 0) {
            // cardT4 needs an opted-in championship and a trial that is active or expired. For
            // example, an opted-in tournament with an active trial keeps cardT4 GONE.
            if (!championshipOptedIn) {
                hasTrial = false;
            }
            dirtyFlags |= hasTrial ? 0x800000000000000L : 0x400000000000000L;
            cardT4Visibility = hasTrial ? View.VISIBLE : View.GONE;
        }
        boolean canJoin = false;
        // The deadline is checked only if notSoldOut survived its gate. A null champ counts as
        // deadline not past.
        if ((dirtyFlags2 & 0x8000L) != 0) {
            canJoin = !(champ != null ? champ.deadlinePast() : false);
        }

        String trialDaysLeftText = null;
        String daysLeftText = null;
        // The days-left texts are built only for a trial that has not expired. For example, 7
        // remaining days gives "7 " plus days_left for trialRightInfo, and "7 " plus
        // trial_days_left for remainingDays.
        if ((dirtyFlags & 0x10000000000000L) != 0 || (dirtyFlags2 & 0x10000000L) != 0) {
            String remainingDaysPrefix = remainingDaysCount + " ";
            if ((dirtyFlags2 & 0x10000000L) != 0) {
                daysLeftText = remainingDaysPrefix + trialRightInfo.getResources().getString(R.string.days_left);
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                trialDaysLeftText = remainingDaysPrefix + this.remainingDays.getResources().getString(R.string.trial_days_left);
            }
        }
        String participantsText = null;
        if ((dirtyFlags2 & 0x200000L) != 0) {
            // 12 players with a limit of 16 gives "12 / 16".
            participantsText = players + " / " + maxParticipants;
        }

        String remainingDaysText = null;
        String trialRightInfoText = null;
        int joinVisibility = 0;
        // An expired trial shows the free_trial_expired and purchase strings instead of day
        // counts. The join card shows only when not opted in, not sold out and the deadline has
        // not passed. Without a limit, the participant text falls back to the bare player count,
        // such as "12".
        if ((dirtyFlags & 0x28L) != 0) {
            remainingDaysText = hasExpiredTrial ? this.remainingDays.getResources().getString(R.string.free_trial_expired) : trialDaysLeftText;
            if (!notSoldOut) {
                canJoin = false;
            }
            if (!hasParticipantLimit) {
                participantsText = playersText;
            }
            trialRightInfoText = hasExpiredTrial ? trialRightInfo.getResources().getString(R.string.purchase) : daysLeftText;
            dirtyFlags |= canJoin ? 0x800L : 0x400L;
            joinVisibility = canJoin ? View.VISIBLE : View.GONE;
        } else {
            participantsText = null;
        }

        // Listeners never change, so they are attached only on a full refresh, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btShowmore.setOnClickListener(mExpandDescriptionListener);
            this.cardChampionships.setOnClickListener(mGoToChampSelectionListener);
            this.cardT2.setOnClickListener(mStartTrialListener);
            this.mboundView20.setOnClickListener(mSelectJoiningMethodListener);
            this.mboundView22.setOnClickListener(mFindOpponentListener);
            this.mboundView23.setOnClickListener(mInvitePlayersListener);
            this.mboundView33.setOnClickListener(mGoToLeaderBoardListener);
            this.mboundView37.setOnClickListener(mGoToLeagueRankingListener);
            this.mboundView40.setOnClickListener(mExpandTournamentsListener);
            this.mboundView41.setOnClickListener(mFindOpponentButtonListener);
            this.mboundView42.setOnClickListener(mShowAllResultsListener);
            this.mboundView49.setOnClickListener(mReadMoreListener);
            this.mboundView56.setOnClickListener(mGoToClubListener);
            this.mboundView58.setOnClickListener(mSeePlayersListener);
            this.mboundView61.setOnClickListener(mReadMoreTextListener);
            this.mboundView62.setOnClickListener(mGoToLeagueRankingTextListener);
            this.trialBanner.setOnClickListener(mSelectJoiningMethodTrialListener);
        }
        // Every champ-derived value is written together under the 0x28 mask. A champ change
        // therefore rewrites all of these views, including those whose value did not change.
        if ((dirtyFlags & 0x28L) != 0) {
            this.cardT2.setVisibility(joinVisibility);
            this.cardT3.setVisibility(firstMatchVisibility);
            this.cardT4.setVisibility(cardT4Visibility);
            TextViewBindingAdapter.setText(this.champName, champNameText);
            TextViewBindingAdapter.setText(this.champPopulation, champPopulationText);
            this.circleGap.setVisibility(circleGapVisibility);
            this.deadlineLabel.setVisibility(deadlineVisibility);
            TextViewBindingAdapter.setText(this.description, descriptionText);
            this.imageView35.setVisibility(tournamentOptedInVisibility);
            this.leagueLayout.setVisibility(leagueVisibility);
            // mboundView16 gets its icon here and its tint further down. mboundView5 gets a
            // background built from a colour converted to a drawable.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView16, trialIcon);
            TextViewBindingAdapter.setText(this.mboundView19, trialUpgradeText);
            this.mboundView23.setVisibility(inviteVisibility);
            // mboundView25 uses the same visibility as circleGap.
            this.mboundView25.setVisibility(circleGapVisibility);
            TextViewBindingAdapter.setText(this.mboundView27, rankLabel);
            TextViewBindingAdapter.setText(this.mboundView28, pointsText);
            this.mboundView29.setVisibility(provisionalRankVisibility);
            this.mboundView3.setVisibility(pastChampVisibility);
            this.mboundView32.setVisibility(expiredTrialVisibility);
            this.mboundView45.setVisibility(championshipVisibility);
            this.mboundView46.setVisibility(championshipNotOptedInVisibility);
            this.mboundView47.setVisibility(championshipVisibility);
            this.mboundView49.setVisibility(championshipVisibility);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(trialHeaderColor));
            this.mboundView50.setVisibility(tournamentVisibility);
            this.mboundView52.setVisibility(tournamentVisibility);
            this.mboundView54.setVisibility(tournamentVisibility);
            this.mboundView56.setVisibility(tournamentVisibility);
            this.mboundView58.setVisibility(tournamentVisibility);
            this.mboundView60.setVisibility(tournamentVisibility);
            TextViewBindingAdapter.setText(this.nPlayers, playersText);
            TextViewBindingAdapter.setText(this.name, champNameText);
            TextViewBindingAdapter.setText(this.nameChamp, champNameText);
            this.positionLayout.setVisibility(rankVisibility);
            // Only the progress is set here, from matches played. This binding does not change the
            // bar's maximum.
            this.progressBar3.setProgress(matchesPlayed);
            TextViewBindingAdapter.setText(this.remainingDays, remainingDaysText);
            this.remainingDays.setTextColor(remainingDaysColor);
            TextViewBindingAdapter.setText(this.textView49, leagueRankingText);
            TextViewBindingAdapter.setText(this.textView51, leaguePlayersText);
            TextViewBindingAdapter.setText(this.textView53, matchesProgressText);
            TextViewBindingAdapter.setText(this.tournamentCity, city);
            TextViewBindingAdapter.setText(this.tournamentClub, clubName);
            TextViewBindingAdapter.setText(this.tournamentDate, startDate);
            TextViewBindingAdapter.setText(this.tournamentNplayers, participantsText);
            TextViewBindingAdapter.setText(this.tournamentTime, tournamentTimeText);
            ViewBindingAdapter.setBackground(this.trialBanner, Converters.convertColorToDrawable(trialBannerColor));
            this.trialBanner.setVisibility(trialBannerVisibility);
            TextViewBindingAdapter.setText(this.trialLeftInfo, trialLeftInfoText);
            this.trialLeftInfo.setTextColor(trialLeftInfoColor);
            // trialProgressBar is GONE for an expired trial, so its progress is only visible while
            // the trial is active or absent.
            this.trialProgressBar.setProgress(trialProgress);
            this.trialProgressBar.setVisibility(trialProgressVisibility);
            TextViewBindingAdapter.setText(this.trialRightInfo, trialRightInfoText);
            this.trialRightInfo.setTextColor(trialRightInfoColor);
            this.welcomeLayout.setVisibility(welcomeVisibility);
            // setImageTintList exists from API 21 on, so older devices skip the tint.
            if (getBuildSdkInt() >= 21) {
                this.mboundView16.setImageTintList(Converters.convertColorToColorStateList(trialIconTint));
            }
            // setAllCaps exists from API 14 on.
            if (getBuildSdkInt() >= 14) {
                this.trialRightInfo.setAllCaps(trialRightInfoAllCaps);
            }
        }
        // mboundView40 is also the click target that expands the tournaments.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView40.setVisibility(showMoreVisibility);
        }
        // The list layouts are written under masks that include their own list bit, so a list
        // change updates them without rewriting the champ views.
        if ((dirtyFlags & 0x38L) != 0) {
            this.tournamentsLayout.setVisibility(tournamentsVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.upcomingTournamentsLayout.setVisibility(upcomingTournamentsVisibility);
        }
        // Runs the included webview binding's own pending work after this binding's, on every
        // pass.
        executeBindingsOn(webviewFragment);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each id matches the listener created in the constructor for one view. Most cases do
        // nothing while no fragment is set, so such clicks are dropped.
        switch(sourceId) {
            // Source 7, mboundView33: opens the leaderboard.
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.goToLeaderBoard();
                }
                break;
            }
            // Source 1, cardChampionships: opens the championship selection.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.goToChampSelection();
                }
                break;
            }
            // Source 9, mboundView40, shown only for more than four tournaments: expands or
            // collapses the tournament list.
            case 9: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.expandOrCollapseTournaments();
                }
                break;
            }
            // Source 8, mboundView37: opens the league ranking, the same target as source 17.
            case 8: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.goToLeagueRanking();
                }
                break;
            }
            // Source 11, mboundView42: shows all results.
            case 11: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.showAllResults();
                }
                break;
            }
            // Source 6, mboundView23, visible only when showInvite is true: invites players.
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.invitePlayers();
                }
                break;
            }
            // Source 3, cardT2, visible only when joining is allowed.
            case 3: {
                // localize variables for thread safety
                // champ
                com.torrinia.android.model.reservation.Championship champ = mChamp;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;

                // With champ, settings and trial all present, a trial that can start opens the
                // start-trial dialog; otherwise the click goes to joining-method selection. A null
                // anywhere in that chain, or a null fragment, ignores the click.
                if (champ != null) {
                    // champ.settings
                    Settings champSettings = champ.getSettings();
                    if (champSettings != null) {
                        // champ.settings.trial
                        Trial champSettingsTrial = champSettings.trial;
                        if (champSettingsTrial != null) {
                            if (champSettingsTrial.getCanStartTrial()) {
                                if (fragment != null) {
                                    fragment.displayStartTrialdialog();
                                }
                            }
                            else if (fragment != null) {
                                fragment.selectJoiningMethod();
                            }
                        }
                    }
                }
                break;
            }
            // Source 13, mboundView49, a championship-only card: reads more, like source 16.
            case 13: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.readMore();
                }
                break;
            }
            // Source 12, btShowmore: expands or collapses the description.
            case 12: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.expandCollapseDescription();
                }
                break;
            }
            // Source 4, mboundView20: selects the joining method directly, with no trial check.
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.selectJoiningMethod();
                }
                break;
            }
            // Source 2, trialBanner: also selects the joining method, whether the trial is active
            // or expired.
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.selectJoiningMethod();
                }
                break;
            }
            // Source 5, mboundView22: finds an opponent, like source 10.
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.findOpponent();
                }
                break;
            }
            // Source 10, mboundView41: finds an opponent.
            case 10: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.findOpponent();
                }
                break;
            }
            // Source 16, mboundView61: reads more.
            case 16: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.readMore();
                }
                break;
            }
            // Source 17, mboundView62: opens the league ranking.
            case 17: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.goToLeagueRanking();
                }
                break;
            }
            // Source 14, mboundView56, a tournament-only card.
            case 14: {
                // localize variables for thread safety
                // champ
                com.torrinia.android.model.reservation.Championship champ = mChamp;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;

                // Needs fragment, champ, settings and club all non-null, then passes the club's id
                // to goToClub. Any missing link ignores the click.
                if (fragment != null && champ != null) {
                    // champ.settings
                    Settings champSettings = champ.getSettings();
                    if (champSettings != null) {
                        // champ.settings.club
                        Club champSettingsClub = champSettings.club;
                        if (champSettingsClub != null) {
                            fragment.goToClub(champSettingsClub.getClubId());
                        }
                    }
                }
                break;
            }
            // Source 15, mboundView58, a tournament-only card: shows the players.
            case 15: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.torrinia.android.leaderboard.view.ChampionshipFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.seePlayers();
                }
                break;
            }
        }
    }

}
