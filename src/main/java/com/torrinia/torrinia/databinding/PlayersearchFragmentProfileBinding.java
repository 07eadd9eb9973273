/*
 * Holds the view references and the two layout variables for the player profile screen: one final
 * field for each view that has an id or a binding expression, a PlayerProfileVM, and the
 * PlayerProfileFragment. A concrete subclass finds the views and passes them to the constructor.
 * It also implements the two setters, so that a new view model or fragment marks the binding dirty
 * and schedules a rebind. Callers use the views through these fields and read the variables back
 * through the getters, which return whatever the last setter stored, null included.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.player_search.view.PlayerProfileFragment;
import com.torrinia.android.player_search.viewmodel.PlayerProfileVM;
import com.torrinia.android.search.GcAVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that binding logic and view lookup stay in the subclass. This type fixes only the
 * field set and the variable accessors that callers compile against.
 */
public abstract class PlayersearchFragmentProfileBinding extends ViewDataBinding {

  /**
   * Its visibility is not tied to one property. The subclass hides it only when the player's
   * gender, the player's about text and the text currently shown in ageTextview are all empty.
   */
  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView aboutTextview;

  @NonNull
  public final TextView ageTextview;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView arrowOfficial;

  @NonNull
  public final TextView bookWithText;

  @NonNull
  public final CardView buttonSendMessage;

  @NonNull
  public final CardView buttonSendRequest;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final LinearLayout champLayout;

  @NonNull
  public final TextView classTextview;

  @NonNull
  public final TextView compet;

  @NonNull
  public final RecyclerView containerChamps;

  @NonNull
  public final RecyclerView containerFavoriteClubs;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView descriptionTextview;

  @NonNull
  public final TextView favClubs;

  @NonNull
  public final ImageView flagImageview;

  @NonNull
  public final TextView fullNameTextview;

  @NonNull
  public final ImageView genderIconImageview;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final CardView kindOfSportBorderCardviewPlayerSearch;

  @NonNull
  public final CardView levelCardview;

  @NonNull
  public final TextView levelTextview;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final ImageView officialImage;

  @NonNull
  public final LinearLayout personalInfoLayout;

  @NonNull
  public final CardView prebook;

  /**
   * The subclass attaches a click listener here that calls the fragment's showFullScreen.
   */
  @NonNull
  public final CircleImageView profileImageImageview;

  @NonNull
  public final ImageView requestDrawable;

  @NonNull
  public final ImageView ring;

  @NonNull
  public final ImageView ringBg;

  @NonNull
  public final ConstraintLayout screen;

  @NonNull
  public final Button selectPartnerButton;

  @NonNull
  public final RelativeLayout shield;

  @NonNull
  public final TextView sportTextview;

  @NonNull
  public final TextView textSendRequest;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView trainerLabel;

  @NonNull
  public final LinearLayout verifiedLayout;

  /**
   * Last model given to setViewModel, possibly null. The subclass reads it during binding for the
   * name, level, info, about and trainer texts and for several visibilities.
   */
  @Bindable
  protected PlayerProfileVM mViewModel;

  /**
   * Used only as the target of the profile image click. It is read when the tap happens, so a null
   * fragment makes the tap do nothing.
   */
  @Bindable
  protected PlayerProfileFragment mFragment;

  /**
   * Receives views the subclass has already looked up, in this fixed parameter order. Each one is
   * stored unchanged in the field of the same name, so a mismatch in order would put the wrong
   * view behind a field.
   */
  protected PlayersearchFragmentProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aboutLayout, TextView aboutTextview, TextView ageTextview,
      AppBarLayout appbar, ImageView arrowOfficial, TextView bookWithText,
      CardView buttonSendMessage, CardView buttonSendRequest, LinearLayout buttonsLayout,
      LinearLayout champLayout, TextView classTextview, TextView compet,
      RecyclerView containerChamps, RecyclerView containerFavoriteClubs, NestedScrollView content,
      TextView descriptionTextview, TextView favClubs, ImageView flagImageview,
      TextView fullNameTextview, ImageView genderIconImageview, ImageView imageView44,
      CardView kindOfSportBorderCardviewPlayerSearch, CardView levelCardview,
      TextView levelTextview, LinearLayout linearLayout19, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, ImageView officialImage,
      LinearLayout personalInfoLayout, CardView prebook, CircleImageView profileImageImageview,
      ImageView requestDrawable, ImageView ring, ImageView ringBg, ConstraintLayout screen,
      Button selectPartnerButton, RelativeLayout shield, TextView sportTextview,
      TextView textSendRequest, Toolbar toolbar, TextView trainerLabel,
      LinearLayout verifiedLayout) {
    // _localFieldCount is the number of observable objects the subclass may register for change
    // callbacks. The subclass passes 2: one for the view model and one for its current player.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.aboutTextview = aboutTextview;
    this.ageTextview = ageTextview;
    this.appbar = appbar;
    this.arrowOfficial = arrowOfficial;
    this.bookWithText = bookWithText;
    this.buttonSendMessage = buttonSendMessage;
    this.buttonSendRequest = buttonSendRequest;
    this.buttonsLayout = buttonsLayout;
    this.champLayout = champLayout;
    this.classTextview = classTextview;
    this.compet = compet;
    this.containerChamps = containerChamps;
    this.containerFavoriteClubs = containerFavoriteClubs;
    this.content = content;
    this.descriptionTextview = descriptionTextview;
    this.favClubs = favClubs;
    this.flagImageview = flagImageview;
    this.fullNameTextview = fullNameTextview;
    this.genderIconImageview = genderIconImageview;
    this.imageView44 = imageView44;
    this.kindOfSportBorderCardviewPlayerSearch = kindOfSportBorderCardviewPlayerSearch;
    this.levelCardview = levelCardview;
    this.levelTextview = levelTextview;
    this.linearLayout19 = linearLayout19;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.officialImage = officialImage;
    this.personalInfoLayout = personalInfoLayout;
    this.prebook = prebook;
    this.profileImageImageview = profileImageImageview;
    this.requestDrawable = requestDrawable;
    this.ring = ring;
    this.ringBg = ringBg;
    this.screen = screen;
    this.selectPartnerButton = selectPartnerButton;
    this.shield = shield;
    this.sportTextview = sportTextview;
    this.textSendRequest = textSendRequest;
    this.toolbar = toolbar;
    this.trainerLabel = trainerLabel;
    this.verifiedLayout = verifiedLayout;
  }

  /**
   * The subclass also registers the model for property-change callbacks. With null, its binding
   * pass writes null texts, shows the male icon, and hides the flag and the trainer label.
   */
  public abstract void setViewModel(@Nullable PlayerProfileVM viewModel);
  public PlayerProfileVM getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the fragment and marks a dirty bit. The fragment matters only when the
   * profile image is tapped.
   */
  public abstract void setFragment(@Nullable PlayerProfileFragment fragment);
  public PlayerProfileFragment getFragment() {
    return mFragment;
  }
}
