/*
 * Declares typed view handles and a view-model slot for the favourite-club layout, plus the static
 * inflate entry points. The concrete subclass supplies the views in constructor order and
 * implements setViewModel, which fills the field that getViewModel reads. The four-argument
 * inflate passes a binding component to inflateInternal, which inflates the layout resource and
 * returns its binding.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.onboarding.viewmodel.FavoriteClubViewModel;
import com.torrinia.torrinia.R;

public abstract class FragmentFavoriteClubBinding extends ViewDataBinding {
  public final ImageButton btnClubCancel;

  public final Button btnFindMyClub;

  public final Button btnSkipFavoriteClub;

  public final TextView clubAddress;

  public final RelativeLayout clubCard;

  public final ImageView clubImage;

  public final TextView clubName;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  public final AppCompatImageView imageView;

  public final ScrollView rootScrollView;

  public final TextView subTitle;

  public final TextView title;

  /**
   * Holds whatever a subclass's setViewModel last stored; it is null until then, so getViewModel
   * can return null.
   */
  protected FavoriteClubViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are stored as given, in this order, so they must match the subclass's casts.
   */
  protected FragmentFavoriteClubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClubCancel, Button btnFindMyClub, Button btnSkipFavoriteClub,
      TextView clubAddress, RelativeLayout clubCard, ImageView clubImage, TextView clubName,
      Guideline guidelineLeft, Guideline guidelineRight, AppCompatImageView imageView,
      ScrollView rootScrollView, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClubCancel = btnClubCancel;
    this.btnFindMyClub = btnFindMyClub;
    this.btnSkipFavoriteClub = btnSkipFavoriteClub;
    this.clubAddress = clubAddress;
    this.clubCard = clubCard;
    this.clubImage = clubImage;
    this.clubName = clubName;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageView = imageView;
    this.rootScrollView = rootScrollView;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setViewModel(FavoriteClubViewModel viewModel);
  public FavoriteClubViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentFavoriteClubBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The returned default component is discarded, and the overload below is called with a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentFavoriteClubBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_favorite_club under root, adds the view to root
    // only when attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<FragmentFavoriteClubBinding>inflateInternal(inflater, R.layout.fragment_favorite_club, root, attachToRoot, component);
  }
}
