/*
 * Gives typed access to the ten views of a chat-sender layout whose root is a ConstraintLayout,
 * without inflating anything itself. bind takes a view tree that is already inflated, looks up the
 * nine children by id in a fixed order, and only builds the binding when all of them are found. If
 * any lookup fails it throws a NullPointerException naming the first missing id, so a partially
 * filled binding is never returned. getRoot hands back the same root view that was passed to bind.
 */
package com.torrinia.torrinia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.torrinia.torrinia.R;

public final class SlotSharedInChatSenderBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final TextView textMessageBody;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  /**
   * Private, so the only way to build an instance is bind, which has already checked every
   * argument for null.
   */
  private SlotSharedInChatSenderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull ImageView imageView30, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull TextView textMessageBody, @NonNull TextView textView27,
      @NonNull TextView textView29) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.imageView30 = imageView30;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.textMessageBody = textMessageBody;
    this.textView27 = textView27;
    this.textView29 = textView29;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotSharedInChatSenderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it names the view that was
    // missing.
    int id;
    // Every break leaves this labeled block, skips the return and reaches the throw below. Lookups
    // run in the listed order, so when several views are missing only the first one, card1 first,
    // is reported.
    missingId: {
      id = R.id.card1;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none has it.
      CardView card1 = ViewBindings.findChildViewById(rootView, R.id.card1);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, R.id.card2);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, R.id.imageView30);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, R.id.layout1);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, R.id.layout2);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, R.id.layout3);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.textMessageBody;
      TextView textMessageBody = ViewBindings.findChildViewById(rootView, R.id.textMessageBody);
      if (textMessageBody == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, R.id.textView27);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, R.id.textView29);
      if (textView29 == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other view type fails here with a
      // ClassCastException, after all the lookups have succeeded.
      return new SlotSharedInChatSenderBinding((ConstraintLayout) rootView, card1, card2, imageView30,
          layout1, layout2, layout3, textMessageBody, textView27, textView29);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view, for example the textView27 entry, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
