/*
 * Binds the activity_search_book layout to typed public final fields: a query edit text, a
 * recycler view, icons, and empty, error and loading layouts. inflate builds the view tree with a
 * LayoutInflater and hands the root to bind. bind looks up every child by its R.id in a fixed
 * order and calls the private constructor only after that. The root view itself also serves as
 * searchBookRootLayout, because child lookup never matches the root. A missing child ends bind
 * with a NullPointerException that names the first id not found, and later ids are not checked.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Holds the views of one inflated activity_search_book tree. Instances come from bind, and all
 * fields are final, so a binding keeps the same views for its whole lifetime.
 */
public final class ActivitySearchBookBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns it, and
   * searchBookRootLayout points at the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchBookBackground;

  @NonNull
  public final ImageView searchBookClearQueryImageView;

  /**
   * Typed as plain View, so bind accepts any view class under search_book_divider.
   */
  @NonNull
  public final View searchBookDivider;

  @NonNull
  public final ImageView searchBookDoSearchImageView;

  @NonNull
  public final ImageView searchBookEmptyBackground;

  @NonNull
  public final FontTextView searchBookEmptyDirectAdd;

  @NonNull
  public final ImageView searchBookEmptyIcon;

  @NonNull
  public final ConstraintLayout searchBookEmptyLayout;

  @NonNull
  public final FontTextView searchBookEmptyMessage;

  @NonNull
  public final ImageView searchBookErrorBackground;

  @NonNull
  public final ImageView searchBookErrorIcon;

  @NonNull
  public final ConstraintLayout searchBookErrorLayout;

  @NonNull
  public final FontTextView searchBookErrorMessage;

  @NonNull
  public final LottieAnimationView searchBookLoadingAnimationView;

  @NonNull
  public final FrameLayout searchBookLoadingLayout;

  /**
   * FontEditText comes from com.cyritec.haema.view. bind requires the view under
   * search_book_query_edit_text to be that class.
   */
  @NonNull
  public final FontEditText searchBookQueryEditText;

  @NonNull
  public final RecyclerView searchBookRecyclerView;

  @NonNull
  public final FontTextView searchBookRetry;

  /**
   * Not a separate child: bind sets this by casting the root, not by a lookup, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout searchBookRootLayout;

  @NonNull
  public final ConstraintLayout searchBookSearchBarLayout;

  /**
   * Private, so bind is the entry point, and bind passes each child view here only after its null
   * check.
   */
  private ActivitySearchBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchBookBackground, @NonNull ImageView searchBookClearQueryImageView,
      @NonNull View searchBookDivider, @NonNull ImageView searchBookDoSearchImageView,
      @NonNull ImageView searchBookEmptyBackground, @NonNull FontTextView searchBookEmptyDirectAdd,
      @NonNull ImageView searchBookEmptyIcon, @NonNull ConstraintLayout searchBookEmptyLayout,
      @NonNull FontTextView searchBookEmptyMessage, @NonNull ImageView searchBookErrorBackground,
      @NonNull ImageView searchBookErrorIcon, @NonNull ConstraintLayout searchBookErrorLayout,
      @NonNull FontTextView searchBookErrorMessage,
      @NonNull LottieAnimationView searchBookLoadingAnimationView,
      @NonNull FrameLayout searchBookLoadingLayout, @NonNull FontEditText searchBookQueryEditText,
      @NonNull RecyclerView searchBookRecyclerView, @NonNull FontTextView searchBookRetry,
      @NonNull ConstraintLayout searchBookRootLayout,
      @NonNull ConstraintLayout searchBookSearchBarLayout) {
    // The fields hold the views themselves, so they refer to live views inside the rootView tree.
    this.rootView = rootView;
    this.searchBookBackground = searchBookBackground;
    this.searchBookClearQueryImageView = searchBookClearQueryImageView;
    this.searchBookDivider = searchBookDivider;
    this.searchBookDoSearchImageView = searchBookDoSearchImageView;
    this.searchBookEmptyBackground = searchBookEmptyBackground;
    this.searchBookEmptyDirectAdd = searchBookEmptyDirectAdd;
    this.searchBookEmptyIcon = searchBookEmptyIcon;
    this.searchBookEmptyLayout = searchBookEmptyLayout;
    this.searchBookEmptyMessage = searchBookEmptyMessage;
    this.searchBookErrorBackground = searchBookErrorBackground;
    this.searchBookErrorIcon = searchBookErrorIcon;
    this.searchBookErrorLayout = searchBookErrorLayout;
    this.searchBookErrorMessage = searchBookErrorMessage;
    this.searchBookLoadingAnimationView = searchBookLoadingAnimationView;
    this.searchBookLoadingLayout = searchBookLoadingLayout;
    this.searchBookQueryEditText = searchBookQueryEditText;
    this.searchBookRecyclerView = searchBookRecyclerView;
    this.searchBookRetry = searchBookRetry;
    this.searchBookRootLayout = searchBookRootLayout;
    this.searchBookSearchBarLayout = searchBookSearchBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as searchBookRootLayout, because both come from the view given to
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's XML
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_search_book, parent, false);
    // A true flag needs a non-null parent, because a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBookBinding bind(@NonNull View rootView) {
    // Looks up each required child view; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.search_book_background;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast to ImageView at this assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      ImageView searchBookBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBookBackground == null) {
        break missingId;
      }

      id = R.id.search_book_clear_query_image_view;
      ImageView searchBookClearQueryImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchBookClearQueryImageView == null) {
        break missingId;
      }

      id = R.id.search_book_divider;
      View searchBookDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchBookDivider == null) {
        break missingId;
      }

      id = R.id.search_book_do_search_image_view;
      ImageView searchBookDoSearchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchBookDoSearchImageView == null) {
        break missingId;
      }

      id = R.id.search_book_empty_background;
      ImageView searchBookEmptyBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBookEmptyBackground == null) {
        break missingId;
      }

      id = R.id.search_book_empty_direct_add;
      FontTextView searchBookEmptyDirectAdd = ViewBindings.findChildViewById(rootView, id);
      if (searchBookEmptyDirectAdd == null) {
        break missingId;
      }

      id = R.id.search_book_empty_icon;
      ImageView searchBookEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBookEmptyIcon == null) {
        break missingId;
      }

      id = R.id.search_book_empty_layout;
      ConstraintLayout searchBookEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBookEmptyLayout == null) {
        break missingId;
      }

      id = R.id.search_book_empty_message;
      FontTextView searchBookEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchBookEmptyMessage == null) {
        break missingId;
      }

      id = R.id.search_book_error_background;
      ImageView searchBookErrorBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBookErrorBackground == null) {
        break missingId;
      }

      id = R.id.search_book_error_icon;
      ImageView searchBookErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchBookErrorIcon == null) {
        break missingId;
      }

      id = R.id.search_book_error_layout;
      ConstraintLayout searchBookErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBookErrorLayout == null) {
        break missingId;
      }

      id = R.id.search_book_error_message;
      FontTextView searchBookErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchBookErrorMessage == null) {
        break missingId;
      }

      id = R.id.search_book_loading_animation_view;
      // A view of a different class under search_book_loading_animation_view fails at this
      // assignment's cast, as with the other lookups.
      LottieAnimationView searchBookLoadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (searchBookLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.search_book_loading_layout;
      FrameLayout searchBookLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBookLoadingLayout == null) {
        break missingId;
      }

      id = R.id.search_book_query_edit_text;
      FontEditText searchBookQueryEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchBookQueryEditText == null) {
        break missingId;
      }

      id = R.id.search_book_recycler_view;
      RecyclerView searchBookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchBookRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_book_retry;
      FontTextView searchBookRetry = ViewBindings.findChildViewById(rootView, id);
      if (searchBookRetry == null) {
        break missingId;
      }

      // The root itself serves as search_book_root_layout because findChildViewById never matches
      // the root. This cast runs before the last lookup, so a non-ConstraintLayout root throws
      // ClassCastException even if search_book_search_bar_layout is also missing.
      ConstraintLayout searchBookRootLayout = (ConstraintLayout) rootView;

      // This is the last lookup. id is reassigned first, so a failure here reports
      // search_book_search_bar_layout.
      id = R.id.search_book_search_bar_layout;
      ConstraintLayout searchBookSearchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBookSearchBarLayout == null) {
        break missingId;
      }

      // All nineteen looked-up views are non-null at this point. rootView and searchBookRootLayout
      // receive the same object.
      return new ActivitySearchBookBinding((ConstraintLayout) rootView, searchBookBackground,
          searchBookClearQueryImageView, searchBookDivider, searchBookDoSearchImageView,
          searchBookEmptyBackground, searchBookEmptyDirectAdd, searchBookEmptyIcon,
          searchBookEmptyLayout, searchBookEmptyMessage, searchBookErrorBackground,
          searchBookErrorIcon, searchBookErrorLayout, searchBookErrorMessage,
          searchBookLoadingAnimationView, searchBookLoadingLayout, searchBookQueryEditText,
          searchBookRecyclerView, searchBookRetry, searchBookRootLayout, searchBookSearchBarLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, e.g.
    // com.cyritec.haema:id/search_book_retry, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, only the earliest one in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
