/*
 * Declares the binding for the webview dialog layout. It holds typed references to the close
 * button and web view, and a bindable fragment slot whose setter a subclass supplies. Static
 * factories inflate that layout and return the binding. Callers inflate, then call setFragment so
 * that close clicks have a fragment to act on.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.clubs.WebViewFragmentDialog;
import com.torrinia.torrinia.R;

import java.lang.Deprecated;

public abstract class WebviewDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final WebView webview;

  @Bindable
  protected WebViewFragmentDialog mFragment;

  protected WebviewDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.webview = webview;
  }

  /**
   * Implemented in WebviewDialogFragmentBindingImpl, which stores the value in mFragment and
   * schedules a rebind. Null is accepted and turns close clicks into no-ops.
   */
  public abstract void setFragment(@Nullable WebViewFragmentDialog fragment);

  @Nullable
  public WebViewFragmentDialog getFragment() {
    return mFragment;
  }

  @NonNull
  public static WebviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, so this equals the four-argument form called with
    // getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewDialogFragmentBinding>inflateInternal(inflater, R.layout.webview_dialog_fragment, root, attachToRoot, component);
  }
}
