/*
 * Gives typed access to the views of the journal detail layout, each held in a public final field.
 * The two-argument inflate funnels into the three-argument one, which inflates the layout,
 * optionally adds it to a parent and then calls bind. bind looks up every child by ID in a fixed
 * order and builds the instance only when all of them are found. If a lookup fails, it throws a
 * NullPointerException naming that ID. The root ConstraintLayout is held twice, as rootView and as
 * journalDetailRootLayout.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class ActivityJournalDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind passes the same object for
   * journalDetailRootLayout, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView journalDetailBackButton;

  @NonNull
  public final FontTextView journalDetailContentTextView;

  /**
   * Guideline is a ConstraintLayout positioning helper, yet bind requires this one and the start
   * guideline to be found like any visible view.
   */
  @NonNull
  public final Guideline journalDetailContentsEndGuideline;

  @NonNull
  public final ConstraintLayout journalDetailContentsLayout;

  @NonNull
  public final Guideline journalDetailContentsStartGuideline;

  @NonNull
  public final FontTextView journalDetailDateTextView;

  @NonNull
  public final FontTextView journalDetailDayOfWeekTextView;

  @NonNull
  public final LinearLayout journalDetailDelete;

  @NonNull
  public final FontTextView journalDetailDeleteTextView;

  @NonNull
  public final View journalDetailDivider;

  @NonNull
  public final LinearLayout journalDetailEdit;

  @NonNull
  public final FontTextView journalDetailEditTextView;

  @NonNull
  public final ConstraintLayout journalDetailEllipsisContentsLayout;

  @NonNull
  public final ImageView journalDetailEllipsisIcon;

  @NonNull
  public final ConstraintLayout journalDetailEllipsisRootLayout;

  @NonNull
  public final LottieAnimationView journalDetailEmotionView;

  @NonNull
  public final ViewPager2 journalDetailImageViewPager;

  @NonNull
  public final FontTextView journalDetailImagesIndexTextView;

  /**
   * Not found by ID lookup: bind casts the root view itself, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout journalDetailRootLayout;

  @NonNull
  public final ScrollView journalDetailScrollView;

  @NonNull
  public final LinearLayout journalDetailShare;

  @NonNull
  public final FontTextView journalDetailShareTextView;

  @NonNull
  public final ImageView journalDetailTextureBackground;

  @NonNull
  public final ConstraintLayout journalDetailToolbar;

  private ActivityJournalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView journalDetailBackButton, @NonNull FontTextView journalDetailContentTextView,
      @NonNull Guideline journalDetailContentsEndGuideline,
      @NonNull ConstraintLayout journalDetailContentsLayout,
      @NonNull Guideline journalDetailContentsStartGuideline,
      @NonNull FontTextView journalDetailDateTextView,
      @NonNull FontTextView journalDetailDayOfWeekTextView,
      @NonNull LinearLayout journalDetailDelete, @NonNull FontTextView journalDetailDeleteTextView,
      @NonNull View journalDetailDivider, @NonNull LinearLayout journalDetailEdit,
      @NonNull FontTextView journalDetailEditTextView,
      @NonNull ConstraintLayout journalDetailEllipsisContentsLayout,
      @NonNull ImageView journalDetailEllipsisIcon,
      @NonNull ConstraintLayout journalDetailEllipsisRootLayout,
      @NonNull LottieAnimationView journalDetailEmotionView,
      @NonNull ViewPager2 journalDetailImageViewPager,
      @NonNull FontTextView journalDetailImagesIndexTextView,
      @NonNull ConstraintLayout journalDetailRootLayout,
      @NonNull ScrollView journalDetailScrollView, @NonNull LinearLayout journalDetailShare,
      @NonNull FontTextView journalDetailShareTextView,
      @NonNull ImageView journalDetailTextureBackground,
      @NonNull ConstraintLayout journalDetailToolbar) {
    this.rootView = rootView;
    this.journalDetailBackButton = journalDetailBackButton;
    this.journalDetailContentTextView = journalDetailContentTextView;
    this.journalDetailContentsEndGuideline = journalDetailContentsEndGuideline;
    this.journalDetailContentsLayout = journalDetailContentsLayout;
    this.journalDetailContentsStartGuideline = journalDetailContentsStartGuideline;
    this.journalDetailDateTextView = journalDetailDateTextView;
    this.journalDetailDayOfWeekTextView = journalDetailDayOfWeekTextView;
    this.journalDetailDelete = journalDetailDelete;
    this.journalDetailDeleteTextView = journalDetailDeleteTextView;
    this.journalDetailDivider = journalDetailDivider;
    this.journalDetailEdit = journalDetailEdit;
    this.journalDetailEditTextView = journalDetailEditTextView;
    this.journalDetailEllipsisContentsLayout = journalDetailEllipsisContentsLayout;
    this.journalDetailEllipsisIcon = journalDetailEllipsisIcon;
    this.journalDetailEllipsisRootLayout = journalDetailEllipsisRootLayout;
    this.journalDetailEmotionView = journalDetailEmotionView;
    this.journalDetailImageViewPager = journalDetailImageViewPager;
    this.journalDetailImagesIndexTextView = journalDetailImagesIndexTextView;
    this.journalDetailRootLayout = journalDetailRootLayout;
    this.journalDetailScrollView = journalDetailScrollView;
    this.journalDetailShare = journalDetailShare;
    this.journalDetailShareTextView = journalDetailShareTextView;
    this.journalDetailTextureBackground = journalDetailTextureBackground;
    this.journalDetailToolbar = journalDetailToolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's concrete
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build LayoutParams from, so the layout_
   * attributes on the layout's root are not applied until something adds the view to a container.
   */
  @NonNull
  public static ActivityJournalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind needs the layout's own root. The parent only supplies
    // LayoutParams; attaching is done in the next step.
    View root = inflater.inflate(R.layout.activity_journal_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it. The only normal
    // way out is the return at the block's end, so a binding is never built with a null view.
    missingId: {
      id = R.id.journal_detail_back_button;
      // ViewBindings.findChildViewById searches the views under rootView. If rootView is not a
      // ViewGroup, it returns null, so binding fails here with the back button's ID.
      ImageView journalDetailBackButton = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailBackButton == null) {
        break missingId;
      }

      // Example: if the back button is found but the content text view is missing, id now holds
      // the content text view's ID and the throw names it. None of the later views are looked up.
      id = R.id.journal_detail_content_text_view;
      FontTextView journalDetailContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailContentTextView == null) {
        break missingId;
      }

      id = R.id.journal_detail_contents_end_guideline;
      Guideline journalDetailContentsEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailContentsEndGuideline == null) {
        break missingId;
      }

      id = R.id.journal_detail_contents_layout;
      ConstraintLayout journalDetailContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailContentsLayout == null) {
        break missingId;
      }

      id = R.id.journal_detail_contents_start_guideline;
      Guideline journalDetailContentsStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailContentsStartGuideline == null) {
        break missingId;
      }

      id = R.id.journal_detail_date_text_view;
      FontTextView journalDetailDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailDateTextView == null) {
        break missingId;
      }

      id = R.id.journal_detail_day_of_week_text_view;
      FontTextView journalDetailDayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailDayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.journal_detail_delete;
      // The delete, edit and share entries are required as LinearLayouts. A view with the right ID
      // but a different class causes a ClassCastException, not the missing-view error.
      LinearLayout journalDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailDelete == null) {
        break missingId;
      }

      id = R.id.journal_detail_delete_text_view;
      FontTextView journalDetailDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailDeleteTextView == null) {
        break missingId;
      }

      id = R.id.journal_detail_divider;
      View journalDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailDivider == null) {
        break missingId;
      }

      id = R.id.journal_detail_edit;
      LinearLayout journalDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailEdit == null) {
        break missingId;
      }

      id = R.id.journal_detail_edit_text_view;
      FontTextView journalDetailEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailEditTextView == null) {
        break missingId;
      }

      id = R.id.journal_detail_ellipsis_contents_layout;
      ConstraintLayout journalDetailEllipsisContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailEllipsisContentsLayout == null) {
        break missingId;
      }

      id = R.id.journal_detail_ellipsis_icon;
      ImageView journalDetailEllipsisIcon = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailEllipsisIcon == null) {
        break missingId;
      }

      id = R.id.journal_detail_ellipsis_root_layout;
      ConstraintLayout journalDetailEllipsisRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailEllipsisRootLayout == null) {
        break missingId;
      }

      id = R.id.journal_detail_emotion_view;
      LottieAnimationView journalDetailEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailEmotionView == null) {
        break missingId;
      }

      id = R.id.journal_detail_image_view_pager;
      ViewPager2 journalDetailImageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailImageViewPager == null) {
        break missingId;
      }

      id = R.id.journal_detail_images_index_text_view;
      FontTextView journalDetailImagesIndexTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailImagesIndexTextView == null) {
        break missingId;
      }

      // The root is not looked up among its children but cast directly. If rootView is a ViewGroup
      // of another type, this throws a ClassCastException rather than the NullPointerException
      // below.
      ConstraintLayout journalDetailRootLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast. The order here decides which ID is reported when
      // several views are missing.
      id = R.id.journal_detail_scroll_view;
      ScrollView journalDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailScrollView == null) {
        break missingId;
      }

      id = R.id.journal_detail_share;
      LinearLayout journalDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailShare == null) {
        break missingId;
      }

      id = R.id.journal_detail_share_text_view;
      FontTextView journalDetailShareTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailShareTextView == null) {
        break missingId;
      }

      id = R.id.journal_detail_texture_background;
      ImageView journalDetailTextureBackground = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailTextureBackground == null) {
        break missingId;
      }

      id = R.id.journal_detail_toolbar;
      ConstraintLayout journalDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (journalDetailToolbar == null) {
        break missingId;
      }

      // Reached only when all the lookups succeeded. rootView is cast again here, giving the same
      // object already held in journalDetailRootLayout.
      return new ActivityJournalDetailBinding((ConstraintLayout) rootView, journalDetailBackButton,
          journalDetailContentTextView, journalDetailContentsEndGuideline,
          journalDetailContentsLayout, journalDetailContentsStartGuideline,
          journalDetailDateTextView, journalDetailDayOfWeekTextView, journalDetailDelete,
          journalDetailDeleteTextView, journalDetailDivider, journalDetailEdit,
          journalDetailEditTextView, journalDetailEllipsisContentsLayout, journalDetailEllipsisIcon,
          journalDetailEllipsisRootLayout, journalDetailEmotionView, journalDetailImageViewPager,
          journalDetailImagesIndexTextView, journalDetailRootLayout, journalDetailScrollView,
          journalDetailShare, journalDetailShareTextView, journalDetailTextureBackground,
          journalDetailToolbar);
    }
    // getResourceName returns the full resource name in the form package:type/entry, so the
    // message names the missing view, e.g. ending in id/journal_detail_toolbar, rather than its
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
