/*
 * Gives typed access to the views of the fragment_edit_movie_info layout: a FrameLayout root,
 * label and edit-text pairs for actor, director and release, a title edit text, a rating bar, a
 * poster image with a delete button and its background view, and a contents layout. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up twelve children by ID,
 * casts the root for the remaining field, and passes everything to the private constructor. The
 * fields are final and set once, so a binding reflects exactly the tree it was bound to.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontEditText;
import com.cyritec.haema.view.FontTextView;

public final class FragmentEditMovieInfoBinding implements ViewBinding {
  /**
   * Same object as editMovieInfoScrollView; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontEditText editMovieActorEditText;

  @NonNull
  public final FontTextView editMovieActorText;

  @NonNull
  public final FontEditText editMovieDirectorEditText;

  @NonNull
  public final FontTextView editMovieDirectorText;

  /**
   * Declared as a plain View, so any view type carrying this ID in the layout satisfies bind;
   * callers needing more must cast.
   */
  @NonNull
  public final View editMovieImageDeleteBackground;

  @NonNull
  public final ImageView editMovieImageDeleteBtn;

  @NonNull
  public final ConstraintLayout editMovieInfoContentsLayout;

  @NonNull
  public final RatingBar editMovieInfoRatingBar;

  /**
   * Holds the root FrameLayout itself rather than a child; bind assigns it from rootView.
   */
  @NonNull
  public final FrameLayout editMovieInfoScrollView;

  @NonNull
  public final ImageView editMoviePosterImage;

  @NonNull
  public final FontEditText editMovieReleaseEditText;

  @NonNull
  public final FontTextView editMovieReleaseText;

  @NonNull
  public final FontEditText editMovieTitleEditText;

  /**
   * Private, so bind is the only caller. It hands over the views in the same order as the fields,
   * with the root passed twice.
   */
  private FragmentEditMovieInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FontEditText editMovieActorEditText, @NonNull FontTextView editMovieActorText,
      @NonNull FontEditText editMovieDirectorEditText,
      @NonNull FontTextView editMovieDirectorText,
      @NonNull View editMovieImageDeleteBackground, @NonNull ImageView editMovieImageDeleteBtn,
      @NonNull ConstraintLayout editMovieInfoContentsLayout,
      @NonNull RatingBar editMovieInfoRatingBar, @NonNull FrameLayout editMovieInfoScrollView,
      @NonNull ImageView editMoviePosterImage, @NonNull FontEditText editMovieReleaseEditText,
      @NonNull FontTextView editMovieReleaseText, @NonNull FontEditText editMovieTitleEditText) {
    this.rootView = rootView;
    this.editMovieActorEditText = editMovieActorEditText;
    this.editMovieActorText = editMovieActorText;
    this.editMovieDirectorEditText = editMovieDirectorEditText;
    this.editMovieDirectorText = editMovieDirectorText;
    this.editMovieImageDeleteBackground = editMovieImageDeleteBackground;
    this.editMovieImageDeleteBtn = editMovieImageDeleteBtn;
    this.editMovieInfoContentsLayout = editMovieInfoContentsLayout;
    this.editMovieInfoRatingBar = editMovieInfoRatingBar;
    this.editMovieInfoScrollView = editMovieInfoScrollView;
    this.editMoviePosterImage = editMoviePosterImage;
    this.editMovieReleaseEditText = editMovieReleaseEditText;
    this.editMovieReleaseText = editMovieReleaseText;
    this.editMovieTitleEditText = editMovieTitleEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, returning a binding whose root has no
   * container.
   */
  @NonNull
  public static FragmentEditMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps the returned view as the layout's root, which bind needs.
   * Attaching happens only through addView, and attachToParent true with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static FragmentEditMovieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_movie_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMovieInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The lookups run in field order, so when several views are absent the error names the
    // earliest one; for example, the actor edit text is reported ahead of the title edit text. A
    // view that has the right ID but another class throws ClassCastException at its typed
    // assignment instead of breaking out.
    missingId: {
      id = R.id.edit_movie_actor_edit_text;
      FontEditText editMovieActorEditText = ViewBindings.findChildViewById(rootView, id);
      if (editMovieActorEditText == null) {
        break missingId;
      }

      id = R.id.edit_movie_actor_text;
      FontTextView editMovieActorText = ViewBindings.findChildViewById(rootView, id);
      if (editMovieActorText == null) {
        break missingId;
      }

      id = R.id.edit_movie_director_edit_text;
      FontEditText editMovieDirectorEditText = ViewBindings.findChildViewById(rootView, id);
      if (editMovieDirectorEditText == null) {
        break missingId;
      }

      id = R.id.edit_movie_director_text;
      FontTextView editMovieDirectorText = ViewBindings.findChildViewById(rootView, id);
      if (editMovieDirectorText == null) {
        break missingId;
      }

      id = R.id.edit_movie_image_delete_background;
      View editMovieImageDeleteBackground = ViewBindings.findChildViewById(rootView, id);
      if (editMovieImageDeleteBackground == null) {
        break missingId;
      }

      id = R.id.edit_movie_image_delete_btn;
      ImageView editMovieImageDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (editMovieImageDeleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_movie_info_contents_layout;
      ConstraintLayout editMovieInfoContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMovieInfoContentsLayout == null) {
        break missingId;
      }

      id = R.id.edit_movie_info_rating_bar;
      RatingBar editMovieInfoRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (editMovieInfoRatingBar == null) {
        break missingId;
      }

      // No id is assigned before this cast. A root that is not a FrameLayout therefore throws
      // ClassCastException here, after the first eight lookups, and never reaches the missing-ID
      // message.
      FrameLayout editMovieInfoScrollView = (FrameLayout) rootView;

      id = R.id.edit_movie_poster_image;
      ImageView editMoviePosterImage = ViewBindings.findChildViewById(rootView, id);
      if (editMoviePosterImage == null) {
        break missingId;
      }

      id = R.id.edit_movie_release_edit_text;
      FontEditText editMovieReleaseEditText = ViewBindings.findChildViewById(rootView, id);
      if (editMovieReleaseEditText == null) {
        break missingId;
      }

      id = R.id.edit_movie_release_text;
      FontTextView editMovieReleaseText = ViewBindings.findChildViewById(rootView, id);
      if (editMovieReleaseText == null) {
        break missingId;
      }

      id = R.id.edit_movie_title_edit_text;
      FontEditText editMovieTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (editMovieTitleEditText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it and editMovieInfoScrollView refer to the same
      // FrameLayout.
      return new FragmentEditMovieInfoBinding((FrameLayout) rootView, editMovieActorEditText,
          editMovieActorText, editMovieDirectorEditText, editMovieDirectorText,
          editMovieImageDeleteBackground, editMovieImageDeleteBtn, editMovieInfoContentsLayout,
          editMovieInfoRatingBar, editMovieInfoScrollView, editMoviePosterImage,
          editMovieReleaseEditText, editMovieReleaseText, editMovieTitleEditText);
    }
    // Reached only through break. getResourceName gives the "package:type/name" form, for example
    // "com.cyritec.haema:id/edit_movie_title_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
