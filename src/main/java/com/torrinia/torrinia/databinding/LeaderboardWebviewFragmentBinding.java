package com.torrinia.torrinia.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LeaderboardWebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected LeaderboardWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }
}
