/*
 * Holds typed references to the views of the fragment_export layout, so callers can reach them
 * without their own findViewById calls. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up each required child by id in a fixed order and fails on the
 * first one it cannot find; only when every lookup succeeds does it call the private constructor.
 * The resulting object never changes after construction, and the root is exposed both through
 * getRoot and as exportRootLayout.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class FragmentExportBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind passes the same cast root for this field and for
   * exportRootLayout, so both point to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exportBackButton;

  @NonNull
  public final ImageView exportBackground;

  @NonNull
  public final ConstraintLayout exportContentsLayout;

  @NonNull
  public final FontTextView exportDirectoryMessageTextView;

  @NonNull
  public final ImageView exportIcon;

  @NonNull
  public final FrameLayout exportLoadingLayout;

  @NonNull
  public final FontTextView exportMessageTextView;

  @NonNull
  public final ConstraintLayout exportRootLayout;

  @NonNull
  public final FontTextView exportSaveButton;

  @NonNull
  public final FontTextView exportTitleTextView;

  @NonNull
  public final ConstraintLayout exportToolbar;

  private FragmentExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView exportBackButton, @NonNull ImageView exportBackground,
      @NonNull ConstraintLayout exportContentsLayout,
      @NonNull FontTextView exportDirectoryMessageTextView, @NonNull ImageView exportIcon,
      @NonNull FrameLayout exportLoadingLayout, @NonNull FontTextView exportMessageTextView,
      @NonNull ConstraintLayout exportRootLayout, @NonNull FontTextView exportSaveButton,
      @NonNull FontTextView exportTitleTextView, @NonNull ConstraintLayout exportToolbar) {
    this.rootView = rootView;
    this.exportBackButton = exportBackButton;
    this.exportBackground = exportBackground;
    this.exportContentsLayout = exportContentsLayout;
    this.exportDirectoryMessageTextView = exportDirectoryMessageTextView;
    this.exportIcon = exportIcon;
    this.exportLoadingLayout = exportLoadingLayout;
    this.exportMessageTextView = exportMessageTextView;
    this.exportRootLayout = exportRootLayout;
    this.exportSaveButton = exportSaveButton;
    this.exportTitleTextView = exportTitleTextView;
    this.exportToolbar = exportToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_ attributes take effect only once the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can make matching layout params for the root.
    // Attaching is done by hand below because inflating with true would return the parent rather
    // than the layout's own top view, and bind needs that top view.
    View root = inflater.inflate(R.layout.fragment_export, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if export_back_button and export_icon were both absent,
      // the message would name only export_back_button.
      id = R.id.export_back_button;
      // The lookup's return type is an unchecked generic, so a view with this id but of another
      // class throws ClassCastException at this assignment instead of taking the missing-id path.
      ImageView exportBackButton = ViewBindings.findChildViewById(rootView, id);
      if (exportBackButton == null) {
        break missingId;
      }

      id = R.id.export_background;
      ImageView exportBackground = ViewBindings.findChildViewById(rootView, id);
      if (exportBackground == null) {
        break missingId;
      }

      id = R.id.export_contents_layout;
      ConstraintLayout exportContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportContentsLayout == null) {
        break missingId;
      }

      id = R.id.export_directory_message_text_view;
      FontTextView exportDirectoryMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportDirectoryMessageTextView == null) {
        break missingId;
      }

      id = R.id.export_icon;
      ImageView exportIcon = ViewBindings.findChildViewById(rootView, id);
      if (exportIcon == null) {
        break missingId;
      }

      id = R.id.export_loading_layout;
      FrameLayout exportLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportLoadingLayout == null) {
        break missingId;
      }

      id = R.id.export_message_text_view;
      FontTextView exportMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportMessageTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id. A root that is not a ConstraintLayout throws
      // ClassCastException here, and no break catches it.
      ConstraintLayout exportRootLayout = (ConstraintLayout) rootView;

      id = R.id.export_save_button;
      FontTextView exportSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (exportSaveButton == null) {
        break missingId;
      }

      id = R.id.export_title_text_view;
      FontTextView exportTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportTitleTextView == null) {
        break missingId;
      }

      id = R.id.export_toolbar;
      ConstraintLayout exportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (exportToolbar == null) {
        break missingId;
      }

      // Arguments match the constructor's parameters only by position.
      return new FragmentExportBinding((ConstraintLayout) rootView, exportBackButton,
          exportBackground, exportContentsLayout, exportDirectoryMessageTextView, exportIcon,
          exportLoadingLayout, exportMessageTextView, exportRootLayout, exportSaveButton,
          exportTitleTextView, exportToolbar);
    }
    // Reached only through a break. getResourceName returns "package:type/entry", so the message
    // reads e.g. "Missing required view with ID: com.cyritec.haema:id/export_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
