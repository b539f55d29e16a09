/*
 * Binds the export-completion dialog layout to typed fields: its message, close and open-file
 * actions, dividers and contents layout. The two inflate overloads create the view tree and
 * delegate to bind. bind looks up each child below the root by ID and returns a binding only when
 * all are present. getRoot and exportCompletionRootLayout refer to the same FrameLayout.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class DialogExportCompletionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView exportCompletionClose;

  @NonNull
  public final ConstraintLayout exportCompletionContentsLayout;

  @NonNull
  public final View exportCompletionHorizontalDivider;

  @NonNull
  public final FontTextView exportCompletionMessageTextView;

  @NonNull
  public final FontTextView exportCompletionOpenFile;

  /**
   * Not searched for by ID: bind fills it by casting the root view itself, so it equals rootView.
   */
  @NonNull
  public final FrameLayout exportCompletionRootLayout;

  @NonNull
  public final View exportCompletionVerticalDivider;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogExportCompletionBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView exportCompletionClose,
      @NonNull ConstraintLayout exportCompletionContentsLayout,
      @NonNull View exportCompletionHorizontalDivider,
      @NonNull FontTextView exportCompletionMessageTextView,
      @NonNull FontTextView exportCompletionOpenFile,
      @NonNull FrameLayout exportCompletionRootLayout,
      @NonNull View exportCompletionVerticalDivider) {
    this.rootView = rootView;
    this.exportCompletionClose = exportCompletionClose;
    this.exportCompletionContentsLayout = exportCompletionContentsLayout;
    this.exportCompletionHorizontalDivider = exportCompletionHorizontalDivider;
    this.exportCompletionMessageTextView = exportCompletionMessageTextView;
    this.exportCompletionOpenFile = exportCompletionOpenFile;
    this.exportCompletionRootLayout = exportCompletionRootLayout;
    this.exportCompletionVerticalDivider = exportCompletionVerticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root while still letting a
    // given parent supply layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_export_completion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportCompletionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any missing child exits this block by break, leaving id set to that child's ID for the
    // resource-name lookup after the block.
    missingId: {
      id = R.id.export_completion_close;
      FontTextView exportCompletionClose = ViewBindings.findChildViewById(rootView, id);
      if (exportCompletionClose == null) {
        break missingId;
      }

      id = R.id.export_completion_contents_layout;
      ConstraintLayout exportCompletionContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportCompletionContentsLayout == null) {
        break missingId;
      }

      id = R.id.export_completion_horizontal_divider;
      View exportCompletionHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (exportCompletionHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.export_completion_message_text_view;
      FontTextView exportCompletionMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportCompletionMessageTextView == null) {
        break missingId;
      }

      id = R.id.export_completion_open_file;
      FontTextView exportCompletionOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (exportCompletionOpenFile == null) {
        break missingId;
      }

      // The cast happens between lookups and does not change id; a non-FrameLayout root raises
      // ClassCastException rather than the missing-view error.
      FrameLayout exportCompletionRootLayout = (FrameLayout) rootView;

      id = R.id.export_completion_vertical_divider;
      View exportCompletionVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (exportCompletionVerticalDivider == null) {
        break missingId;
      }

      return new DialogExportCompletionBinding((FrameLayout) rootView, exportCompletionClose,
          exportCompletionContentsLayout, exportCompletionHorizontalDivider,
          exportCompletionMessageTextView, exportCompletionOpenFile, exportCompletionRootLayout,
          exportCompletionVerticalDivider);
    }
    // Example: with the open-file view absent, four lookups succeed and id holds
    // R.id.export_completion_open_file. The message names that resource, and the vertical divider
    // goes unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
