/*
 * Gives typed, non-null access to the views of the fragment_add_movie_info layout. Callers either
 * inflate the layout through one of the two inflate methods or hand an existing root to bind. Both
 * paths end in bind, which finds each required child by resource id and passes them all to the
 * private constructor. If any child is absent, bind throws instead of returning a partly filled
 * object, so the public fields need no null checks. The root FrameLayout is not looked up but
 * taken from the view passed in, and it backs both getRoot and addMovieInfoScrollView.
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

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final,
 * which ties one binding to one inflated view tree.
 */
public final class FragmentAddMovieInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; it is the same object as addMovieInfoScrollView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontEditText addMovieActorEditText;

  @NonNull
  public final FontTextView addMovieActorText;

  @NonNull
  public final ImageView addMovieDeleteImage;

  @NonNull
  public final View addMovieDeleteImageBackground;

  @NonNull
  public final FontEditText addMovieDirectorEditText;

  @NonNull
  public final FontTextView addMovieDirectorText;

  @NonNull
  public final ImageView addMovieEmptyImage;

  @NonNull
  public final ConstraintLayout addMovieInfoContentsLayout;

  @NonNull
  public final ImageView addMovieInfoNextBtn;

  @NonNull
  public final RatingBar addMovieInfoRatingBar;

  /**
   * Filled from the root itself rather than from an id lookup, so this field and getRoot() return
   * one view.
   */
  @NonNull
  public final FrameLayout addMovieInfoScrollView;

  @NonNull
  public final ImageView addMoviePosterImage;

  @NonNull
  public final FontEditText addMovieReleaseEditText;

  @NonNull
  public final FontTextView addMovieReleaseText;

  @NonNull
  public final ConstraintLayout addMovieRootLayout;

  @NonNull
  public final FontEditText addMovieTitleEditText;

  /**
   * Only bind calls this, after it has found each argument and checked it for null; the parameters
   * follow the field order.
   */
  private FragmentAddMovieInfoBinding(@NonNull FrameLayout rootView,
      @NonNull FontEditText addMovieActorEditText, @NonNull FontTextView addMovieActorText,
      @NonNull ImageView addMovieDeleteImage, @NonNull View addMovieDeleteImageBackground,
      @NonNull FontEditText addMovieDirectorEditText, @NonNull FontTextView addMovieDirectorText,
      @NonNull ImageView addMovieEmptyImage,
      @NonNull ConstraintLayout addMovieInfoContentsLayout, @NonNull ImageView addMovieInfoNextBtn,
      @NonNull RatingBar addMovieInfoRatingBar, @NonNull FrameLayout addMovieInfoScrollView,
      @NonNull ImageView addMoviePosterImage, @NonNull FontEditText addMovieReleaseEditText,
      @NonNull FontTextView addMovieReleaseText, @NonNull ConstraintLayout addMovieRootLayout,
      @NonNull FontEditText addMovieTitleEditText) {
    this.rootView = rootView;
    this.addMovieActorEditText = addMovieActorEditText;
    this.addMovieActorText = addMovieActorText;
    this.addMovieDeleteImage = addMovieDeleteImage;
    this.addMovieDeleteImageBackground = addMovieDeleteImageBackground;
    this.addMovieDirectorEditText = addMovieDirectorEditText;
    this.addMovieDirectorText = addMovieDirectorText;
    this.addMovieEmptyImage = addMovieEmptyImage;
    this.addMovieInfoContentsLayout = addMovieInfoContentsLayout;
    this.addMovieInfoNextBtn = addMovieInfoNextBtn;
    this.addMovieInfoRatingBar = addMovieInfoRatingBar;
    this.addMovieInfoScrollView = addMovieInfoScrollView;
    this.addMoviePosterImage = addMoviePosterImage;
    this.addMovieReleaseEditText = addMovieReleaseEditText;
    this.addMovieReleaseText = addMovieReleaseText;
    this.addMovieRootLayout = addMovieRootLayout;
    this.addMovieTitleEditText = addMovieTitleEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to derive layout params from, so the root's
   * layout attributes are not applied until it is added to one.
   */
  @NonNull
  public static FragmentAddMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required whenever attachToParent is true, because parent is dereferenced
   * in that branch.
   */
  @NonNull
  public static FragmentAddMovieInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it. Attaching here would make inflate return parent instead, and
    // bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_add_movie_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id, so the layout file and this class have
    // to change together.
    return bind(root);
  }

  /**
   * rootView must be the layout root and a FrameLayout, or the casts below throw
   * ClassCastException; the children are searched only beneath it.
   */
  @NonNull
  public static FragmentAddMovieInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so when a lookup breaks out it still holds the id of the
    // first view not found, and later ids are never checked. If add_movie_director_edit_text is
    // missing, the four views already found are dropped and id names that one.
    missingId: {
      id = R.id.add_movie_actor_edit_text;
      // findChildViewById searches the descendants of rootView. If the view under this id has a
      // different class, this assignment throws ClassCastException before the null check runs.
      FontEditText addMovieActorEditText = ViewBindings.findChildViewById(rootView, id);
      if (addMovieActorEditText == null) {
        break missingId;
      }

      id = R.id.add_movie_actor_text;
      FontTextView addMovieActorText = ViewBindings.findChildViewById(rootView, id);
      if (addMovieActorText == null) {
        break missingId;
      }

      id = R.id.add_movie_delete_image;
      ImageView addMovieDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (addMovieDeleteImage == null) {
        break missingId;
      }

      id = R.id.add_movie_delete_image_background;
      View addMovieDeleteImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (addMovieDeleteImageBackground == null) {
        break missingId;
      }

      id = R.id.add_movie_director_edit_text;
      FontEditText addMovieDirectorEditText = ViewBindings.findChildViewById(rootView, id);
      if (addMovieDirectorEditText == null) {
        break missingId;
      }

      id = R.id.add_movie_director_text;
      FontTextView addMovieDirectorText = ViewBindings.findChildViewById(rootView, id);
      if (addMovieDirectorText == null) {
        break missingId;
      }

      id = R.id.add_movie_empty_image;
      ImageView addMovieEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (addMovieEmptyImage == null) {
        break missingId;
      }

      id = R.id.add_movie_info_contents_layout;
      ConstraintLayout addMovieInfoContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMovieInfoContentsLayout == null) {
        break missingId;
      }

      id = R.id.add_movie_info_next_btn;
      ImageView addMovieInfoNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (addMovieInfoNextBtn == null) {
        break missingId;
      }

      id = R.id.add_movie_info_rating_bar;
      RatingBar addMovieInfoRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (addMovieInfoRatingBar == null) {
        break missingId;
      }

      // The root itself is used here. This cast runs only after the ten lookups above succeed, so
      // a missing earlier view is reported before a root of the wrong type.
      FrameLayout addMovieInfoScrollView = (FrameLayout) rootView;

      id = R.id.add_movie_poster_image;
      ImageView addMoviePosterImage = ViewBindings.findChildViewById(rootView, id);
      if (addMoviePosterImage == null) {
        break missingId;
      }

      id = R.id.add_movie_release_edit_text;
      FontEditText addMovieReleaseEditText = ViewBindings.findChildViewById(rootView, id);
      if (addMovieReleaseEditText == null) {
        break missingId;
      }

      id = R.id.add_movie_release_text;
      FontTextView addMovieReleaseText = ViewBindings.findChildViewById(rootView, id);
      if (addMovieReleaseText == null) {
        break missingId;
      }

      id = R.id.add_movie_root_layout;
      ConstraintLayout addMovieRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMovieRootLayout == null) {
        break missingId;
      }

      id = R.id.add_movie_title_edit_text;
      FontEditText addMovieTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (addMovieTitleEditText == null) {
        break missingId;
      }

      // There are sixteen fields: fifteen found by id plus the root, which is cast once more for
      // rootView.
      return new FragmentAddMovieInfoBinding((FrameLayout) rootView, addMovieActorEditText,
          addMovieActorText, addMovieDeleteImage, addMovieDeleteImageBackground,
          addMovieDirectorEditText, addMovieDirectorText, addMovieEmptyImage,
          addMovieInfoContentsLayout, addMovieInfoNextBtn, addMovieInfoRatingBar,
          addMovieInfoScrollView, addMoviePosterImage, addMovieReleaseEditText, addMovieReleaseText,
          addMovieRootLayout, addMovieTitleEditText);
    }
    // Turns the failing id into its full resource name for the message. A layout without the title
    // field fails with "Missing required view with ID:
    // com.cyritec.haema:id/add_movie_title_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so a single missing id is reported per call even when several
    // views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
