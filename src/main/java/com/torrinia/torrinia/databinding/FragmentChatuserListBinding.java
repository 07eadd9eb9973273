/*
 * Declares typed handles for the chat user list layout's views and the two inflate entry points
 * that produce them. The fields are final and filled once by the constructor, whose argument order
 * a subclass must follow. No binding variables are declared. Both inflate overloads end in
 * inflateInternal with R.layout.fragment_chatuser_list.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.torrinia.R;

public abstract class FragmentChatuserListBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final RecyclerView chatUserList;

  public final LinearLayout fragmentContainer;

  public final LinearLayout toolbar;

  public final CardView toolbarWrapper;

  public final TextView tvTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the implementing class passes 0
   * because nothing observable is bound.
   */
  protected FragmentChatuserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, RecyclerView chatUserList, LinearLayout fragmentContainer,
      LinearLayout toolbar, CardView toolbarWrapper, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.chatUserList = chatUserList;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
    this.tvTitle = tvTitle;
  }

  public static FragmentChatuserListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates with a null component, so inflation runs without a custom
    // DataBindingComponent.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentChatuserListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot is forwarded unchanged: with a non-null root and true, the inflated layout is
    // added to that parent.
    return ViewDataBinding.<FragmentChatuserListBinding>inflateInternal(inflater, R.layout.fragment_chatuser_list, root, attachToRoot, component);
  }
}
