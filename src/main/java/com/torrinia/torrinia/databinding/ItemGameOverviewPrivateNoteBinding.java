/*
 * Holds the views of a private-note row, an editable text field between two guidelines, plus four
 * variables that a subclass fills through its setters. The views are fixed at construction. The
 * four protected variables stay null until they are set.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.adapter.GameOverviewAdapter;

public abstract class ItemGameOverviewPrivateNoteBinding extends ViewDataBinding {
  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final EditText itemValue;

  protected Integer mPosition;

  protected String mValue;

  protected GameOverviewAdapter mAdapter;

  protected String mKey;

  protected ItemGameOverviewPrivateNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineLeft, Guideline guidelineRight,
      EditText itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.itemValue = itemValue;
  }
}
