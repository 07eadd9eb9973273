/*
 * Declares the binding for the leaderboard header item layout, which exposes only its title
 * TextView and binds no variables. The static inflate methods create the concrete instance for
 * R.layout.leaderboard_header_item.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

public abstract class LeaderboardHeaderItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  /**
   * The subclass passes in the title view it found in the layout; _localFieldCount is the number
   * of observed fields.
   */
  protected LeaderboardHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static LeaderboardHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Continues with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LeaderboardHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns it typed as this binding.
    return ViewDataBinding.<LeaderboardHeaderItemBinding>inflateInternal(
        inflater, R.layout.leaderboard_header_item, root, attachToRoot, component);
  }
}
