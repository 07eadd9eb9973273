/*
 * Holds the views of a club search row: a photo, a favourite marker, the club name and a subtitle
 * arranged around a centre guideline, plus the BaseClubInfo and ClubAdapter that a subclass binds.
 * The views are fixed at construction. setAdapter is abstract, and getAdapter returns the stored
 * adapter, which is null until one is set.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.game_entry.adapter.ClubAdapter;
import com.torrinia.android.game_entry.model.BaseClubInfo;

public abstract class ItemSearchClubBinding extends ViewDataBinding {
  public final Guideline centerGuideline;

  public final ImageView image;

  public final ImageView imgFavorite;

  public final TextView name;

  public final TextView subTitle;

  protected BaseClubInfo mObj;

  protected ClubAdapter mAdapter;

  protected ItemSearchClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, ImageView image, ImageView imgFavorite, TextView name,
      TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.image = image;
    this.imgFavorite = imgFavorite;
    this.name = name;
    this.subTitle = subTitle;
  }

  public abstract void setAdapter(ClubAdapter adapter);
  public ClubAdapter getAdapter() {
    return mAdapter;
  }
}
