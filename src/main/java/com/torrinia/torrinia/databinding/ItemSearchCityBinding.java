/*
 * Holds the views of a city search row: an image, the clickable container and a title, plus the
 * City and CityAdapter that a subclass binds. setAdapter is left abstract for the subclass.
 * getAdapter returns the stored adapter, which is null until one is set.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.player_search.model.City;
import com.torrinia.android.player_search.view.CityAdapter;

public abstract class ItemSearchCityBinding extends ViewDataBinding {
  public final ImageView image;

  public final ConstraintLayout item;

  public final TextView title;

  protected City mObj;

  protected CityAdapter mAdapter;

  protected ItemSearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout item, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.item = item;
    this.title = title;
  }

  public abstract void setAdapter(CityAdapter adapter);
  public CityAdapter getAdapter() {
    return mAdapter;
  }
}
