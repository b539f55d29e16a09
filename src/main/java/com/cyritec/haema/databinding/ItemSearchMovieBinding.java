/*
 * Gives typed access to the movie search-result item: a poster image and title and year text views
 * under a ConstraintLayout root. inflate builds the tree from R.layout.item_search_movie and hands
 * its root to bind. bind looks up each child in turn, records the ID being tried, and on the first
 * miss throws with that resource name. The root is cast rather than looked up and is stored both
 * privately and as searchMovieItemRootLayout.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class ItemSearchMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchMovieItemPoster;

  @NonNull
  public final ConstraintLayout searchMovieItemRootLayout;

  @NonNull
  public final FontTextView searchMovieItemTitle;

  @NonNull
  public final FontTextView searchMovieItemYear;

  private ItemSearchMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchMovieItemPoster,
      @NonNull ConstraintLayout searchMovieItemRootLayout,
      @NonNull FontTextView searchMovieItemTitle, @NonNull FontTextView searchMovieItemYear) {
    this.rootView = rootView;
    this.searchMovieItemPoster = searchMovieItemPoster;
    this.searchMovieItemRootLayout = searchMovieItemRootLayout;
    this.searchMovieItemTitle = searchMovieItemTitle;
    this.searchMovieItemYear = searchMovieItemYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMovieBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the view that failed when control leaves the
    // labelled block.
    int id;
    missingId: {
      id = R.id.search_movie_item_poster;
      ImageView searchMovieItemPoster = ViewBindings.findChildViewById(rootView, id);
      if (searchMovieItemPoster == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root of the wrong type throws
      // ClassCastException after the poster is found but before title and year are checked.
      ConstraintLayout searchMovieItemRootLayout = (ConstraintLayout) rootView;

      id = R.id.search_movie_item_title;
      FontTextView searchMovieItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchMovieItemTitle == null) {
        break missingId;
      }

      id = R.id.search_movie_item_year;
      FontTextView searchMovieItemYear = ViewBindings.findChildViewById(rootView, id);
      if (searchMovieItemYear == null) {
        break missingId;
      }

      // The root cast appears again here, so the private root and searchMovieItemRootLayout are
      // the same object.
      return new ItemSearchMovieBinding((ConstraintLayout) rootView, searchMovieItemPoster,
          searchMovieItemRootLayout, searchMovieItemTitle, searchMovieItemYear);
    }
    // Reached only through a break; for example, if just the year view is absent, id is
    // search_movie_item_year and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
