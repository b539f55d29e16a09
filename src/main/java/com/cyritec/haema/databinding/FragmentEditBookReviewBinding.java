/*
 * Holds typed references to the views of the fragment_edit_book_review layout: a NestedScrollView
 * root, a ConstraintLayout for the contents, a date text view and an edit text. Both inflate
 * overloads inflate that layout and pass its root to bind. bind resolves the children by ID and
 * builds the holder through the private constructor. Callers then reach the views through the
 * public final fields or getRoot, and the fields never change after construction.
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

public final class FragmentEditBookReviewBinding implements ViewBinding {
  /**
   * Same object as editBookReviewRootLayout, since bind passes the one cast rootView for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout editBookReviewContentsLayout;

  @NonNull
  public final FontTextView editBookReviewDateTextView;

  @NonNull
  public final FontEditText editBookReviewEditText;

  @NonNull
  public final NestedScrollView editBookReviewRootLayout;

  /**
   * Private, so bind is the only caller, and every argument it passes has already been checked for
   * null.
   */
  private FragmentEditBookReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout editBookReviewContentsLayout,
      @NonNull FontTextView editBookReviewDateTextView,
      @NonNull FontEditText editBookReviewEditText,
      @NonNull NestedScrollView editBookReviewRootLayout) {
    this.rootView = rootView;
    this.editBookReviewContentsLayout = editBookReviewContentsLayout;
    this.editBookReviewDateTextView = editBookReviewDateTextView;
    this.editBookReviewEditText = editBookReviewEditText;
    this.editBookReviewRootLayout = editBookReviewRootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root is returned detached from any container.
   */
  @NonNull
  public static FragmentEditBookReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, and attaching is done by addView afterwards, so bind
   * always sees the layout's own root rather than the parent. attachToParent true with a null
   * parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentEditBookReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_book_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBookReviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edit_book_review_contents_layout;
      ConstraintLayout editBookReviewContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editBookReviewContentsLayout == null) {
        break missingId;
      }

      id = R.id.edit_book_review_date_text_view;
      FontTextView editBookReviewDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (editBookReviewDateTextView == null) {
        break missingId;
      }

      id = R.id.edit_book_review_edit_text;
      FontEditText editBookReviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (editBookReviewEditText == null) {
        break missingId;
      }

      // findChildViewById does not match the view it is handed, so the root-layout field comes
      // from casting rootView. A root of another type throws ClassCastException instead of the
      // missing-ID error.
      NestedScrollView editBookReviewRootLayout = (NestedScrollView) rootView;

      return new FragmentEditBookReviewBinding((NestedScrollView) rootView,
          editBookReviewContentsLayout, editBookReviewDateTextView, editBookReviewEditText,
          editBookReviewRootLayout);
    }
    // id still holds the lookup that failed, for example
    // "com.cyritec.haema:id/edit_book_review_edit_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
