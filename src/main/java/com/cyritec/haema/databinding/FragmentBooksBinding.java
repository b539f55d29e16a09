/*
 * Binds the books screen's layout to typed fields. inflate creates the fragment_books tree, and
 * bind resolves fifteen required descendants by id, including the RecyclerView, the empty-state
 * views, the dropdown parts and the toolbar. The root is exposed twice, through getRoot and as
 * rootLayout. bind either returns a fully populated instance or throws on the first id it cannot
 * find, so callers never see a null field.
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

public final class FragmentBooksBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind; the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView bookBackground;

  @NonNull
  public final ImageView dropdownArrowImageView;

  @NonNull
  public final ImageView dropdownBackgroundImageView;

  @NonNull
  public final LinearLayout dropdownButton;

  @NonNull
  public final ConstraintLayout dropdownInnerLayout;

  @NonNull
  public final ConstraintLayout dropdownLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final FontTextView emptyMessage;

  @NonNull
  public final FontTextView navigateToJournalButton;

  @NonNull
  public final FontTextView navigateToMovieButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigned the root view in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontTextView titleTextView;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Typed as plain View, so bind accepts whatever view class carries toolbar_horizontal_divider in
   * the layout.
   */
  @NonNull
  public final View toolbarHorizontalDivider;

  /**
   * Only bind calls this, after confirming that each view exists; the arguments are stored as
   * given.
   */
  private FragmentBooksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addButton,
      @NonNull ImageView bookBackground, @NonNull ImageView dropdownArrowImageView,
      @NonNull ImageView dropdownBackgroundImageView, @NonNull LinearLayout dropdownButton,
      @NonNull ConstraintLayout dropdownInnerLayout, @NonNull ConstraintLayout dropdownLayout,
      @NonNull ConstraintLayout emptyLayout, @NonNull FontTextView emptyMessage,
      @NonNull FontTextView navigateToJournalButton, @NonNull FontTextView navigateToMovieButton,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout,
      @NonNull FontTextView titleTextView, @NonNull ConstraintLayout toolbar,
      @NonNull View toolbarHorizontalDivider) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bookBackground = bookBackground;
    this.dropdownArrowImageView = dropdownArrowImageView;
    this.dropdownBackgroundImageView = dropdownBackgroundImageView;
    this.dropdownButton = dropdownButton;
    this.dropdownInnerLayout = dropdownInnerLayout;
    this.dropdownLayout = dropdownLayout;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
    this.navigateToJournalButton = navigateToJournalButton;
    this.navigateToMovieButton = navigateToMovieButton;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.toolbarHorizontalDivider = toolbarHorizontalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, as addView is called on it.
   */
  @NonNull
  public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root. Attaching is
    // done separately below, so bind never receives the parent in place of the layout.
    View root = inflater.inflate(R.layout.fragment_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The block's only normal exit is the return at its end; any break skips straight to building
    // the error message.
    missingId: {
      id = R.id.add_button;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.book_background;
      ImageView bookBackground = ViewBindings.findChildViewById(rootView, id);
      if (bookBackground == null) {
        break missingId;
      }

      id = R.id.dropdown_arrow_image_view;
      ImageView dropdownArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrowImageView == null) {
        break missingId;
      }

      id = R.id.dropdown_background_image_view;
      ImageView dropdownBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.dropdown_button;
      LinearLayout dropdownButton = ViewBindings.findChildViewById(rootView, id);
      if (dropdownButton == null) {
        break missingId;
      }

      id = R.id.dropdown_inner_layout;
      ConstraintLayout dropdownInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInnerLayout == null) {
        break missingId;
      }

      id = R.id.dropdown_layout;
      ConstraintLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_message;
      FontTextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.navigate_to_journal_button;
      FontTextView navigateToJournalButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToJournalButton == null) {
        break missingId;
      }

      id = R.id.navigate_to_movie_button;
      FontTextView navigateToMovieButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateToMovieButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById returns null when no descendant has this id, which triggers the break
      // and names recycler_view in the exception.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view exception, but only after the twelve earlier lookups pass.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_text_view;
      FontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_horizontal_divider;
      View toolbarHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHorizontalDivider == null) {
        break missingId;
      }

      // All fifteen lookups succeeded by this point, so every constructor argument is non-null.
      return new FragmentBooksBinding((ConstraintLayout) rootView, addButton, bookBackground,
          dropdownArrowImageView, dropdownBackgroundImageView, dropdownButton, dropdownInnerLayout,
          dropdownLayout, emptyLayout, emptyMessage, navigateToJournalButton, navigateToMovieButton,
          recyclerView, rootLayout, titleTextView, toolbar, toolbarHorizontalDivider);
    }
    // Converts the failed id to its resource name, e.g. "com.cyritec.haema:id/recycler_view" when
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with a missing view is never returned; the message carries the
    // resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
