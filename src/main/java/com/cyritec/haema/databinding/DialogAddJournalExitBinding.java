/*
 * Holds typed references into the journal-exit dialog layout: three FontTextViews, two divider
 * views, an inner ConstraintLayout and the root frame. inflate builds the tree and calls bind.
 * bind fetches each child by id in a fixed order and leaves the labeled block on the first miss,
 * so the error names that id. Views are looked up once here, and dialog code reads the final
 * fields directly.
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

public final class DialogAddJournalExitBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as addJournalExitRootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView addJournalExitButton;

  @NonNull
  public final View addJournalExitHorizontalDivider;

  @NonNull
  public final ConstraintLayout addJournalExitInnerLayout;

  @NonNull
  public final FontTextView addJournalExitKeepWritingButton;

  @NonNull
  public final FontTextView addJournalExitMessage;

  /**
   * Not a looked-up child: bind fills it by casting the root itself.
   */
  @NonNull
  public final FrameLayout addJournalExitRootLayout;

  @NonNull
  public final View addJournalExitVerticalDivider;

  private DialogAddJournalExitBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView addJournalExitButton,
      @NonNull View addJournalExitHorizontalDivider,
      @NonNull ConstraintLayout addJournalExitInnerLayout,
      @NonNull FontTextView addJournalExitKeepWritingButton,
      @NonNull FontTextView addJournalExitMessage, @NonNull FrameLayout addJournalExitRootLayout,
      @NonNull View addJournalExitVerticalDivider) {
    this.rootView = rootView;
    this.addJournalExitButton = addJournalExitButton;
    this.addJournalExitHorizontalDivider = addJournalExitHorizontalDivider;
    this.addJournalExitInnerLayout = addJournalExitInnerLayout;
    this.addJournalExitKeepWritingButton = addJournalExitKeepWritingButton;
    this.addJournalExitMessage = addJournalExitMessage;
    this.addJournalExitRootLayout = addJournalExitRootLayout;
    this.addJournalExitVerticalDivider = addJournalExitVerticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddJournalExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddJournalExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root rather than parent. The
    // addView below attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_journal_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddJournalExitBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.add_journal_exit_button;
      // findChildViewById searches all descendants, not just direct children, and yields null when
      // the id is absent. A view of another type under this id throws ClassCastException.
      FontTextView addJournalExitButton = ViewBindings.findChildViewById(rootView, id);
      if (addJournalExitButton == null) {
        break missingId;
      }

      id = R.id.add_journal_exit_horizontal_divider;
      View addJournalExitHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (addJournalExitHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.add_journal_exit_inner_layout;
      ConstraintLayout addJournalExitInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (addJournalExitInnerLayout == null) {
        break missingId;
      }

      id = R.id.add_journal_exit_keep_writing_button;
      FontTextView addJournalExitKeepWritingButton = ViewBindings.findChildViewById(rootView, id);
      if (addJournalExitKeepWritingButton == null) {
        break missingId;
      }

      id = R.id.add_journal_exit_message;
      FontTextView addJournalExitMessage = ViewBindings.findChildViewById(rootView, id);
      if (addJournalExitMessage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after the first five ids were found.
      FrameLayout addJournalExitRootLayout = (FrameLayout) rootView;

      id = R.id.add_journal_exit_vertical_divider;
      View addJournalExitVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (addJournalExitVerticalDivider == null) {
        break missingId;
      }

      return new DialogAddJournalExitBinding((FrameLayout) rootView, addJournalExitButton,
          addJournalExitHorizontalDivider, addJournalExitInnerLayout,
          addJournalExitKeepWritingButton, addJournalExitMessage, addJournalExitRootLayout,
          addJournalExitVerticalDivider);
    }
    // Reached only on a miss. If the message and the vertical divider are both absent, the message
    // is checked first, so the text names the full resource name of add_journal_exit_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
