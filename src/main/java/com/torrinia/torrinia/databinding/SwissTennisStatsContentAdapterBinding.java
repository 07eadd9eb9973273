/*
 * Gives typed access to a row LinearLayout holding a label and an info text view. Instances come
 * from the implementation subclass, which passes the three views to the constructor.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwissTennisStatsContentAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout row;

  /**
   * Stores the views after handing the observed-field count to ViewDataBinding; the parameters
   * arrive by position, in the order info, label, row.
   */
  protected SwissTennisStatsContentAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView info, TextView label, LinearLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.label = label;
    this.row = row;
  }
}
