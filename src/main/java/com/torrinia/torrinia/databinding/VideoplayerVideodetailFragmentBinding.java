/*
 * Declares the binding for a video detail screen: a toolbar, a JCVideoPlayerStandard player, name,
 * info and live TextViews, a Lottie loading animation, a ListView and a RecyclerView, all inside a
 * ConstraintLayout. The subclass passes the nine views to the constructor, which stores each in a
 * public final field. No variables are declared.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public abstract class VideoplayerVideodetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView live;

  @NonNull
  public final LottieAnimationView loadingView;

  /**
   * mainLayout is the layout's root view itself, not a child.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ListView playerList;

  /**
   * Despite its name, this field holds a RecyclerView, not an adapter.
   */
  @NonNull
  public final RecyclerView playersAdapter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView videoinfo;

  @NonNull
  public final TextView videoname;

  @NonNull
  public final JCVideoPlayerStandard videoplayer;

  protected VideoplayerVideodetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView live,
      LottieAnimationView loadingView,
      ConstraintLayout mainLayout,
      ListView playerList,
      RecyclerView playersAdapter,
      Toolbar toolbar,
      TextView videoinfo,
      TextView videoname,
      JCVideoPlayerStandard videoplayer) {
    // The fields are assigned after super and never change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.live = live;
    this.loadingView = loadingView;
    this.mainLayout = mainLayout;
    this.playerList = playerList;
    this.playersAdapter = playersAdapter;
    this.toolbar = toolbar;
    this.videoinfo = videoinfo;
    this.videoname = videoname;
    this.videoplayer = videoplayer;
  }
}
