/*
 * Wraps the view tree built from the fragment_actual_image_picker layout and keeps typed
 * references to its root and to each view the screen needs. Callers either use inflate, which
 * builds the tree from the layout resource and passes it to bind, or call bind on a tree that
 * already exists. bind looks up every required view by id in a fixed order and only then calls the
 * private constructor, so a binding that exists holds no null reference; a missing view makes bind
 * throw instead. All fields are final and set once, so one binding always refers to one inflated
 * tree.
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

public final class FragmentActualImagePickerBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind passes this same object again as rootLayout, so the two fields
   * are always the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView albumNameTextView;

  @NonNull
  public final LinearLayout albumView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView classicRatio;

  @NonNull
  public final View dimBackgroundView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dropdownIconImageView;

  @NonNull
  public final EditImageLayout imageEditorLayout;

  @NonNull
  public final Guideline imageEditorLayoutCenterYGuideline;

  @NonNull
  public final Guideline imagePickerBottomGuideline;

  @NonNull
  public final ConstraintLayout imagePickerLayout;

  @NonNull
  public final Guideline imagePickerTopGuideline;

  @NonNull
  public final ScalableRecyclerView imagesRecyclerView;

  @NonNull
  public final ImageView innerTextureBackgroundView;

  /**
   * Not found by id: bind fills it with the root view itself, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontTextView selectedImagesCountTextView;

  @NonNull
  public final RecyclerView selectedImagesRecyclerView;

  @NonNull
  public final TextView squareRatio;

  @NonNull
  public final ImageView textureBackgroundView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final FontTextView uploadButton;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; the
   * constructor only stores the references.
   */
  private FragmentActualImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView albumNameTextView, @NonNull LinearLayout albumView,
      @NonNull ImageView backButton, @NonNull TextView classicRatio,
      @NonNull View dimBackgroundView, @NonNull View divider,
      @NonNull ImageView dropdownIconImageView, @NonNull EditImageLayout imageEditorLayout,
      @NonNull Guideline imageEditorLayoutCenterYGuideline,
      @NonNull Guideline imagePickerBottomGuideline, @NonNull ConstraintLayout imagePickerLayout,
      @NonNull Guideline imagePickerTopGuideline, @NonNull ScalableRecyclerView imagesRecyclerView,
      @NonNull ImageView innerTextureBackgroundView, @NonNull ConstraintLayout rootLayout,
      @NonNull FontTextView selectedImagesCountTextView,
      @NonNull RecyclerView selectedImagesRecyclerView, @NonNull TextView squareRatio,
      @NonNull ImageView textureBackgroundView, @NonNull ConstraintLayout toolbar,
      @NonNull FontTextView uploadButton) {
    this.rootView = rootView;
    this.albumNameTextView = albumNameTextView;
    this.albumView = albumView;
    this.backButton = backButton;
    this.classicRatio = classicRatio;
    this.dimBackgroundView = dimBackgroundView;
    this.divider = divider;
    this.dropdownIconImageView = dropdownIconImageView;
    this.imageEditorLayout = imageEditorLayout;
    this.imageEditorLayoutCenterYGuideline = imageEditorLayoutCenterYGuideline;
    this.imagePickerBottomGuideline = imagePickerBottomGuideline;
    this.imagePickerLayout = imagePickerLayout;
    this.imagePickerTopGuideline = imagePickerTopGuideline;
    this.imagesRecyclerView = imagesRecyclerView;
    this.innerTextureBackgroundView = innerTextureBackgroundView;
    this.rootLayout = rootLayout;
    this.selectedImagesCountTextView = selectedImagesCountTextView;
    this.selectedImagesRecyclerView = selectedImagesRecyclerView;
    this.squareRatio = squareRatio;
    this.textureBackgroundView = textureBackgroundView;
    this.toolbar = toolbar;
    this.uploadButton = uploadButton;
  }

  /**
   * Returns the ConstraintLayout at the top of the tree, the same view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not turned into
   * layout params and placing the view is left to the caller.
   */
  @NonNull
  public static FragmentActualImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout attributes become layout params
   * fitting that parent. The inflater's own attach flag is always false, so it returns the
   * layout's root rather than the parent, and bind gets the view it expects. Attaching, when asked
   * for, is done afterwards by addView. A true attachToParent therefore needs a non-null parent,
   * or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentActualImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_actual_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when every required view is found under rootView. The id variable
   * always holds the id of the lookup in progress, so after a break it names the view that was
   * missing.
   */
  @NonNull
  public static FragmentActualImagePickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block replaces a chain of nested ifs: any failed lookup jumps past the return to
    // the error path below, and leaving the block is only possible through a break.
    missingId: {
      id = R.id.album_name_text_view;
      FontTextView albumNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (albumNameTextView == null) {
        break missingId;
      }

      id = R.id.album_view;
      LinearLayout albumView = ViewBindings.findChildViewById(rootView, id);
      if (albumView == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.classic_ratio;
      TextView classicRatio = ViewBindings.findChildViewById(rootView, id);
      if (classicRatio == null) {
        break missingId;
      }

      id = R.id.dim_background_view;
      View dimBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (dimBackgroundView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dropdown_icon_image_view;
      ImageView dropdownIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIconImageView == null) {
        break missingId;
      }

      id = R.id.image_editor_layout;
      EditImageLayout imageEditorLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorLayout == null) {
        break missingId;
      }

      id = R.id.image_editor_layout_center_y_guideline;
      Guideline imageEditorLayoutCenterYGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageEditorLayoutCenterYGuideline == null) {
        break missingId;
      }

      id = R.id.image_picker_bottom_guideline;
      Guideline imagePickerBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerBottomGuideline == null) {
        break missingId;
      }

      id = R.id.image_picker_layout;
      ConstraintLayout imagePickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerLayout == null) {
        break missingId;
      }

      id = R.id.image_picker_top_guideline;
      Guideline imagePickerTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerTopGuideline == null) {
        break missingId;
      }

      id = R.id.images_recycler_view;
      ScalableRecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.inner_texture_background_view;
      ImageView innerTextureBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (innerTextureBackgroundView == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast instead of looked up, because
      // findChildViewById searches only the root's children and their subtrees. A root that is not
      // a ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.selected_images_count_text_view;
      FontTextView selectedImagesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImagesCountTextView == null) {
        break missingId;
      }

      id = R.id.selected_images_recycler_view;
      RecyclerView selectedImagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.square_ratio;
      TextView squareRatio = ViewBindings.findChildViewById(rootView, id);
      if (squareRatio == null) {
        break missingId;
      }

      id = R.id.texture_background_view;
      ImageView textureBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (textureBackgroundView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload_button;
      FontTextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root goes in twice, as rootView and as
      // rootLayout.
      return new FragmentActualImagePickerBinding((ConstraintLayout) rootView, albumNameTextView,
          albumView, backButton, classicRatio, dimBackgroundView, divider, dropdownIconImageView,
          imageEditorLayout, imageEditorLayoutCenterYGuideline, imagePickerBottomGuideline,
          imagePickerLayout, imagePickerTopGuideline, imagesRecyclerView, innerTextureBackgroundView,
          rootLayout, selectedImagesCountTextView, selectedImagesRecyclerView, squareRatio,
          textureBackgroundView, toolbar, uploadButton);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // album_name_text_view and album_view are found but back_button is not, id was last set to
    // R.id.back_button and the name ends in :id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object. Because
    // the views are checked in the order above, only the first missing one is reported, even if
    // later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
