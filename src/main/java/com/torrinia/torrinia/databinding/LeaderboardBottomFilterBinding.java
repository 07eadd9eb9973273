/*
 * Holds final references to the 21 views of the bottom filter layout. These include the age labels
 * and a range seekbar, a segmented gender group with three buttons, a location card, and the
 * header and close controls. There are no bindable variables: a subclass supplies every view once
 * through the protected constructor, and each is exposed as a public field.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public abstract class LeaderboardBottomFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final SegmentedButton buttonBoth;

  @NonNull
  public final SegmentedButton buttonFemale;

  @NonNull
  public final SegmentedButton buttonMale;

  @NonNull
  public final TextView city;

  @NonNull
  public final ImageView closeFilter;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final SegmentedButtonGroup genderSelection;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final LinearLayout headFilterClose;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final CardView locationCard;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final TextView maxAge;

  @NonNull
  public final TextView minAge;

  @NonNull
  public final CrystalRangeSeekbar seekbarFilter;

  @NonNull
  public final TextView sep;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView textView7;

  /**
   * Views arrive in alphabetical field order, and a subclass must pass them in exactly this
   * sequence. Seven parameters are TextViews and four are ImageViews, so a swap would still
   * compile but bind the wrong view.
   */
  protected LeaderboardBottomFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ageLayout, TextView ageTv, ImageView arrow, SegmentedButton buttonBoth,
      SegmentedButton buttonFemale, SegmentedButton buttonMale, TextView city,
      ImageView closeFilter, LinearLayout genderLayout, SegmentedButtonGroup genderSelection,
      TextView genderTv, LinearLayout headFilterClose, ImageView imageView8, CardView locationCard,
      LinearLayout locationLayout, TextView maxAge, TextView minAge,
      CrystalRangeSeekbar seekbarFilter, TextView sep, ImageView separator, TextView textView7) {
    // The local field count tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLayout = ageLayout;
    this.ageTv = ageTv;
    this.arrow = arrow;
    this.buttonBoth = buttonBoth;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.city = city;
    this.closeFilter = closeFilter;
    this.genderLayout = genderLayout;
    this.genderSelection = genderSelection;
    this.genderTv = genderTv;
    this.headFilterClose = headFilterClose;
    this.imageView8 = imageView8;
    this.locationCard = locationCard;
    this.locationLayout = locationLayout;
    this.maxAge = maxAge;
    this.minAge = minAge;
    this.seekbarFilter = seekbarFilter;
    this.sep = sep;
    this.separator = separator;
    this.textView7 = textView7;
  }
}
