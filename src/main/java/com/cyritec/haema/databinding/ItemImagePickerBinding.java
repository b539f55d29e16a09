/*
 * Binds the item_image_picker layout: a ConstraintLayout root with an ImageView, a plain View and
 * a FontTextView. inflate creates the tree and hands its root to bind. bind looks up the three
 * children by id and casts the root in between. When every child is found, the private constructor
 * stores them along with the root, which is kept both as rootView and as
 * itemImagePickerRootLayout.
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

public final class ItemImagePickerBinding implements ViewBinding {
  /**
   * getRoot returns this; itemImagePickerRootLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImagePickerImageView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemImagePickerMask;

  @NonNull
  public final ConstraintLayout itemImagePickerRootLayout;

  @NonNull
  public final FontTextView itemImagePickerSelectedIndex;

  private ItemImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImagePickerImageView, @NonNull View itemImagePickerMask,
      @NonNull ConstraintLayout itemImagePickerRootLayout,
      @NonNull FontTextView itemImagePickerSelectedIndex) {
    this.rootView = rootView;
    this.itemImagePickerImageView = itemImagePickerImageView;
    this.itemImagePickerMask = itemImagePickerMask;
    this.itemImagePickerRootLayout = itemImagePickerRootLayout;
    this.itemImagePickerSelectedIndex = itemImagePickerSelectedIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind needs. Attaching, when
    // requested, happens through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_image_picker_image_view;
      ImageView itemImagePickerImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePickerImageView == null) {
        break missingId;
      }

      id = R.id.item_image_picker_mask;
      View itemImagePickerMask = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePickerMask == null) {
        break missingId;
      }

      // The root cast sits between the mask and selected-index lookups. So a ViewGroup root that
      // is not a ConstraintLayout throws ClassCastException before the selected-index id is ever
      // checked.
      ConstraintLayout itemImagePickerRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_image_picker_selected_index;
      FontTextView itemImagePickerSelectedIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePickerSelectedIndex == null) {
        break missingId;
      }

      return new ItemImagePickerBinding((ConstraintLayout) rootView, itemImagePickerImageView,
          itemImagePickerMask, itemImagePickerRootLayout, itemImagePickerSelectedIndex);
    }
    // If only the selected-index view is absent, the first two lookups and the cast succeed, and
    // id holds R.id.item_image_picker_selected_index when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
