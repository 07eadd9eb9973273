/*
 * Declares the binding for the activities_bottom_filter layout. It holds one public final
 * reference for each view with an id, plus a bindable BottomFilterFragment and ActivitiesViewModel
 * whose setters a subclass implements. Static factories inflate the layout and return the binding.
 * The constructor only stores the views it is handed, so every view lookup and every reaction to
 * the bindable variables happens in the subclass. Callers get an instance through one of the
 * factories and then set the fragment and view model through the abstract setters.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.activities.view.BottomFilterFragment;
import com.torrinia.android.activities.viewmodel.ActivitiesViewModel;
import com.torrinia.torrinia.R;

public abstract class ActivitiesBottomFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  /**
   * exp1 and exp3 are HorizontalScrollViews while exp2 is a LinearLayout. Each field's type
   * follows the view's XML element in the layout, so changing that element changes the type here.
   */
  @NonNull
  public final HorizontalScrollView exp1;

  /**
   * exp1 has four choice fields, exp2 three and exp3 four. Giving another view an id in the layout
   * adds both a field and a constructor parameter.
   */
  @NonNull
  public final LinearLayout exp1Choice1;

  @NonNull
  public final LinearLayout exp1Choice2;

  @NonNull
  public final LinearLayout exp1Choice3;

  @NonNull
  public final LinearLayout exp1Choice4;

  @NonNull
  public final LinearLayout exp2;

  @NonNull
  public final LinearLayout exp2Choice1;

  @NonNull
  public final LinearLayout exp2Choice2;

  @NonNull
  public final LinearLayout exp2Choice3;

  @NonNull
  public final HorizontalScrollView exp3;

  @NonNull
  public final LinearLayout exp3Choice1;

  @NonNull
  public final LinearLayout exp3Choice2;

  @NonNull
  public final LinearLayout exp3Choice3;

  @NonNull
  public final LinearLayout exp3Choice4;

  /**
   * A RecyclerView shows nothing until a LayoutManager and an adapter are set on it, and this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView filterContainer;

  @NonNull
  public final LinearLayout headFilterClose;

  @NonNull
  public final ImageView iconOpt1;

  @NonNull
  public final ImageView iconOpt2;

  @NonNull
  public final ImageView iconOpt3;

  @NonNull
  public final ImageView iconOpt4;

  @NonNull
  public final ImageView iconOpt5;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView locationName;

  /**
   * Five op containers sit alongside five iconOpt and five textOpt views, but there are only three
   * optName views, numbered 2 to 4.
   */
  @NonNull
  public final LinearLayout op1;

  @NonNull
  public final LinearLayout op2;

  @NonNull
  public final LinearLayout op3;

  @NonNull
  public final LinearLayout op4;

  @NonNull
  public final LinearLayout op5;

  @NonNull
  public final LinearLayout optList;

  @NonNull
  public final TextView optName2;

  @NonNull
  public final TextView optName3;

  @NonNull
  public final TextView optName4;

  @NonNull
  public final Button reset;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final TextView textOpt1;

  @NonNull
  public final TextView textOpt2;

  @NonNull
  public final TextView textOpt3;

  @NonNull
  public final TextView textOpt4;

  @NonNull
  public final TextView textOpt5;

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
  public final TextView textView7;

  /**
   * Both variables stay null until their setters run, and the getters return whatever was last
   * set, null included.
   */
  @Bindable
  protected BottomFilterFragment mFragment;

  @Bindable
  protected ActivitiesViewModel mViewmodel;

  /**
   * Parameters follow alphabetical field order and are assigned one to one. Because many share a
   * type, passing two views in swapped positions still compiles but wires the wrong views.
   */
  protected ActivitiesBottomFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, HorizontalScrollView exp1,
      LinearLayout exp1Choice1, LinearLayout exp1Choice2, LinearLayout exp1Choice3,
      LinearLayout exp1Choice4, LinearLayout exp2, LinearLayout exp2Choice1,
      LinearLayout exp2Choice2, LinearLayout exp2Choice3, HorizontalScrollView exp3,
      LinearLayout exp3Choice1, LinearLayout exp3Choice2, LinearLayout exp3Choice3,
      LinearLayout exp3Choice4, RecyclerView filterContainer, LinearLayout headFilterClose,
      ImageView iconOpt1, ImageView iconOpt2, ImageView iconOpt3, ImageView iconOpt4,
      ImageView iconOpt5, ImageView imageView8, TextView locationName, LinearLayout op1,
      LinearLayout op2, LinearLayout op3, LinearLayout op4, LinearLayout op5, LinearLayout optList,
      TextView optName2, TextView optName3, TextView optName4, Button reset, ImageView separator,
      Switch switch1, TextView textOpt1, TextView textOpt2, TextView textOpt3, TextView textOpt4,
      TextView textOpt5, TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, TextView textView15, TextView textView16, TextView textView7) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.exp1 = exp1;
    this.exp1Choice1 = exp1Choice1;
    this.exp1Choice2 = exp1Choice2;
    this.exp1Choice3 = exp1Choice3;
    this.exp1Choice4 = exp1Choice4;
    this.exp2 = exp2;
    this.exp2Choice1 = exp2Choice1;
    this.exp2Choice2 = exp2Choice2;
    this.exp2Choice3 = exp2Choice3;
    this.exp3 = exp3;
    this.exp3Choice1 = exp3Choice1;
    this.exp3Choice2 = exp3Choice2;
    this.exp3Choice3 = exp3Choice3;
    this.exp3Choice4 = exp3Choice4;
    this.filterContainer = filterContainer;
    this.headFilterClose = headFilterClose;
    this.iconOpt1 = iconOpt1;
    this.iconOpt2 = iconOpt2;
    this.iconOpt3 = iconOpt3;
    this.iconOpt4 = iconOpt4;
    this.iconOpt5 = iconOpt5;
    this.imageView8 = imageView8;
    this.locationName = locationName;
    this.op1 = op1;
    this.op2 = op2;
    this.op3 = op3;
    this.op4 = op4;
    this.op5 = op5;
    this.optList = optList;
    this.optName2 = optName2;
    this.optName3 = optName3;
    this.optName4 = optName4;
    this.reset = reset;
    this.separator = separator;
    this.switch1 = switch1;
    this.textOpt1 = textOpt1;
    this.textOpt2 = textOpt2;
    this.textOpt3 = textOpt3;
    this.textOpt4 = textOpt4;
    this.textOpt5 = textOpt5;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView7 = textView7;
  }

  /**
   * The subclass stores the fragment and decides what rebinding a new one triggers.
   */
  public abstract void setFragment(@Nullable BottomFilterFragment fragment);
  public BottomFilterFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewmodel(@Nullable ActivitiesViewModel viewmodel);
  public ActivitiesViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitiesBottomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null binding component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivitiesBottomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, a non-null root only
    // provides layout parameters. getRoot on the returned binding gives the inflated view.
    return ViewDataBinding.<ActivitiesBottomFilterBinding>inflateInternal(inflater, R.layout.activities_bottom_filter, root, attachToRoot, component);
  }
}
