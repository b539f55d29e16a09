/*
 * Gives typed access to the twenty views of the activity_add_journal layout, among them text
 * fields, a Lottie animation view, an image pager, a scroll view and guidelines. inflate builds
 * the layout, optionally attaches it to a parent, and passes the root to bind; bind also works
 * alone on a root inflated elsewhere. bind resolves nineteen children by id and takes the
 * ConstraintLayout root by a cast. It constructs the binding only after all of that succeeds, so a
 * returned instance never holds a null view, and any absent id aborts with a NullPointerException
 * that names it.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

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

/**
 * Builds one instance per inflated tree; the view fields are public and final, so callers read
 * them directly with no further lookups.
 */
public final class ActivityAddJournalBinding implements ViewBinding {
  /**
   * Root of the tree, handed back by getRoot and also stored as addJournalRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Space only takes up room in the layout and draws nothing, yet it is still required: if it is
   * absent, bind throws.
   */
  @NonNull
  public final Space addJournalBottomPaddingSpace;

  @NonNull
  public final ImageView addJournalComplete;

  @NonNull
  public final ConstraintLayout addJournalContentsLayout;

  /**
   * FontTextView and FontEditText are the app's own view classes. The generic return of
   * findChildViewById is cast to them on assignment, so a layout that declares another class at
   * one of these ids fails with a ClassCastException.
   */
  @NonNull
  public final FontTextView addJournalDateTextView;

  @NonNull
  public final FontTextView addJournalDayOfWeekTextView;

  @NonNull
  public final FontEditText addJournalEditText;

  /**
   * View from the Lottie library, which plays animations loaded into it.
   */
  @NonNull
  public final LottieAnimationView addJournalEmotionView;

  /**
   * Guidelines are zero-size ConstraintLayout helpers that only position other views; all three
   * are still required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline addJournalEndGuideline;

  @NonNull
  public final FrameLayout addJournalFragmentContainer;

  @NonNull
  public final ImageView addJournalGallery;

  @NonNull
  public final FontTextView addJournalImagesIndexTextView;

  /**
   * ViewPager2 shows no pages until the caller sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 addJournalImagesViewPager;

  @NonNull
  public final FrameLayout addJournalLoadingView;

  /**
   * Filled by casting the root, not by a lookup, so it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout addJournalRootLayout;

  /**
   * Lookups search every depth below the root, so views placed inside this scroll view are still
   * found by id.
   */
  @NonNull
  public final NestedScrollView addJournalScrollView;

  @NonNull
  public final Guideline addJournalStartGuideline;

  @NonNull
  public final ImageView addJournalTextureBackground;

  @NonNull
  public final ImageView addJournalTimestamp;

  @NonNull
  public final ConstraintLayout addJournalToolsLayout;

  @NonNull
  public final Guideline addJournalTopGuideline;

  /**
   * Private, so bind is the only way to build an instance; bind passes the arguments in exactly
   * this order, which matches the field order.
   */
  private ActivityAddJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space addJournalBottomPaddingSpace, @NonNull ImageView addJournalComplete,
      @NonNull ConstraintLayout addJournalContentsLayout,
      @NonNull FontTextView addJournalDateTextView,
      @NonNull FontTextView addJournalDayOfWeekTextView, @NonNull FontEditText addJournalEditText,
      @NonNull LottieAnimationView addJournalEmotionView, @NonNull Guideline addJournalEndGuideline,
      @NonNull FrameLayout addJournalFragmentContainer, @NonNull ImageView addJournalGallery,
      @NonNull FontTextView addJournalImagesIndexTextView,
      @NonNull ViewPager2 addJournalImagesViewPager, @NonNull FrameLayout addJournalLoadingView,
      @NonNull ConstraintLayout addJournalRootLayout, @NonNull NestedScrollView addJournalScrollView,
      @NonNull Guideline addJournalStartGuideline,
      @NonNull ImageView addJournalTextureBackground, @NonNull ImageView addJournalTimestamp,
      @NonNull ConstraintLayout addJournalToolsLayout, @NonNull Guideline addJournalTopGuideline) {
    this.rootView = rootView;
    this.addJournalBottomPaddingSpace = addJournalBottomPaddingSpace;
    this.addJournalComplete = addJournalComplete;
    this.addJournalContentsLayout = addJournalContentsLayout;
    this.addJournalDateTextView = addJournalDateTextView;
    this.addJournalDayOfWeekTextView = addJournalDayOfWeekTextView;
    this.addJournalEditText = addJournalEditText;
    this.addJournalEmotionView = addJournalEmotionView;
    this.addJournalEndGuideline = addJournalEndGuideline;
    this.addJournalFragmentContainer = addJournalFragmentContainer;
    this.addJournalGallery = addJournalGallery;
    this.addJournalImagesIndexTextView = addJournalImagesIndexTextView;
    this.addJournalImagesViewPager = addJournalImagesViewPager;
    this.addJournalLoadingView = addJournalLoadingView;
    this.addJournalRootLayout = addJournalRootLayout;
    this.addJournalScrollView = addJournalScrollView;
    this.addJournalStartGuideline = addJournalStartGuideline;
    this.addJournalTextureBackground = addJournalTextureBackground;
    this.addJournalTimestamp = addJournalTimestamp;
    this.addJournalToolsLayout = addJournalToolsLayout;
    this.addJournalTopGuideline = addJournalTopGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root, which
    // bind needs, rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_add_journal, parent, false);
    // attachToParent true with a null parent fails, because addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddJournalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so when a break happens, id names exactly the view
      // that was not found.
      id = R.id.add_journal_bottom_padding_space;
      Space addJournalBottomPaddingSpace = ViewBindings.findChildViewById(rootView, id);
      if (addJournalBottomPaddingSpace == null) {
        break missingId;
      }

      id = R.id.add_journal_complete;
      ImageView addJournalComplete = ViewBindings.findChildViewById(rootView, id);
      if (addJournalComplete == null) {
        break missingId;
      }

      id = R.id.add_journal_contents_layout;
      ConstraintLayout addJournalContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addJournalContentsLayout == null) {
        break missingId;
      }

      id = R.id.add_journal_date_text_view;
      FontTextView addJournalDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (addJournalDateTextView == null) {
        break missingId;
      }

      id = R.id.add_journal_day_of_week_text_view;
      FontTextView addJournalDayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (addJournalDayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.add_journal_edit_text;
      FontEditText addJournalEditText = ViewBindings.findChildViewById(rootView, id);
      if (addJournalEditText == null) {
        break missingId;
      }

      id = R.id.add_journal_emotion_view;
      LottieAnimationView addJournalEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (addJournalEmotionView == null) {
        break missingId;
      }

      id = R.id.add_journal_end_guideline;
      Guideline addJournalEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (addJournalEndGuideline == null) {
        break missingId;
      }

      id = R.id.add_journal_fragment_container;
      FrameLayout addJournalFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (addJournalFragmentContainer == null) {
        break missingId;
      }

      id = R.id.add_journal_gallery;
      ImageView addJournalGallery = ViewBindings.findChildViewById(rootView, id);
      if (addJournalGallery == null) {
        break missingId;
      }

      id = R.id.add_journal_images_index_text_view;
      FontTextView addJournalImagesIndexTextView = ViewBindings.findChildViewById(rootView, id);
      if (addJournalImagesIndexTextView == null) {
        break missingId;
      }

      id = R.id.add_journal_images_view_pager;
      ViewPager2 addJournalImagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (addJournalImagesViewPager == null) {
        break missingId;
      }

      id = R.id.add_journal_loading_view;
      FrameLayout addJournalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (addJournalLoadingView == null) {
        break missingId;
      }

      // The cast comes after the first thirteen lookups. If one of those fails, the
      // NullPointerException comes first, and a wrong root type surfaces as a ClassCastException
      // only once all thirteen are found.
      ConstraintLayout addJournalRootLayout = (ConstraintLayout) rootView;

      id = R.id.add_journal_scroll_view;
      NestedScrollView addJournalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (addJournalScrollView == null) {
        break missingId;
      }

      id = R.id.add_journal_start_guideline;
      Guideline addJournalStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (addJournalStartGuideline == null) {
        break missingId;
      }

      id = R.id.add_journal_texture_background;
      ImageView addJournalTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (addJournalTextureBackground == null) {
        break missingId;
      }

      id = R.id.add_journal_timestamp;
      ImageView addJournalTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (addJournalTimestamp == null) {
        break missingId;
      }

      id = R.id.add_journal_tools_layout;
      ConstraintLayout addJournalToolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addJournalToolsLayout == null) {
        break missingId;
      }

      id = R.id.add_journal_top_guideline;
      Guideline addJournalTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (addJournalTopGuideline == null) {
        break missingId;
      }

      // rootView appears twice, as the root and as addJournalRootLayout.
      return new ActivityAddJournalBinding((ConstraintLayout) rootView,
          addJournalBottomPaddingSpace, addJournalComplete, addJournalContentsLayout,
          addJournalDateTextView, addJournalDayOfWeekTextView, addJournalEditText,
          addJournalEmotionView, addJournalEndGuideline, addJournalFragmentContainer,
          addJournalGallery, addJournalImagesIndexTextView, addJournalImagesViewPager,
          addJournalLoadingView, addJournalRootLayout, addJournalScrollView,
          addJournalStartGuideline, addJournalTextureBackground, addJournalTimestamp,
          addJournalToolsLayout, addJournalTopGuideline);
    }
    // For example, if add_journal_scroll_view is absent, id holds R.id.add_journal_scroll_view,
    // getResourceName yields a name of the form package:id/add_journal_scroll_view, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
