/*
 * Binds the delete-movie dialog layout to typed fields for its message, cancel and delete buttons,
 * dividers and contents layout. inflate creates the tree and hands the root to bind, which
 * resolves each child by ID and constructs the binding only when none is missing. The root
 * FrameLayout is exposed both by getRoot and as deleteMovieRootLayout.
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

public final class DialogDeleteMovieBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView deleteMovieCancelButton;

  @NonNull
  public final ConstraintLayout deleteMovieContentsLayout;

  @NonNull
  public final FontTextView deleteMovieDeleteButton;

  @NonNull
  public final View deleteMovieHorizontalDivider;

  @NonNull
  public final FontTextView deleteMovieMessage;

  /**
   * Holds the same FrameLayout as rootView; bind obtains it by casting the root, not by an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout deleteMovieRootLayout;

  @NonNull
  public final View deleteMovieVerticalDivider;

  /**
   * Reachable only through bind, which has already found every argument.
   */
  private DialogDeleteMovieBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView deleteMovieCancelButton,
      @NonNull ConstraintLayout deleteMovieContentsLayout,
      @NonNull FontTextView deleteMovieDeleteButton, @NonNull View deleteMovieHorizontalDivider,
      @NonNull FontTextView deleteMovieMessage, @NonNull FrameLayout deleteMovieRootLayout,
      @NonNull View deleteMovieVerticalDivider) {
    this.rootView = rootView;
    this.deleteMovieCancelButton = deleteMovieCancelButton;
    this.deleteMovieContentsLayout = deleteMovieContentsLayout;
    this.deleteMovieDeleteButton = deleteMovieDeleteButton;
    this.deleteMovieHorizontalDivider = deleteMovieHorizontalDivider;
    this.deleteMovieMessage = deleteMovieMessage;
    this.deleteMovieRootLayout = deleteMovieRootLayout;
    this.deleteMovieVerticalDivider = deleteMovieVerticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root. A parent, when given,
    // still provides layout params, and attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.dialog_delete_movie, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteMovieBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null result leaves the block through break with id naming the missing view, so control
    // reaches the throw after the block instead of the return.
    missingId: {
      id = R.id.delete_movie_cancel_button;
      FontTextView deleteMovieCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMovieCancelButton == null) {
        break missingId;
      }

      id = R.id.delete_movie_contents_layout;
      ConstraintLayout deleteMovieContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteMovieContentsLayout == null) {
        break missingId;
      }

      id = R.id.delete_movie_delete_button;
      FontTextView deleteMovieDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMovieDeleteButton == null) {
        break missingId;
      }

      id = R.id.delete_movie_horizontal_divider;
      View deleteMovieHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteMovieHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.delete_movie_message;
      FontTextView deleteMovieMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteMovieMessage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException on this cast, before the
      // vertical divider is searched for.
      FrameLayout deleteMovieRootLayout = (FrameLayout) rootView;

      id = R.id.delete_movie_vertical_divider;
      View deleteMovieVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteMovieVerticalDivider == null) {
        break missingId;
      }

      return new DialogDeleteMovieBinding((FrameLayout) rootView, deleteMovieCancelButton,
          deleteMovieContentsLayout, deleteMovieDeleteButton, deleteMovieHorizontalDivider,
          deleteMovieMessage, deleteMovieRootLayout, deleteMovieVerticalDivider);
    }
    // Example: if the contents layout is absent, only the cancel button has been found, id equals
    // R.id.delete_movie_contents_layout, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
