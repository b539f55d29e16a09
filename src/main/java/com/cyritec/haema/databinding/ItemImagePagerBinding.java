/*
 * Binds the item_image_pager layout, a FrameLayout root with a single ImageView. inflate creates
 * the tree and passes its root to bind. bind finds the image view and builds the binding, storing
 * the root twice: as rootView and as itemImagePagerRootLayout.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;

public final class ItemImagePagerBinding implements ViewBinding {
  /**
   * getRoot returns this, typed as FrameLayout, which is the same object as
   * itemImagePagerRootLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemImagePagerImageView;

  @NonNull
  public final FrameLayout itemImagePagerRootLayout;

  private ItemImagePagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemImagePagerImageView,
      @NonNull FrameLayout itemImagePagerRootLayout) {
    this.rootView = rootView;
    this.itemImagePagerImageView = itemImagePagerImageView;
    this.itemImagePagerRootLayout = itemImagePagerRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root rather than the parent. When attaching is
    // requested, addView does it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_image_pager_image_view;
      ImageView itemImagePagerImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImagePagerImageView == null) {
        break missingId;
      }

      // Unlike the other item bindings here, the root is cast to FrameLayout; a root of any other
      // type throws ClassCastException.
      FrameLayout itemImagePagerRootLayout = (FrameLayout) rootView;

      return new ItemImagePagerBinding((FrameLayout) rootView, itemImagePagerImageView,
          itemImagePagerRootLayout);
    }
    // With only one lookup, id can only hold R.id.item_image_pager_image_view when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
