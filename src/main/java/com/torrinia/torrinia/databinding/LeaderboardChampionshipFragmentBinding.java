/*
 * Declares typed references to the views of the leaderboard_championship_fragment layout,
 * including a nested binding for an included layout, and four bindable variables: a Championship,
 * a ChampionshipFragment and two raw Lists. The protected constructor receives every view already
 * resolved by a subclass and stores each in a final field after passing the component, root and
 * local field count to ViewDataBinding. Callers get an instance from inflate, which hands the
 * layout resource to ViewDataBinding.inflateInternal. Values reach the layout through the abstract
 * setters a subclass implements. The getters only return what was last stored.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.leaderboard.view.ChampionshipFragment;
import com.torrinia.android.model.reservation.Championship;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;
import com.smarteist.autoimageslider.SliderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

/**
 * Abstract because the four setters have no body here, so every instance is a subclass obtained
 * through inflate.
 */
public abstract class LeaderboardChampionshipFragmentBinding extends ViewDataBinding {
  /**
   * Fields are declared alphabetically, and the constructor takes them in the same order. Adding
   * or removing a view means changing the field, the parameter and the assignment together.
   */
  @NonNull
  public final LinearLayout aboutChampLayout;

  @NonNull
  public final TextView btShowmore;

  @NonNull
  public final CardView cancelChargeButton;

  @NonNull
  public final CardView cardChampionships;

  @NonNull
  public final CardView cardT1;

  @NonNull
  public final CardView cardT2;

  @NonNull
  public final CardView cardT3;

  @NonNull
  public final CardView cardT4;

  @NonNull
  public final LinearLayout challengesLayout;

  @NonNull
  public final ImageView champImage;

  /**
   * Holds the TextView only. Nothing in this class sets its text, and it is unrelated to the
   * mChamp variable apart from the similar name.
   */
  @NonNull
  public final TextView champName;

  @NonNull
  public final TextView champPopulation;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final CardView circleGap;

  @NonNull
  public final ConstraintLayout clayoutT1;

  @NonNull
  public final LinearLayout comparisonLayout;

  @NonNull
  public final LinearLayout content;

  /**
   * A NestedScrollView, which holds a single direct child that it scrolls.
   */
  @NonNull
  public final NestedScrollView dataLayout;

  @NonNull
  public final TextView deadlineLabel;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView descriptionCard;

  @NonNull
  public final TextView entryFee;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  /**
   * A ConstraintLayout Guideline, which only serves as an anchor for positioning other views and
   * draws nothing itself.
   */
  @NonNull
  public final Guideline guideline6;

  /**
   * A SliderView from the autoimageslider library. Its content comes from whatever adapter is
   * given to it.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView imageView51;

  @NonNull
  public final ImageView imageView53;

  @NonNull
  public final ConstraintLayout layoutChamps;

  @NonNull
  public final LinearLayout layoutT1;

  @NonNull
  public final LinearLayout layoutT2;

  @NonNull
  public final LinearLayout layoutT3;

  @NonNull
  public final LinearLayout layoutT4;

  /**
   * One of eight RecyclerView fields in this class. The others are listChallenges,
   * listComparasion, listOpponents, listTournaments, listUpcomingMatches, listUpcomingTournaments
   * and recyclerLegendMatches.
   */
  @NonNull
  public final RecyclerView leadersContainer;

  @NonNull
  public final LinearLayout leadersLayout;

  @NonNull
  public final ImageView leagueBadge;

  @NonNull
  public final CardView leagueCard;

  @NonNull
  public final CardView leagueCardBorder;

  @NonNull
  public final ImageView leagueInfo;

  @NonNull
  public final LinearLayout leagueLayout;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final RecyclerView listChallenges;

  /**
   * The field name is spelled listComparasion, and any code referring to this view must use that
   * spelling.
   */
  @NonNull
  public final RecyclerView listComparasion;

  @NonNull
  public final RecyclerView listOpponents;

  @NonNull
  public final RecyclerView listTournaments;

  @NonNull
  public final RecyclerView listUpcomingMatches;

  @NonNull
  public final RecyclerView listUpcomingTournaments;

  @NonNull
  public final FrameLayout loadingBackground;

  /**
   * A view type from the com.torrinia.android.search package rather than a platform widget.
   */
  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final RelativeLayout medal;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView nPlayers;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameChamp;

  @NonNull
  public final LinearLayout noChampsLayout;

  /**
   * A PieChartView from the hellocharts library. Its slices come from the chart data set on it,
   * not from this binding.
   */
  @NonNull
  public final PieChartView pieChartMatches;

  @NonNull
  public final LinearLayout playedMatchesLayout;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final TextView previousRank;

  @NonNull
  public final LinearLayout previousRankLayout;

  @NonNull
  public final TextView price;

  /**
   * One of two ProgressBar fields; the other is trialProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ImageView rankingArrow;

  /**
   * A CircleImageView from the hdodenhof library, an ImageView that draws its image clipped to a
   * circle.
   */
  @NonNull
  public final CircleImageView ratingPlayerImage;

  @NonNull
  public final RecyclerView recyclerLegendMatches;

  @NonNull
  public final TextView remainingDays;

  @NonNull
  public final TextView showMoreLessLabel;

  @NonNull
  public final LinearLayout statisticsLayout;

  @NonNull
  public final LinearLayout suggestedLayout;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView53;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView66;

  @NonNull
  public final TextView textView67;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tournamentCity;

  @NonNull
  public final TextView tournamentClub;

  @NonNull
  public final TextView tournamentDate;

  @NonNull
  public final TextView tournamentNplayers;

  @NonNull
  public final TextView tournamentStatus;

  @NonNull
  public final TextView tournamentTime;

  @NonNull
  public final LinearLayout tournamentsLayout;

  @NonNull
  public final CardView trialBanner;

  @NonNull
  public final TextView trialLeftInfo;

  @NonNull
  public final ProgressBar trialProgressBar;

  @NonNull
  public final TextView trialRightInfo;

  @NonNull
  public final TextView ttx3;

  @NonNull
  public final TextView ttxtT1;

  @NonNull
  public final LinearLayout upcomingMatchesLayout;

  @NonNull
  public final LinearLayout upcomingTournamentsLayout;

  /**
   * A binding object, not a View. Views of the included layout are reached through its own fields,
   * and it arrives already created from the subclass.
   */
  @NonNull
  public final LeaderboardWebviewFragmentBinding webviewFragment;

  @NonNull
  public final LinearLayout welcomeLayout;

  /**
   * Bindable fields are protected so the subclass setters can write them. The getters below return
   * them unchanged, so each is null until its setter runs.
   */
  @Bindable
  protected Championship mChamp;

  /**
   * Held as a strong reference for as long as this binding keeps it.
   */
  @Bindable
  protected ChampionshipFragment mFragment;

  /**
   * A raw List with no element type, so getTournaments gives elements as Object and callers must
   * cast them.
   */
  @Bindable
  protected List mTournaments;

  /**
   * Also a raw List. The lowercase t carries into setUpcomingtournaments and
   * getUpcomingtournaments, which must be called by exactly those names.
   */
  @Bindable
  protected List mUpcomingtournaments;

  protected LeaderboardChampionshipFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aboutChampLayout, TextView btShowmore,
      CardView cancelChargeButton, CardView cardChampionships, CardView cardT1, CardView cardT2,
      CardView cardT3, CardView cardT4, LinearLayout challengesLayout, ImageView champImage,
      TextView champName, TextView champPopulation, ImageView checkedIcon, CardView circleGap,
      ConstraintLayout clayoutT1, LinearLayout comparisonLayout, LinearLayout content,
      NestedScrollView dataLayout, TextView deadlineLabel, TextView description,
      CardView descriptionCard, TextView entryFee, ConstraintLayout fragmentContainer,
      Guideline guideline6, SliderView imageSlider, ImageView imageView28, ImageView imageView35,
      ImageView imageView42, ImageView imageView45, ImageView imageView51, ImageView imageView53,
      ConstraintLayout layoutChamps, LinearLayout layoutT1, LinearLayout layoutT2,
      LinearLayout layoutT3, LinearLayout layoutT4, RecyclerView leadersContainer,
      LinearLayout leadersLayout, ImageView leagueBadge, CardView leagueCard,
      CardView leagueCardBorder, ImageView leagueInfo, LinearLayout leagueLayout,
      TextView leagueName, RecyclerView listChallenges, RecyclerView listComparasion,
      RecyclerView listOpponents, RecyclerView listTournaments, RecyclerView listUpcomingMatches,
      RecyclerView listUpcomingTournaments, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, RelativeLayout medal, TextView message,
      TextView nPlayers, TextView name, TextView nameChamp, LinearLayout noChampsLayout,
      PieChartView pieChartMatches, LinearLayout playedMatchesLayout, LinearLayout positionLayout,
      TextView previousRank, LinearLayout previousRankLayout, TextView price,
      ProgressBar progressBar3, ImageView rankingArrow, CircleImageView ratingPlayerImage,
      RecyclerView recyclerLegendMatches, TextView remainingDays, TextView showMoreLessLabel,
      LinearLayout statisticsLayout, LinearLayout suggestedLayout, TextView textView49,
      TextView textView51, TextView textView52, TextView textView53, TextView textView54,
      TextView textView66, TextView textView67, TextView textView68, TextView time,
      TextView tournamentCity, TextView tournamentClub, TextView tournamentDate,
      TextView tournamentNplayers, TextView tournamentStatus, TextView tournamentTime,
      LinearLayout tournamentsLayout, CardView trialBanner, TextView trialLeftInfo,
      ProgressBar trialProgressBar, TextView trialRightInfo, TextView ttx3, TextView ttxtT1,
      LinearLayout upcomingMatchesLayout, LinearLayout upcomingTournamentsLayout,
      LeaderboardWebviewFragmentBinding webviewFragment, LinearLayout welcomeLayout) {
    // Must run first, as Java requires, before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutChampLayout = aboutChampLayout;
    this.btShowmore = btShowmore;
    this.cancelChargeButton = cancelChargeButton;
    this.cardChampionships = cardChampionships;
    this.cardT1 = cardT1;
    this.cardT2 = cardT2;
    this.cardT3 = cardT3;
    this.cardT4 = cardT4;
    this.challengesLayout = challengesLayout;
    this.champImage = champImage;
    this.champName = champName;
    this.champPopulation = champPopulation;
    this.checkedIcon = checkedIcon;
    this.circleGap = circleGap;
    this.clayoutT1 = clayoutT1;
    this.comparisonLayout = comparisonLayout;
    this.content = content;
    this.dataLayout = dataLayout;
    this.deadlineLabel = deadlineLabel;
    this.description = description;
    this.descriptionCard = descriptionCard;
    this.entryFee = entryFee;
    this.fragmentContainer = fragmentContainer;
    this.guideline6 = guideline6;
    this.imageSlider = imageSlider;
    this.imageView28 = imageView28;
    this.imageView35 = imageView35;
    this.imageView42 = imageView42;
    this.imageView45 = imageView45;
    this.imageView51 = imageView51;
    this.imageView53 = imageView53;
    this.layoutChamps = layoutChamps;
    this.layoutT1 = layoutT1;
    this.layoutT2 = layoutT2;
    this.layoutT3 = layoutT3;
    this.layoutT4 = layoutT4;
    this.leadersContainer = leadersContainer;
    this.leadersLayout = leadersLayout;
    this.leagueBadge = leagueBadge;
    this.leagueCard = leagueCard;
    this.leagueCardBorder = leagueCardBorder;
    this.leagueInfo = leagueInfo;
    this.leagueLayout = leagueLayout;
    this.leagueName = leagueName;
    this.listChallenges = listChallenges;
    this.listComparasion = listComparasion;
    this.listOpponents = listOpponents;
    this.listTournaments = listTournaments;
    this.listUpcomingMatches = listUpcomingMatches;
    this.listUpcomingTournaments = listUpcomingTournaments;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.medal = medal;
    this.message = message;
    this.nPlayers = nPlayers;
    this.name = name;
    this.nameChamp = nameChamp;
    this.noChampsLayout = noChampsLayout;
    this.pieChartMatches = pieChartMatches;
    this.playedMatchesLayout = playedMatchesLayout;
    this.positionLayout = positionLayout;
    this.previousRank = previousRank;
    this.previousRankLayout = previousRankLayout;
    this.price = price;
    this.progressBar3 = progressBar3;
    this.rankingArrow = rankingArrow;
    this.ratingPlayerImage = ratingPlayerImage;
    this.recyclerLegendMatches = recyclerLegendMatches;
    this.remainingDays = remainingDays;
    this.showMoreLessLabel = showMoreLessLabel;
    this.statisticsLayout = statisticsLayout;
    this.suggestedLayout = suggestedLayout;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.textView52 = textView52;
    this.textView53 = textView53;
    this.textView54 = textView54;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.textView68 = textView68;
    this.time = time;
    this.tournamentCity = tournamentCity;
    this.tournamentClub = tournamentClub;
    this.tournamentDate = tournamentDate;
    this.tournamentNplayers = tournamentNplayers;
    this.tournamentStatus = tournamentStatus;
    this.tournamentTime = tournamentTime;
    this.tournamentsLayout = tournamentsLayout;
    this.trialBanner = trialBanner;
    this.trialLeftInfo = trialLeftInfo;
    this.trialProgressBar = trialProgressBar;
    this.trialRightInfo = trialRightInfo;
    this.ttx3 = ttx3;
    this.ttxtT1 = ttxtT1;
    this.upcomingMatchesLayout = upcomingMatchesLayout;
    this.upcomingTournamentsLayout = upcomingTournamentsLayout;
    this.webviewFragment = webviewFragment;
    this.welcomeLayout = welcomeLayout;
  }

  /**
   * The subclass supplies storage and rebind scheduling. getChamp returns the last stored value,
   * or null if setChamp was never called.
   */
  public abstract void setChamp(@Nullable Championship champ);
  public Championship getChamp() {
    return mChamp;
  }

  /**
   * The getter hands back the same fragment instance that was last set.
   */
  public abstract void setFragment(@Nullable ChampionshipFragment fragment);
  public ChampionshipFragment getFragment() {
    return mFragment;
  }

  /**
   * Whatever list object is passed in is what getTournaments later returns.
   */
  public abstract void setTournaments(@Nullable List tournaments);
  public List getTournaments() {
    return mTournaments;
  }

  /**
   * Like setTournaments, any List is accepted, and null is permitted by the annotation.
   */
  public abstract void setUpcomingtournaments(@Nullable List upcomingtournaments);
  public List getUpcomingtournaments() {
    return mUpcomingtournaments;
  }

  @NonNull
  public static LeaderboardChampionshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is not used. The call then delegates with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LeaderboardChampionshipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates leaderboard_championship_fragment. With attachToRoot true and a non-null root, the
    // inflated hierarchy is added to root.
    return ViewDataBinding.<LeaderboardChampionshipFragmentBinding>inflateInternal(inflater, R.layout.leaderboard_championship_fragment, root, attachToRoot, component);
  }
}
