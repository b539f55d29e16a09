/*
 * Binds the seven views of R.layout.item_book to typed, final, non-null fields. Every inflate path
 * inflates the layout detached, optionally adds it to parent, and ends in bind. bind either builds
 * the binding or throws on the first missing id. The layout's root is kept only as the private
 * rootView and is exposed through getRoot.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class ItemBookBinding implements ViewBinding {
  /**
   * The only reference to the root. Unlike the fragment bindings, this class has no public field
   * for the root layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View imageLine;

  @NonNull
  public final View imageLine2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final FontTextView titleTextView;

  /**
   * Private, so bind is the only way to get an instance, and each argument has been null-checked
   * there.
   */
  private ItemBookBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline,
      @NonNull View imageLine, @NonNull View imageLine2, @NonNull ImageView imageView,
      @NonNull RatingBar ratingBar, @NonNull Guideline startGuideline,
      @NonNull FontTextView titleTextView) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.imageLine = imageLine;
    this.imageLine2 = imageLine2;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.startGuideline = startGuideline;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params, and the optional add
    // is done on the next lines.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven required views under rootView in the order below. It throws
   * NullPointerException naming the first missing one, e.g. "com.cyritec.haema:id/rating_bar".
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemBookBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image_line;
      View imageLine = ViewBindings.findChildViewById(rootView, id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.image_line2;
      View imageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLine2 == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The generic lookup is cast at this assignment, so a view with this id that is not an
      // ImageView throws ClassCastException, not the missing-view error.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      FontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemBookBinding((ConstraintLayout) rootView, endGuideline, imageLine, imageLine2,
          imageView, ratingBar, startGuideline, titleTextView);
    }
    // Reached only through a break. id then holds the lookup that failed, and its full resource
    // name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
