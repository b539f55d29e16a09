/*
 * Binds the item_image_album layout: a ConstraintLayout root holding an ImageView and two
 * FontTextViews. inflate creates the tree and passes its root to bind. bind resolves the three
 * children by id, then stores the root both as rootView and as itemAlbumRootLayout through the
 * private constructor. A missing child stops binding with an exception naming its id.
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

public final class ItemImageAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as itemAlbumRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView itemAlbumCountTextView;

  @NonNull
  public final ImageView itemAlbumImageView;

  @NonNull
  public final FontTextView itemAlbumNameTextView;

  @NonNull
  public final ConstraintLayout itemAlbumRootLayout;

  private ItemImageAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView itemAlbumCountTextView, @NonNull ImageView itemAlbumImageView,
      @NonNull FontTextView itemAlbumNameTextView, @NonNull ConstraintLayout itemAlbumRootLayout) {
    this.rootView = rootView;
    this.itemAlbumCountTextView = itemAlbumCountTextView;
    this.itemAlbumImageView = itemAlbumImageView;
    this.itemAlbumNameTextView = itemAlbumNameTextView;
    this.itemAlbumRootLayout = itemAlbumRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root and not the parent. The parent only
    // supplies layout params, and when attaching is requested, addView does it with a non-null
    // parent required.
    View root = inflater.inflate(R.layout.item_image_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_album_count_text_view;
      // findChildViewById returns null when rootView is not a ViewGroup, as well as when no
      // descendant has the id.
      FontTextView itemAlbumCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumCountTextView == null) {
        break missingId;
      }

      id = R.id.item_album_image_view;
      ImageView itemAlbumImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumImageView == null) {
        break missingId;
      }

      id = R.id.item_album_name_text_view;
      FontTextView itemAlbumNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemAlbumNameTextView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root of another type throws
      // ClassCastException.
      ConstraintLayout itemAlbumRootLayout = (ConstraintLayout) rootView;

      return new ItemImageAlbumBinding((ConstraintLayout) rootView, itemAlbumCountTextView,
          itemAlbumImageView, itemAlbumNameTextView, itemAlbumRootLayout);
    }
    // If only the name text view is absent, the first two lookups succeed, id holds
    // R.id.item_album_name_text_view, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
