/*
 * Declares the view handles and the single binding variable for the choose-chat-conversation
 * layout, plus its inflate entry points. The view fields are final and set once in the
 * constructor. mFragment is the only mutable state: the subclass's setFragment writes it and
 * getFragment reads it back. Both inflate overloads end in inflateInternal with
 * R.layout.fragment_choose_chat_conversation_list and return the result typed as this class.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.android.sharing.ChooseChatConversationFragment;
import com.torrinia.torrinia.R;

public abstract class FragmentChooseChatConversationListBinding extends ViewDataBinding {
  public final ImageButton btnBackScreen;

  public final ImageButton btnClearSearchInput;

  public final RecyclerView chatRecycler;

  public final TextView hint;

  public final FrameLayout loadingBackground;

  public final GcAVLoadingIndicatorView loadingSpinner;

  public final RecyclerView playerRecycler;

  public final EditText searchInput;

  public final ProgressBar searchProgressBar;

  public final Toolbar toolbar2;

  /**
   * This is null until setFragment, or setVariable with the matching id, runs, and getFragment
   * returns it unchanged.
   */
  protected ChooseChatConversationFragment mFragment;

  /**
   * The view parameters are ordered alphabetically by field name, btnBackScreen first and toolbar2
   * last. The implementing class's casts must line up with this order, or a view of the wrong type
   * reaches a field.
   */
  protected FragmentChooseChatConversationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBackScreen, ImageButton btnClearSearchInput,
      RecyclerView chatRecycler, TextView hint, FrameLayout loadingBackground,
      GcAVLoadingIndicatorView loadingSpinner, RecyclerView playerRecycler, EditText searchInput,
      ProgressBar searchProgressBar, Toolbar toolbar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackScreen = btnBackScreen;
    this.btnClearSearchInput = btnClearSearchInput;
    this.chatRecycler = chatRecycler;
    this.hint = hint;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.playerRecycler = playerRecycler;
    this.searchInput = searchInput;
    this.searchProgressBar = searchProgressBar;
    this.toolbar2 = toolbar2;
  }

  /**
   * Left abstract so that the implementing class decides what storing the fragment triggers.
   */
  public abstract void setFragment(ChooseChatConversationFragment Fragment);
  public ChooseChatConversationFragment getFragment() {
    return mFragment;
  }

  public static FragmentChooseChatConversationListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component means inflation proceeds without a custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentChooseChatConversationListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id fixes which XML is inflated, and the returned binding must be the class whose
    // casts match that layout's slots.
    return ViewDataBinding.<FragmentChooseChatConversationListBinding>inflateInternal(inflater, R.layout.fragment_choose_chat_conversation_list, root, attachToRoot, component);
  }
}
