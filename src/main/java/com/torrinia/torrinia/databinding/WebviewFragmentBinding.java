/*
 * Declares the binding for the plain webview layout. It holds a typed reference to its web view
 * and a bindable fragment slot set through an abstract setter. Static factories inflate the layout
 * and return the binding. Unlike the dialog binding, it has no close button and no click path.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.clubs.WebViewFragment;
import com.torrinia.torrinia.R;

import java.lang.Deprecated;

public abstract class WebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @Bindable
  protected WebViewFragment mFragment;

  protected WebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  /**
   * Implemented in WebviewFragmentBindingImpl, which stores the value and schedules a rebind. Null
   * is accepted.
   */
  public abstract void setFragment(@Nullable WebViewFragment fragment);

  @Nullable
  public WebViewFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.webview_fragment and returns its binding, attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<WebviewFragmentBinding>inflateInternal(inflater, R.layout.webview_fragment, root, attachToRoot, component);
  }
}
