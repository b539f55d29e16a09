/*
 * Holds references to the views of one item_search_book row: author and title text views, an
 * empty-state icon, a cover image, two plain line views, and the root ConstraintLayout. A caller
 * inflates the layout, optionally attaching it to a parent, or binds an existing root. Both paths
 * run bind, which checks each child in a fixed order and throws on the first one absent, so a
 * returned holder has every field set. rootView and itemSearchBookRootLayout are the same object.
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

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class ItemSearchBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView itemSearchBookAuthorTextView;

  @NonNull
  public final ImageView itemSearchBookEmptyIcon;

  /**
   * Typed as a plain View, so any view class under this ID binds. The same applies to
   * itemSearchBookImageLine2.
   */
  @NonNull
  public final View itemSearchBookImageLine1;

  @NonNull
  public final View itemSearchBookImageLine2;

  @NonNull
  public final ImageView itemSearchBookImageView;

  /**
   * The root itself, cast in bind, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout itemSearchBookRootLayout;

  @NonNull
  public final FontTextView itemSearchBookTitleTextView;

  /**
   * Private, so holders come only from bind after every lookup has succeeded.
   */
  private ItemSearchBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView itemSearchBookAuthorTextView,
      @NonNull ImageView itemSearchBookEmptyIcon, @NonNull View itemSearchBookImageLine1,
      @NonNull View itemSearchBookImageLine2, @NonNull ImageView itemSearchBookImageView,
      @NonNull ConstraintLayout itemSearchBookRootLayout,
      @NonNull FontTextView itemSearchBookTitleTextView) {
    this.rootView = rootView;
    this.itemSearchBookAuthorTextView = itemSearchBookAuthorTextView;
    this.itemSearchBookEmptyIcon = itemSearchBookEmptyIcon;
    this.itemSearchBookImageLine1 = itemSearchBookImageLine1;
    this.itemSearchBookImageLine2 = itemSearchBookImageLine2;
    this.itemSearchBookImageView = itemSearchBookImageView;
    this.itemSearchBookRootLayout = itemSearchBookRootLayout;
    this.itemSearchBookTitleTextView = itemSearchBookTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind works on the row root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks author, empty icon, line1, line2, image, then title. Example: if line1 and the title
    // are both absent, the author and icon are found, id then holds
    // R.id.item_search_book_image_line1, and only that name appears in the error.
    missingId: {
      id = R.id.item_search_book_author_text_view;
      FontTextView itemSearchBookAuthorTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchBookAuthorTextView == null) {
        break missingId;
      }

      id = R.id.item_search_book_empty_icon;
      ImageView itemSearchBookEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchBookEmptyIcon == null) {
        break missingId;
      }

      id = R.id.item_search_book_image_line1;
      View itemSearchBookImageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchBookImageLine1 == null) {
        break missingId;
      }

      id = R.id.item_search_book_image_line2;
      View itemSearchBookImageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchBookImageLine2 == null) {
        break missingId;
      }

      id = R.id.item_search_book_image_view;
      ImageView itemSearchBookImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchBookImageView == null) {
        break missingId;
      }

      // Cast after the image lookup and before the title lookup. A root that is not a
      // ConstraintLayout throws ClassCastException before the title's presence is checked.
      ConstraintLayout itemSearchBookRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_search_book_title_text_view;
      FontTextView itemSearchBookTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchBookTitleTextView == null) {
        break missingId;
      }

      return new ItemSearchBookBinding((ConstraintLayout) rootView, itemSearchBookAuthorTextView,
          itemSearchBookEmptyIcon, itemSearchBookImageLine1, itemSearchBookImageLine2,
          itemSearchBookImageView, itemSearchBookRootLayout, itemSearchBookTitleTextView);
    }
    // Maps the ID left in id to its resource name so the message identifies the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
