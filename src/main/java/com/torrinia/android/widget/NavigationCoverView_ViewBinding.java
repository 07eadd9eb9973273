/*
 * Binds a NavigationCoverView's cover and profile images and its title and subtitle text to views
 * found by id in a source view, then clears those fields on unbind. A binding releases its target
 * once; unbinding again throws.
 */
package com.torrinia.android.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class NavigationCoverView_ViewBinding implements Unbinder {
  private NavigationCoverView target;

  public NavigationCoverView_ViewBinding(NavigationCoverView target, View source) {
    this.target = target;

    // All four lookups search under source, so it must be the inflated hierarchy holding these
    // ids; a missing or mistyped view throws and leaves earlier fields set.
    target.mImageViewCover = Utils.findRequiredViewAsType(source, R.id.imageView_cover, "field 'mImageViewCover'", ImageView.class);
    target.mImageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageView_profile, "field 'mImageViewProfile'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textView_subtitle, "field 'mTextViewSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationCoverView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewCover = null;
    target.mImageViewProfile = null;
    target.mTextViewTitle = null;
    target.mTextViewSubtitle = null;
  }
}
