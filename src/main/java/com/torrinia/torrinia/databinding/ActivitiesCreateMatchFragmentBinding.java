/*
 * Declares the binding for a layout with three date-time pickers, two text inputs, a switch, a set
 * of option rows and a toolbar. It also holds a bindable CreateActivityFragment and
 * ActivitiesViewModel whose setters a subclass implements. The constructor only stores the views
 * it is handed, so lookups and reactions to the variables live in the subclass. This class has no
 * static inflate factory of its own.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.activities.view.CreateActivityFragment;
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;
import com.torrinia.android.widget.GcDateTimePicker;

public abstract class ActivitiesCreateMatchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button createButton;

  /**
   * description and titleMatch are the only editable text fields; every selected view except
   * selectedBook is a plain TextView.
   */
  @NonNull
  public final EditText description;

  /**
   * exp1 and exp4 are HorizontalScrollViews, while exp2, exp3 and exp5 are LinearLayouts; each
   * field's type follows the view's XML element in the layout.
   */
  @NonNull
  public final HorizontalScrollView exp1;

  @NonNull
  public final LinearLayout exp1Choice1;

  @NonNull
  public final LinearLayout exp1Choice2;

  @NonNull
  public final LinearLayout exp1Choice3;

  @NonNull
  public final LinearLayout exp1Choice4;

  /**
   * exp2 has no choice fields, whereas exp1 and exp4 have four each and exp3 and exp5 have three
   * each.
   */
  @NonNull
  public final LinearLayout exp2;

  @NonNull
  public final LinearLayout exp3;

  @NonNull
  public final LinearLayout exp3Choice1;

  @NonNull
  public final LinearLayout exp3Choice2;

  @NonNull
  public final LinearLayout exp3Choice3;

  @NonNull
  public final HorizontalScrollView exp4;

  @NonNull
  public final LinearLayout exp4Choice1;

  @NonNull
  public final LinearLayout exp4Choice2;

  @NonNull
  public final LinearLayout exp4Choice3;

  @NonNull
  public final LinearLayout exp4Choice4;

  @NonNull
  public final LinearLayout exp5;

  @NonNull
  public final LinearLayout exp5Choice1;

  @NonNull
  public final LinearLayout exp5Choice2;

  @NonNull
  public final LinearLayout exp5Choice3;

  @NonNull
  public final LinearLayout headCreator;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout optAct;

  @NonNull
  public final LinearLayout optBook;

  @NonNull
  public final LinearLayout optChamp;

  /**
   * optDate and optTime are ConstraintLayouts while the other opt fields are LinearLayouts, so
   * code that handles them together has to use ViewGroup.
   */
  @NonNull
  public final ConstraintLayout optDate;

  @NonNull
  public final LinearLayout optLocation;

  @NonNull
  public final LinearLayout optMatch;

  @NonNull
  public final LinearLayout optPrivacy;

  @NonNull
  public final LinearLayout optReq;

  @NonNull
  public final LinearLayout optSport;

  @NonNull
  public final ConstraintLayout optTime;

  /**
   * All three pickers share the GcDateTimePicker type, so code can tell them apart only by field,
   * not by type.
   */
  @NonNull
  public final GcDateTimePicker pickerDate;

  @NonNull
  public final GcDateTimePicker pickerTimeFrom;

  @NonNull
  public final GcDateTimePicker pickerTimeTo;

  @NonNull
  public final TextView selectedAct;

  /**
   * A framework Switch, unlike the TextView fields that share its selected prefix.
   */
  @NonNull
  public final Switch selectedBook;

  @NonNull
  public final TextView selectedChamp;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final TextView selectedLocation;

  @NonNull
  public final TextView selectedMatch;

  @NonNull
  public final TextView selectedPrivacy;

  @NonNull
  public final TextView selectedSport;

  @NonNull
  public final TextView selectedTime;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final EditText titleMatch;

  /**
   * An androidx Toolbar, not the framework one.
   */
  @NonNull
  public final Toolbar toolbarCreateMatch;

  /**
   * Null until setFragment runs; getFragment returns the last value set.
   */
  @Bindable
  protected CreateActivityFragment mFragment;

  @Bindable
  protected ActivitiesViewModel mViewmodel;

  /**
   * Parameters run in alphabetical field order and map one to one onto the fields. Because many
   * share a type, swapping two arguments still compiles but wires the wrong views.
   */
  protected ActivitiesCreateMatchFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button createButton, EditText description, HorizontalScrollView exp1,
      LinearLayout exp1Choice1, LinearLayout exp1Choice2, LinearLayout exp1Choice3,
      LinearLayout exp1Choice4, LinearLayout exp2, LinearLayout exp3, LinearLayout exp3Choice1,
      LinearLayout exp3Choice2, LinearLayout exp3Choice3, HorizontalScrollView exp4,
      LinearLayout exp4Choice1, LinearLayout exp4Choice2, LinearLayout exp4Choice3,
      LinearLayout exp4Choice4, LinearLayout exp5, LinearLayout exp5Choice1,
      LinearLayout exp5Choice2, LinearLayout exp5Choice3, LinearLayout headCreator,
      ImageView imageView18, ImageView imageView20, ImageView imageView21, LinearLayout linearLayout,
      LinearLayout optAct, LinearLayout optBook, LinearLayout optChamp, ConstraintLayout optDate,
      LinearLayout optLocation, LinearLayout optMatch, LinearLayout optPrivacy, LinearLayout optReq,
      LinearLayout optSport, ConstraintLayout optTime, GcDateTimePicker pickerDate,
      GcDateTimePicker pickerTimeFrom, GcDateTimePicker pickerTimeTo, TextView selectedAct,
      Switch selectedBook, TextView selectedChamp, TextView selectedDate, TextView selectedLocation,
      TextView selectedMatch, TextView selectedPrivacy, TextView selectedSport,
      TextView selectedTime, TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, TextView textView15, TextView textView16, TextView textView21,
      TextView textView23, TextView textView24, EditText titleMatch, Toolbar toolbarCreateMatch) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // All fields are final, so each one is written here once and never changes afterwards.
    this.createButton = createButton;
    this.description = description;
    this.exp1 = exp1;
    this.exp1Choice1 = exp1Choice1;
    this.exp1Choice2 = exp1Choice2;
    this.exp1Choice3 = exp1Choice3;
    this.exp1Choice4 = exp1Choice4;
    this.exp2 = exp2;
    this.exp3 = exp3;
    this.exp3Choice1 = exp3Choice1;
    this.exp3Choice2 = exp3Choice2;
    this.exp3Choice3 = exp3Choice3;
    this.exp4 = exp4;
    this.exp4Choice1 = exp4Choice1;
    this.exp4Choice2 = exp4Choice2;
    this.exp4Choice3 = exp4Choice3;
    this.exp4Choice4 = exp4Choice4;
    this.exp5 = exp5;
    this.exp5Choice1 = exp5Choice1;
    this.exp5Choice2 = exp5Choice2;
    this.exp5Choice3 = exp5Choice3;
    this.headCreator = headCreator;
    this.imageView18 = imageView18;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.linearLayout = linearLayout;
    this.optAct = optAct;
    this.optBook = optBook;
    this.optChamp = optChamp;
    this.optDate = optDate;
    this.optLocation = optLocation;
    this.optMatch = optMatch;
    this.optPrivacy = optPrivacy;
    this.optReq = optReq;
    this.optSport = optSport;
    this.optTime = optTime;
    this.pickerDate = pickerDate;
    this.pickerTimeFrom = pickerTimeFrom;
    this.pickerTimeTo = pickerTimeTo;
    this.selectedAct = selectedAct;
    this.selectedBook = selectedBook;
    this.selectedChamp = selectedChamp;
    this.selectedDate = selectedDate;
    this.selectedLocation = selectedLocation;
    this.selectedMatch = selectedMatch;
    this.selectedPrivacy = selectedPrivacy;
    this.selectedSport = selectedSport;
    this.selectedTime = selectedTime;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.titleMatch = titleMatch;
    this.toolbarCreateMatch = toolbarCreateMatch;
  }

  /**
   * The subclass decides how storing a new fragment affects rebinding.
   */
  public abstract void setFragment(@Nullable CreateActivityFragment fragment);
  public CreateActivityFragment getFragment() {
    return mFragment;
  }

  /**
   * The view model follows the same pattern: the subclass stores it, and getViewmodel reads it
   * back.
   */
  public abstract void setViewmodel(@Nullable ActivitiesViewModel viewmodel);
  public ActivitiesViewModel getViewmodel() {
    return mViewmodel;
  }
}
