/*
 * Declares typed references to eight views of a championship item layout and a bindable
 * Championship field for an abstract ViewDataBinding. The constructor passes the component, root
 * and local field count to ViewDataBinding, then stores each view once in a final field in
 * parameter order.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.model.reservation.Championship;

public abstract class LeaderboardChampionshipItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView champAvailability;

  @NonNull
  public final CardView champLabel;

  @NonNull
  public final ImageView checkedIcon;

  /**
   * Typed as CardView despite the name. The ImageView field here is imageChamp.
   */
  @NonNull
  public final CardView image;

  @NonNull
  public final ImageView imageChamp;

  @NonNull
  public final TextView infoChamp;

  @NonNull
  public final ConstraintLayout layoutChamps;

  @NonNull
  public final TextView nameChamp;

  /**
   * Protected, so only this class, its subclasses or its package can write it. No setter is
   * declared in this class.
   */
  @Bindable
  protected Championship mChamp;

  /**
   * Stores each view exactly as passed, without null checks. The parameter order must match the
   * field list.
   */
  protected LeaderboardChampionshipItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView champAvailability, CardView champLabel,
      ImageView checkedIcon, CardView image, ImageView imageChamp, TextView infoChamp,
      ConstraintLayout layoutChamps, TextView nameChamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.champAvailability = champAvailability;
    this.champLabel = champLabel;
    this.checkedIcon = checkedIcon;
    this.image = image;
    this.imageChamp = imageChamp;
    this.infoChamp = infoChamp;
    this.layoutChamps = layoutChamps;
    this.nameChamp = nameChamp;
  }
}
