/*
 * Turns an inflated fragment_image_album layout into one object holding typed references to its
 * views: a back button, a recycler view, a texture background image, a title in the app's
 * FontTextView, a toolbar layout, and the root layout. inflate builds the view tree and passes its
 * root to bind, or a caller passes an existing root to bind directly. bind looks up each required
 * view by id and throws an exception naming the first absent one, so a finished binding never
 * holds a null view.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

/**
 * The toolbar is itself a ConstraintLayout found by id, separate from the root, which is also a
 * ConstraintLayout.
 */
public final class FragmentImageAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAlbumBackButton;

  @NonNull
  public final RecyclerView imageAlbumRecyclerView;

  /**
   * Set by casting the root in bind, not by a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout imageAlbumRootLayout;

  @NonNull
  public final ImageView imageAlbumTextureBackground;

  @NonNull
  public final FontTextView imageAlbumTitle;

  @NonNull
  public final ConstraintLayout imageAlbumToolbar;

  private FragmentImageAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAlbumBackButton, @NonNull RecyclerView imageAlbumRecyclerView,
      @NonNull ConstraintLayout imageAlbumRootLayout,
      @NonNull ImageView imageAlbumTextureBackground, @NonNull FontTextView imageAlbumTitle,
      @NonNull ConstraintLayout imageAlbumToolbar) {
    this.rootView = rootView;
    this.imageAlbumBackButton = imageAlbumBackButton;
    this.imageAlbumRecyclerView = imageAlbumRecyclerView;
    this.imageAlbumRootLayout = imageAlbumRootLayout;
    this.imageAlbumTextureBackground = imageAlbumTextureBackground;
    this.imageAlbumTitle = imageAlbumTitle;
    this.imageAlbumToolbar = imageAlbumToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentImageAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's root, which bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_image_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageAlbumBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's resource id,
    // which the code after the block uses to name that view in the exception.
    missingId: {
      id = R.id.image_album_back_button;
      ImageView imageAlbumBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbumBackButton == null) {
        break missingId;
      }

      id = R.id.image_album_recycler_view;
      RecyclerView imageAlbumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbumRecyclerView == null) {
        break missingId;
      }

      // Casting the root leaves id unchanged and throws a ClassCastException if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout imageAlbumRootLayout = (ConstraintLayout) rootView;

      id = R.id.image_album_texture_background;
      ImageView imageAlbumTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbumTextureBackground == null) {
        break missingId;
      }

      id = R.id.image_album_title;
      FontTextView imageAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbumTitle == null) {
        break missingId;
      }

      id = R.id.image_album_toolbar;
      ConstraintLayout imageAlbumToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbumToolbar == null) {
        break missingId;
      }

      return new FragmentImageAlbumBinding((ConstraintLayout) rootView, imageAlbumBackButton,
          imageAlbumRecyclerView, imageAlbumRootLayout, imageAlbumTextureBackground, imageAlbumTitle,
          imageAlbumToolbar);
    }
    // Reached only by a break: for example, if image_album_title is absent, the earlier lookups
    // succeed and id is R.id.image_album_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
