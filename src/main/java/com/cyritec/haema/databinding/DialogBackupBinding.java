/*
 * Gives typed access to the backup dialog's views: cancel and OK labels, a message, two dividers,
 * a contents layout and the root frame. Both inflate overloads end in bind, which looks up each
 * child by id in order and throws on the first absent one. A layout lacking any of these views
 * therefore never yields a binding.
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

public final class DialogBackupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView backupCancelButton;

  @NonNull
  public final ConstraintLayout backupContentsLayout;

  @NonNull
  public final View backupHorizontalDivider;

  @NonNull
  public final FontTextView backupMessage;

  @NonNull
  public final FontTextView backupOkButton;

  /**
   * Same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final FrameLayout backupRootLayout;

  @NonNull
  public final View backupVerticalDivider;

  private DialogBackupBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView backupCancelButton, @NonNull ConstraintLayout backupContentsLayout,
      @NonNull View backupHorizontalDivider, @NonNull FontTextView backupMessage,
      @NonNull FontTextView backupOkButton, @NonNull FrameLayout backupRootLayout,
      @NonNull View backupVerticalDivider) {
    this.rootView = rootView;
    this.backupCancelButton = backupCancelButton;
    this.backupContentsLayout = backupContentsLayout;
    this.backupHorizontalDivider = backupHorizontalDivider;
    this.backupMessage = backupMessage;
    this.backupOkButton = backupOkButton;
    this.backupRootLayout = backupRootLayout;
    this.backupVerticalDivider = backupVerticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. attachToParent true then
    // adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.backup_cancel_button;
      // Null means no descendant has this id. A view under the id but of a different class fails
      // the implicit cast with ClassCastException.
      FontTextView backupCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (backupCancelButton == null) {
        break missingId;
      }

      id = R.id.backup_contents_layout;
      ConstraintLayout backupContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (backupContentsLayout == null) {
        break missingId;
      }

      id = R.id.backup_horizontal_divider;
      View backupHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (backupHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.backup_message;
      FontTextView backupMessage = ViewBindings.findChildViewById(rootView, id);
      if (backupMessage == null) {
        break missingId;
      }

      id = R.id.backup_ok_button;
      FontTextView backupOkButton = ViewBindings.findChildViewById(rootView, id);
      if (backupOkButton == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, after the first five lookups
      // succeeded.
      FrameLayout backupRootLayout = (FrameLayout) rootView;

      id = R.id.backup_vertical_divider;
      View backupVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (backupVerticalDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is cast again for the rootView field.
      return new DialogBackupBinding((FrameLayout) rootView, backupCancelButton,
          backupContentsLayout, backupHorizontalDivider, backupMessage, backupOkButton,
          backupRootLayout, backupVerticalDivider);
    }
    // id still names the failed lookup, for example R.id.backup_ok_button when only that view is
    // absent. getResourceName expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
