/*
 * Holds the views of a practice item row, a key label and a network switch, plus four bindable
 * values: adapter, key, position and switcher. The getters return the stored fields, while the
 * setters are abstract, so a subclass must both store each value and schedule the views to be
 * refreshed.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.adapter.GameOverviewAdapter;

import java.lang.Boolean;
import java.lang.Integer;
import java.lang.String;

public abstract class ItemGameOverviewPracticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemKey;

  @NonNull
  public final Switch networkSwitch;

  @Bindable
  protected GameOverviewAdapter mAdapter;

  @Bindable
  protected String mKey;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected Boolean mSwitcher;

  protected ItemGameOverviewPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemKey,
      Switch networkSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemKey = itemKey;
    this.networkSwitch = networkSwitch;
  }

  /**
   * Implementations must assign mAdapter themselves, because getAdapter only returns the field and
   * never computes it.
   */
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

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSwitcher(@Nullable Boolean switcher);

  @Nullable
  public Boolean getSwitcher() {
    return mSwitcher;
  }
}
