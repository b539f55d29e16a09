/*
 * Binds the delete-journal dialog layout to typed view fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind finds every required child by ID and only
 * then calls the private constructor, so each public field is non-null once a binding exists. The
 * root FrameLayout is returned by getRoot and also held as deleteJournalRootLayout.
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

public final class DialogDeleteJournalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView deleteJournalCancelButton;

  @NonNull
  public final FontTextView deleteJournalDeleteButton;

  @NonNull
  public final View deleteJournalHorizontalDivider;

  @NonNull
  public final ConstraintLayout deleteJournalInnerLayout;

  @NonNull
  public final FontTextView deleteJournalMessage;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final FrameLayout deleteJournalRootLayout;

  @NonNull
  public final View deleteJournalVerticalDivider;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private DialogDeleteJournalBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView deleteJournalCancelButton,
      @NonNull FontTextView deleteJournalDeleteButton,
      @NonNull View deleteJournalHorizontalDivider,
      @NonNull ConstraintLayout deleteJournalInnerLayout,
      @NonNull FontTextView deleteJournalMessage, @NonNull FrameLayout deleteJournalRootLayout,
      @NonNull View deleteJournalVerticalDivider) {
    this.rootView = rootView;
    this.deleteJournalCancelButton = deleteJournalCancelButton;
    this.deleteJournalDeleteButton = deleteJournalDeleteButton;
    this.deleteJournalHorizontalDivider = deleteJournalHorizontalDivider;
    this.deleteJournalInnerLayout = deleteJournalInnerLayout;
    this.deleteJournalMessage = deleteJournalMessage;
    this.deleteJournalRootLayout = deleteJournalRootLayout;
    this.deleteJournalVerticalDivider = deleteJournalVerticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params and the root is
    // added by hand below; passing true would make inflate return the parent rather than the
    // layout's root.
    View root = inflater.inflate(R.layout.dialog_delete_journal, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteJournalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the absent view's
    // ID, skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.delete_journal_cancel_button;
      FontTextView deleteJournalCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteJournalCancelButton == null) {
        break missingId;
      }

      id = R.id.delete_journal_delete_button;
      FontTextView deleteJournalDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteJournalDeleteButton == null) {
        break missingId;
      }

      id = R.id.delete_journal_horizontal_divider;
      View deleteJournalHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteJournalHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.delete_journal_inner_layout;
      ConstraintLayout deleteJournalInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteJournalInnerLayout == null) {
        break missingId;
      }

      id = R.id.delete_journal_message;
      FontTextView deleteJournalMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteJournalMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not updated; a root that is not a
      // FrameLayout fails here with ClassCastException, not the missing-view message.
      FrameLayout deleteJournalRootLayout = (FrameLayout) rootView;

      id = R.id.delete_journal_vertical_divider;
      View deleteJournalVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteJournalVerticalDivider == null) {
        break missingId;
      }

      return new DialogDeleteJournalBinding((FrameLayout) rootView, deleteJournalCancelButton,
          deleteJournalDeleteButton, deleteJournalHorizontalDivider, deleteJournalInnerLayout,
          deleteJournalMessage, deleteJournalRootLayout, deleteJournalVerticalDivider);
    }
    // Example: if only the message view is absent, the four earlier lookups succeed, id is
    // R.id.delete_journal_message at the break, and the vertical divider is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
