/*
 * Holds references to the views of one item_media_store_image cell: an image, an index text view
 * and a mask view over a root ConstraintLayout. Callers inflate with or without a parent, or bind
 * an existing root. Either way bind looks up the three children in order and builds the holder
 * only when all are present. rootView and rootLayout are the same object.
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

public final class ItemMediaStoreImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FontTextView indexTextView;

  /**
   * Typed as a plain View, so any view class used for mask_view in the layout will bind.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemMediaStoreImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull FontTextView indexTextView, @NonNull View maskView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.indexTextView = indexTextView;
    this.maskView = maskView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaStoreImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaStoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind receives the cell root while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_media_store_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaStoreImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks image_view, then index_text_view, then mask_view. id holds the ID being checked, so
    // if both the index text view and the mask are missing, only index_text_view is named.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.index_text_view;
      FontTextView indexTextView = ViewBindings.findChildViewById(rootView, id);
      if (indexTextView == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // The cast happens after all child lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemMediaStoreImageBinding((ConstraintLayout) rootView, imageView, indexTextView,
          maskView, rootLayout);
    }
    // Resolves the stored ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
