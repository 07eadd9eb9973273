/*
 * Holds the views of the upcoming-match leaderboard card: club, court and date labels, a circular
 * image and the card itself, all final and fixed at construction. It has no bindable variables, so
 * callers write the views directly, and the inflate methods build the binding from
 * R.layout.leaderboard_upcoming_matches_item.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;
import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.Deprecated;

public abstract class LeaderboardUpcomingMatchesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView courtName;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final CardView item;

  @NonNull
  public final TextView matchDate;

  protected LeaderboardUpcomingMatchesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clubName,
      TextView courtName,
      CircleImageView image,
      CardView item,
      TextView matchDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubName = clubName;
    this.courtName = courtName;
    this.image = image;
    this.item = item;
    this.matchDate = matchDate;
  }

  @NonNull
  public static LeaderboardUpcomingMatchesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component set through DataBindingUtil, which may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LeaderboardUpcomingMatchesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds this binding; when attachToRoot is true, the
    // view is also added to root.
    return ViewDataBinding.<LeaderboardUpcomingMatchesItemBinding>inflateInternal(inflater, R.layout.leaderboard_upcoming_matches_item, root, attachToRoot, component);
  }
}
