/*
 * Gives typed access to the views of the fragment_edit_movie_personal layout: a padding view, edit
 * texts with images for people and place, and a review date text with a review edit text. The
 * inflate overloads produce the root and pass it to bind. bind resolves the seven children by ID
 * in field order and only then casts the root to FrameLayout for the private constructor. No
 * public field holds the root, so it is reachable only through getRoot.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontEditText;
import com.cyritec.haema.view.FontTextView;

public final class FragmentEditMoviePersonalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View editMoviePadding;

  @NonNull
  public final FontEditText editMoviePeopleEditText;

  @NonNull
  public final ImageView editMoviePeopleImage;

  @NonNull
  public final FontEditText editMoviePlaceEditText;

  @NonNull
  public final ImageView editMoviePlaceImage;

  @NonNull
  public final FontTextView editMovieReviewDateTextView;

  @NonNull
  public final FontEditText editMovieReviewEditText;

  /**
   * Private, so instances exist only through bind, after every lookup has returned non-null.
   */
  private FragmentEditMoviePersonalBinding(@NonNull FrameLayout rootView,
      @NonNull View editMoviePadding, @NonNull FontEditText editMoviePeopleEditText,
      @NonNull ImageView editMoviePeopleImage, @NonNull FontEditText editMoviePlaceEditText,
      @NonNull ImageView editMoviePlaceImage, @NonNull FontTextView editMovieReviewDateTextView,
      @NonNull FontEditText editMovieReviewEditText) {
    this.rootView = rootView;
    this.editMoviePadding = editMoviePadding;
    this.editMoviePeopleEditText = editMoviePeopleEditText;
    this.editMoviePeopleImage = editMoviePeopleImage;
    this.editMoviePlaceEditText = editMoviePlaceEditText;
    this.editMoviePlaceImage = editMoviePlaceImage;
    this.editMovieReviewDateTextView = editMovieReviewDateTextView;
    this.editMovieReviewEditText = editMovieReviewEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the binding's root is detached.
   */
  @NonNull
  public static FragmentEditMoviePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout's root for bind. attachToParent true
   * requires a non-null parent; otherwise addView throws NullPointerException.
   */
  @NonNull
  public static FragmentEditMoviePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_movie_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMoviePersonalBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Order matters only for reporting: with both the people image and the review edit text
    // missing, the error names edit_movie_people_image because its lookup runs first. A view with
    // a matching ID but the wrong type throws ClassCastException at assignment.
    missingId: {
      id = R.id.edit_movie_padding;
      View editMoviePadding = ViewBindings.findChildViewById(rootView, id);
      if (editMoviePadding == null) {
        break missingId;
      }

      id = R.id.edit_movie_people_edit_text;
      FontEditText editMoviePeopleEditText = ViewBindings.findChildViewById(rootView, id);
      if (editMoviePeopleEditText == null) {
        break missingId;
      }

      id = R.id.edit_movie_people_image;
      ImageView editMoviePeopleImage = ViewBindings.findChildViewById(rootView, id);
      if (editMoviePeopleImage == null) {
        break missingId;
      }

      id = R.id.edit_movie_place_edit_text;
      FontEditText editMoviePlaceEditText = ViewBindings.findChildViewById(rootView, id);
      if (editMoviePlaceEditText == null) {
        break missingId;
      }

      id = R.id.edit_movie_place_image;
      ImageView editMoviePlaceImage = ViewBindings.findChildViewById(rootView, id);
      if (editMoviePlaceImage == null) {
        break missingId;
      }

      id = R.id.edit_movie_review_date_text_view;
      FontTextView editMovieReviewDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (editMovieReviewDateTextView == null) {
        break missingId;
      }

      id = R.id.edit_movie_review_edit_text;
      FontEditText editMovieReviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (editMovieReviewEditText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all seven lookups. A root of another type with every
      // child present therefore throws ClassCastException here rather than the missing-ID error.
      return new FragmentEditMoviePersonalBinding((FrameLayout) rootView, editMoviePadding,
          editMoviePeopleEditText, editMoviePeopleImage, editMoviePlaceEditText, editMoviePlaceImage,
          editMovieReviewDateTextView, editMovieReviewEditText);
    }
    // id names the first lookup that returned null, for example
    // "com.cyritec.haema:id/edit_movie_review_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
