/*
 * Wraps the journal-editing screen's layout: the inflate methods build it from
 * R.layout.activity_edit_journal and hand the root to bind, which finds each required view by id
 * and stores it in a final field. Callers then reach the views through those fields and the whole
 * tree through getRoot. bind returns a binding only when every lookup succeeds; the first id not
 * found stops it with a NullPointerException that names that id. No state is shared between
 * instances, and each binding holds the views of the single tree it was bound to.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;
import com.cyritec.haema.view.FontEditText;
import com.cyritec.haema.view.FontTextView;

public final class ActivityEditJournalBinding implements ViewBinding {
  /**
   * Root of the bound tree as returned by getRoot; it is the same object as editJournalRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editJournalComplete;

  @NonNull
  public final ConstraintLayout editJournalContentsLayout;

  @NonNull
  public final FontTextView editJournalDateTextView;

  @NonNull
  public final FontTextView editJournalDayOfWeekTextView;

  @NonNull
  public final FontEditText editJournalEditText;

  @NonNull
  public final LottieAnimationView editJournalEmotionView;

  @NonNull
  public final Guideline editJournalEndGuideline;

  @NonNull
  public final FrameLayout editJournalFragmentContainer;

  @NonNull
  public final ImageView editJournalGallery;

  @NonNull
  public final ViewPager2 editJournalImageViewPager;

  @NonNull
  public final FontTextView editJournalImagesIndexTextView;

  @NonNull
  public final FrameLayout editJournalLoadingView;

  /**
   * Not a looked-up child: bind fills this with rootView itself cast to ConstraintLayout, so it
   * and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout editJournalRootLayout;

  @NonNull
  public final NestedScrollView editJournalScrollView;

  @NonNull
  public final Guideline editJournalStartGuideline;

  @NonNull
  public final ImageView editJournalTextureBackground;

  @NonNull
  public final ImageView editJournalTimestamp;

  @NonNull
  public final ConstraintLayout editJournalToolbar;

  @NonNull
  public final Guideline editJournalTopGuideline;

  /**
   * Private, so bind is the only way to build an instance; it does no checks of its own and relies
   * on bind having already rejected any null view.
   */
  private ActivityEditJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editJournalComplete, @NonNull ConstraintLayout editJournalContentsLayout,
      @NonNull FontTextView editJournalDateTextView,
      @NonNull FontTextView editJournalDayOfWeekTextView,
      @NonNull FontEditText editJournalEditText, @NonNull LottieAnimationView editJournalEmotionView,
      @NonNull Guideline editJournalEndGuideline,
      @NonNull FrameLayout editJournalFragmentContainer, @NonNull ImageView editJournalGallery,
      @NonNull ViewPager2 editJournalImageViewPager,
      @NonNull FontTextView editJournalImagesIndexTextView,
      @NonNull FrameLayout editJournalLoadingView, @NonNull ConstraintLayout editJournalRootLayout,
      @NonNull NestedScrollView editJournalScrollView,
      @NonNull Guideline editJournalStartGuideline,
      @NonNull ImageView editJournalTextureBackground, @NonNull ImageView editJournalTimestamp,
      @NonNull ConstraintLayout editJournalToolbar, @NonNull Guideline editJournalTopGuideline) {
    this.rootView = rootView;
    this.editJournalComplete = editJournalComplete;
    this.editJournalContentsLayout = editJournalContentsLayout;
    this.editJournalDateTextView = editJournalDateTextView;
    this.editJournalDayOfWeekTextView = editJournalDayOfWeekTextView;
    this.editJournalEditText = editJournalEditText;
    this.editJournalEmotionView = editJournalEmotionView;
    this.editJournalEndGuideline = editJournalEndGuideline;
    this.editJournalFragmentContainer = editJournalFragmentContainer;
    this.editJournalGallery = editJournalGallery;
    this.editJournalImageViewPager = editJournalImageViewPager;
    this.editJournalImagesIndexTextView = editJournalImagesIndexTextView;
    this.editJournalLoadingView = editJournalLoadingView;
    this.editJournalRootLayout = editJournalRootLayout;
    this.editJournalScrollView = editJournalScrollView;
    this.editJournalStartGuideline = editJournalStartGuideline;
    this.editJournalTextureBackground = editJournalTextureBackground;
    this.editJournalTimestamp = editJournalTimestamp;
    this.editJournalToolbar = editJournalToolbar;
    this.editJournalTopGuideline = editJournalTopGuideline;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout because bind casts it that way
   * before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params from, so the root keeps
   * none until someone adds it to a parent.
   */
  @NonNull
  public static ActivityEditJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is left to the next step so that bind runs on the same root view whether or not it
    // was added.
    View root = inflater.inflate(R.layout.activity_edit_journal, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it then uses parent without a null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditJournalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failing lookup is still readable after a
    // break.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return and falling
    // through to the error lines after it; the lookups run in field order, so only the first
    // absent id gets reported.
    missingId: {
      // The id is stored before each lookup so that, if the lookup fails, the id variable names
      // exactly that view.
      id = R.id.edit_journal_complete;
      ImageView editJournalComplete = ViewBindings.findChildViewById(rootView, id);
      if (editJournalComplete == null) {
        break missingId;
      }

      id = R.id.edit_journal_contents_layout;
      ConstraintLayout editJournalContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editJournalContentsLayout == null) {
        break missingId;
      }

      id = R.id.edit_journal_date_text_view;
      FontTextView editJournalDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (editJournalDateTextView == null) {
        break missingId;
      }

      id = R.id.edit_journal_day_of_week_text_view;
      FontTextView editJournalDayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (editJournalDayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.edit_journal_edit_text;
      FontEditText editJournalEditText = ViewBindings.findChildViewById(rootView, id);
      if (editJournalEditText == null) {
        break missingId;
      }

      id = R.id.edit_journal_emotion_view;
      LottieAnimationView editJournalEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (editJournalEmotionView == null) {
        break missingId;
      }

      id = R.id.edit_journal_end_guideline;
      Guideline editJournalEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editJournalEndGuideline == null) {
        break missingId;
      }

      id = R.id.edit_journal_fragment_container;
      FrameLayout editJournalFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (editJournalFragmentContainer == null) {
        break missingId;
      }

      id = R.id.edit_journal_gallery;
      ImageView editJournalGallery = ViewBindings.findChildViewById(rootView, id);
      if (editJournalGallery == null) {
        break missingId;
      }

      id = R.id.edit_journal_image_view_pager;
      ViewPager2 editJournalImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (editJournalImageViewPager == null) {
        break missingId;
      }

      id = R.id.edit_journal_images_index_text_view;
      FontTextView editJournalImagesIndexTextView = ViewBindings.findChildViewById(rootView, id);
      if (editJournalImagesIndexTextView == null) {
        break missingId;
      }

      id = R.id.edit_journal_loading_view;
      FrameLayout editJournalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (editJournalLoadingView == null) {
        break missingId;
      }

      // No lookup here: the root is reused and cast, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout editJournalRootLayout = (ConstraintLayout) rootView;

      id = R.id.edit_journal_scroll_view;
      NestedScrollView editJournalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editJournalScrollView == null) {
        break missingId;
      }

      id = R.id.edit_journal_start_guideline;
      Guideline editJournalStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editJournalStartGuideline == null) {
        break missingId;
      }

      id = R.id.edit_journal_texture_background;
      ImageView editJournalTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (editJournalTextureBackground == null) {
        break missingId;
      }

      id = R.id.edit_journal_timestamp;
      ImageView editJournalTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (editJournalTimestamp == null) {
        break missingId;
      }

      id = R.id.edit_journal_toolbar;
      ConstraintLayout editJournalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editJournalToolbar == null) {
        break missingId;
      }

      id = R.id.edit_journal_top_guideline;
      Guideline editJournalTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editJournalTopGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each @NonNull field gets a non-null
      // value; rootView fills both the root slot and editJournalRootLayout.
      return new ActivityEditJournalBinding((ConstraintLayout) rootView, editJournalComplete,
          editJournalContentsLayout, editJournalDateTextView, editJournalDayOfWeekTextView,
          editJournalEditText, editJournalEmotionView, editJournalEndGuideline,
          editJournalFragmentContainer, editJournalGallery, editJournalImageViewPager,
          editJournalImagesIndexTextView, editJournalLoadingView, editJournalRootLayout,
          editJournalScrollView, editJournalStartGuideline, editJournalTextureBackground,
          editJournalTimestamp, editJournalToolbar, editJournalTopGuideline);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so a missing date
    // text view gives a message ending in id/edit_journal_date_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
