/*
 * Binds the dialog_movie_api_warning layout: inflate builds the view tree, and bind finds the
 * content layout, divider, message, OK button and title by id. A missing view makes bind throw a
 * NullPointerException naming the first id it could not find. The root FrameLayout is held twice,
 * privately for getRoot and publicly as rootLayout.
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
public final class DialogMovieApiWarningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentsLayout;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final FontTextView messageTextView;

  /**
   * Declared as a FontTextView; this class attaches no click handling, so the caller must.
   */
  @NonNull
  public final FontTextView okButton;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FontTextView titleTextView;

  private DialogMovieApiWarningBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentsLayout, @NonNull View horizontalDivider,
      @NonNull FontTextView messageTextView, @NonNull FontTextView okButton,
      @NonNull FrameLayout rootLayout, @NonNull FontTextView titleTextView) {
    this.rootView = rootView;
    this.contentsLayout = contentsLayout;
    this.horizontalDivider = horizontalDivider;
    this.messageTextView = messageTextView;
    this.okButton = okButton;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovieApiWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws a NullPointerException;
   * the inflater always gets false, so the tree handed to bind is rooted at the layout's own
   * FrameLayout.
   */
  @NonNull
  public static DialogMovieApiWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_movie_api_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovieApiWarningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.contents_layout;
      ConstraintLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      FontTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      FontTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root is cast here between lookups without setting id, so a root that is not a
      // FrameLayout throws ClassCastException instead of a missing-view message.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.title_text_view;
      FontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogMovieApiWarningBinding((FrameLayout) rootView, contentsLayout,
          horizontalDivider, messageTextView, okButton, rootLayout, titleTextView);
    }
    // Turns the id of the failed lookup into a readable "package:id/entry" name, such as one
    // ending in id/ok_button, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
