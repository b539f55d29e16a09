/*
 * Binds the dialog_restore layout: two messages, a restore button, a cancel button, two dividers
 * and the contents layout inside a FrameLayout root. Either inflate overload creates the tree and
 * passes it to bind. bind resolves every child by id before building the instance, so a binding
 * either has all its views or is never returned. The private rootView and the public
 * restoreRootLayout are one object.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

@SuppressWarnings("unused")
public final class DialogRestoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * restoreButton and restoreCancelButton are FontTextView fields; this class attaches no
   * listeners, so restore and cancel behaviour lives with the caller.
   */
  @NonNull
  public final FontTextView restoreButton;

  @NonNull
  public final FontTextView restoreCancelButton;

  @NonNull
  public final ConstraintLayout restoreContentsLayout;

  @NonNull
  public final View restoreHorizontalDivider;

  @NonNull
  public final FontTextView restoreMessage;

  /**
   * A second text view, separate from restoreMessage; each gets its text from the layout or the
   * caller, not from this binding.
   */
  @NonNull
  public final FontTextView restoreRestartMessage;

  @NonNull
  public final FrameLayout restoreRootLayout;

  @NonNull
  public final View restoreVerticalDivider;

  private DialogRestoreBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView restoreButton, @NonNull FontTextView restoreCancelButton,
      @NonNull ConstraintLayout restoreContentsLayout, @NonNull View restoreHorizontalDivider,
      @NonNull FontTextView restoreMessage, @NonNull FontTextView restoreRestartMessage,
      @NonNull FrameLayout restoreRootLayout, @NonNull View restoreVerticalDivider) {
    this.rootView = rootView;
    this.restoreButton = restoreButton;
    this.restoreCancelButton = restoreCancelButton;
    this.restoreContentsLayout = restoreContentsLayout;
    this.restoreHorizontalDivider = restoreHorizontalDivider;
    this.restoreMessage = restoreMessage;
    this.restoreRestartMessage = restoreRestartMessage;
    this.restoreRootLayout = restoreRootLayout;
    this.restoreVerticalDivider = restoreVerticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate, the same as inflate(inflater, null, false).
   */
  @NonNull
  public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the layout root rather than parent, letting
    // bind cast it to FrameLayout; the manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block with its id and is reported below.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id; restore_button is checked first, so if it and
      // restore_message are both absent the message names restore_button.
      id = R.id.restore_button;
      FontTextView restoreButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.restore_cancel_button;
      FontTextView restoreCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (restoreCancelButton == null) {
        break missingId;
      }

      id = R.id.restore_contents_layout;
      ConstraintLayout restoreContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (restoreContentsLayout == null) {
        break missingId;
      }

      id = R.id.restore_horizontal_divider;
      View restoreHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (restoreHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.restore_message;
      FontTextView restoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (restoreMessage == null) {
        break missingId;
      }

      id = R.id.restore_restart_message;
      FontTextView restoreRestartMessage = ViewBindings.findChildViewById(rootView, id);
      if (restoreRestartMessage == null) {
        break missingId;
      }

      // The root is cast in place of a lookup and id is not updated, so a root that is not a
      // FrameLayout fails with ClassCastException rather than naming an id.
      FrameLayout restoreRootLayout = (FrameLayout) rootView;

      id = R.id.restore_vertical_divider;
      View restoreVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (restoreVerticalDivider == null) {
        break missingId;
      }

      return new DialogRestoreBinding((FrameLayout) rootView, restoreButton, restoreCancelButton,
          restoreContentsLayout, restoreHorizontalDivider, restoreMessage, restoreRestartMessage,
          restoreRootLayout, restoreVerticalDivider);
    }
    // id holds the failed lookup's id; getResourceName turns it into a "package:id/entry" name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
