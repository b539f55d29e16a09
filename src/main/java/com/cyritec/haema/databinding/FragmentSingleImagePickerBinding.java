/*
 * Binds the views of R.layout.fragment_single_image_picker to typed, final, non-null fields, in
 * the same way as the other binding classes. inflate inflates the layout detached, adds it to
 * parent when asked, and hands the root to bind. bind resolves thirteen ids under the root in a
 * fixed order and builds the binding only when all of them are found. The root itself fills both
 * rootView and singleImagePickerRootLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;
import com.cyritec.haema.view.ScalableRecyclerView;

public final class FragmentSingleImagePickerBinding implements ViewBinding {
  /**
   * The same object as singleImagePickerRootLayout. getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView singleImagePickerAlbumDropDownIcon;

  @NonNull
  public final LinearLayout singleImagePickerAlbumLayout;

  @NonNull
  public final FontTextView singleImagePickerAlbumName;

  @NonNull
  public final ImageView singleImagePickerBackButton;

  /**
   * Guidelines are looked up like any other view, so a layout without either guideline id also
   * makes bind throw.
   */
  @NonNull
  public final Guideline singleImagePickerBottomGuideline;

  @NonNull
  public final ConstraintLayout singleImagePickerContentsLayout;

  @NonNull
  public final ConstraintLayout singleImagePickerContentsToolbar;

  @NonNull
  public final View singleImagePickerDivider;

  @NonNull
  public final View singleImagePickerMask;

  /**
   * Typed as the app's ScalableRecyclerView. If the view under this id is some other RecyclerView,
   * bind throws ClassCastException at its assignment.
   */
  @NonNull
  public final ScalableRecyclerView singleImagePickerRecyclerView;

  /**
   * Never found by id. bind sets it to the cast root view, so no missing-id message can name it.
   */
  @NonNull
  public final ConstraintLayout singleImagePickerRootLayout;

  @NonNull
  public final ImageView singleImagePickerTextureBackground;

  @NonNull
  public final Guideline singleImagePickerTopGuideline;

  @NonNull
  public final FontTextView singleImagePickerUploadButton;

  /**
   * Private, so bind is the only caller, and every argument it passes has already passed a null
   * check.
   */
  private FragmentSingleImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView singleImagePickerAlbumDropDownIcon,
      @NonNull LinearLayout singleImagePickerAlbumLayout,
      @NonNull FontTextView singleImagePickerAlbumName,
      @NonNull ImageView singleImagePickerBackButton,
      @NonNull Guideline singleImagePickerBottomGuideline,
      @NonNull ConstraintLayout singleImagePickerContentsLayout,
      @NonNull ConstraintLayout singleImagePickerContentsToolbar,
      @NonNull View singleImagePickerDivider, @NonNull View singleImagePickerMask,
      @NonNull ScalableRecyclerView singleImagePickerRecyclerView,
      @NonNull ConstraintLayout singleImagePickerRootLayout,
      @NonNull ImageView singleImagePickerTextureBackground,
      @NonNull Guideline singleImagePickerTopGuideline,
      @NonNull FontTextView singleImagePickerUploadButton) {
    this.rootView = rootView;
    this.singleImagePickerAlbumDropDownIcon = singleImagePickerAlbumDropDownIcon;
    this.singleImagePickerAlbumLayout = singleImagePickerAlbumLayout;
    this.singleImagePickerAlbumName = singleImagePickerAlbumName;
    this.singleImagePickerBackButton = singleImagePickerBackButton;
    this.singleImagePickerBottomGuideline = singleImagePickerBottomGuideline;
    this.singleImagePickerContentsLayout = singleImagePickerContentsLayout;
    this.singleImagePickerContentsToolbar = singleImagePickerContentsToolbar;
    this.singleImagePickerDivider = singleImagePickerDivider;
    this.singleImagePickerMask = singleImagePickerMask;
    this.singleImagePickerRecyclerView = singleImagePickerRecyclerView;
    this.singleImagePickerRootLayout = singleImagePickerRootLayout;
    this.singleImagePickerTextureBackground = singleImagePickerTextureBackground;
    this.singleImagePickerTopGuideline = singleImagePickerTopGuideline;
    this.singleImagePickerUploadButton = singleImagePickerUploadButton;
  }

  /**
   * Returns the ConstraintLayout type instead of View, so callers can use it as a ConstraintLayout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent-derived layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given. The parent then only supplies layout
    // params, and the add, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_single_image_picker, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleImagePickerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.single_image_picker_album_drop_down_icon;
      // A null result means no view under rootView carries this id. The break leaves id set to
      // this value, and the message below uses it.
      ImageView singleImagePickerAlbumDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerAlbumDropDownIcon == null) {
        break missingId;
      }

      id = R.id.single_image_picker_album_layout;
      LinearLayout singleImagePickerAlbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerAlbumLayout == null) {
        break missingId;
      }

      id = R.id.single_image_picker_album_name;
      FontTextView singleImagePickerAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerAlbumName == null) {
        break missingId;
      }

      id = R.id.single_image_picker_back_button;
      ImageView singleImagePickerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerBackButton == null) {
        break missingId;
      }

      id = R.id.single_image_picker_bottom_guideline;
      Guideline singleImagePickerBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerBottomGuideline == null) {
        break missingId;
      }

      id = R.id.single_image_picker_contents_layout;
      ConstraintLayout singleImagePickerContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerContentsLayout == null) {
        break missingId;
      }

      id = R.id.single_image_picker_contents_toolbar;
      ConstraintLayout singleImagePickerContentsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerContentsToolbar == null) {
        break missingId;
      }

      id = R.id.single_image_picker_divider;
      View singleImagePickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerDivider == null) {
        break missingId;
      }

      id = R.id.single_image_picker_mask;
      View singleImagePickerMask = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerMask == null) {
        break missingId;
      }

      id = R.id.single_image_picker_recycler_view;
      ScalableRecyclerView singleImagePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerRecyclerView == null) {
        break missingId;
      }

      // The root is cast mid-sequence, after ten lookups. If the root is not a ConstraintLayout,
      // bind throws ClassCastException here before the texture, top guideline and upload ids are
      // tried.
      ConstraintLayout singleImagePickerRootLayout = (ConstraintLayout) rootView;

      id = R.id.single_image_picker_texture_background;
      ImageView singleImagePickerTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerTextureBackground == null) {
        break missingId;
      }

      id = R.id.single_image_picker_top_guideline;
      Guideline singleImagePickerTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerTopGuideline == null) {
        break missingId;
      }

      id = R.id.single_image_picker_upload_button;
      FontTextView singleImagePickerUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (singleImagePickerUploadButton == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned non-null. The cast root goes in both as
      // rootView and as singleImagePickerRootLayout.
      return new FragmentSingleImagePickerBinding((ConstraintLayout) rootView,
          singleImagePickerAlbumDropDownIcon, singleImagePickerAlbumLayout, singleImagePickerAlbumName,
          singleImagePickerBackButton, singleImagePickerBottomGuideline,
          singleImagePickerContentsLayout, singleImagePickerContentsToolbar, singleImagePickerDivider,
          singleImagePickerMask, singleImagePickerRecyclerView, singleImagePickerRootLayout,
          singleImagePickerTextureBackground, singleImagePickerTopGuideline,
          singleImagePickerUploadButton);
    }
    // The message carries the full resource name of the failed id, e.g.
    // "com.cyritec.haema:id/single_image_picker_mask".
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws instead of returning a partial binding, a caller never holds one with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
