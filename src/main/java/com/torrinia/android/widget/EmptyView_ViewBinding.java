/*
 * Looks up an EmptyView's icon, message, button and action views by id in a source view and stores
 * them in its fields. Unbind nulls those four fields and drops the target, so the binding can be
 * released only once.
 */
package com.torrinia.android.widget;

import android.view.View;
import android.widget.Button;

import androidapp.torrinia.com.torrinia.ui.customviews.IconFont;
import androidapp.torrinia.com.torrinia.ui.customviews.Text;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view found is of another type, so a layout lacking any of these ids stops the
    // constructor.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.textView_icon, "field 'mIcon'", IconFont.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.textView_message, "field 'mMessage'", Text.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_emptyView, "field 'mButton'", Button.class);
    target.mAction = Utils.findRequiredViewAsType(source, R.id.textView_action, "field 'mAction'", Text.class);
  }

  @Override
  public void unbind() {
    EmptyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mMessage = null;
    target.mButton = null;
    target.mAction = null;
  }
}
