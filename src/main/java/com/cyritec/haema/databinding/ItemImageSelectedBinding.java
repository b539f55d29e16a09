/*
 * Binds the item_image_selected layout: a ConstraintLayout root holding a plain View and two
 * ImageViews. Unlike the other item bindings here, it keeps no separate field for the root layout,
 * so the root is reached only through getRoot. inflate builds the tree and calls bind. bind
 * resolves the three children by id and constructs the binding once all three are present.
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

public final class ItemImageSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemSelectedImageBorder;

  @NonNull
  public final ImageView itemSelectedImageRemoveButton;

  @NonNull
  public final ImageView itemSelectedImageView;

  private ItemImageSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemSelectedImageBorder,
      @NonNull ImageView itemSelectedImageRemoveButton,
      @NonNull ImageView itemSelectedImageView) {
    this.rootView = rootView;
    this.itemSelectedImageBorder = itemSelectedImageBorder;
    this.itemSelectedImageRemoveButton = itemSelectedImageRemoveButton;
    this.itemSelectedImageView = itemSelectedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root instead of the parent. When
    // attaching is requested, addView does it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_selected_image_border;
      // Only descendants of rootView are searched, and a rootView that is not a ViewGroup yields
      // null here.
      View itemSelectedImageBorder = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedImageBorder == null) {
        break missingId;
      }

      id = R.id.item_selected_image_remove_button;
      ImageView itemSelectedImageRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedImageRemoveButton == null) {
        break missingId;
      }

      id = R.id.item_selected_image_view;
      ImageView itemSelectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectedImageView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. So a root that is not a
      // ConstraintLayout but has all three children throws ClassCastException, not the
      // missing-view error.
      return new ItemImageSelectedBinding((ConstraintLayout) rootView, itemSelectedImageBorder,
          itemSelectedImageRemoveButton, itemSelectedImageView);
    }
    // For example, with only the remove button missing, the border lookup succeeds and id holds
    // R.id.item_selected_image_remove_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
