/*
 * Gives typed access to the views of the movie detail layout, each located once, so callers never
 * look them up by id themselves. Either inflate overload builds the layout's view tree and passes
 * its root to bind. bind finds every required view under that root and passes all of them to the
 * private constructor, or throws if any is absent. Every public field is final and set only there,
 * so a binding that exists holds a non-null reference for each view it declares. getRoot hands
 * back the root ConstraintLayout so callers can install or attach it.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

/**
 * Has 35 public view fields: 34 are found by id under the root, and movieDetailRootLayout is the
 * root itself.
 */
public final class ActivityMovieDetailBinding implements ViewBinding {
  /**
   * This is the same object that bind casts into movieDetailRootLayout, so getRoot() and that
   * field always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView movieDetailActor;

  @NonNull
  public final FontTextView movieDetailActorTextView;

  @NonNull
  public final ScrollView movieDetailContentsScrollView;

  @NonNull
  public final View movieDetailDashDivider;

  @NonNull
  public final FontTextView movieDetailDateTextView;

  @NonNull
  public final LinearLayout movieDetailDelete;

  @NonNull
  public final FontTextView movieDetailDirector;

  @NonNull
  public final FontTextView movieDetailDirectorTextView;

  @NonNull
  public final View movieDetailDivider;

  @NonNull
  public final LinearLayout movieDetailEdit;

  @NonNull
  public final ImageView movieDetailImageView;

  @NonNull
  public final ConstraintLayout movieDetailInfoKeysLayout;

  @NonNull
  public final ConstraintLayout movieDetailInfoLayout;

  @NonNull
  public final View movieDetailMarginView;

  @NonNull
  public final ConstraintLayout movieDetailMore;

  @NonNull
  public final ImageView movieDetailMoreBackground;

  @NonNull
  public final ImageView movieDetailMoreBtn;

  @NonNull
  public final ConstraintLayout movieDetailMoreLayout;

  @NonNull
  public final ImageView movieDetailNavigateBack;

  @NonNull
  public final ImageView movieDetailPeople;

  @NonNull
  public final FontTextView movieDetailPeopleTextView;

  @NonNull
  public final ImageView movieDetailPlace;

  @NonNull
  public final FontTextView movieDetailPlaceTextView;

  @NonNull
  public final RatingBar movieDetailRatingBar;

  @NonNull
  public final LinearLayout movieDetailRatingBarLayout;

  @NonNull
  public final FontTextView movieDetailRelease;

  @NonNull
  public final FontTextView movieDetailReleaseTextView;

  @NonNull
  public final ConstraintLayout movieDetailReviewLayout;

  @NonNull
  public final FontTextView movieDetailReviewTextView;

  /**
   * No lookup by id fills this field; bind casts the root view into it, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout movieDetailRootLayout;

  @NonNull
  public final LinearLayout movieDetailShare;

  @NonNull
  public final FontTextView movieDetailTitleTextView;

  @NonNull
  public final ConstraintLayout movieDetailToolbar;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final FrameLayout shareLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. Many parameters
   * share a type, such as FontTextView or ConstraintLayout. Swapping two of them here or in the
   * call inside bind would still compile but would wire the wrong views to the fields, so the
   * parameter order and that call must change together.
   */
  private ActivityMovieDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView movieDetailActor, @NonNull FontTextView movieDetailActorTextView,
      @NonNull ScrollView movieDetailContentsScrollView, @NonNull View movieDetailDashDivider,
      @NonNull FontTextView movieDetailDateTextView, @NonNull LinearLayout movieDetailDelete,
      @NonNull FontTextView movieDetailDirector, @NonNull FontTextView movieDetailDirectorTextView,
      @NonNull View movieDetailDivider, @NonNull LinearLayout movieDetailEdit,
      @NonNull ImageView movieDetailImageView, @NonNull ConstraintLayout movieDetailInfoKeysLayout,
      @NonNull ConstraintLayout movieDetailInfoLayout, @NonNull View movieDetailMarginView,
      @NonNull ConstraintLayout movieDetailMore, @NonNull ImageView movieDetailMoreBackground,
      @NonNull ImageView movieDetailMoreBtn, @NonNull ConstraintLayout movieDetailMoreLayout,
      @NonNull ImageView movieDetailNavigateBack, @NonNull ImageView movieDetailPeople,
      @NonNull FontTextView movieDetailPeopleTextView, @NonNull ImageView movieDetailPlace,
      @NonNull FontTextView movieDetailPlaceTextView, @NonNull RatingBar movieDetailRatingBar,
      @NonNull LinearLayout movieDetailRatingBarLayout, @NonNull FontTextView movieDetailRelease,
      @NonNull FontTextView movieDetailReleaseTextView,
      @NonNull ConstraintLayout movieDetailReviewLayout,
      @NonNull FontTextView movieDetailReviewTextView,
      @NonNull ConstraintLayout movieDetailRootLayout, @NonNull LinearLayout movieDetailShare,
      @NonNull FontTextView movieDetailTitleTextView,
      @NonNull ConstraintLayout movieDetailToolbar, @NonNull ImageView shareImageView,
      @NonNull FrameLayout shareLayout) {
    this.rootView = rootView;
    this.movieDetailActor = movieDetailActor;
    this.movieDetailActorTextView = movieDetailActorTextView;
    this.movieDetailContentsScrollView = movieDetailContentsScrollView;
    this.movieDetailDashDivider = movieDetailDashDivider;
    this.movieDetailDateTextView = movieDetailDateTextView;
    this.movieDetailDelete = movieDetailDelete;
    this.movieDetailDirector = movieDetailDirector;
    this.movieDetailDirectorTextView = movieDetailDirectorTextView;
    this.movieDetailDivider = movieDetailDivider;
    this.movieDetailEdit = movieDetailEdit;
    this.movieDetailImageView = movieDetailImageView;
    this.movieDetailInfoKeysLayout = movieDetailInfoKeysLayout;
    this.movieDetailInfoLayout = movieDetailInfoLayout;
    this.movieDetailMarginView = movieDetailMarginView;
    this.movieDetailMore = movieDetailMore;
    this.movieDetailMoreBackground = movieDetailMoreBackground;
    this.movieDetailMoreBtn = movieDetailMoreBtn;
    this.movieDetailMoreLayout = movieDetailMoreLayout;
    this.movieDetailNavigateBack = movieDetailNavigateBack;
    this.movieDetailPeople = movieDetailPeople;
    this.movieDetailPeopleTextView = movieDetailPeopleTextView;
    this.movieDetailPlace = movieDetailPlace;
    this.movieDetailPlaceTextView = movieDetailPlaceTextView;
    this.movieDetailRatingBar = movieDetailRatingBar;
    this.movieDetailRatingBarLayout = movieDetailRatingBarLayout;
    this.movieDetailRelease = movieDetailRelease;
    this.movieDetailReleaseTextView = movieDetailReleaseTextView;
    this.movieDetailReviewLayout = movieDetailReviewLayout;
    this.movieDetailReviewTextView = movieDetailReviewTextView;
    this.movieDetailRootLayout = movieDetailRootLayout;
    this.movieDetailShare = movieDetailShare;
    this.movieDetailTitleTextView = movieDetailTitleTextView;
    this.movieDetailToolbar = movieDetailToolbar;
    this.shareImageView = shareImageView;
    this.shareLayout = shareLayout;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to ConstraintLayout. Callers
   * therefore get the root's real type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and does not attach it. The root is then typically passed to
   * setContentView or attached by the caller.
   */
  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; attaching happens in the
    // next step. When a parent is passed, the inflater can still use it to create layout params
    // for the root. If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_movie_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind. As a result, a missing view makes bind throw after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts further down throw a ClassCastException.
   * Each required id must resolve under it, or the method throws a NullPointerException naming
   * that id. The lookups are not cached, so every call searches the tree again and returns a new
   * binding.
   */
  @NonNull
  public static ActivityMovieDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id first and then searches for it. The first null result breaks out of
    // the block, skipping all remaining lookups and the return. Because the order is fixed, only
    // the earliest missing view is reported. For example, if both movie_detail_actor and
    // share_layout were absent, the message would name movie_detail_actor.
    missingId: {
      id = R.id.movie_detail_actor;
      FontTextView movieDetailActor = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailActor == null) {
        break missingId;
      }

      id = R.id.movie_detail_actor_text_view;
      FontTextView movieDetailActorTextView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailActorTextView == null) {
        break missingId;
      }

      id = R.id.movie_detail_contents_scroll_view;
      ScrollView movieDetailContentsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailContentsScrollView == null) {
        break missingId;
      }

      id = R.id.movie_detail_dash_divider;
      View movieDetailDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailDashDivider == null) {
        break missingId;
      }

      id = R.id.movie_detail_date_text_view;
      FontTextView movieDetailDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailDateTextView == null) {
        break missingId;
      }

      id = R.id.movie_detail_delete;
      LinearLayout movieDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailDelete == null) {
        break missingId;
      }

      id = R.id.movie_detail_director;
      FontTextView movieDetailDirector = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailDirector == null) {
        break missingId;
      }

      id = R.id.movie_detail_director_text_view;
      FontTextView movieDetailDirectorTextView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailDirectorTextView == null) {
        break missingId;
      }

      id = R.id.movie_detail_divider;
      View movieDetailDivider = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailDivider == null) {
        break missingId;
      }

      id = R.id.movie_detail_edit;
      LinearLayout movieDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailEdit == null) {
        break missingId;
      }

      id = R.id.movie_detail_image_view;
      ImageView movieDetailImageView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailImageView == null) {
        break missingId;
      }

      id = R.id.movie_detail_info_keys_layout;
      ConstraintLayout movieDetailInfoKeysLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailInfoKeysLayout == null) {
        break missingId;
      }

      id = R.id.movie_detail_info_layout;
      ConstraintLayout movieDetailInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailInfoLayout == null) {
        break missingId;
      }

      id = R.id.movie_detail_margin_view;
      View movieDetailMarginView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailMarginView == null) {
        break missingId;
      }

      id = R.id.movie_detail_more;
      ConstraintLayout movieDetailMore = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailMore == null) {
        break missingId;
      }

      id = R.id.movie_detail_more_background;
      ImageView movieDetailMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailMoreBackground == null) {
        break missingId;
      }

      id = R.id.movie_detail_more_btn;
      ImageView movieDetailMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailMoreBtn == null) {
        break missingId;
      }

      id = R.id.movie_detail_more_layout;
      ConstraintLayout movieDetailMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailMoreLayout == null) {
        break missingId;
      }

      id = R.id.movie_detail_navigate_back;
      ImageView movieDetailNavigateBack = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailNavigateBack == null) {
        break missingId;
      }

      id = R.id.movie_detail_people;
      ImageView movieDetailPeople = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailPeople == null) {
        break missingId;
      }

      id = R.id.movie_detail_people_text_view;
      FontTextView movieDetailPeopleTextView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailPeopleTextView == null) {
        break missingId;
      }

      id = R.id.movie_detail_place;
      ImageView movieDetailPlace = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailPlace == null) {
        break missingId;
      }

      id = R.id.movie_detail_place_text_view;
      FontTextView movieDetailPlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailPlaceTextView == null) {
        break missingId;
      }

      id = R.id.movie_detail_rating_bar;
      RatingBar movieDetailRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailRatingBar == null) {
        break missingId;
      }

      id = R.id.movie_detail_rating_bar_layout;
      LinearLayout movieDetailRatingBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailRatingBarLayout == null) {
        break missingId;
      }

      id = R.id.movie_detail_release;
      FontTextView movieDetailRelease = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailRelease == null) {
        break missingId;
      }

      id = R.id.movie_detail_release_text_view;
      FontTextView movieDetailReleaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailReleaseTextView == null) {
        break missingId;
      }

      id = R.id.movie_detail_review_layout;
      ConstraintLayout movieDetailReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailReviewLayout == null) {
        break missingId;
      }

      id = R.id.movie_detail_review_text_view;
      FontTextView movieDetailReviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailReviewTextView == null) {
        break missingId;
      }

      // The cast takes the place of a lookup because the root is itself one of the bound views.
      // Since the cast comes after 29 lookups, a missing earlier view is reported as a
      // NullPointerException before any ClassCastException could occur.
      ConstraintLayout movieDetailRootLayout = (ConstraintLayout) rootView;

      id = R.id.movie_detail_share;
      LinearLayout movieDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailShare == null) {
        break missingId;
      }

      id = R.id.movie_detail_title_text_view;
      FontTextView movieDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.movie_detail_toolbar;
      ConstraintLayout movieDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (movieDetailToolbar == null) {
        break missingId;
      }

      id = R.id.share_image_view;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.share_layout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root is passed both as
      // rootView and, through movieDetailRootLayout, as a public field.
      return new ActivityMovieDetailBinding((ConstraintLayout) rootView, movieDetailActor,
          movieDetailActorTextView, movieDetailContentsScrollView, movieDetailDashDivider,
          movieDetailDateTextView, movieDetailDelete, movieDetailDirector,
          movieDetailDirectorTextView, movieDetailDivider, movieDetailEdit, movieDetailImageView,
          movieDetailInfoKeysLayout, movieDetailInfoLayout, movieDetailMarginView, movieDetailMore,
          movieDetailMoreBackground, movieDetailMoreBtn, movieDetailMoreLayout,
          movieDetailNavigateBack, movieDetailPeople, movieDetailPeopleTextView, movieDetailPlace,
          movieDetailPlaceTextView, movieDetailRatingBar, movieDetailRatingBarLayout,
          movieDetailRelease, movieDetailReleaseTextView, movieDetailReviewLayout,
          movieDetailReviewTextView, movieDetailRootLayout, movieDetailShare,
          movieDetailTitleTextView, movieDetailToolbar, shareImageView, shareLayout);
    }
    // Reached only through a break, so id is the failed lookup. getResourceName turns it into the
    // package:type/entry form, which makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning a partly filled binding, which keeps every @NonNull
    // field true for any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
