/*
 * Binds the views of the activity_add_book layout to typed fields, so callers reach them without
 * doing their own lookups. inflate builds the layout, optionally attaches it to a parent, and
 * hands the root to bind; bind can also be called alone on a root inflated elsewhere. bind looks
 * up each required child by id in a fixed order and throws on the first one that is absent. It
 * calls the private constructor only when every lookup succeeds, and the root must be a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cyritec.haema.R;

/**
 * Every field is final and set only in the private constructor, so a binding stays tied to the one
 * view tree it was bound from.
 */
public final class ActivityAddBookBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as addBookRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBookBackground;

  @NonNull
  public final ImageView addBookDone;

  @NonNull
  public final FrameLayout addBookFragmentContainer;

  @NonNull
  public final Guideline addBookFragmentContainerBottomGuideline;

  @NonNull
  public final Guideline addBookFragmentContainerTopGuideline;

  @NonNull
  public final ImageView addBookNextPage;

  /**
   * Both page indicators are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View addBookPageIndicator1;

  @NonNull
  public final View addBookPageIndicator2;

  @NonNull
  public final ConstraintLayout addBookPageNavigator;

  @NonNull
  public final ImageView addBookPageNavigatorBackground;

  @NonNull
  public final ImageView addBookPreviousPage;

  /**
   * Filled by casting the root rather than by a child lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout addBookRootLayout;

  @NonNull
  public final ViewPager2 addBookViewPager;

  private ActivityAddBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addBookBackground, @NonNull ImageView addBookDone,
      @NonNull FrameLayout addBookFragmentContainer,
      @NonNull Guideline addBookFragmentContainerBottomGuideline,
      @NonNull Guideline addBookFragmentContainerTopGuideline,
      @NonNull ImageView addBookNextPage, @NonNull View addBookPageIndicator1,
      @NonNull View addBookPageIndicator2, @NonNull ConstraintLayout addBookPageNavigator,
      @NonNull ImageView addBookPageNavigatorBackground, @NonNull ImageView addBookPreviousPage,
      @NonNull ConstraintLayout addBookRootLayout, @NonNull ViewPager2 addBookViewPager) {
    this.rootView = rootView;
    this.addBookBackground = addBookBackground;
    this.addBookDone = addBookDone;
    this.addBookFragmentContainer = addBookFragmentContainer;
    this.addBookFragmentContainerBottomGuideline = addBookFragmentContainerBottomGuideline;
    this.addBookFragmentContainerTopGuideline = addBookFragmentContainerTopGuideline;
    this.addBookNextPage = addBookNextPage;
    this.addBookPageIndicator1 = addBookPageIndicator1;
    this.addBookPageIndicator2 = addBookPageIndicator2;
    this.addBookPageNavigator = addBookPageNavigator;
    this.addBookPageNavigatorBackground = addBookPageNavigatorBackground;
    this.addBookPreviousPage = addBookPreviousPage;
    this.addBookRootLayout = addBookRootLayout;
    this.addBookViewPager = addBookViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the parent only supplies matching layout params
    // and LayoutInflater returns the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_book, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBookBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, so with several views absent the
      // error names the first in that order; for example, with add_book_done and
      // add_book_view_pager both missing, it reports add_book_done.
      id = R.id.add_book_background;
      ImageView addBookBackground = ViewBindings.findChildViewById(rootView, id);
      if (addBookBackground == null) {
        break missingId;
      }

      id = R.id.add_book_done;
      ImageView addBookDone = ViewBindings.findChildViewById(rootView, id);
      if (addBookDone == null) {
        break missingId;
      }

      id = R.id.add_book_fragment_container;
      FrameLayout addBookFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addBookFragmentContainer == null) {
        break missingId;
      }

      id = R.id.add_book_fragment_container_bottom_guideline;
      Guideline addBookFragmentContainerBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (addBookFragmentContainerBottomGuideline == null) {
        break missingId;
      }

      id = R.id.add_book_fragment_container_top_guideline;
      Guideline addBookFragmentContainerTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (addBookFragmentContainerTopGuideline == null) {
        break missingId;
      }

      id = R.id.add_book_next_page;
      ImageView addBookNextPage = ViewBindings.findChildViewById(rootView, id);
      if (addBookNextPage == null) {
        break missingId;
      }

      id = R.id.add_book_page_indicator1;
      View addBookPageIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (addBookPageIndicator1 == null) {
        break missingId;
      }

      id = R.id.add_book_page_indicator2;
      View addBookPageIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (addBookPageIndicator2 == null) {
        break missingId;
      }

      id = R.id.add_book_page_navigator;
      ConstraintLayout addBookPageNavigator = ViewBindings.findChildViewById(rootView, id);
      if (addBookPageNavigator == null) {
        break missingId;
      }

      id = R.id.add_book_page_navigator_background;
      ImageView addBookPageNavigatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (addBookPageNavigatorBackground == null) {
        break missingId;
      }

      id = R.id.add_book_previous_page;
      ImageView addBookPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (addBookPreviousPage == null) {
        break missingId;
      }

      // Reached only after the eleven lookups above succeed; a root of any other type fails here
      // with a ClassCastException.
      ConstraintLayout addBookRootLayout = (ConstraintLayout) rootView;

      id = R.id.add_book_view_pager;
      ViewPager2 addBookViewPager = ViewBindings.findChildViewById(rootView, id);
      if (addBookViewPager == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as addBookRootLayout, so both fields hold the
      // same ConstraintLayout.
      return new ActivityAddBookBinding((ConstraintLayout) rootView, addBookBackground, addBookDone,
          addBookFragmentContainer, addBookFragmentContainerBottomGuideline,
          addBookFragmentContainerTopGuideline, addBookNextPage, addBookPageIndicator1,
          addBookPageIndicator2, addBookPageNavigator, addBookPageNavigatorBackground,
          addBookPreviousPage, addBookRootLayout, addBookViewPager);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into a name of the form package:id/add_book_next_page for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
