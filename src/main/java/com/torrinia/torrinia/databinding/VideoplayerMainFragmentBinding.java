/*
 * Declares the binding for a video search screen: a clear button, a search field, a progress bar
 * and a RecyclerView for results, plus a MediaViewMainFragment variable. The subclass supplies the
 * four views through the constructor and implements setFragment; getFragment returns what was last
 * set.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.mediaviewplayer.MediaViewMainFragment;

public abstract class VideoplayerMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final RecyclerView videosContainer;

  /**
   * The fragment that the clear button's click is forwarded to; null until setFragment runs.
   */
  @Bindable
  protected MediaViewMainFragment mFragment;

  protected VideoplayerMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClear,
      EditText searchInput,
      ProgressBar searchProgressBar,
      RecyclerView videosContainer) {
    // The four views are assigned after super, and being final they are fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.searchInput = searchInput;
    this.searchProgressBar = searchProgressBar;
    this.videosContainer = videosContainer;
  }

  public abstract void setFragment(@Nullable MediaViewMainFragment fragment);

  @Nullable
  public MediaViewMainFragment getFragment() {
    return mFragment;
  }
}
