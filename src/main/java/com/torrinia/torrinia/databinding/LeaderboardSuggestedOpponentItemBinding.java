/*
 * Holds the views of the suggested-opponent leaderboard card: a gradient container, a circular
 * image, the card itself, and name and subtitle labels, all final and fixed at construction. It
 * declares no bindable variables, so callers fill these views directly, and the static inflate
 * methods build the binding from R.layout.leaderboard_suggested_opponent_item.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;
import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.Deprecated;

public abstract class LeaderboardSuggestedOpponentItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final CardView item;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subTitle;

  protected LeaderboardSuggestedOpponentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout gradient,
      CircleImageView image,
      CardView item,
      TextView name,
      TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradient = gradient;
    this.image = image;
    this.item = item;
    this.name = name;
    this.subTitle = subTitle;
  }

  @NonNull
  public static LeaderboardSuggestedOpponentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component set through DataBindingUtil, which may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardSuggestedOpponentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; when attachToRoot is
    // true, the new view is also added to root.
    return ViewDataBinding.<LeaderboardSuggestedOpponentItemBinding>inflateInternal(inflater, R.layout.leaderboard_suggested_opponent_item, root, attachToRoot, component);
  }
}
