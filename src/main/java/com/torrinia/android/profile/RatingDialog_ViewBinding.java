/*
 * Connects a RatingDialog to the views of its inflated layout and later releases them. The
 * constructor looks up eleven views by id in the given source view and stores each one, cast to
 * its widget type, in a field of the dialog. unbind sets those same fields back to null. The only
 * state the binding keeps is the dialog reference, so it must be built before the dialog reads the
 * fields, and it may be unbound at most once.
 */
package com.torrinia.android.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class RatingDialog_ViewBinding implements Unbinder {
  private RatingDialog target;

  public RatingDialog_ViewBinding(RatingDialog target, View source) {
    this.target = target;

    // Each lookup is required. If source has no view with the id, or the view is not of the given
    // class, ButterKnife throws an IllegalStateException that quotes the field description, so the
    // layout must contain all eleven ids.
    target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", ScrollView.class);
    target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mBtnRate = Utils.findRequiredViewAsType(source, R.id.btn_rate, "field 'mBtnRate'", Button.class);
    target.mBtnLater = Utils.findRequiredViewAsType(source, R.id.btn_later, "field 'mBtnLater'", Button.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    target.mLlFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    target.mRlSendMessage = Utils.findRequiredViewAsType(source, R.id.rl_send_message, "field 'mRlSendMessage'", RelativeLayout.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", Button.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    RatingDialog target = this.target;
    // A second unbind finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mIvTitle = null;
    target.mTvTitle = null;
    target.mTvDescription = null;
    target.mBtnRate = null;
    target.mBtnLater = null;
    target.mEtFeedback = null;
    target.mLlFeedback = null;
    target.mRlSendMessage = null;
    target.mBtnSend = null;
    target.mBtnCancel = null;
  }
}
