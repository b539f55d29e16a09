/*
 * Wraps the fragment_add_book_review layout, whose root is a NestedScrollView, keeping typed
 * references to its contents layout, date text and edit text. inflate builds the tree and passes
 * the root to bind. bind checks each child view by id and builds the binding only when all are
 * found, otherwise throwing with the missing id.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontEditText;
import com.cyritec.haema.view.FontTextView;

public final class FragmentAddBookReviewBinding implements ViewBinding {
  /**
   * Top of the tree; the same object is also exposed as addBookReviewRootLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout addBookReviewContentsLayout;

  @NonNull
  public final FontTextView addBookReviewDateTextView;

  @NonNull
  public final FontEditText addBookReviewEditText;

  /**
   * Filled with the root view itself in bind, not found by id.
   */
  @NonNull
  public final NestedScrollView addBookReviewRootLayout;

  private FragmentAddBookReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout addBookReviewContentsLayout,
      @NonNull FontTextView addBookReviewDateTextView, @NonNull FontEditText addBookReviewEditText,
      @NonNull NestedScrollView addBookReviewRootLayout) {
    this.rootView = rootView;
    this.addBookReviewContentsLayout = addBookReviewContentsLayout;
    this.addBookReviewDateTextView = addBookReviewDateTextView;
    this.addBookReviewEditText = addBookReviewEditText;
    this.addBookReviewRootLayout = addBookReviewRootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; the inflater never attaches, so bind gets the layout's
   * root, and addView attaches afterwards. A true attachToParent with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentAddBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_book_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBookReviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id holds the lookup in progress, so a break leaves it naming the missing view. If the date
    // text view is absent, the message ends in :id/add_book_review_date_text_view.
    missingId: {
      id = R.id.add_book_review_contents_layout;
      ConstraintLayout addBookReviewContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBookReviewContentsLayout == null) {
        break missingId;
      }

      id = R.id.add_book_review_date_text_view;
      FontTextView addBookReviewDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (addBookReviewDateTextView == null) {
        break missingId;
      }

      id = R.id.add_book_review_edit_text;
      FontEditText addBookReviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBookReviewEditText == null) {
        break missingId;
      }

      // Cast rather than searched, because the lookup covers only the root's descendants; a root
      // that is not a NestedScrollView throws a ClassCastException here.
      NestedScrollView addBookReviewRootLayout = (NestedScrollView) rootView;

      return new FragmentAddBookReviewBinding((NestedScrollView) rootView,
          addBookReviewContentsLayout, addBookReviewDateTextView, addBookReviewEditText,
          addBookReviewRootLayout);
    }
    // Only the first missing view is reported, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
