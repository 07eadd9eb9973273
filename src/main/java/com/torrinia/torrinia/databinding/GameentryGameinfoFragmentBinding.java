/*
 * Holds typed references to the views of a game-information screen, so callers reach each view as
 * a field instead of looking it up by id. The protected constructor receives every view already
 * resolved, hands the root view to ViewDataBinding and stores each view once in a final field, so
 * the view set is fixed for the life of the binding. Next to the views it keeps the screen's
 * GameInfoViewModel in a bindable field, written through the abstract setViewmodel and read
 * through getViewmodel. The header section is kept as a nested LayoutHeaderBinding rather than as
 * a plain view, so its own views are reached through that object.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.game_entry.viewmodel.GameInfoViewModel;
import com.torrinia.android.search.GcAVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setViewmodel has no body here, so only a concrete subclass can be instantiated
 * and it must supply that setter. Extending ViewDataBinding ties all these fields to the single
 * root view given at construction.
 */
public abstract class GameentryGameinfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backphoto;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout champLayout;

  @NonNull
  public final TextView champTitle;

  @NonNull
  public final ConstraintLayout clubLayout;

  @NonNull
  public final TextView clubTitle;

  /**
   * A RecyclerView shows no items until a layout manager and an adapter are attached. Nothing in
   * this class attaches them, so whoever uses the binding must set both up.
   */
  @NonNull
  public final RecyclerView containerSetInfo;

  @NonNull
  public final ConstraintLayout courtLayout;

  @NonNull
  public final TextView courtTitle;

  @NonNull
  public final CircleImageView firstPlayerImage;

  @NonNull
  public final TextView firstPlayerName;

  @NonNull
  public final TextView firstPlayerPoints;

  @NonNull
  public final CardView firstWinner;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ConstraintLayout gamesLayout;

  @NonNull
  public final CardView image;

  @NonNull
  public final CardView imageChamp;

  @NonNull
  public final CardView imageChamp2;

  @NonNull
  public final ImageView imageChampMatch;

  @NonNull
  public final ImageView imageClubMatch;

  @NonNull
  public final CardView imageCourt;

  @NonNull
  public final CardView imageCourt2;

  @NonNull
  public final ImageView imageCourtMatch;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout imagenes;

  @NonNull
  public final CircleImageView ivPhotoFirstPlayer;

  @NonNull
  public final CircleImageView ivPhotoSecondPlayer;

  /**
   * This is a binding object, not a View. Views inside the header are reached as
   * layoutHeader.someView, and none of them appear as fields of this class.
   */
  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final ConstraintLayout mainButtonBar;

  @NonNull
  public final ImageView matchImage;

  @NonNull
  public final CardView matchImageCard;

  /**
   * Like containerSetInfo, this list stays empty until a layout manager and adapter are attached
   * by the code using the binding.
   */
  @NonNull
  public final RecyclerView matchResultContainer;

  @NonNull
  public final LinearLayout matchResultLayout;

  @NonNull
  public final LinearLayout matchResultLayoutSharing;

  @NonNull
  public final ConstraintLayout noteLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button reminderButton;

  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView scoreTitle;

  @NonNull
  public final CircleImageView secondPlayerImage;

  @NonNull
  public final TextView secondPlayerName;

  @NonNull
  public final TextView secondPlayerPoints;

  @NonNull
  public final CardView secondWinner;

  @NonNull
  public final ConstraintLayout sharingContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvChamp;

  @NonNull
  public final TextView tvClub;

  @NonNull
  public final TextView tvClubname;

  @NonNull
  public final TextView tvCourttype;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMatchdate;

  @NonNull
  public final TextView tvMatchresume;

  @NonNull
  public final TextView tvNameFirstPlayerSharing;

  @NonNull
  public final TextView tvNameSecondPlayerSharing;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvWaiting;

  @NonNull
  public final ConstraintLayout waitingLayout;

  @Bindable
  protected GameInfoViewModel mViewmodel;

  /**
   * Arguments are matched to fields purely by position. Many neighbouring parameters share a type,
   * for example champTitle and clubTitle, which are both TextView. Swapping two of them still
   * compiles but links each field to the wrong view, so any change to this list must be mirrored
   * exactly at every call site.
   */
  protected GameentryGameinfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backphoto, ConstraintLayout bottomBar, ConstraintLayout champLayout,
      TextView champTitle, ConstraintLayout clubLayout, TextView clubTitle,
      RecyclerView containerSetInfo, ConstraintLayout courtLayout, TextView courtTitle,
      CircleImageView firstPlayerImage, TextView firstPlayerName, TextView firstPlayerPoints,
      CardView firstWinner, FrameLayout frameLayout2, ConstraintLayout gamesLayout, CardView image,
      CardView imageChamp, CardView imageChamp2, ImageView imageChampMatch,
      ImageView imageClubMatch, CardView imageCourt, CardView imageCourt2, ImageView imageCourtMatch,
      ImageView imageView10, ImageView imageView12, ImageView imageView15, ImageView imageView16,
      ImageView imageView19, ImageView imageView2, ImageView imageView36, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, LinearLayout imagenes,
      CircleImageView ivPhotoFirstPlayer, CircleImageView ivPhotoSecondPlayer,
      LayoutHeaderBinding layoutHeader, Button leftButton, ImageView leftIcon, TextView leftText,
      FrameLayout loadingBackground, GcAVLoadingIndicatorView loadingSpinner,
      ConstraintLayout mainButtonBar, ImageView matchImage, CardView matchImageCard,
      RecyclerView matchResultContainer, LinearLayout matchResultLayout,
      LinearLayout matchResultLayoutSharing, ConstraintLayout noteLayout,
      RelativeLayout relativeLayout, Button reminderButton, ConstraintLayout resultLayout,
      Button rightButton, TextView scoreTitle, CircleImageView secondPlayerImage,
      TextView secondPlayerName, TextView secondPlayerPoints, CardView secondWinner,
      ConstraintLayout sharingContainer, TextView textView2, TextView textView4, TextView textView5,
      TextView tvChamp, TextView tvClub, TextView tvClubname, TextView tvCourttype, TextView tvDate,
      TextView tvMatchdate, TextView tvMatchresume, TextView tvNameFirstPlayerSharing,
      TextView tvNameSecondPlayerSharing, TextView tvNote, TextView tvWaiting,
      ConstraintLayout waitingLayout) {
    // Java requires the super call to come first. It gives ViewDataBinding the binding component,
    // the root view and the number of observable local fields the base class tracks for this
    // layout. No field below is assigned before the base is set up.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the reference as given. The view objects themselves are shared with
    // the view hierarchy, so changing a view through a field changes what is on screen.
    this.backphoto = backphoto;
    this.bottomBar = bottomBar;
    this.champLayout = champLayout;
    this.champTitle = champTitle;
    this.clubLayout = clubLayout;
    this.clubTitle = clubTitle;
    this.containerSetInfo = containerSetInfo;
    this.courtLayout = courtLayout;
    this.courtTitle = courtTitle;
    this.firstPlayerImage = firstPlayerImage;
    this.firstPlayerName = firstPlayerName;
    this.firstPlayerPoints = firstPlayerPoints;
    this.firstWinner = firstWinner;
    this.frameLayout2 = frameLayout2;
    this.gamesLayout = gamesLayout;
    this.image = image;
    this.imageChamp = imageChamp;
    this.imageChamp2 = imageChamp2;
    this.imageChampMatch = imageChampMatch;
    this.imageClubMatch = imageClubMatch;
    this.imageCourt = imageCourt;
    this.imageCourt2 = imageCourt2;
    this.imageCourtMatch = imageCourtMatch;
    this.imageView10 = imageView10;
    this.imageView12 = imageView12;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView19 = imageView19;
    this.imageView2 = imageView2;
    this.imageView36 = imageView36;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imagenes = imagenes;
    this.ivPhotoFirstPlayer = ivPhotoFirstPlayer;
    this.ivPhotoSecondPlayer = ivPhotoSecondPlayer;
    // Stores the nested header binding, so the header's views stay reachable through this one
    // object.
    this.layoutHeader = layoutHeader;
    this.leftButton = leftButton;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.mainButtonBar = mainButtonBar;
    this.matchImage = matchImage;
    this.matchImageCard = matchImageCard;
    this.matchResultContainer = matchResultContainer;
    this.matchResultLayout = matchResultLayout;
    this.matchResultLayoutSharing = matchResultLayoutSharing;
    this.noteLayout = noteLayout;
    this.relativeLayout = relativeLayout;
    this.reminderButton = reminderButton;
    this.resultLayout = resultLayout;
    this.rightButton = rightButton;
    this.scoreTitle = scoreTitle;
    this.secondPlayerImage = secondPlayerImage;
    this.secondPlayerName = secondPlayerName;
    this.secondPlayerPoints = secondPlayerPoints;
    this.secondWinner = secondWinner;
    this.sharingContainer = sharingContainer;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvChamp = tvChamp;
    this.tvClub = tvClub;
    this.tvClubname = tvClubname;
    this.tvCourttype = tvCourttype;
    this.tvDate = tvDate;
    this.tvMatchdate = tvMatchdate;
    this.tvMatchresume = tvMatchresume;
    this.tvNameFirstPlayerSharing = tvNameFirstPlayerSharing;
    this.tvNameSecondPlayerSharing = tvNameSecondPlayerSharing;
    this.tvNote = tvNote;
    this.tvWaiting = tvWaiting;
    // Last of the view assignments. mViewmodel is deliberately not set here and keeps its default
    // null until setViewmodel or a subclass writes it.
    this.waitingLayout = waitingLayout;
  }

  public abstract void setViewmodel(@Nullable GameInfoViewModel viewmodel);
  /**
   * Returns the field directly with no copy or check. Calls made before any view model has been
   * assigned therefore get null, and callers must handle that case.
   */
  public GameInfoViewModel getViewmodel() {
    return mViewmodel;
  }
}
