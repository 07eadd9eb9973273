/*
 * Abstract binding for the select-winner screen. It holds the two player cards with their photos
 * and name texts, the match result layout and the included header's binding, all set once in the
 * constructor. Being abstract, it leaves setVariable, executeBindings and the other
 * ViewDataBinding hooks to a concrete subclass.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class GameentrySelectwinnerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvFirstPlayer;
  @NonNull
  public final CardView cvSecondPlayer;
  @NonNull
  public final CircleImageView ivPhotoFirstPlayer;
  @NonNull
  public final CircleImageView ivPhotoSecondPlayer;
  @NonNull
  public final LayoutHeaderBinding layoutHeader;
  @NonNull
  public final LinearLayout matchResultLayout;
  @NonNull
  public final TextView tvNameFirstPlayer;
  @NonNull
  public final TextView tvNameSecondPlayer;
  protected GameentrySelectwinnerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvFirstPlayer, CardView cvSecondPlayer,
      CircleImageView ivPhotoFirstPlayer, CircleImageView ivPhotoSecondPlayer,
      LayoutHeaderBinding layoutHeader, LinearLayout matchResultLayout, TextView tvNameFirstPlayer,
      TextView tvNameSecondPlayer) {
    // _localFieldCount tells ViewDataBinding how many observed local fields to make room for.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFirstPlayer = cvFirstPlayer;
    this.cvSecondPlayer = cvSecondPlayer;
    this.ivPhotoFirstPlayer = ivPhotoFirstPlayer;
    this.ivPhotoSecondPlayer = ivPhotoSecondPlayer;
    this.layoutHeader = layoutHeader;
    this.matchResultLayout = matchResultLayout;
    this.tvNameFirstPlayer = tvNameFirstPlayer;
    this.tvNameSecondPlayer = tvNameSecondPlayer;
  }
}
