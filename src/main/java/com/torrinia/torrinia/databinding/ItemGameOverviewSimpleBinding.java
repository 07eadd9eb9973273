/*
 * Holds the views of a simple key/value row, two text views between left and right guidelines,
 * plus the position, value, adapter and key variables that a subclass fills and reads. The views
 * are assigned once at construction and never change.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.adapter.GameOverviewAdapter;

public abstract class ItemGameOverviewSimpleBinding extends ViewDataBinding {
  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final TextView itemKey;

  public final TextView itemValue;

  /**
   * This is a boxed Integer, so it stays null until a position is set.
   */
  protected Integer mPosition;

  protected String mValue;

  protected GameOverviewAdapter mAdapter;

  protected String mKey;

  protected ItemGameOverviewSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeft, Guideline guidelineRight,
      TextView itemKey, TextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.itemKey = itemKey;
    this.itemValue = itemValue;
  }
}
