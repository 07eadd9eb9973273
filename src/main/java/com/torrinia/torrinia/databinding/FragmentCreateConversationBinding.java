/*
 * Holds the three views of the conversation-creation layout and inflates that layout through the
 * data binding runtime. A subclass passes the mapped views to the constructor, which stores each
 * one as a public final field.
 */
package com.torrinia.torrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.torrinia.torrinia.R;

public abstract class FragmentCreateConversationBinding extends ViewDataBinding {

    public final FlexboxLayout chipsContainer;
    public final RecyclerView recyclerSearchResult;
    public final ProgressBar searchProgressBar;

    protected FragmentCreateConversationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlexboxLayout chipsContainer
        , RecyclerView recyclerSearchResult
        , ProgressBar searchProgressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipsContainer = chipsContainer;
        this.recyclerSearchResult = recyclerSearchResult;
        this.searchProgressBar = searchProgressBar;
    }

  /**
   * The three-argument form passes a null component on to the four-argument form.
   */
  public static FragmentCreateConversationBinding inflate(LayoutInflater inflater,
    ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but inflation goes on without one
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static FragmentCreateConversationBinding inflate(LayoutInflater inflater,
    ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal builds the binding class that the runtime maps to
    // R.layout.fragment_create_conversation, so the cast holds only while that layout maps to a
    // subclass of this type.
    return (FragmentCreateConversationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_conversation, root, attachToRoot, component);
  }

}
