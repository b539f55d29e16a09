/*
 * Holds the eight views of the activity_add_movie layout in typed fields: a ViewPager2, images for
 * previous, next and done, two page indicators, a navigator layout and the root. inflate creates
 * the layout and passes its root to bind. bind looks up seven children by id, casts the root, and
 * builds the binding only when all are found; otherwise it throws, naming the first absent id.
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

public final class ActivityAddMovieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addMovieDone;

  @NonNull
  public final ImageView addMovieNextPage;

  /**
   * The indicators are typed as plain View, so the layout may declare any View subclass at these
   * ids.
   */
  @NonNull
  public final View addMoviePageIndicator1;

  @NonNull
  public final View addMoviePageIndicator2;

  @NonNull
  public final ConstraintLayout addMoviePageNavigator;

  @NonNull
  public final ImageView addMoviePreviousPage;

  /**
   * Same object as rootView, taken from the root by a cast.
   */
  @NonNull
  public final ConstraintLayout addMovieRootLayout;

  @NonNull
  public final ViewPager2 addMovieViewPager;

  private ActivityAddMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMovieDone, @NonNull ImageView addMovieNextPage,
      @NonNull View addMoviePageIndicator1, @NonNull View addMoviePageIndicator2,
      @NonNull ConstraintLayout addMoviePageNavigator, @NonNull ImageView addMoviePreviousPage,
      @NonNull ConstraintLayout addMovieRootLayout, @NonNull ViewPager2 addMovieViewPager) {
    this.rootView = rootView;
    this.addMovieDone = addMovieDone;
    this.addMovieNextPage = addMovieNextPage;
    this.addMoviePageIndicator1 = addMoviePageIndicator1;
    this.addMoviePageIndicator2 = addMoviePageIndicator2;
    this.addMoviePageNavigator = addMoviePageNavigator;
    this.addMoviePreviousPage = addMoviePreviousPage;
    this.addMovieRootLayout = addMovieRootLayout;
    this.addMovieViewPager = addMovieViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attachment happens through addView below, so
    // the returned root is the layout's own.
    View root = inflater.inflate(R.layout.activity_add_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMovieBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id the error names: with add_movie_done and
    // add_movie_view_pager both absent, only add_movie_done is reported.
    missingId: {
      id = R.id.add_movie_done;
      ImageView addMovieDone = ViewBindings.findChildViewById(rootView, id);
      if (addMovieDone == null) {
        break missingId;
      }

      id = R.id.add_movie_next_page;
      ImageView addMovieNextPage = ViewBindings.findChildViewById(rootView, id);
      if (addMovieNextPage == null) {
        break missingId;
      }

      id = R.id.add_movie_page_indicator1;
      View addMoviePageIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (addMoviePageIndicator1 == null) {
        break missingId;
      }

      id = R.id.add_movie_page_indicator2;
      View addMoviePageIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (addMoviePageIndicator2 == null) {
        break missingId;
      }

      id = R.id.add_movie_page_navigator;
      ConstraintLayout addMoviePageNavigator = ViewBindings.findChildViewById(rootView, id);
      if (addMoviePageNavigator == null) {
        break missingId;
      }

      id = R.id.add_movie_previous_page;
      ImageView addMoviePreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (addMoviePreviousPage == null) {
        break missingId;
      }

      // Reached after six successful lookups; a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout addMovieRootLayout = (ConstraintLayout) rootView;

      id = R.id.add_movie_view_pager;
      ViewPager2 addMovieViewPager = ViewBindings.findChildViewById(rootView, id);
      if (addMovieViewPager == null) {
        break missingId;
      }

      return new ActivityAddMovieBinding((ConstraintLayout) rootView, addMovieDone,
          addMovieNextPage, addMoviePageIndicator1, addMoviePageIndicator2, addMoviePageNavigator,
          addMoviePreviousPage, addMovieRootLayout, addMovieViewPager);
    }
    // Resolves the saved id to its full resource name so the error message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
