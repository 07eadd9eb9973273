/*
 * Looks up six views of an AutoCompleteFragment's layout by id, casts each to its widget type and
 * stores it in the fragment. unbind sets all six fields to null and forgets the fragment. The
 * constructor must run before the fragment reads these fields, and unbind may run only once, since
 * a second call throws IllegalStateException.
 */
package com.torrinia.android.search;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrinia.torrinia.R;

public class AutoCompleteFragment_ViewBinding implements Unbinder {
  private AutoCompleteFragment target;

  public AutoCompleteFragment_ViewBinding(AutoCompleteFragment target, View source) {
    this.target = target;

    target.mAutoCompleteRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_autocomplete, "field 'mAutoCompleteRecycler'", RecyclerView.class);
    target.mNearByBtn = Utils.findRequiredViewAsType(source, R.id.btn_nearby, "field 'mNearByBtn'", Button.class);
    target.mRecentSearchesTitle = Utils.findRequiredViewAsType(source, R.id.text_recent_searches, "field 'mRecentSearchesTitle'", TextView.class);
    // The input is typed as AutoCompleteTextView, so a plain EditText at this id would fail the
    // type check and throw instead of binding.
    target.mAutoCompleteInput = Utils.findRequiredViewAsType(source, R.id.autocomplete_input, "field 'mAutoCompleteInput'", AutoCompleteTextView.class);
    target.mBtnClearText = Utils.findRequiredViewAsType(source, R.id.btn_clear_text, "field 'mBtnClearText'", ImageButton.class);
    target.mSearchProgressBar = Utils.findRequiredViewAsType(source, R.id.search_progress_bar, "field 'mSearchProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AutoCompleteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what makes the null check above reject a later call.
    this.target = null;

    target.mAutoCompleteRecycler = null;
    target.mNearByBtn = null;
    target.mRecentSearchesTitle = null;
    target.mAutoCompleteInput = null;
    target.mBtnClearText = null;
    target.mSearchProgressBar = null;
  }
}
