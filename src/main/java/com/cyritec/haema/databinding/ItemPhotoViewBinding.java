/*
 * Holds the item_photo_view layout's root ConstraintLayout and the single PhotoView, from the
 * chrisbanes PhotoView library, inside it. Callers inflate the layout or bind an existing root,
 * and both paths run bind. bind throws if the PhotoView is absent, so a returned holder is fully
 * populated.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.cyritec.haema.R;

public final class ItemPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's PhotoView, so the view with this ID in the layout must be a PhotoView
   * or a subclass of it.
   */
  @NonNull
  public final PhotoView itemPhotoView;

  private ItemPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView itemPhotoView) {
    this.rootView = rootView;
    this.itemPhotoView = itemPhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually, keeping the inflated root as the view
    // that bind receives.
    View root = inflater.inflate(R.layout.item_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_photo_view;
      // This is the only tracked lookup, so a failure here always reports item_photo_view.
      PhotoView itemPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoView == null) {
        break missingId;
      }

      return new ItemPhotoViewBinding((ConstraintLayout) rootView, itemPhotoView);
    }
    // Looks up the name of the missing ID so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
