/*
 * Holds the four views of the leaderboard web-view screen, a join button, name and price labels
 * and a WebView, all final and set once by the constructor; it declares no bindable variables and
 * no inflate method.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LeaderboardWebviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button joinButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final WebView webview;

  protected LeaderboardWebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button joinButton, TextView name, TextView price, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinButton = joinButton;
    this.name = name;
    this.price = price;
    this.webview = webview;
  }
}
