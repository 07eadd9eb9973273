/*
 * Base binding for a photo item with one image view and one bindable adapter variable, whose
 * setter subclasses implement.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.adapter.GameOverviewAdapter;

public abstract class ItemGameOverviewPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * getAdapter returns this field as last set, and the subclass also reads it to choose the image
   * and to handle clicks.
   */
  @Bindable
  protected GameOverviewAdapter mAdapter;

  protected ItemGameOverviewPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setAdapter(@Nullable GameOverviewAdapter adapter);

  @Nullable
  public GameOverviewAdapter getAdapter() {
    return mAdapter;
  }
}
