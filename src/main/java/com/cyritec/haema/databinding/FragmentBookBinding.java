/*
 * Wraps the views of the fragment_book layout in one object of typed, non-null references, so
 * callers reach each view through a field instead of repeated lookups. Control runs from either
 * inflate overload, which builds the view tree from R.layout.fragment_book, into bind, which finds
 * every required child by ID and passes them to the private constructor. Bind can also be called
 * directly on a tree inflated elsewhere. Every field is final and is set exactly once, so the
 * references never change after construction. The layout's root must be a ConstraintLayout and
 * each listed ID must be present beneath it, or bind throws.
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

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

/**
 * Instances come only from bind, because the constructor is private, so a caller holding one can
 * rely on every public field being non-null: bind throws rather than passing a null through.
 */
public final class FragmentBookBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookAddIcon;

  @NonNull
  public final ImageView bookArrowImg;

  @NonNull
  public final ImageView bookBackground;

  @NonNull
  public final View bookDivider;

  @NonNull
  public final ConstraintLayout bookEmptyLayout;

  @NonNull
  public final FontTextView bookNavigateBook;

  @NonNull
  public final FontTextView bookNavigateJournal;

  @NonNull
  public final FontTextView bookNavigateMovie;

  @NonNull
  public final ConstraintLayout bookNavigation;

  @NonNull
  public final ImageView bookNavigationBackground;

  @NonNull
  public final ConstraintLayout bookNavigationDropdown;

  @NonNull
  public final LinearLayout bookNavigationLayout;

  @NonNull
  public final RecyclerView bookRecyclerView;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bookRootLayout;

  @NonNull
  public final FontTextView bookTitle;

  @NonNull
  public final ConstraintLayout bookToolbar;

  @NonNull
  public final FontTextView emptyMessage;

  /**
   * Stores each argument unchanged in the field of the same name, with no checks, because bind has
   * already confirmed every view is non-null.
   */
  private FragmentBookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookAddIcon,
      @NonNull ImageView bookArrowImg, @NonNull ImageView bookBackground,
      @NonNull View bookDivider, @NonNull ConstraintLayout bookEmptyLayout,
      @NonNull FontTextView bookNavigateBook, @NonNull FontTextView bookNavigateJournal,
      @NonNull FontTextView bookNavigateMovie, @NonNull ConstraintLayout bookNavigation,
      @NonNull ImageView bookNavigationBackground,
      @NonNull ConstraintLayout bookNavigationDropdown, @NonNull LinearLayout bookNavigationLayout,
      @NonNull RecyclerView bookRecyclerView, @NonNull ConstraintLayout bookRootLayout,
      @NonNull FontTextView bookTitle, @NonNull ConstraintLayout bookToolbar,
      @NonNull FontTextView emptyMessage) {
    this.rootView = rootView;
    this.bookAddIcon = bookAddIcon;
    this.bookArrowImg = bookArrowImg;
    this.bookBackground = bookBackground;
    this.bookDivider = bookDivider;
    this.bookEmptyLayout = bookEmptyLayout;
    this.bookNavigateBook = bookNavigateBook;
    this.bookNavigateJournal = bookNavigateJournal;
    this.bookNavigateMovie = bookNavigateMovie;
    this.bookNavigation = bookNavigation;
    this.bookNavigationBackground = bookNavigationBackground;
    this.bookNavigationDropdown = bookNavigationDropdown;
    this.bookNavigationLayout = bookNavigationLayout;
    this.bookRecyclerView = bookRecyclerView;
    this.bookRootLayout = bookRootLayout;
    this.bookTitle = bookTitle;
    this.bookToolbar = bookToolbar;
    this.emptyMessage = emptyMessage;
  }

  /**
   * Satisfies ViewBinding by giving callers the top of the inflated tree, for example to place it
   * in a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container until something adds it to one.
   */
  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit it, while false keeps the
    // inflater from adding the view; attachment, if requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the field names, so when several views are
      // missing only the first in this order is named in the exception.
      id = R.id.book_add_icon;
      ImageView bookAddIcon = rootView.findViewById(id);
      if (bookAddIcon == null) {
        break missingId;
      }

      id = R.id.book_arrow_img;
      ImageView bookArrowImg = rootView.findViewById(id);
      if (bookArrowImg == null) {
        break missingId;
      }

      id = R.id.book_background;
      ImageView bookBackground = rootView.findViewById(id);
      if (bookBackground == null) {
        break missingId;
      }

      id = R.id.book_divider;
      View bookDivider = rootView.findViewById(id);
      if (bookDivider == null) {
        break missingId;
      }

      id = R.id.book_empty_layout;
      ConstraintLayout bookEmptyLayout = rootView.findViewById(id);
      if (bookEmptyLayout == null) {
        break missingId;
      }

      id = R.id.book_navigate_book;
      FontTextView bookNavigateBook = rootView.findViewById(id);
      if (bookNavigateBook == null) {
        break missingId;
      }

      id = R.id.book_navigate_journal;
      FontTextView bookNavigateJournal = rootView.findViewById(id);
      if (bookNavigateJournal == null) {
        break missingId;
      }

      id = R.id.book_navigate_movie;
      FontTextView bookNavigateMovie = rootView.findViewById(id);
      if (bookNavigateMovie == null) {
        break missingId;
      }

      id = R.id.book_navigation;
      ConstraintLayout bookNavigation = rootView.findViewById(id);
      if (bookNavigation == null) {
        break missingId;
      }

      id = R.id.book_navigation_background;
      ImageView bookNavigationBackground = rootView.findViewById(id);
      if (bookNavigationBackground == null) {
        break missingId;
      }

      id = R.id.book_navigation_dropdown;
      ConstraintLayout bookNavigationDropdown = rootView.findViewById(id);
      if (bookNavigationDropdown == null) {
        break missingId;
      }

      id = R.id.book_navigation_layout;
      LinearLayout bookNavigationLayout = rootView.findViewById(id);
      if (bookNavigationLayout == null) {
        break missingId;
      }

      id = R.id.book_recycler_view;
      RecyclerView bookRecyclerView = rootView.findViewById(id);
      if (bookRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // instead of the missing-view exception, and only after the thirteen lookups above have all
      // succeeded.
      ConstraintLayout bookRootLayout = (ConstraintLayout) rootView;

      id = R.id.book_title;
      FontTextView bookTitle = rootView.findViewById(id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.book_toolbar;
      ConstraintLayout bookToolbar = rootView.findViewById(id);
      if (bookToolbar == null) {
        break missingId;
      }

      id = R.id.empty_message;
      FontTextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      // Every local is non-null here, because each failed lookup leaves the block before reaching
      // this return.
      return new FragmentBookBinding((ConstraintLayout) rootView, bookAddIcon, bookArrowImg,
          bookBackground, bookDivider, bookEmptyLayout, bookNavigateBook, bookNavigateJournal,
          bookNavigateMovie, bookNavigation, bookNavigationBackground, bookNavigationDropdown,
          bookNavigationLayout, bookRecyclerView, bookRootLayout, bookTitle, bookToolbar,
          emptyMessage);
    }
    // Reached only by a break, with id holding the first lookup that failed. The message reads,
    // for example, "Missing required view with ID: com.cyritec.haema:id/book_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's non-null contract: a layout lacking any required ID never yields a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
