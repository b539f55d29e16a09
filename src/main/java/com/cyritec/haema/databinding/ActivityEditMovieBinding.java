/*
 * Wraps the movie-editing screen's layout: inflate builds it from R.layout.activity_edit_movie and
 * passes the root to bind. bind looks up each required child by id, fails on the first one absent,
 * and otherwise builds a binding whose final fields give direct access to the views. getRoot and
 * editMovieRootLayout both return the inflated root.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cyritec.haema.R;

public final class ActivityEditMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editMovieDone;

  @NonNull
  public final ImageView editMovieNextPage;

  @NonNull
  public final ConstraintLayout editMoviePageNavigator;

  @NonNull
  public final ImageView editMoviePreviousPage;

  @NonNull
  public final ConstraintLayout editMovieRootLayout;

  @NonNull
  public final ViewPager2 editMovieViewPager;

  /**
   * Typed as plain View, so bind accepts whatever kind of view carries this id; callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View pageIndicator1;

  @NonNull
  public final View pageIndicator2;

  /**
   * Only bind calls this, after every lookup has succeeded, so all parameters are non-null here.
   */
  private ActivityEditMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editMovieDone, @NonNull ImageView editMovieNextPage,
      @NonNull ConstraintLayout editMoviePageNavigator, @NonNull ImageView editMoviePreviousPage,
      @NonNull ConstraintLayout editMovieRootLayout, @NonNull ViewPager2 editMovieViewPager,
      @NonNull View pageIndicator1, @NonNull View pageIndicator2) {
    this.rootView = rootView;
    this.editMovieDone = editMovieDone;
    this.editMovieNextPage = editMovieNextPage;
    this.editMoviePageNavigator = editMoviePageNavigator;
    this.editMoviePreviousPage = editMoviePreviousPage;
    this.editMovieRootLayout = editMovieRootLayout;
    this.editMovieViewPager = editMovieViewPager;
    this.pageIndicator1 = pageIndicator1;
    this.pageIndicator2 = pageIndicator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in other inflate calls, the parent supplies layout params only; adding the root happens
    // next, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMovieBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, and id then names the view that was missing.
    missingId: {
      id = R.id.edit_movie_done;
      ImageView editMovieDone = ViewBindings.findChildViewById(rootView, id);
      if (editMovieDone == null) {
        break missingId;
      }

      id = R.id.edit_movie_next_page;
      ImageView editMovieNextPage = ViewBindings.findChildViewById(rootView, id);
      if (editMovieNextPage == null) {
        break missingId;
      }

      id = R.id.edit_movie_page_navigator;
      ConstraintLayout editMoviePageNavigator = ViewBindings.findChildViewById(rootView, id);
      if (editMoviePageNavigator == null) {
        break missingId;
      }

      id = R.id.edit_movie_previous_page;
      ImageView editMoviePreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (editMoviePreviousPage == null) {
        break missingId;
      }

      // The root itself stands in for this view instead of a lookup; a root of another type fails
      // this cast with ClassCastException.
      ConstraintLayout editMovieRootLayout = (ConstraintLayout) rootView;

      id = R.id.edit_movie_view_pager;
      ViewPager2 editMovieViewPager = ViewBindings.findChildViewById(rootView, id);
      if (editMovieViewPager == null) {
        break missingId;
      }

      // Ids are assigned before each lookup so the error after the block can name whichever one
      // was absent.
      id = R.id.page_indicator1;
      View pageIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator1 == null) {
        break missingId;
      }

      id = R.id.page_indicator2;
      View pageIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator2 == null) {
        break missingId;
      }

      // The root cast is done a second time here, so both the root field and editMovieRootLayout
      // hold the same ConstraintLayout.
      return new ActivityEditMovieBinding((ConstraintLayout) rootView, editMovieDone,
          editMovieNextPage, editMoviePageNavigator, editMoviePreviousPage, editMovieRootLayout,
          editMovieViewPager, pageIndicator1, pageIndicator2);
    }
    // Reached only via a break; the resource name of the failed id goes into the exception text,
    // such as one ending in id/page_indicator2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
