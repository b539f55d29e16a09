/*
 * Holds direct references to the views of the item_journal layout, so a caller can reach the row's
 * text views, emotion animation, image card, divider and guidelines without searching the tree
 * again. A caller either inflates the layout through one of the two inflate methods or passes an
 * already inflated root to bind. Both routes end in bind, which looks up each child by resource ID
 * and builds an immutable holder. The root must be a ConstraintLayout and every listed child must
 * be present, otherwise bind throws before any holder exists.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;
import com.cyritec.haema.view.EditImageView;
import com.cyritec.haema.view.FontTextView;

/**
 * Implements the androidx ViewBinding contract, so getRoot hands out the single view that contains
 * the whole journal row.
 */
public final class ItemJournalBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, and it is the same object as itemJournalRootLayout, because
   * bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView itemJournalContentTextView;

  @NonNull
  public final View itemJournalDashDivider;

  @NonNull
  public final FontTextView itemJournalDateTextView;

  @NonNull
  public final FontTextView itemJournalDayOfWeekTextView;

  @NonNull
  public final LottieAnimationView itemJournalEmotionView;

  @NonNull
  public final Guideline itemJournalEndGuideline;

  @NonNull
  public final CardView itemJournalImageLayout;

  @NonNull
  public final EditImageView itemJournalImageView;

  @NonNull
  public final ImageView itemJournalMultipleImagesIcon;

  /**
   * Not a separate child but the root itself, cast to ConstraintLayout in bind.
   */
  @NonNull
  public final ConstraintLayout itemJournalRootLayout;

  @NonNull
  public final Guideline itemJournalStartGuideline;

  @NonNull
  public final Guideline itemJournalTopGuideline;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView itemJournalContentTextView, @NonNull View itemJournalDashDivider,
      @NonNull FontTextView itemJournalDateTextView,
      @NonNull FontTextView itemJournalDayOfWeekTextView,
      @NonNull LottieAnimationView itemJournalEmotionView,
      @NonNull Guideline itemJournalEndGuideline, @NonNull CardView itemJournalImageLayout,
      @NonNull EditImageView itemJournalImageView,
      @NonNull ImageView itemJournalMultipleImagesIcon,
      @NonNull ConstraintLayout itemJournalRootLayout,
      @NonNull Guideline itemJournalStartGuideline, @NonNull Guideline itemJournalTopGuideline) {
    this.rootView = rootView;
    this.itemJournalContentTextView = itemJournalContentTextView;
    this.itemJournalDashDivider = itemJournalDashDivider;
    this.itemJournalDateTextView = itemJournalDateTextView;
    this.itemJournalDayOfWeekTextView = itemJournalDayOfWeekTextView;
    this.itemJournalEmotionView = itemJournalEmotionView;
    this.itemJournalEndGuideline = itemJournalEndGuideline;
    this.itemJournalImageLayout = itemJournalImageLayout;
    this.itemJournalImageView = itemJournalImageView;
    this.itemJournalMultipleImagesIcon = itemJournalMultipleImagesIcon;
    this.itemJournalRootLayout = itemJournalRootLayout;
    this.itemJournalStartGuideline = itemJournalStartGuideline;
    this.itemJournalTopGuideline = itemJournalTopGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no container to resolve against, so the
    // caller must attach the row with suitable layout params later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand. Inflating
    // with attach set would return the parent instead of the row root, and bind needs the row
    // root, while the parent is still used to build the layout params.
    View root = inflater.inflate(R.layout.item_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView and throws if one is absent, so every public field of
   * a returned holder is non-null.
   */
  @NonNull
  public static ItemJournalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its ID in id, so when a view is missing the break leaves the block
    // with id naming that view. Example: if item_journal_date_text_view is absent, the content
    // text view and dash divider are found first, id then holds R.id.item_journal_date_text_view,
    // and the message names that resource. Because of this order, only the first missing view is
    // reported.
    missingId: {
      id = R.id.item_journal_content_text_view;
      FontTextView itemJournalContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalContentTextView == null) {
        break missingId;
      }

      id = R.id.item_journal_dash_divider;
      View itemJournalDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalDashDivider == null) {
        break missingId;
      }

      id = R.id.item_journal_date_text_view;
      FontTextView itemJournalDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalDateTextView == null) {
        break missingId;
      }

      id = R.id.item_journal_day_of_week_text_view;
      FontTextView itemJournalDayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalDayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.item_journal_emotion_view;
      LottieAnimationView itemJournalEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalEmotionView == null) {
        break missingId;
      }

      id = R.id.item_journal_end_guideline;
      Guideline itemJournalEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalEndGuideline == null) {
        break missingId;
      }

      id = R.id.item_journal_image_layout;
      CardView itemJournalImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalImageLayout == null) {
        break missingId;
      }

      id = R.id.item_journal_image_view;
      EditImageView itemJournalImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalImageView == null) {
        break missingId;
      }

      id = R.id.item_journal_multiple_images_icon;
      ImageView itemJournalMultipleImagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalMultipleImagesIcon == null) {
        break missingId;
      }

      // Needs no lookup, so id is not updated here. A root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout itemJournalRootLayout = (ConstraintLayout) rootView;

      id = R.id.item_journal_start_guideline;
      Guideline itemJournalStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalStartGuideline == null) {
        break missingId;
      }

      id = R.id.item_journal_top_guideline;
      Guideline itemJournalTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemJournalTopGuideline == null) {
        break missingId;
      }

      return new ItemJournalBinding((ConstraintLayout) rootView, itemJournalContentTextView,
          itemJournalDashDivider, itemJournalDateTextView, itemJournalDayOfWeekTextView,
          itemJournalEmotionView, itemJournalEndGuideline, itemJournalImageLayout,
          itemJournalImageView, itemJournalMultipleImagesIcon, itemJournalRootLayout,
          itemJournalStartGuideline, itemJournalTopGuideline);
    }
    // Turns the numeric ID into its resource name so the error names the view. This local String
    // may share its name with the block label because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
