/*
 * Holds references to the views of one item_movie row: an empty-state image, a poster image, a
 * rating bar and a title text view over a root ConstraintLayout. A caller inflates through either
 * inflate method or binds an existing root, and both paths end in bind. bind checks each child in
 * order and throws on the first one absent. rootView and movieItemRootLayout refer to the same
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class ItemMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate view from the poster, so showing or hiding it is left to the code that fills the
   * row.
   */
  @NonNull
  public final ImageView movieItemEmptyImage;

  @NonNull
  public final ImageView movieItemPoster;

  @NonNull
  public final RatingBar movieItemRatingBar;

  @NonNull
  public final ConstraintLayout movieItemRootLayout;

  @NonNull
  public final FontTextView movieItemTitle;

  private ItemMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView movieItemEmptyImage, @NonNull ImageView movieItemPoster,
      @NonNull RatingBar movieItemRatingBar, @NonNull ConstraintLayout movieItemRootLayout,
      @NonNull FontTextView movieItemTitle) {
    this.rootView = rootView;
    this.movieItemEmptyImage = movieItemEmptyImage;
    this.movieItemPoster = movieItemPoster;
    this.movieItemRatingBar = movieItemRatingBar;
    this.movieItemRootLayout = movieItemRootLayout;
    this.movieItemTitle = movieItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root to the parent, so bind gets the row root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMovieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is empty image, poster, rating bar, then title. id is set before each search,
    // so the first absent view is the one named in the error.
    missingId: {
      id = R.id.movie_item_empty_image;
      ImageView movieItemEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (movieItemEmptyImage == null) {
        break missingId;
      }

      id = R.id.movie_item_poster;
      ImageView movieItemPoster = ViewBindings.findChildViewById(rootView, id);
      if (movieItemPoster == null) {
        break missingId;
      }

      id = R.id.movie_item_rating_bar;
      RatingBar movieItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (movieItemRatingBar == null) {
        break missingId;
      }

      // The root is cast between lookups. A missing rating bar is therefore reported before a
      // wrong root type, but a non-ConstraintLayout root throws ClassCastException before the
      // title is even checked.
      ConstraintLayout movieItemRootLayout = (ConstraintLayout) rootView;

      id = R.id.movie_item_title;
      FontTextView movieItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieItemTitle == null) {
        break missingId;
      }

      return new ItemMovieBinding((ConstraintLayout) rootView, movieItemEmptyImage, movieItemPoster,
          movieItemRatingBar, movieItemRootLayout, movieItemTitle);
    }
    // Converts the ID left in id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
