/*
 * Binds the item_export layout: a ConstraintLayout root with three FontTextViews, two Guidelines,
 * an ImageView and a LinearLayout. inflate creates the tree and calls bind. bind looks up the
 * seven children one after another by id and stops at the first one that is absent; otherwise it
 * hands all of them, plus the root, to the private constructor. The Guidelines are looked up like
 * any other child, so a layout lacking either one fails to bind. Every field is final and set once
 * in the constructor.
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

public final class ItemExportBinding implements ViewBinding {
  /**
   * getRoot returns this; exportJournalRootLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView exportJournalContentTextView;

  @NonNull
  public final Guideline exportJournalContentsEndGuideline;

  @NonNull
  public final Guideline exportJournalContentsStartGuideline;

  @NonNull
  public final FontTextView exportJournalDateTextView;

  @NonNull
  public final FontTextView exportJournalDayOfWeekTextView;

  @NonNull
  public final ImageView exportJournalEmotionView;

  @NonNull
  public final LinearLayout exportJournalImagesLayout;

  @NonNull
  public final ConstraintLayout exportJournalRootLayout;

  private ItemExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView exportJournalContentTextView,
      @NonNull Guideline exportJournalContentsEndGuideline,
      @NonNull Guideline exportJournalContentsStartGuideline,
      @NonNull FontTextView exportJournalDateTextView,
      @NonNull FontTextView exportJournalDayOfWeekTextView,
      @NonNull ImageView exportJournalEmotionView,
      @NonNull LinearLayout exportJournalImagesLayout,
      @NonNull ConstraintLayout exportJournalRootLayout) {
    this.rootView = rootView;
    this.exportJournalContentTextView = exportJournalContentTextView;
    this.exportJournalContentsEndGuideline = exportJournalContentsEndGuideline;
    this.exportJournalContentsStartGuideline = exportJournalContentsStartGuideline;
    this.exportJournalDateTextView = exportJournalDateTextView;
    this.exportJournalDayOfWeekTextView = exportJournalDayOfWeekTextView;
    this.exportJournalEmotionView = exportJournalEmotionView;
    this.exportJournalImagesLayout = exportJournalImagesLayout;
    this.exportJournalRootLayout = exportJournalRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root instead of the parent. The parent
    // still supplies layout params, and when attaching is requested, addView does it below with a
    // non-null parent required.
    View root = inflater.inflate(R.layout.item_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in constructor-argument order, and the first null ends the block, so later ids
    // are never searched.
    missingId: {
      id = R.id.export_journal_content_text_view;
      // Only descendants of rootView are searched; an id set on rootView itself would not be
      // found.
      FontTextView exportJournalContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportJournalContentTextView == null) {
        break missingId;
      }

      id = R.id.export_journal_contents_end_guideline;
      Guideline exportJournalContentsEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (exportJournalContentsEndGuideline == null) {
        break missingId;
      }

      id = R.id.export_journal_contents_start_guideline;
      Guideline exportJournalContentsStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (exportJournalContentsStartGuideline == null) {
        break missingId;
      }

      id = R.id.export_journal_date_text_view;
      FontTextView exportJournalDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportJournalDateTextView == null) {
        break missingId;
      }

      id = R.id.export_journal_day_of_week_text_view;
      FontTextView exportJournalDayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (exportJournalDayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.export_journal_emotion_view;
      ImageView exportJournalEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (exportJournalEmotionView == null) {
        break missingId;
      }

      id = R.id.export_journal_images_layout;
      LinearLayout exportJournalImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (exportJournalImagesLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout exportJournalRootLayout = (ConstraintLayout) rootView;

      return new ItemExportBinding((ConstraintLayout) rootView, exportJournalContentTextView,
          exportJournalContentsEndGuideline, exportJournalContentsStartGuideline,
          exportJournalDateTextView, exportJournalDayOfWeekTextView, exportJournalEmotionView,
          exportJournalImagesLayout, exportJournalRootLayout);
    }
    // If, say, only the images layout is missing, the six earlier lookups succeed, id is left at
    // R.id.export_journal_images_layout, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
