/*
 * Gives typed access to a section with a title text view and a RecyclerView named
 * contentContainer. The implementation subclass supplies both views, by position, through the
 * constructor.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SwissTennisStatsSectionAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentContainer;

  @NonNull
  public final TextView sectionTitle;

  /**
   * The observed-field count goes to ViewDataBinding before the two views are stored.
   */
  protected SwissTennisStatsSectionAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contentContainer, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.sectionTitle = sectionTitle;
  }
}
