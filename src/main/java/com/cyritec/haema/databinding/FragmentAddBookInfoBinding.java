/*
 * Wraps the view tree of the fragment_add_book_info layout, whose root is a ConstraintLayout, and
 * keeps typed references to the edit texts, labels, rating controls, images and layouts inside it.
 * inflate builds the tree and passes its root to bind, and bind can also be called on an existing
 * tree. bind checks each required view by id, one after another, and builds the binding only when
 * all are present, throwing with the first missing id otherwise. The fields are final and set once
 * by the private constructor, so a binding always matches the tree it was made from.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontEditText;
import com.cyritec.haema.view.FontTextView;

public final class FragmentAddBookInfoBinding implements ViewBinding {
  /**
   * Top of the tree; bind also stores this same object as addBookInfoRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBookDeleteImage;

  @NonNull
  public final View addBookDeleteImageBackground;

  @NonNull
  public final FontTextView addBookInfoAuthor;

  @NonNull
  public final FontEditText addBookInfoAuthorEditText;

  @NonNull
  public final ConstraintLayout addBookInfoContentsLayout;

  @NonNull
  public final ImageView addBookInfoEmptyImageView;

  @NonNull
  public final View addBookInfoImageLine1;

  @NonNull
  public final View addBookInfoImageLine2;

  @NonNull
  public final ImageView addBookInfoImageView;

  @NonNull
  public final ConstraintLayout addBookInfoLayout;

  @NonNull
  public final FontTextView addBookInfoPublisher;

  @NonNull
  public final FontEditText addBookInfoPublisherEditText;

  @NonNull
  public final RatingBar addBookInfoRatingBar;

  /**
   * Filled with the root view itself rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout addBookInfoRootLayout;

  @NonNull
  public final NestedScrollView addBookInfoScrollView;

  @NonNull
  public final ImageView addBookInfoSelectRating;

  @NonNull
  public final FontEditText addBookInfoTitleEditText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentAddBookInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addBookDeleteImage, @NonNull View addBookDeleteImageBackground,
      @NonNull FontTextView addBookInfoAuthor, @NonNull FontEditText addBookInfoAuthorEditText,
      @NonNull ConstraintLayout addBookInfoContentsLayout,
      @NonNull ImageView addBookInfoEmptyImageView, @NonNull View addBookInfoImageLine1,
      @NonNull View addBookInfoImageLine2, @NonNull ImageView addBookInfoImageView,
      @NonNull ConstraintLayout addBookInfoLayout, @NonNull FontTextView addBookInfoPublisher,
      @NonNull FontEditText addBookInfoPublisherEditText, @NonNull RatingBar addBookInfoRatingBar,
      @NonNull ConstraintLayout addBookInfoRootLayout, @NonNull NestedScrollView addBookInfoScrollView,
      @NonNull ImageView addBookInfoSelectRating, @NonNull FontEditText addBookInfoTitleEditText) {
    this.rootView = rootView;
    this.addBookDeleteImage = addBookDeleteImage;
    this.addBookDeleteImageBackground = addBookDeleteImageBackground;
    this.addBookInfoAuthor = addBookInfoAuthor;
    this.addBookInfoAuthorEditText = addBookInfoAuthorEditText;
    this.addBookInfoContentsLayout = addBookInfoContentsLayout;
    this.addBookInfoEmptyImageView = addBookInfoEmptyImageView;
    this.addBookInfoImageLine1 = addBookInfoImageLine1;
    this.addBookInfoImageLine2 = addBookInfoImageLine2;
    this.addBookInfoImageView = addBookInfoImageView;
    this.addBookInfoLayout = addBookInfoLayout;
    this.addBookInfoPublisher = addBookInfoPublisher;
    this.addBookInfoPublisherEditText = addBookInfoPublisherEditText;
    this.addBookInfoRatingBar = addBookInfoRatingBar;
    this.addBookInfoRootLayout = addBookInfoRootLayout;
    this.addBookInfoScrollView = addBookInfoScrollView;
    this.addBookInfoSelectRating = addBookInfoSelectRating;
    this.addBookInfoTitleEditText = addBookInfoTitleEditText;
  }

  /**
   * Returns the ConstraintLayout at the top of the inflated tree, the view passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout attributes are not
   * turned into layout params and the caller must place the view.
   */
  @NonNull
  public static FragmentAddBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to produce layout params for the root. The inflater is always told not
   * to attach, so it returns the layout's own root for bind. When attaching is wanted, addView
   * does it afterwards, and a null parent then throws a NullPointerException.
   */
  @NonNull
  public static FragmentAddBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view under rootView and returns the binding only when all are found. id
   * is set before every lookup, so on failure it still holds the id that came back null.
   */
  @NonNull
  public static FragmentAddBookInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and falling through to
    // the error path.
    missingId: {
      id = R.id.add_book_delete_image;
      ImageView addBookDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (addBookDeleteImage == null) {
        break missingId;
      }

      id = R.id.add_book_delete_image_background;
      View addBookDeleteImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (addBookDeleteImageBackground == null) {
        break missingId;
      }

      id = R.id.add_book_info_author;
      FontTextView addBookInfoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoAuthor == null) {
        break missingId;
      }

      id = R.id.add_book_info_author_edit_text;
      FontEditText addBookInfoAuthorEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoAuthorEditText == null) {
        break missingId;
      }

      id = R.id.add_book_info_contents_layout;
      ConstraintLayout addBookInfoContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoContentsLayout == null) {
        break missingId;
      }

      id = R.id.add_book_info_empty_image_view;
      ImageView addBookInfoEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoEmptyImageView == null) {
        break missingId;
      }

      id = R.id.add_book_info_image_line1;
      View addBookInfoImageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoImageLine1 == null) {
        break missingId;
      }

      id = R.id.add_book_info_image_line2;
      View addBookInfoImageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoImageLine2 == null) {
        break missingId;
      }

      id = R.id.add_book_info_image_view;
      ImageView addBookInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoImageView == null) {
        break missingId;
      }

      id = R.id.add_book_info_layout;
      ConstraintLayout addBookInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoLayout == null) {
        break missingId;
      }

      id = R.id.add_book_info_publisher;
      FontTextView addBookInfoPublisher = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoPublisher == null) {
        break missingId;
      }

      id = R.id.add_book_info_publisher_edit_text;
      FontEditText addBookInfoPublisherEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoPublisherEditText == null) {
        break missingId;
      }

      id = R.id.add_book_info_rating_bar;
      RatingBar addBookInfoRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoRatingBar == null) {
        break missingId;
      }

      // Cast instead of searched, because the lookup helper searches only below the root and would
      // not find the root's own view. A root of another type fails here with a ClassCastException.
      ConstraintLayout addBookInfoRootLayout = (ConstraintLayout) rootView;

      id = R.id.add_book_info_scroll_view;
      NestedScrollView addBookInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoScrollView == null) {
        break missingId;
      }

      id = R.id.add_book_info_select_rating;
      ImageView addBookInfoSelectRating = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoSelectRating == null) {
        break missingId;
      }

      id = R.id.add_book_info_title_edit_text;
      FontEditText addBookInfoTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (addBookInfoTitleEditText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is passed both as rootView and as
      // addBookInfoRootLayout.
      return new FragmentAddBookInfoBinding((ConstraintLayout) rootView, addBookDeleteImage,
          addBookDeleteImageBackground, addBookInfoAuthor, addBookInfoAuthorEditText,
          addBookInfoContentsLayout, addBookInfoEmptyImageView, addBookInfoImageLine1,
          addBookInfoImageLine2, addBookInfoImageView, addBookInfoLayout, addBookInfoPublisher,
          addBookInfoPublisherEditText, addBookInfoRatingBar, addBookInfoRootLayout,
          addBookInfoScrollView, addBookInfoSelectRating, addBookInfoTitleEditText);
    }
    // Turns the failed id into its full resource name. For example, if every view through
    // add_book_info_publisher_edit_text is found but add_book_info_rating_bar is not, id still
    // holds R.id.add_book_info_rating_bar and the name ends in :id/add_book_info_rating_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in the order above is named. Throwing means no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
