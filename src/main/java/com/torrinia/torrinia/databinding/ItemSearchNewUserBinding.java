/*
 * Holds the views of a new-user search row, an image and a name, plus the Player and
 * OpponentAdapter that a subclass binds. setAdapter is abstract, so the subclass decides how a new
 * adapter is applied. getAdapter returns the stored adapter, which is null until one is set.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.adapter.OpponentAdapter;
import com.torrinia.android.model.Player;

public abstract class ItemSearchNewUserBinding extends ViewDataBinding {
  public final ImageView image;

  public final TextView name;

  protected Player mObj;

  protected OpponentAdapter mAdapter;

  protected ItemSearchNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.name = name;
  }

  public abstract void setAdapter(OpponentAdapter adapter);
  public OpponentAdapter getAdapter() {
    return mAdapter;
  }
}
