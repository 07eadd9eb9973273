/*
 * Holds typed references to the 36 views of a joined-match screen layout, so callers reach them
 * without view lookups. The concrete subclass finds each view in the inflated tree and passes it
 * up through the single constructor, which stores it in a final public field that never changes
 * afterwards. The base ViewDataBinding keeps the binding component, the root view and the count of
 * observed fields, so those three arguments come first and go straight to super.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract so that only the generated implementation builds it; it declares no bindable variables,
 * so it has no setters and callers only read the view fields.
 */
public abstract class ActivitiesJoinedMatchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView actName;

  @NonNull
  public final TextView activityType;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView bookedImage;

  @NonNull
  public final ConstraintLayout bottomButton;

  @NonNull
  public final LinearLayout cantJoin;

  @NonNull
  public final ImageView clubImage;

  @NonNull
  public final LinearLayout clubLayout;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final CardView clubPortrait;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final LinearLayout courtBooked;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView descHeader2;

  @NonNull
  public final TextView description2;

  @NonNull
  public final LinearLayout headColored;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout locLayout;

  @NonNull
  public final TextView matchType;

  /**
   * No click listener is attached by the binding, so any handler for this Button has to be set by
   * the owning code.
   */
  @NonNull
  public final Button playerChat;

  /**
   * The binding only holds this RecyclerView and sets no adapter or layout manager on it, so the
   * owner must attach both before anything is shown.
   */
  @NonNull
  public final RecyclerView playerContainer;

  @NonNull
  public final ImageView privateImage;

  @NonNull
  public final LinearLayout privateMessage;

  @NonNull
  public final TextView privateText;

  @NonNull
  public final TextView privateTitle;

  @NonNull
  public final TextView sport;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView88;

  @NonNull
  public final TextView time;

  /**
   * Only referenced here; installing it as an action bar or setting its title is left to the
   * owner.
   */
  @NonNull
  public final Toolbar toolbarActMatch;

  /**
   * View parameters arrive in alphabetical field order, the same order the subclass uses when it
   * casts its bindings array. Swapping two arguments of the same type, for example two TextViews,
   * would still compile but would point fields at the wrong views, so the order must stay in step
   * with the subclass.
   */
  protected ActivitiesJoinedMatchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actName, TextView activityType, AppBarLayout appbar,
      ImageView bookedImage, ConstraintLayout bottomButton, LinearLayout cantJoin,
      ImageView clubImage, LinearLayout clubLayout, TextView clubName, CardView clubPortrait,
      ScrollView content, LinearLayout courtBooked, TextView date, TextView descHeader2,
      TextView description2, LinearLayout headColored, ImageView imageView11, ImageView imageView12,
      ImageView imageView14, ImageView imageView17, LinearLayout linearLayout5,
      LinearLayout locLayout, TextView matchType, Button playerChat, RecyclerView playerContainer,
      ImageView privateImage, LinearLayout privateMessage, TextView privateText,
      TextView privateTitle, TextView sport, TextView textView10, TextView textView17,
      TextView textView18, TextView textView88, TextView time, Toolbar toolbarActMatch) {
    // Must run before any field is assigned, because the base class records the root and the local
    // field count here, which is 0 for this layout's implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.actName = actName;
    this.activityType = activityType;
    this.appbar = appbar;
    this.bookedImage = bookedImage;
    this.bottomButton = bottomButton;
    this.cantJoin = cantJoin;
    this.clubImage = clubImage;
    this.clubLayout = clubLayout;
    this.clubName = clubName;
    this.clubPortrait = clubPortrait;
    this.content = content;
    this.courtBooked = courtBooked;
    this.date = date;
    this.descHeader2 = descHeader2;
    this.description2 = description2;
    this.headColored = headColored;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView14 = imageView14;
    this.imageView17 = imageView17;
    this.linearLayout5 = linearLayout5;
    this.locLayout = locLayout;
    this.matchType = matchType;
    this.playerChat = playerChat;
    this.playerContainer = playerContainer;
    this.privateImage = privateImage;
    this.privateMessage = privateMessage;
    this.privateText = privateText;
    this.privateTitle = privateTitle;
    this.sport = sport;
    this.textView10 = textView10;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView88 = textView88;
    this.time = time;
    this.toolbarActMatch = toolbarActMatch;
  }
}
