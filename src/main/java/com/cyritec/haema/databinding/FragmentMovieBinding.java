/*
 * Binds the views of the movie fragment layout to typed fields, so callers reach them without
 * their own lookups. A caller gets an instance from one of the inflate methods, which build the
 * view tree and pass its root to bind. A caller can also call bind directly on a tree that already
 * exists. bind looks up each required child by id in a fixed order and builds the instance only
 * when all fifteen are found; otherwise it throws, naming the first id that failed. The fields are
 * final, so an instance points at the same views for its whole life.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Each public field
 * holds one view from the layout and is set once, in the constructor.
 */
public final class FragmentMovieBinding implements ViewBinding {
  /**
   * Top of the inflated tree, already cast to ConstraintLayout by bind. It is private and reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView movieAdd;

  @NonNull
  public final ImageView movieArrowImg;

  @NonNull
  public final View movieDivider;

  @NonNull
  public final ConstraintLayout movieEmptyLayout;

  @NonNull
  public final FontTextView movieEmptyMsg;

  @NonNull
  public final FontTextView movieNavigateBook;

  @NonNull
  public final FontTextView movieNavigateJournal;

  @NonNull
  public final FontTextView movieNavigateMovie;

  @NonNull
  public final ConstraintLayout movieNavigation;

  @NonNull
  public final ImageView movieNavigationBackground;

  @NonNull
  public final ConstraintLayout movieNavigationDropdown;

  @NonNull
  public final LinearLayout movieNavigationLayout;

  @NonNull
  public final RecyclerView movieRecyclerView;

  @NonNull
  public final FontTextView movieTitleText;

  @NonNull
  public final ConstraintLayout movieToolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMovieBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView movieAdd,
      @NonNull ImageView movieArrowImg, @NonNull View movieDivider,
      @NonNull ConstraintLayout movieEmptyLayout, @NonNull FontTextView movieEmptyMsg,
      @NonNull FontTextView movieNavigateBook, @NonNull FontTextView movieNavigateJournal,
      @NonNull FontTextView movieNavigateMovie, @NonNull ConstraintLayout movieNavigation,
      @NonNull ImageView movieNavigationBackground,
      @NonNull ConstraintLayout movieNavigationDropdown,
      @NonNull LinearLayout movieNavigationLayout, @NonNull RecyclerView movieRecyclerView,
      @NonNull FontTextView movieTitleText, @NonNull ConstraintLayout movieToolbar) {
    this.rootView = rootView;
    this.movieAdd = movieAdd;
    this.movieArrowImg = movieArrowImg;
    this.movieDivider = movieDivider;
    this.movieEmptyLayout = movieEmptyLayout;
    this.movieEmptyMsg = movieEmptyMsg;
    this.movieNavigateBook = movieNavigateBook;
    this.movieNavigateJournal = movieNavigateJournal;
    this.movieNavigateMovie = movieNavigateMovie;
    this.movieNavigation = movieNavigation;
    this.movieNavigationBackground = movieNavigationBackground;
    this.movieNavigationDropdown = movieNavigationDropdown;
    this.movieNavigationLayout = movieNavigationLayout;
    this.movieRecyclerView = movieRecyclerView;
    this.movieTitleText = movieTitleText;
    this.movieToolbar = movieToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached; the caller must add it somewhere.
   */
  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater builds layout params that suit that container; attach
    // is always false here, and attaching, if asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a direct bind call, so a layout that lacks a required id fails
    // here, at inflation time.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's children, not the root itself. The final
   * cast to ConstraintLayout throws ClassCastException if the root is of another type. For
   * example, if movie_empty_msg is absent, the first four lookups succeed, id is set to its value,
   * the null check breaks out, and the exception names that view.
   */
  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing, because only the first
      // failure reaches the message.
      id = R.id.movie_add;
      ImageView movieAdd = ViewBindings.findChildViewById(rootView, id);
      if (movieAdd == null) {
        break missingId;
      }

      id = R.id.movie_arrow_img;
      ImageView movieArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (movieArrowImg == null) {
        break missingId;
      }

      id = R.id.movie_divider;
      View movieDivider = ViewBindings.findChildViewById(rootView, id);
      if (movieDivider == null) {
        break missingId;
      }

      id = R.id.movie_empty_layout;
      ConstraintLayout movieEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieEmptyLayout == null) {
        break missingId;
      }

      id = R.id.movie_empty_msg;
      FontTextView movieEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (movieEmptyMsg == null) {
        break missingId;
      }

      id = R.id.movie_navigate_book;
      FontTextView movieNavigateBook = ViewBindings.findChildViewById(rootView, id);
      if (movieNavigateBook == null) {
        break missingId;
      }

      id = R.id.movie_navigate_journal;
      FontTextView movieNavigateJournal = ViewBindings.findChildViewById(rootView, id);
      if (movieNavigateJournal == null) {
        break missingId;
      }

      id = R.id.movie_navigate_movie;
      FontTextView movieNavigateMovie = ViewBindings.findChildViewById(rootView, id);
      if (movieNavigateMovie == null) {
        break missingId;
      }

      id = R.id.movie_navigation;
      ConstraintLayout movieNavigation = ViewBindings.findChildViewById(rootView, id);
      if (movieNavigation == null) {
        break missingId;
      }

      id = R.id.movie_navigation_background;
      ImageView movieNavigationBackground = ViewBindings.findChildViewById(rootView, id);
      if (movieNavigationBackground == null) {
        break missingId;
      }

      id = R.id.movie_navigation_dropdown;
      ConstraintLayout movieNavigationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (movieNavigationDropdown == null) {
        break missingId;
      }

      id = R.id.movie_navigation_layout;
      LinearLayout movieNavigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieNavigationLayout == null) {
        break missingId;
      }

      id = R.id.movie_recycler_view;
      RecyclerView movieRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (movieRecyclerView == null) {
        break missingId;
      }

      id = R.id.movie_title_text;
      FontTextView movieTitleText = ViewBindings.findChildViewById(rootView, id);
      if (movieTitleText == null) {
        break missingId;
      }

      id = R.id.movie_toolbar;
      ConstraintLayout movieToolbar = ViewBindings.findChildViewById(rootView, id);
      if (movieToolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view, so every argument passed to the
      // constructor is non-null.
      return new FragmentMovieBinding((ConstraintLayout) rootView, movieAdd, movieArrowImg,
          movieDivider, movieEmptyLayout, movieEmptyMsg, movieNavigateBook, movieNavigateJournal,
          movieNavigateMovie, movieNavigation, movieNavigationBackground, movieNavigationDropdown,
          movieNavigationLayout, movieRecyclerView, movieTitleText, movieToolbar);
    }
    // id still holds the value that failed. getResourceName turns it into a full name such as
    // "com.cyritec.haema:id/movie_add", so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
