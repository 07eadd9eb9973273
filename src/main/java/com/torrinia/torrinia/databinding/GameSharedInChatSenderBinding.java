/*
 * Holds typed references to the views of a chat item layout whose root is a ConstraintLayout. bind
 * looks up nine required child views by resource id in a fixed order. At the first lookup that
 * returns null it stops and throws a NullPointerException naming that view's resource; otherwise
 * it builds the binding from all nine. No data is bound here: callers read the public fields and
 * getRoot.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torrinia.torrinia.R;

public final class GameSharedInChatSenderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final RecyclerView matchContainer;

  @NonNull
  public final TextView textMessageBody;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  private GameSharedInChatSenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card1,
      @NonNull CardView card2,
      @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3,
      @NonNull RecyclerView matchContainer,
      @NonNull TextView textMessageBody,
      @NonNull TextView textView35,
      @NonNull TextView textView36) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.matchContainer = matchContainer;
    this.textMessageBody = textMessageBody;
    this.textView35 = textView35;
    this.textView36 = textView36;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static GameSharedInChatSenderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; reaching the
    // return inside it means all nine views were found.
    missingId: {
      id = R.id.card1;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null if no
      // view has it.
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.match_container;
      RecyclerView matchContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchContainer == null) {
        break missingId;
      }

      id = R.id.textMessageBody;
      TextView textMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (textMessageBody == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new GameSharedInChatSenderBinding((ConstraintLayout) rootView, card1, card2, layout1, layout2, layout3, matchContainer, textMessageBody, textView35, textView36);
    }
    // Turns the numeric id into its resource name for the message; for example, if layout2 is
    // absent, id still holds R.id.layout2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
