/*
 * Wraps the delete-book dialog layout in typed fields for its cancel and delete labels, message,
 * two dividers, contents layout and root frame. inflate produces the tree and calls bind. bind
 * walks the six child ids in a fixed order and throws naming the first one absent, so a returned
 * binding always has every field set.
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

public final class DialogDeleteBookBinding implements ViewBinding {
  /**
   * Returned by getRoot(); deleteBookRootLayout is the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView deleteBookCancelButton;

  @NonNull
  public final ConstraintLayout deleteBookContentsLayout;

  @NonNull
  public final FontTextView deleteBookDeleteButton;

  @NonNull
  public final View deleteBookHorizontalDivider;

  @NonNull
  public final FontTextView deleteBookMessage;

  @NonNull
  public final FrameLayout deleteBookRootLayout;

  @NonNull
  public final View deleteBookVerticalDivider;

  private DialogDeleteBookBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView deleteBookCancelButton,
      @NonNull ConstraintLayout deleteBookContentsLayout,
      @NonNull FontTextView deleteBookDeleteButton, @NonNull View deleteBookHorizontalDivider,
      @NonNull FontTextView deleteBookMessage, @NonNull FrameLayout deleteBookRootLayout,
      @NonNull View deleteBookVerticalDivider) {
    this.rootView = rootView;
    this.deleteBookCancelButton = deleteBookCancelButton;
    this.deleteBookContentsLayout = deleteBookContentsLayout;
    this.deleteBookDeleteButton = deleteBookDeleteButton;
    this.deleteBookHorizontalDivider = deleteBookHorizontalDivider;
    this.deleteBookMessage = deleteBookMessage;
    this.deleteBookRootLayout = deleteBookRootLayout;
    this.deleteBookVerticalDivider = deleteBookVerticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. The later addView needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBookBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.delete_book_cancel_button;
      // findChildViewById returns null when no descendant carries the id. A view of another class
      // under that id throws ClassCastException at this assignment.
      FontTextView deleteBookCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteBookCancelButton == null) {
        break missingId;
      }

      id = R.id.delete_book_contents_layout;
      ConstraintLayout deleteBookContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteBookContentsLayout == null) {
        break missingId;
      }

      id = R.id.delete_book_delete_button;
      FontTextView deleteBookDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteBookDeleteButton == null) {
        break missingId;
      }

      id = R.id.delete_book_horizontal_divider;
      View deleteBookHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteBookHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.delete_book_message;
      FontTextView deleteBookMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteBookMessage == null) {
        break missingId;
      }

      // The root frame itself, cast rather than looked up. A root of another type throws
      // ClassCastException here, after five lookups passed.
      FrameLayout deleteBookRootLayout = (FrameLayout) rootView;

      id = R.id.delete_book_vertical_divider;
      View deleteBookVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteBookVerticalDivider == null) {
        break missingId;
      }

      // Casts the root again for the private rootView field, so both frame fields point at one
      // view.
      return new DialogDeleteBookBinding((FrameLayout) rootView, deleteBookCancelButton,
          deleteBookContentsLayout, deleteBookDeleteButton, deleteBookHorizontalDivider,
          deleteBookMessage, deleteBookRootLayout, deleteBookVerticalDivider);
    }
    // Only reached by a break. If the delete button is missing, id equals
    // R.id.delete_book_delete_button, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
