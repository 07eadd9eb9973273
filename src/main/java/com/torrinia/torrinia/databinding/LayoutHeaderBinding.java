/*
 * Wraps an inflated header view and exposes its app bar, check button, toolbar and skip text as
 * fields; bind looks each one up by id under the given root and builds the wrapper only when all
 * four are found.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.torrinia.R;

public final class LayoutHeaderBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton btnCheck;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSkip;

  private LayoutHeaderBinding(@NonNull View rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageButton btnCheck, @NonNull Toolbar toolbar, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCheck = btnCheck;
    this.toolbar = toolbar;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the return with id still holding the
    // missing view's id; lookups stop at the first miss.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      ImageButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      return new LayoutHeaderBinding(rootView, appbar, btnCheck, toolbar, tvSkip);
    }
    // Example: with no R.id.toolbar child, id holds that resource at the break and the thrown
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
