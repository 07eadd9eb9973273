/*
 * Declares the championship row's views (a name text, a check logo and the CardView root) and
 * inflates the championship_item layout into a binding of this type.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.torrinia.R;

import java.lang.Deprecated;

public abstract class ChampionshipItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView champName;

  @NonNull
  public final ImageView checkedLogo;

  @NonNull
  public final CardView item;

  protected ChampionshipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView champName,
      ImageView checkedLogo,
      CardView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.champName = champName;
    this.checkedLogo = checkedLogo;
    this.item = item;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, the row is inflated using the
   * parent's layout params but is not added to it.
   */
  @NonNull
  public static ChampionshipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChampionshipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation is delegated to ViewDataBinding with the layout id, which creates the matching
    // implementation class.
    return ViewDataBinding.<ChampionshipItemBinding>inflateInternal(inflater, R.layout.championship_item, root, attachToRoot, component);
  }
}
