/*
 * Binds the one RecyclerView of a BaseSelectionFragment and clears it again on unbind.
 */
package com.torrinia.android.reservations;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class BaseSelectionFragment_ViewBinding implements Unbinder {
  private BaseSelectionFragment target;

  public BaseSelectionFragment_ViewBinding(BaseSelectionFragment target, View source) {
    this.target = target;

    // The lookup is optional, so if source has no view with this id the field is set to null
    // instead of throwing, and callers must cope with a null recycler.
    target.mSelectionRecycler = Utils.findOptionalViewAsType(source, R.id.payment_methods_recycler, "field 'mSelectionRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectionRecycler = null;
  }
}
