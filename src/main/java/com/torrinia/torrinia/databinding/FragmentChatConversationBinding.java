/*
 * Declares the views of the fragment_chat_conversation layout as public final fields and holds a
 * ConversationFragment variable for a concrete subclass to set. Subclasses pass every view through
 * the protected constructor, and the static inflate methods build the concrete binding by handing
 * the layout id to ViewDataBinding.inflateInternal. The two sender previews, gameToBeSent and
 * slotToBeSent, are nested bindings of included layouts rather than plain views.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.torrinia.android.chat.ui.view.ConversationFragment;
import com.torrinia.android.search.GcAVLoadingIndicatorView;
import com.torrinia.torrinia.R;

public abstract class FragmentChatConversationBinding extends ViewDataBinding {
  public final AppBarLayout appbar;

  public final ImageButton buttonChatboxSend;

  public final EditText edittextChatbox;

  /**
   * A nested binding for an included layout; it is null when the included view was not found
   * during mapping.
   */
  public final GameSharedInChatSenderBinding gameToBeSent;

  public final LinearLayout internetConnectionStatusBarLayout;

  public final TextView internetConnectionStatusBarText;

  public final LinearLayout jumpToLatest;

  public final LinearLayout layoutChatbox;

  public final FrameLayout loadingBack;

  public final GcAVLoadingIndicatorView loadingSpin;

  public final LottieAnimationView loadingView;

  public final RecyclerView messageListRecycler;

  public final RelativeLayout relativeLayout2;

  public final Button shareButton;

  /**
   * Also a nested binding, and likewise null when its included view is absent.
   */
  public final SlotSharedInChatSenderBinding slotToBeSent;

  public final Toolbar toolbar;

  public final TextView typingNotificator;

  public final View view;

  /**
   * Written only through the abstract setFragment, so its value depends on the subclass; nothing
   * in this class reads it.
   */
  protected ConversationFragment mFragment;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass will register; every
   * view argument is stored unchanged in its matching field.
   */
  protected FragmentChatConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageButton buttonChatboxSend, EditText edittextChatbox,
      GameSharedInChatSenderBinding gameToBeSent, LinearLayout internetConnectionStatusBarLayout,
      TextView internetConnectionStatusBarText, LinearLayout jumpToLatest,
      LinearLayout layoutChatbox, FrameLayout loadingBack, GcAVLoadingIndicatorView loadingSpin,
      LottieAnimationView loadingView, RecyclerView messageListRecycler,
      RelativeLayout relativeLayout2, Button shareButton,
      SlotSharedInChatSenderBinding slotToBeSent, Toolbar toolbar, TextView typingNotificator,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonChatboxSend = buttonChatboxSend;
    this.edittextChatbox = edittextChatbox;
    this.gameToBeSent = gameToBeSent;
    this.internetConnectionStatusBarLayout = internetConnectionStatusBarLayout;
    this.internetConnectionStatusBarText = internetConnectionStatusBarText;
    this.jumpToLatest = jumpToLatest;
    this.layoutChatbox = layoutChatbox;
    this.loadingBack = loadingBack;
    this.loadingSpin = loadingSpin;
    this.loadingView = loadingView;
    this.messageListRecycler = messageListRecycler;
    this.relativeLayout2 = relativeLayout2;
    this.shareButton = shareButton;
    this.slotToBeSent = slotToBeSent;
    this.toolbar = toolbar;
    this.typingNotificator = typingNotificator;
    this.view = view;
  }

  public static FragmentChatConversationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The overload below is called with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentChatConversationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_chat_conversation into root (attached only when
    // attachToRoot is true) and returns the binding created for that layout.
    return ViewDataBinding.<FragmentChatConversationBinding>inflateInternal(inflater, R.layout.fragment_chat_conversation, root, attachToRoot, component);
  }

  /**
   * Variable setter that concrete subclasses must implement; the data-binding variable id for it
   * is handled in the subclass's setVariable.
   */
  public abstract void setFragment(ConversationFragment Fragment);
}
