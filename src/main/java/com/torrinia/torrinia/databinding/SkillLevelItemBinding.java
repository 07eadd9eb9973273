/*
 * Gives typed access to the views of the skill_level_item layout: number, name and description
 * text views, a divider and four guidelines. The implementation subclass assigns each final field
 * once, in its constructor. Callers use inflate; the three-argument form forwards a null component
 * to the four-argument form, which inflates through the data-binding runtime. Here root is
 * declared @NonNull.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public abstract class SkillLevelItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView itnDescription;

  @NonNull
  public final TextView itnName;

  @NonNull
  public final TextView itnNumber;

  /**
   * The number of observed fields goes to ViewDataBinding before any view is stored. The parameter
   * order must match the subclass's casts, because the views arrive by position.
   */
  protected SkillLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, Guideline guideline, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, TextView itnDescription, TextView itnName, TextView itnNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.itnDescription = itnDescription;
    this.itnName = itnName;
    this.itnNumber = itnNumber;
  }

  @NonNull
  public static SkillLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // inflated without a binding component
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SkillLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.skill_level_item and returns the binding the runtime resolves for that
    // layout.
    return ViewDataBinding.<SkillLevelItemBinding>inflateInternal(inflater, R.layout.skill_level_item, root, attachToRoot, component);
  }
}
