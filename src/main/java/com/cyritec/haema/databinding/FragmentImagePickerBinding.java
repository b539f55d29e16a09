/*
 * Holds typed references to the views of the fragment_image_picker layout so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up twenty of the twenty-one public child views by id in a fixed order and
 * hands them, with the root, to the private constructor. The root must be a ConstraintLayout and
 * is stored twice, as rootView for getRoot and as imagePickerRootLayout. Every field is final and
 * set once, and a layout lacking any looked-up id yields no binding at all.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.EditImageLayout;
import com.cyritec.haema.view.FontTextView;
import com.cyritec.haema.view.ScalableRecyclerView;

public final class FragmentImagePickerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires; it holds
   * the same object as imagePickerRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePickerAlbumDropDownIcon;

  @NonNull
  public final LinearLayout imagePickerAlbumLayout;

  @NonNull
  public final FontTextView imagePickerAlbumName;

  @NonNull
  public final ImageView imagePickerBackButton;

  @NonNull
  public final Guideline imagePickerBottomGuideline;

  @NonNull
  public final TextView imagePickerClassicRatio;

  @NonNull
  public final ConstraintLayout imagePickerContentsLayout;

  @NonNull
  public final ImageView imagePickerContentsTextureBackground;

  @NonNull
  public final ConstraintLayout imagePickerContentsToolbar;

  @NonNull
  public final View imagePickerDivider;

  /**
   * The layout's image_picker_edit_image_layout must be an EditImageLayout or a subclass; the
   * generic result of findChildViewById is cast on assignment in bind, so another view type fails
   * there with ClassCastException.
   */
  @NonNull
  public final EditImageLayout imagePickerEditImageLayout;

  @NonNull
  public final Guideline imagePickerEditImageLayoutGuideline;

  @NonNull
  public final View imagePickerMask;

  @NonNull
  public final ScalableRecyclerView imagePickerRecyclerView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it refers to the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout imagePickerRootLayout;

  @NonNull
  public final FontTextView imagePickerSelectedImagesCountTextView;

  @NonNull
  public final RecyclerView imagePickerSelectedImagesRecyclerView;

  @NonNull
  public final TextView imagePickerSquareRatio;

  @NonNull
  public final ImageView imagePickerTextureBackground;

  @NonNull
  public final Guideline imagePickerTopGuideline;

  @NonNull
  public final FontTextView imagePickerUploadButton;

  /**
   * Private, so bind is the only way to build a binding. Several neighbouring parameters share a
   * type, such as the ImageView and ConstraintLayout runs, so bind must pass arguments in exactly
   * this order; a swap would still compile.
   */
  private FragmentImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePickerAlbumDropDownIcon, @NonNull LinearLayout imagePickerAlbumLayout,
      @NonNull FontTextView imagePickerAlbumName, @NonNull ImageView imagePickerBackButton,
      @NonNull Guideline imagePickerBottomGuideline, @NonNull TextView imagePickerClassicRatio,
      @NonNull ConstraintLayout imagePickerContentsLayout,
      @NonNull ImageView imagePickerContentsTextureBackground,
      @NonNull ConstraintLayout imagePickerContentsToolbar, @NonNull View imagePickerDivider,
      @NonNull EditImageLayout imagePickerEditImageLayout,
      @NonNull Guideline imagePickerEditImageLayoutGuideline, @NonNull View imagePickerMask,
      @NonNull ScalableRecyclerView imagePickerRecyclerView,
      @NonNull ConstraintLayout imagePickerRootLayout,
      @NonNull FontTextView imagePickerSelectedImagesCountTextView,
      @NonNull RecyclerView imagePickerSelectedImagesRecyclerView,
      @NonNull TextView imagePickerSquareRatio, @NonNull ImageView imagePickerTextureBackground,
      @NonNull Guideline imagePickerTopGuideline, @NonNull FontTextView imagePickerUploadButton) {
    this.rootView = rootView;
    this.imagePickerAlbumDropDownIcon = imagePickerAlbumDropDownIcon;
    this.imagePickerAlbumLayout = imagePickerAlbumLayout;
    this.imagePickerAlbumName = imagePickerAlbumName;
    this.imagePickerBackButton = imagePickerBackButton;
    this.imagePickerBottomGuideline = imagePickerBottomGuideline;
    this.imagePickerClassicRatio = imagePickerClassicRatio;
    this.imagePickerContentsLayout = imagePickerContentsLayout;
    this.imagePickerContentsTextureBackground = imagePickerContentsTextureBackground;
    this.imagePickerContentsToolbar = imagePickerContentsToolbar;
    this.imagePickerDivider = imagePickerDivider;
    this.imagePickerEditImageLayout = imagePickerEditImageLayout;
    this.imagePickerEditImageLayoutGuideline = imagePickerEditImageLayoutGuideline;
    this.imagePickerMask = imagePickerMask;
    this.imagePickerRecyclerView = imagePickerRecyclerView;
    this.imagePickerRootLayout = imagePickerRootLayout;
    this.imagePickerSelectedImagesCountTextView = imagePickerSelectedImagesCountTextView;
    this.imagePickerSelectedImagesRecyclerView = imagePickerSelectedImagesRecyclerView;
    this.imagePickerSquareRatio = imagePickerSquareRatio;
    this.imagePickerTextureBackground = imagePickerTextureBackground;
    this.imagePickerTopGuideline = imagePickerTopGuideline;
    this.imagePickerUploadButton = imagePickerUploadButton;
  }

  /**
   * Returns the root given to bind; every child field lives inside this view, so it is the one to
   * attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-built layout params
   * until something adds it to a parent.
   */
  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is handed to the inflater only so the root's layout params suit that parent's
   * type; the inflater itself never attaches the root.
   */
  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the layout root as the return value; with true the
    // inflater would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_image_picker, parent, false);
    // Attaching needs a non-null parent: true with a null parent throws NullPointerException at
    // addView, before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and bind then throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and returns a new binding on each call.
   * The view must be a ConstraintLayout that holds every id looked up below.
   */
  @NonNull
  public static FragmentImagePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The label and the later String variable share the name missingId without clashing, since
    // Java keeps labels apart from variables. The lookups run in this fixed order, so when several
    // views are missing the error names the first one in the sequence.
    missingId: {
      // findChildViewById searches the root's descendants, so views nested inside an inner
      // ConstraintLayout are still found.
      id = R.id.image_picker_album_drop_down_icon;
      ImageView imagePickerAlbumDropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerAlbumDropDownIcon == null) {
        break missingId;
      }

      id = R.id.image_picker_album_layout;
      LinearLayout imagePickerAlbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerAlbumLayout == null) {
        break missingId;
      }

      id = R.id.image_picker_album_name;
      FontTextView imagePickerAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerAlbumName == null) {
        break missingId;
      }

      id = R.id.image_picker_back_button;
      ImageView imagePickerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerBackButton == null) {
        break missingId;
      }

      id = R.id.image_picker_bottom_guideline;
      Guideline imagePickerBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerBottomGuideline == null) {
        break missingId;
      }

      id = R.id.image_picker_classic_ratio;
      TextView imagePickerClassicRatio = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerClassicRatio == null) {
        break missingId;
      }

      id = R.id.image_picker_contents_layout;
      ConstraintLayout imagePickerContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerContentsLayout == null) {
        break missingId;
      }

      id = R.id.image_picker_contents_texture_background;
      ImageView imagePickerContentsTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerContentsTextureBackground == null) {
        break missingId;
      }

      id = R.id.image_picker_contents_toolbar;
      ConstraintLayout imagePickerContentsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerContentsToolbar == null) {
        break missingId;
      }

      id = R.id.image_picker_divider;
      View imagePickerDivider = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerDivider == null) {
        break missingId;
      }

      id = R.id.image_picker_edit_image_layout;
      EditImageLayout imagePickerEditImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerEditImageLayout == null) {
        break missingId;
      }

      id = R.id.image_picker_edit_image_layout_guideline;
      Guideline imagePickerEditImageLayoutGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerEditImageLayoutGuideline == null) {
        break missingId;
      }

      id = R.id.image_picker_mask;
      View imagePickerMask = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerMask == null) {
        break missingId;
      }

      id = R.id.image_picker_recycler_view;
      ScalableRecyclerView imagePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerRecyclerView == null) {
        break missingId;
      }

      // No lookup here: the root itself fills this field, and a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout imagePickerRootLayout = (ConstraintLayout) rootView;

      id = R.id.image_picker_selected_images_count_text_view;
      FontTextView imagePickerSelectedImagesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerSelectedImagesCountTextView == null) {
        break missingId;
      }

      id = R.id.image_picker_selected_images_recycler_view;
      RecyclerView imagePickerSelectedImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerSelectedImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_picker_square_ratio;
      TextView imagePickerSquareRatio = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerSquareRatio == null) {
        break missingId;
      }

      id = R.id.image_picker_texture_background;
      ImageView imagePickerTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerTextureBackground == null) {
        break missingId;
      }

      id = R.id.image_picker_top_guideline;
      Guideline imagePickerTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerTopGuideline == null) {
        break missingId;
      }

      id = R.id.image_picker_upload_button;
      FontTextView imagePickerUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerUploadButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; the root is cast again for rootView,
      // so both root fields hold one object.
      return new FragmentImagePickerBinding((ConstraintLayout) rootView,
          imagePickerAlbumDropDownIcon, imagePickerAlbumLayout, imagePickerAlbumName,
          imagePickerBackButton, imagePickerBottomGuideline, imagePickerClassicRatio,
          imagePickerContentsLayout, imagePickerContentsTextureBackground,
          imagePickerContentsToolbar, imagePickerDivider, imagePickerEditImageLayout,
          imagePickerEditImageLayoutGuideline, imagePickerMask, imagePickerRecyclerView,
          imagePickerRootLayout, imagePickerSelectedImagesCountTextView,
          imagePickerSelectedImagesRecyclerView, imagePickerSquareRatio,
          imagePickerTextureBackground, imagePickerTopGuideline, imagePickerUploadButton);
    }
    // id still holds the first missing view's id, and getResourceName gives its full
    // package:type/entry name. A missing upload button, for example, yields a message ending in
    // id/image_picker_upload_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null return, so callers of bind and
    // inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
