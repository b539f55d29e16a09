/*
 * Binds the book editing screen's layout to one object with a typed, non-null field for each named
 * view, among them a ViewPager2, a fragment container and two page indicators. Both inflate
 * methods end in bind, which looks up each required child and builds the binding only when all are
 * present. If any one is absent, it throws with the resource name of the first missing ID.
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

public final class ActivityEditBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editBookBackground;

  @NonNull
  public final ImageView editBookDone;

  @NonNull
  public final FrameLayout editBookFragmentContainer;

  @NonNull
  public final Guideline editBookFragmentContainerBottomGuideline;

  @NonNull
  public final Guideline editBookFragmentContainerTopGuideline;

  @NonNull
  public final ConstraintLayout editBookNavigator;

  @NonNull
  public final ImageView editBookNavigatorBackground;

  @NonNull
  public final ImageView editBookNextPage;

  @NonNull
  public final ImageView editBookPreviousPage;

  @NonNull
  public final ConstraintLayout editBookRootLayout;

  @NonNull
  public final ViewPager2 editBookViewPager;

  @NonNull
  public final View pageIndicator1;

  @NonNull
  public final View pageIndicator2;

  private ActivityEditBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editBookBackground,
      @NonNull ImageView editBookDone, @NonNull FrameLayout editBookFragmentContainer,
      @NonNull Guideline editBookFragmentContainerBottomGuideline,
      @NonNull Guideline editBookFragmentContainerTopGuideline,
      @NonNull ConstraintLayout editBookNavigator,
      @NonNull ImageView editBookNavigatorBackground, @NonNull ImageView editBookNextPage,
      @NonNull ImageView editBookPreviousPage,
      @NonNull ConstraintLayout editBookRootLayout, @NonNull ViewPager2 editBookViewPager,
      @NonNull View pageIndicator1, @NonNull View pageIndicator2) {
    this.rootView = rootView;
    this.editBookBackground = editBookBackground;
    this.editBookDone = editBookDone;
    this.editBookFragmentContainer = editBookFragmentContainer;
    this.editBookFragmentContainerBottomGuideline = editBookFragmentContainerBottomGuideline;
    this.editBookFragmentContainerTopGuideline = editBookFragmentContainerTopGuideline;
    this.editBookNavigator = editBookNavigator;
    this.editBookNavigatorBackground = editBookNavigatorBackground;
    this.editBookNextPage = editBookNextPage;
    this.editBookPreviousPage = editBookPreviousPage;
    this.editBookRootLayout = editBookRootLayout;
    this.editBookViewPager = editBookViewPager;
    this.pageIndicator1 = pageIndicator1;
    this.pageIndicator2 = pageIndicator2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root, not the parent, goes to bind. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_edit_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id keeps the last ID tried, so when a lookup fails and breaks out of the block, the throw
      // below can name that view.
      id = R.id.edit_book_background;
      ImageView editBookBackground = ViewBindings.findChildViewById(rootView, id);
      if (editBookBackground == null) {
        break missingId;
      }

      id = R.id.edit_book_done;
      ImageView editBookDone = ViewBindings.findChildViewById(rootView, id);
      if (editBookDone == null) {
        break missingId;
      }

      id = R.id.edit_book_fragment_container;
      FrameLayout editBookFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (editBookFragmentContainer == null) {
        break missingId;
      }

      id = R.id.edit_book_fragment_container_bottom_guideline;
      Guideline editBookFragmentContainerBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editBookFragmentContainerBottomGuideline == null) {
        break missingId;
      }

      id = R.id.edit_book_fragment_container_top_guideline;
      Guideline editBookFragmentContainerTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editBookFragmentContainerTopGuideline == null) {
        break missingId;
      }

      id = R.id.edit_book_navigator;
      ConstraintLayout editBookNavigator = ViewBindings.findChildViewById(rootView, id);
      if (editBookNavigator == null) {
        break missingId;
      }

      id = R.id.edit_book_navigator_background;
      ImageView editBookNavigatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (editBookNavigatorBackground == null) {
        break missingId;
      }

      id = R.id.edit_book_next_page;
      ImageView editBookNextPage = ViewBindings.findChildViewById(rootView, id);
      if (editBookNextPage == null) {
        break missingId;
      }

      id = R.id.edit_book_previous_page;
      ImageView editBookPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (editBookPreviousPage == null) {
        break missingId;
      }

      // The root is cast, not looked up, at its alphabetical position. A root of another class
      // throws a ClassCastException here, after the lookups above have passed.
      ConstraintLayout editBookRootLayout = (ConstraintLayout) rootView;

      id = R.id.edit_book_view_pager;
      ViewPager2 editBookViewPager = ViewBindings.findChildViewById(rootView, id);
      if (editBookViewPager == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded. Arguments follow the private constructor's
      // parameter order, which matches the field order.
      return new ActivityEditBookBinding((ConstraintLayout) rootView, editBookBackground,
          editBookDone, editBookFragmentContainer, editBookFragmentContainerBottomGuideline,
          editBookFragmentContainerTopGuideline, editBookNavigator, editBookNavigatorBackground,
          editBookNextPage, editBookPreviousPage, editBookRootLayout, editBookViewPager,
          pageIndicator1, pageIndicator2);
    }
    // Resolves the numeric ID held in id to its full resource name. The exception then reports
    // which view in the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
