/*
 * Binds the book detail screen's layout to a single object that holds a typed, non-null reference
 * to each named view. Callers either inflate the layout with one of the two inflate methods or
 * pass an already inflated root to bind. Both routes end in bind, which looks up every required
 * child and only then calls the private constructor. An instance therefore exists only when all
 * the views were found. Every field is final and set once, and getRoot returns the same root view
 * that was handed to bind.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class ActivityBookDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView bookDetailAuthor;

  @NonNull
  public final ConstraintLayout bookDetailAuthorPublisherLayout;

  @NonNull
  public final FontTextView bookDetailAuthorTextView;

  @NonNull
  public final ConstraintLayout bookDetailContentsLayout;

  @NonNull
  public final View bookDetailDashDivider;

  @NonNull
  public final FontTextView bookDetailDateTextView;

  @NonNull
  public final LinearLayout bookDetailDelete;

  @NonNull
  public final View bookDetailDivider;

  @NonNull
  public final LinearLayout bookDetailEdit;

  @NonNull
  public final ImageView bookDetailEllipsis;

  @NonNull
  public final ConstraintLayout bookDetailEllipsisContentsLayout;

  @NonNull
  public final ConstraintLayout bookDetailEllipsisRootLayout;

  @NonNull
  public final Guideline bookDetailEndGuideline;

  @NonNull
  public final View bookDetailImageLine1;

  @NonNull
  public final View bookDetailImageLine2;

  @NonNull
  public final ImageView bookDetailImageView;

  @NonNull
  public final ConstraintLayout bookDetailInfoLayout;

  @NonNull
  public final ImageView bookDetailNavigateBack;

  @NonNull
  public final FontTextView bookDetailPublisher;

  @NonNull
  public final FontTextView bookDetailPublisherTextView;

  @NonNull
  public final RatingBar bookDetailRatingBar;

  @NonNull
  public final FontTextView bookDetailReviewTextView;

  @NonNull
  public final ConstraintLayout bookDetailRootLayout;

  @NonNull
  public final ScrollView bookDetailScrollView;

  @NonNull
  public final LinearLayout bookDetailShare;

  @NonNull
  public final Guideline bookDetailStartGuideline;

  @NonNull
  public final FontTextView bookDetailTitleTextView;

  @NonNull
  public final ConstraintLayout bookDetailToolbar;

  /**
   * Private, so the only way to get an instance is bind. Its parameters follow the field order one
   * for one, and bind passes its locals in that same order. A field added later must be added
   * here, to the assignments and to the call in bind, all in matching position.
   */
  private ActivityBookDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView bookDetailAuthor,
      @NonNull ConstraintLayout bookDetailAuthorPublisherLayout,
      @NonNull FontTextView bookDetailAuthorTextView,
      @NonNull ConstraintLayout bookDetailContentsLayout, @NonNull View bookDetailDashDivider,
      @NonNull FontTextView bookDetailDateTextView, @NonNull LinearLayout bookDetailDelete,
      @NonNull View bookDetailDivider, @NonNull LinearLayout bookDetailEdit,
      @NonNull ImageView bookDetailEllipsis,
      @NonNull ConstraintLayout bookDetailEllipsisContentsLayout,
      @NonNull ConstraintLayout bookDetailEllipsisRootLayout,
      @NonNull Guideline bookDetailEndGuideline, @NonNull View bookDetailImageLine1,
      @NonNull View bookDetailImageLine2, @NonNull ImageView bookDetailImageView,
      @NonNull ConstraintLayout bookDetailInfoLayout, @NonNull ImageView bookDetailNavigateBack,
      @NonNull FontTextView bookDetailPublisher,
      @NonNull FontTextView bookDetailPublisherTextView, @NonNull RatingBar bookDetailRatingBar,
      @NonNull FontTextView bookDetailReviewTextView,
      @NonNull ConstraintLayout bookDetailRootLayout,
      @NonNull ScrollView bookDetailScrollView, @NonNull LinearLayout bookDetailShare,
      @NonNull Guideline bookDetailStartGuideline, @NonNull FontTextView bookDetailTitleTextView,
      @NonNull ConstraintLayout bookDetailToolbar) {
    this.rootView = rootView;
    this.bookDetailAuthor = bookDetailAuthor;
    this.bookDetailAuthorPublisherLayout = bookDetailAuthorPublisherLayout;
    this.bookDetailAuthorTextView = bookDetailAuthorTextView;
    this.bookDetailContentsLayout = bookDetailContentsLayout;
    this.bookDetailDashDivider = bookDetailDashDivider;
    this.bookDetailDateTextView = bookDetailDateTextView;
    this.bookDetailDelete = bookDetailDelete;
    this.bookDetailDivider = bookDetailDivider;
    this.bookDetailEdit = bookDetailEdit;
    this.bookDetailEllipsis = bookDetailEllipsis;
    this.bookDetailEllipsisContentsLayout = bookDetailEllipsisContentsLayout;
    this.bookDetailEllipsisRootLayout = bookDetailEllipsisRootLayout;
    this.bookDetailEndGuideline = bookDetailEndGuideline;
    this.bookDetailImageLine1 = bookDetailImageLine1;
    this.bookDetailImageLine2 = bookDetailImageLine2;
    this.bookDetailImageView = bookDetailImageView;
    this.bookDetailInfoLayout = bookDetailInfoLayout;
    this.bookDetailNavigateBack = bookDetailNavigateBack;
    this.bookDetailPublisher = bookDetailPublisher;
    this.bookDetailPublisherTextView = bookDetailPublisherTextView;
    this.bookDetailRatingBar = bookDetailRatingBar;
    this.bookDetailReviewTextView = bookDetailReviewTextView;
    this.bookDetailRootLayout = bookDetailRootLayout;
    this.bookDetailScrollView = bookDetailScrollView;
    this.bookDetailShare = bookDetailShare;
    this.bookDetailStartGuideline = bookDetailStartGuideline;
    this.bookDetailTitleTextView = bookDetailTitleTextView;
    this.bookDetailToolbar = bookDetailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent,
    // if given, still supplies layout params for the root, but the view is added by hand on the
    // next lines. That way the inflated view itself is the root, not the parent, which inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.activity_book_detail, parent, false);
    if (attachToParent) {
      // Attaches only after a successful inflate. bind then runs on the attached root, so a
      // missing view throws while the root is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every lookup sits inside this labeled block, so a break skips the constructor call and falls
    // through to the throw after the block. A successful pass leaves only by the return.
    missingId: {
      // id is set before each lookup and left alone on failure, so after a break it still holds
      // the ID that was not found. The throw relies on that to name the view.
      id = R.id.book_detail_author;
      // The lookup is generic, so the type of the local picks the cast. A view with this ID but an
      // unrelated class fails with a ClassCastException here rather than with the missing-view
      // message.
      FontTextView bookDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailAuthor == null) {
        break missingId;
      }

      id = R.id.book_detail_author_publisher_layout;
      ConstraintLayout bookDetailAuthorPublisherLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailAuthorPublisherLayout == null) {
        break missingId;
      }

      id = R.id.book_detail_author_text_view;
      FontTextView bookDetailAuthorTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailAuthorTextView == null) {
        break missingId;
      }

      id = R.id.book_detail_contents_layout;
      ConstraintLayout bookDetailContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailContentsLayout == null) {
        break missingId;
      }

      id = R.id.book_detail_dash_divider;
      View bookDetailDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDashDivider == null) {
        break missingId;
      }

      id = R.id.book_detail_date_text_view;
      FontTextView bookDetailDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDateTextView == null) {
        break missingId;
      }

      id = R.id.book_detail_delete;
      LinearLayout bookDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDelete == null) {
        break missingId;
      }

      id = R.id.book_detail_divider;
      View bookDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailDivider == null) {
        break missingId;
      }

      id = R.id.book_detail_edit;
      LinearLayout bookDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailEdit == null) {
        break missingId;
      }

      id = R.id.book_detail_ellipsis;
      ImageView bookDetailEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailEllipsis == null) {
        break missingId;
      }

      id = R.id.book_detail_ellipsis_contents_layout;
      ConstraintLayout bookDetailEllipsisContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailEllipsisContentsLayout == null) {
        break missingId;
      }

      id = R.id.book_detail_ellipsis_root_layout;
      ConstraintLayout bookDetailEllipsisRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailEllipsisRootLayout == null) {
        break missingId;
      }

      id = R.id.book_detail_end_guideline;
      Guideline bookDetailEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailEndGuideline == null) {
        break missingId;
      }

      id = R.id.book_detail_image_line1;
      View bookDetailImageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailImageLine1 == null) {
        break missingId;
      }

      id = R.id.book_detail_image_line2;
      View bookDetailImageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailImageLine2 == null) {
        break missingId;
      }

      id = R.id.book_detail_image_view;
      ImageView bookDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailImageView == null) {
        break missingId;
      }

      id = R.id.book_detail_info_layout;
      ConstraintLayout bookDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailInfoLayout == null) {
        break missingId;
      }

      id = R.id.book_detail_navigate_back;
      ImageView bookDetailNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailNavigateBack == null) {
        break missingId;
      }

      id = R.id.book_detail_publisher;
      FontTextView bookDetailPublisher = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailPublisher == null) {
        break missingId;
      }

      id = R.id.book_detail_publisher_text_view;
      FontTextView bookDetailPublisherTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailPublisherTextView == null) {
        break missingId;
      }

      id = R.id.book_detail_rating_bar;
      RatingBar bookDetailRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailRatingBar == null) {
        break missingId;
      }

      id = R.id.book_detail_review_text_view;
      FontTextView bookDetailReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailReviewTextView == null) {
        break missingId;
      }

      // The root takes its position in alphabetical order, with no lookup and no null check. If
      // the root is not a ConstraintLayout, a ClassCastException is thrown here, only after all
      // earlier lookups have succeeded.
      ConstraintLayout bookDetailRootLayout = (ConstraintLayout) rootView;

      id = R.id.book_detail_scroll_view;
      ScrollView bookDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailScrollView == null) {
        break missingId;
      }

      id = R.id.book_detail_share;
      LinearLayout bookDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailShare == null) {
        break missingId;
      }

      id = R.id.book_detail_start_guideline;
      Guideline bookDetailStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailStartGuideline == null) {
        break missingId;
      }

      id = R.id.book_detail_title_text_view;
      FontTextView bookDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.book_detail_toolbar;
      ConstraintLayout bookDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailToolbar == null) {
        break missingId;
      }

      // Reached only when no break occurred, so every argument is non-null, as the constructor's
      // annotations require.
      return new ActivityBookDetailBinding((ConstraintLayout) rootView, bookDetailAuthor,
          bookDetailAuthorPublisherLayout, bookDetailAuthorTextView, bookDetailContentsLayout,
          bookDetailDashDivider, bookDetailDateTextView, bookDetailDelete, bookDetailDivider,
          bookDetailEdit, bookDetailEllipsis, bookDetailEllipsisContentsLayout,
          bookDetailEllipsisRootLayout, bookDetailEndGuideline, bookDetailImageLine1,
          bookDetailImageLine2, bookDetailImageView, bookDetailInfoLayout, bookDetailNavigateBack,
          bookDetailPublisher, bookDetailPublisherTextView, bookDetailRatingBar,
          bookDetailReviewTextView, bookDetailRootLayout, bookDetailScrollView, bookDetailShare,
          bookDetailStartGuideline, bookDetailTitleTextView, bookDetailToolbar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view as it appears in resources. If the ID does not resolve, getResourceName
    // throws its own exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so a layout and binding that
    // disagree fail when binding happens, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
