/*
 * Gives typed, non-null access to the seven child views of the fragment_add_movie_personal layout.
 * Both inflate methods end in bind, which finds each child by resource id and passes them to the
 * private constructor. If a child is missing, bind throws instead of returning. The root
 * FrameLayout is kept only for getRoot.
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

public final class FragmentAddMoviePersonalBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. Unlike the children, it is taken from the view passed to bind
   * rather than found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View addMoviePadding;

  @NonNull
  public final FontEditText addMoviePeopleEditText;

  @NonNull
  public final ImageView addMoviePeopleImage;

  @NonNull
  public final FontEditText addMoviePlaceEditText;

  @NonNull
  public final ImageView addMoviePlaceImage;

  @NonNull
  public final FontTextView addMovieReviewDateTextView;

  @NonNull
  public final FontEditText addMovieReviewEditText;

  private FragmentAddMoviePersonalBinding(@NonNull FrameLayout rootView,
      @NonNull View addMoviePadding, @NonNull FontEditText addMoviePeopleEditText,
      @NonNull ImageView addMoviePeopleImage, @NonNull FontEditText addMoviePlaceEditText,
      @NonNull ImageView addMoviePlaceImage, @NonNull FontTextView addMovieReviewDateTextView,
      @NonNull FontEditText addMovieReviewEditText) {
    this.rootView = rootView;
    this.addMoviePadding = addMoviePadding;
    this.addMoviePeopleEditText = addMoviePeopleEditText;
    this.addMoviePeopleImage = addMoviePeopleImage;
    this.addMoviePlaceEditText = addMoviePlaceEditText;
    this.addMoviePlaceImage = addMoviePlaceImage;
    this.addMovieReviewDateTextView = addMovieReviewDateTextView;
    this.addMovieReviewEditText = addMovieReviewEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMoviePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMoviePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater derives the root's layout params from parent but does not attach it, so the
    // returned view is the layout root that bind expects. Attaching is done by hand just after and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_movie_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout with all seven ids beneath it, or this method throws.
   */
  @NonNull
  public static FragmentAddMoviePersonalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view and skips the
    // rest. With only add_movie_place_image absent, four views are found and then discarded before
    // the throw.
    missingId: {
      id = R.id.add_movie_padding;
      // Typed as plain View, so any view class with this id passes. The other lookups throw
      // ClassCastException if their view has another class.
      View addMoviePadding = ViewBindings.findChildViewById(rootView, id);
      if (addMoviePadding == null) {
        break missingId;
      }

      id = R.id.add_movie_people_edit_text;
      FontEditText addMoviePeopleEditText = ViewBindings.findChildViewById(rootView, id);
      if (addMoviePeopleEditText == null) {
        break missingId;
      }

      id = R.id.add_movie_people_image;
      ImageView addMoviePeopleImage = ViewBindings.findChildViewById(rootView, id);
      if (addMoviePeopleImage == null) {
        break missingId;
      }

      id = R.id.add_movie_place_edit_text;
      FontEditText addMoviePlaceEditText = ViewBindings.findChildViewById(rootView, id);
      if (addMoviePlaceEditText == null) {
        break missingId;
      }

      id = R.id.add_movie_place_image;
      ImageView addMoviePlaceImage = ViewBindings.findChildViewById(rootView, id);
      if (addMoviePlaceImage == null) {
        break missingId;
      }

      id = R.id.add_movie_review_date_text_view;
      FontTextView addMovieReviewDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (addMovieReviewDateTextView == null) {
        break missingId;
      }

      id = R.id.add_movie_review_edit_text;
      FontEditText addMovieReviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (addMovieReviewEditText == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a missing child is reported before
      // a wrong root type.
      return new FragmentAddMoviePersonalBinding((FrameLayout) rootView, addMoviePadding,
          addMoviePeopleEditText, addMoviePeopleImage, addMoviePlaceEditText, addMoviePlaceImage,
          addMovieReviewDateTextView, addMovieReviewEditText);
    }
    // A resource name such as com.cyritec.haema:id/add_movie_padding makes the failing view
    // identifiable from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
