/*
 * Gives typed access to the views of the single_club_post_fragment layout: a card with a club
 * image, a club name, a date, a message and a second image, plus a loading background that holds a
 * spinner. The concrete subclass fills every final field once, in its constructor, from the
 * inflated view tree. Callers get an instance through either inflate overload; the three-argument
 * form passes a null component to the four-argument form, which asks the data-binding runtime to
 * inflate and bind the layout.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public abstract class SingleClubPostFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView clubDateDash;

  @NonNull
  public final ImageView clubImage;

  @NonNull
  public final LinearLayout clubItem;

  @NonNull
  public final TextView clubNameDash;

  @NonNull
  public final CardView item;

  @NonNull
  public final FrameLayout loadingBackground;

  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final TextView messClub;

  @NonNull
  public final ImageView msgImage;

  /**
   * Passes the component, the root view and the number of observed fields to ViewDataBinding
   * first, then stores each view. The subclass decides which inflated view goes to which
   * parameter, so the order of parameters here must match the order of its casts.
   */
  protected SingleClubPostFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clubDateDash, ImageView clubImage, LinearLayout clubItem, TextView clubNameDash,
      CardView item, FrameLayout loadingBackground, GcAVLoadingIndicatorView loadingSpinner,
      TextView messClub, ImageView msgImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubDateDash = clubDateDash;
    this.clubImage = clubImage;
    this.clubItem = clubItem;
    this.clubNameDash = clubNameDash;
    this.item = item;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.messClub = messClub;
    this.msgImage = msgImage;
  }

  @NonNull
  public static SingleClubPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // inflated without a binding component
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SingleClubPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.single_club_post_fragment and returns the binding the
    // runtime resolves for that layout, typed as this class.
    return ViewDataBinding.<SingleClubPostFragmentBinding>inflateInternal(inflater, R.layout.single_club_post_fragment, root, attachToRoot, component);
  }
}
