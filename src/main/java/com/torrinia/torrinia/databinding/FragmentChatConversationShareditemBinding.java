/*
 * Declares the views of the fragment_chat_conversation_shareditem layout as public final fields
 * and holds a ConversationSharedItemFragment variable. A concrete subclass receives the views
 * through the protected constructor and implements setFragment, while getFragment returns whatever
 * that setter stored. The static inflate methods create the binding through
 * ViewDataBinding.inflateInternal with this layout id.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.android.sharing.ConversationSharedItemFragment;
import com.torrinia.torrinia.R;

public abstract class FragmentChatConversationShareditemBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final CardView cardView3;

  public final LinearLayout fragmentContainer;

  public final FrameLayout loadingBackground;

  public final GcAVLoadingIndicatorView loadingSpinner;

  public final RecyclerView messageListRecycler;

  public final Button shareButton;

  public final LinearLayout toolbar;

  public final CardView toolbarWrapper;

  public final TextView tvTitle;

  /**
   * Set only through the subclass's setFragment; it stays null until then, and getFragment returns
   * that null.
   */
  protected ConversationSharedItemFragment mFragment;

  /**
   * Every view argument is stored unchanged; _localFieldCount tells ViewDataBinding how many
   * observables the subclass will register.
   */
  protected FragmentChatConversationShareditemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, CardView cardView3,
      LinearLayout fragmentContainer, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, RecyclerView messageListRecycler, Button shareButton,
      LinearLayout toolbar, CardView toolbarWrapper, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.cardView3 = cardView3;
    this.fragmentContainer = fragmentContainer;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.messageListRecycler = messageListRecycler;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
    this.toolbarWrapper = toolbarWrapper;
    this.tvTitle = tvTitle;
  }

  public static FragmentChatConversationShareditemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentChatConversationShareditemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.fragment_chat_conversation_shareditem into root, attached only when
    // attachToRoot is true, and returns the binding made for it.
    return ViewDataBinding.<FragmentChatConversationShareditemBinding>inflateInternal(inflater, R.layout.fragment_chat_conversation_shareditem, root, attachToRoot, component);
  }

  /**
   * Implemented by the concrete binding, which decides whether setting the fragment also triggers
   * a rebind.
   */
  public abstract void setFragment(ConversationSharedItemFragment Fragment);
  /**
   * Returns the field directly, so it reflects the last value passed to setFragment, or null if
   * none was set.
   */
  public ConversationSharedItemFragment getFragment() {
    return mFragment;
  }
}
