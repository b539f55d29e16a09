/*
 * Binds the activity_search_movie layout to typed public final fields: a query edit text, clear
 * and search icons, a result recycler view, and loading, empty-state and error layouts. inflate
 * builds the tree with a LayoutInflater and hands the root to bind, which looks up every child by
 * id in a fixed order before calling the private constructor. The root itself fills rootLayout,
 * because child lookup skips the root. A missing child stops bind with a NullPointerException that
 * names the first id not found.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;
import com.cyritec.haema.view.FontEditText;
import com.cyritec.haema.view.FontTextView;

public final class ActivitySearchMovieBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. rootLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final ImageView movieClearEditText;

  @NonNull
  public final FontEditText movieQueryEditText;

  @NonNull
  public final View movieSearchDivider;

  @NonNull
  public final ConstraintLayout movieSearchEmptyStateLayout;

  @NonNull
  public final ImageView movieSearchIcon;

  @NonNull
  public final ConstraintLayout movieSearchLoadingLayout;

  @NonNull
  public final FontTextView movieSearchNoResultMessage;

  @NonNull
  public final RecyclerView movieSearchRecyclerView;

  @NonNull
  public final FontTextView networkErrorMessage;

  @NonNull
  public final FontTextView retry;

  /**
   * Not looked up by id: bind assigns the cast root, so this field equals rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * FontTextView comes from com.cyritec.haema.view. bind needs the view under
   * search_movie_add_manually to be that class or a subclass of it.
   */
  @NonNull
  public final FontTextView searchMovieAddManually;

  @NonNull
  public final ConstraintLayout searchMovieSearchBarLayout;

  /**
   * Reached only through bind, after every looked-up view has passed its null check.
   */
  private ActivitySearchMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLayout, @NonNull LottieAnimationView loadingAnimationView,
      @NonNull ImageView movieClearEditText, @NonNull FontEditText movieQueryEditText,
      @NonNull View movieSearchDivider,
      @NonNull ConstraintLayout movieSearchEmptyStateLayout, @NonNull ImageView movieSearchIcon,
      @NonNull ConstraintLayout movieSearchLoadingLayout,
      @NonNull FontTextView movieSearchNoResultMessage,
      @NonNull RecyclerView movieSearchRecyclerView, @NonNull FontTextView networkErrorMessage,
      @NonNull FontTextView retry, @NonNull ConstraintLayout rootLayout,
      @NonNull FontTextView searchMovieAddManually,
      @NonNull ConstraintLayout searchMovieSearchBarLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loadingAnimationView = loadingAnimationView;
    this.movieClearEditText = movieClearEditText;
    this.movieQueryEditText = movieQueryEditText;
    this.movieSearchDivider = movieSearchDivider;
    this.movieSearchEmptyStateLayout = movieSearchEmptyStateLayout;
    this.movieSearchIcon = movieSearchIcon;
    this.movieSearchLoadingLayout = movieSearchLoadingLayout;
    this.movieSearchNoResultMessage = movieSearchNoResultMessage;
    this.movieSearchRecyclerView = movieSearchRecyclerView;
    this.networkErrorMessage = networkErrorMessage;
    this.retry = retry;
    this.rootLayout = rootLayout;
    this.searchMovieAddManually = searchMovieAddManually;
    this.searchMovieSearchBarLayout = searchMovieSearchBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater make layout params suited to
    // the parent type, while the attach step stays explicit below.
    View root = inflater.inflate(R.layout.activity_search_movie, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMovieBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to ConstraintLayout at this assignment, so a view of another class here throws
      // ClassCastException.
      id = R.id.error_layout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loading_animation_view;
      LottieAnimationView loadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationView == null) {
        break missingId;
      }

      id = R.id.movie_clear_edit_text;
      ImageView movieClearEditText = ViewBindings.findChildViewById(rootView, id);
      if (movieClearEditText == null) {
        break missingId;
      }

      id = R.id.movie_query_edit_text;
      FontEditText movieQueryEditText = ViewBindings.findChildViewById(rootView, id);
      if (movieQueryEditText == null) {
        break missingId;
      }

      id = R.id.movie_search_divider;
      // The field is a plain View, so any view class under movie_search_divider is accepted.
      View movieSearchDivider = ViewBindings.findChildViewById(rootView, id);
      if (movieSearchDivider == null) {
        break missingId;
      }

      id = R.id.movie_search_empty_state_layout;
      ConstraintLayout movieSearchEmptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieSearchEmptyStateLayout == null) {
        break missingId;
      }

      id = R.id.movie_search_icon;
      ImageView movieSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (movieSearchIcon == null) {
        break missingId;
      }

      id = R.id.movie_search_loading_layout;
      ConstraintLayout movieSearchLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieSearchLoadingLayout == null) {
        break missingId;
      }

      id = R.id.movie_search_no_result_message;
      FontTextView movieSearchNoResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (movieSearchNoResultMessage == null) {
        break missingId;
      }

      id = R.id.movie_search_recycler_view;
      RecyclerView movieSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (movieSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.network_error_message;
      FontTextView networkErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorMessage == null) {
        break missingId;
      }

      // R.id.retry has one value across all layouts, but only views inside this root's tree are
      // searched, so the match must sit under this root.
      id = R.id.retry;
      FontTextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      // This cast runs before the last two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if search_movie_add_manually is missing too.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.search_movie_add_manually;
      FontTextView searchMovieAddManually = ViewBindings.findChildViewById(rootView, id);
      if (searchMovieAddManually == null) {
        break missingId;
      }

      // This is the last lookup in the fixed order, so a failure here means every earlier view was
      // found.
      id = R.id.search_movie_search_bar_layout;
      ConstraintLayout searchMovieSearchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchMovieSearchBarLayout == null) {
        break missingId;
      }

      // Fourteen looked-up views reach the constructor non-null. rootView and rootLayout are
      // passed the same object.
      return new ActivitySearchMovieBinding((ConstraintLayout) rootView, errorLayout,
          loadingAnimationView, movieClearEditText, movieQueryEditText, movieSearchDivider,
          movieSearchEmptyStateLayout, movieSearchIcon, movieSearchLoadingLayout,
          movieSearchNoResultMessage, movieSearchRecyclerView, networkErrorMessage, retry,
          rootLayout, searchMovieAddManually, searchMovieSearchBarLayout);
    }
    // The message carries the resource name, such as com.cyritec.haema:id/retry, instead of the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
