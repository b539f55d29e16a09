/*
 * Gives typed access to the single-image picker item: a check icon, the image, a mask view and the
 * ConstraintLayout root. inflate builds the tree from R.layout.item_single_image_picker and passes
 * the root to bind. bind looks up the three children in order, remembering the current ID so a
 * miss throws with that resource name. Once all three exist, the root is cast and stored both
 * privately and as itemSingleImagePickerRootLayout.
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

public final class ItemSingleImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemSingleImagePickerCheck;

  @NonNull
  public final ImageView itemSingleImagePickerImageView;

  /**
   * Typed as plain View, so any view class with this ID in the layout binds without a cast
   * failure.
   */
  @NonNull
  public final View itemSingleImagePickerMask;

  /**
   * Not a child lookup: this is the root view cast to ConstraintLayout, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout itemSingleImagePickerRootLayout;

  private ItemSingleImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemSingleImagePickerCheck,
      @NonNull ImageView itemSingleImagePickerImageView, @NonNull View itemSingleImagePickerMask,
      @NonNull ConstraintLayout itemSingleImagePickerRootLayout) {
    this.rootView = rootView;
    this.itemSingleImagePickerCheck = itemSingleImagePickerCheck;
    this.itemSingleImagePickerImageView = itemSingleImagePickerImageView;
    this.itemSingleImagePickerMask = itemSingleImagePickerMask;
    this.itemSingleImagePickerRootLayout = itemSingleImagePickerRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the item root for bind, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_single_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below; when every view is found, the return inside
    // the block is taken instead.
    missingId: {
      id = R.id.item_single_image_picker_check;
      ImageView itemSingleImagePickerCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleImagePickerCheck == null) {
        break missingId;
      }

      id = R.id.item_single_image_picker_image_view;
      ImageView itemSingleImagePickerImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleImagePickerImageView == null) {
        break missingId;
      }

      id = R.id.item_single_image_picker_mask;
      View itemSingleImagePickerMask = ViewBindings.findChildViewById(rootView, id);
      if (itemSingleImagePickerMask == null) {
        break missingId;
      }

      // Cast only after the three lookups succeed; a root of another type fails here with
      // ClassCastException, not the missing-view error.
      ConstraintLayout itemSingleImagePickerRootLayout = (ConstraintLayout) rootView;

      return new ItemSingleImagePickerBinding((ConstraintLayout) rootView,
          itemSingleImagePickerCheck, itemSingleImagePickerImageView, itemSingleImagePickerMask,
          itemSingleImagePickerRootLayout);
    }
    // id is still the ID of the lookup that returned null, e.g. item_single_image_picker_mask when
    // only the mask is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
