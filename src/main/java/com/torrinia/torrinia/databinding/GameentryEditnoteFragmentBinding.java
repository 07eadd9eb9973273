/*
 * Base binding for a note-editing layout; it holds the loading spinner and the note text field,
 * which subclasses supply through the constructor.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torrinia.android.search.GcAVLoadingIndicatorView;

public abstract class GameentryEditnoteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GcAVLoadingIndicatorView loadingSpinner;

  @NonNull
  public final EditText newNote;

  protected GameentryEditnoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GcAVLoadingIndicatorView loadingSpinner,
      EditText newNote) {
    // _localFieldCount is passed on to ViewDataBinding, which uses it for its watched observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.newNote = newNote;
  }
}
