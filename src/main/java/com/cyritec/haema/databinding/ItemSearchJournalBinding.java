/*
 * Gives typed access to the views of the journal search-result item layout, so callers skip
 * repeated ID lookups. Either inflate overload builds the tree from R.layout.item_search_journal
 * and passes its root to bind. bind finds eight child views by ID and stops at the first one that
 * is missing. The root must itself be a ConstraintLayout and is stored twice, as the private root
 * and as itemSearchJournalRootLayout. All fields are final and set once in the private
 * constructor, so a binding keeps the views it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;
import com.cyritec.haema.view.EditImageView;
import com.cyritec.haema.view.FontTextView;

public final class ItemSearchJournalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as
   * itemSearchJournalRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView itemSearchJournalContentTextView;

  @NonNull
  public final View itemSearchJournalDashDivider;

  @NonNull
  public final FontTextView itemSearchJournalDateTextView;

  @NonNull
  public final FontTextView itemSearchJournalDayOfWeekTextView;

  @NonNull
  public final LottieAnimationView itemSearchJournalEmotionView;

  @NonNull
  public final CardView itemSearchJournalImageLayout;

  @NonNull
  public final EditImageView itemSearchJournalImageView;

  @NonNull
  public final ImageView itemSearchJournalMultipleImagesIcon;

  /**
   * Not found by ID: bind casts the root view itself, so this equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemSearchJournalRootLayout;

  /**
   * Private, so bind is the only way to create an instance, and only after every lookup has
   * succeeded.
   */
  private ItemSearchJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView itemSearchJournalContentTextView, @NonNull View itemSearchJournalDashDivider,
      @NonNull FontTextView itemSearchJournalDateTextView,
      @NonNull FontTextView itemSearchJournalDayOfWeekTextView,
      @NonNull LottieAnimationView itemSearchJournalEmotionView,
      @NonNull CardView itemSearchJournalImageLayout, @NonNull EditImageView itemSearchJournalImageView,
      @NonNull ImageView itemSearchJournalMultipleImagesIcon,
      @NonNull ConstraintLayout itemSearchJournalRootLayout) {
    this.rootView = rootView;
    this.itemSearchJournalContentTextView = itemSearchJournalContentTextView;
    this.itemSearchJournalDashDivider = itemSearchJournalDashDivider;
    this.itemSearchJournalDateTextView = itemSearchJournalDateTextView;
    this.itemSearchJournalDayOfWeekTextView = itemSearchJournalDayOfWeekTextView;
    this.itemSearchJournalEmotionView = itemSearchJournalEmotionView;
    this.itemSearchJournalImageLayout = itemSearchJournalImageLayout;
    this.itemSearchJournalImageView = itemSearchJournalImageView;
    this.itemSearchJournalMultipleImagesIcon = itemSearchJournalMultipleImagesIcon;
    this.itemSearchJournalRootLayout = itemSearchJournalRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params while attaching is held back; with attach
    // true the inflater would return the parent instead of the item root, and bind would run on
    // the wrong view.
    View root = inflater.inflate(R.layout.item_search_journal, parent, false);
    // A caller passing true here must also pass a non-null parent despite the annotation, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchJournalBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the code below the block can name
    // the view that was not found.
    int id;
    // Success returns from inside the block, so control falls out of it only through a break on a
    // missing view.
    missingId: {
      id = R.id.item_search_journal_content_text_view;
      // findChildViewById searches the descendants of rootView; if a view with this ID has the
      // wrong type, the assignment throws ClassCastException instead of the missing-view error.
      FontTextView itemSearchJournalContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchJournalContentTextView == null) {
        break missingId;
      }

      id = R.id.item_search_journal_dash_divider;
      View itemSearchJournalDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchJournalDashDivider == null) {
        break missingId;
      }

      id = R.id.item_search_journal_date_text_view;
      FontTextView itemSearchJournalDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchJournalDateTextView == null) {
        break missingId;
      }

      id = R.id.item_search_journal_day_of_week_text_view;
      FontTextView itemSearchJournalDayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchJournalDayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.item_search_journal_emotion_view;
      LottieAnimationView itemSearchJournalEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchJournalEmotionView == null) {
        break missingId;
      }

      id = R.id.item_search_journal_image_layout;
      CardView itemSearchJournalImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchJournalImageLayout == null) {
        break missingId;
      }

      id = R.id.item_search_journal_image_view;
      EditImageView itemSearchJournalImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchJournalImageView == null) {
        break missingId;
      }

      id = R.id.item_search_journal_multiple_images_icon;
      ImageView itemSearchJournalMultipleImagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchJournalMultipleImagesIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all eight
      // children were already found.
      ConstraintLayout itemSearchJournalRootLayout = (ConstraintLayout) rootView;

      return new ItemSearchJournalBinding((ConstraintLayout) rootView,
          itemSearchJournalContentTextView, itemSearchJournalDashDivider,
          itemSearchJournalDateTextView, itemSearchJournalDayOfWeekTextView,
          itemSearchJournalEmotionView, itemSearchJournalImageLayout, itemSearchJournalImageView,
          itemSearchJournalMultipleImagesIcon, itemSearchJournalRootLayout);
    }
    // Turns the numeric ID of the missing view into its package:type/entry resource name for the
    // message, e.g. the date text view's entry if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
