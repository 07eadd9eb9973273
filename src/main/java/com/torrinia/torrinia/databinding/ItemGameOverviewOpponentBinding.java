/*
 * Base binding for an opponent row with an image and key and value texts; it keeps the row's five
 * bindable variables for subclasses. The setters are abstract so the implementation can flag which
 * views to refresh. The getters return the stored fields directly, so they show the last value set
 * even before a rebind has run.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.adapter.GameOverviewAdapter;
import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.Integer;
import java.lang.String;

public abstract class ItemGameOverviewOpponentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView itemKey;

  @NonNull
  public final TextView itemValue;

  @Bindable
  protected GameOverviewAdapter mAdapter;

  @Bindable
  protected String mKey;

  @Bindable
  protected String mOpponentImage;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected String mValue;

  /**
   * The views are taken in the order image, key text, value text, and subclasses must pass them in
   * that order.
   */
  protected ItemGameOverviewOpponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView image,
      TextView itemKey,
      TextView itemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.itemKey = itemKey;
    this.itemValue = itemValue;
  }

  public abstract void setAdapter(@Nullable GameOverviewAdapter adapter);

  @Nullable
  public GameOverviewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  public abstract void setOpponentImage(@Nullable String opponentImage);

  @Nullable
  public String getOpponentImage() {
    return mOpponentImage;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }
}
