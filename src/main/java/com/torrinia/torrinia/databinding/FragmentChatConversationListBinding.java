/*
 * Declares the seven views of the fragment_chat_conversation_list layout as public final fields,
 * with no data-binding variables. A concrete subclass supplies the views through the protected
 * constructor, and the static inflate methods create it through ViewDataBinding.inflateInternal
 * with that layout id.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public abstract class FragmentChatConversationListBinding extends ViewDataBinding {
  public final RecyclerView conversationsRecycler;

  public final RelativeLayout emptyConversationList;

  public final FloatingActionButton fabNewConversation;

  public final FrameLayout fragmentContainer;

  public final FrameLayout loadingBackground;

  public final GcAVLoadingIndicatorView loadingSpinner;

  public final TextView noConversation;

  /**
   * Each view argument is stored as-is in its field; _localFieldCount goes to ViewDataBinding as
   * the number of observables the subclass tracks.
   */
  protected FragmentChatConversationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView conversationsRecycler,
      RelativeLayout emptyConversationList, FloatingActionButton fabNewConversation,
      FrameLayout fragmentContainer, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, TextView noConversation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationsRecycler = conversationsRecycler;
    this.emptyConversationList = emptyConversationList;
    this.fabNewConversation = fabNewConversation;
    this.fragmentContainer = fragmentContainer;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.noConversation = noConversation;
  }

  public static FragmentChatConversationListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentChatConversationListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.fragment_chat_conversation_list into root, attached only when attachToRoot
    // is true, and returns the resulting binding.
    return ViewDataBinding.<FragmentChatConversationListBinding>inflateInternal(inflater, R.layout.fragment_chat_conversation_list, root, attachToRoot, component);
  }
}
