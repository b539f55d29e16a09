/*
 * Binds the fragment_edit_book_info layout by resolving seventeen named child views once and
 * holding them in final public fields. Here the root is a FrameLayout, and editBookInfoRootLayout
 * is a separate ConstraintLayout found by id like every other field. Both inflate overloads lead
 * into bind, which checks all seventeen ids in a fixed order and then casts the root. It returns a
 * complete binding or throws, naming the first id it could not find.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontEditText;
import com.cyritec.haema.view.FontTextView;

public final class FragmentEditBookInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is never one of the looked-up fields,
   * since editBookInfoRootLayout is found by its own id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView editBookDeleteImage;

  /**
   * Declared as plain View, so bind accepts any view class under this id and can fail only if the
   * id is absent. The same holds for the two image line fields.
   */
  @NonNull
  public final View editBookDeleteImageBackground;

  @NonNull
  public final FontTextView editBookInfoAuthor;

  @NonNull
  public final FontEditText editBookInfoAuthorEditText;

  @NonNull
  public final ConstraintLayout editBookInfoContentsLayout;

  @NonNull
  public final ImageView editBookInfoEmptyImageView;

  @NonNull
  public final FrameLayout editBookInfoFragmentContainer;

  /**
   * A ConstraintLayout Guideline is looked up like any other child, so a layout lacking either
   * guideline id makes bind throw.
   */
  @NonNull
  public final Guideline editBookInfoFragmentContainerBottomGuideline;

  @NonNull
  public final Guideline editBookInfoFragmentContainerTopGuideline;

  @NonNull
  public final View editBookInfoImageLine1;

  @NonNull
  public final View editBookInfoImageLine2;

  @NonNull
  public final ImageView editBookInfoImageView;

  @NonNull
  public final FontTextView editBookInfoPublisher;

  @NonNull
  public final FontEditText editBookInfoPublisherEditText;

  @NonNull
  public final RatingBar editBookInfoRatingBar;

  /**
   * Unlike the root fields of the other bindings, this is a descendant found by id, not the root
   * itself, so it differs from getRoot's result.
   */
  @NonNull
  public final ConstraintLayout editBookInfoRootLayout;

  @NonNull
  public final FontEditText editBookInfoTitleEditText;

  private FragmentEditBookInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView editBookDeleteImage, @NonNull View editBookDeleteImageBackground,
      @NonNull FontTextView editBookInfoAuthor, @NonNull FontEditText editBookInfoAuthorEditText,
      @NonNull ConstraintLayout editBookInfoContentsLayout,
      @NonNull ImageView editBookInfoEmptyImageView,
      @NonNull FrameLayout editBookInfoFragmentContainer,
      @NonNull Guideline editBookInfoFragmentContainerBottomGuideline,
      @NonNull Guideline editBookInfoFragmentContainerTopGuideline,
      @NonNull View editBookInfoImageLine1, @NonNull View editBookInfoImageLine2,
      @NonNull ImageView editBookInfoImageView, @NonNull FontTextView editBookInfoPublisher,
      @NonNull FontEditText editBookInfoPublisherEditText,
      @NonNull RatingBar editBookInfoRatingBar,
      @NonNull ConstraintLayout editBookInfoRootLayout,
      @NonNull FontEditText editBookInfoTitleEditText) {
    this.rootView = rootView;
    this.editBookDeleteImage = editBookDeleteImage;
    this.editBookDeleteImageBackground = editBookDeleteImageBackground;
    this.editBookInfoAuthor = editBookInfoAuthor;
    this.editBookInfoAuthorEditText = editBookInfoAuthorEditText;
    this.editBookInfoContentsLayout = editBookInfoContentsLayout;
    this.editBookInfoEmptyImageView = editBookInfoEmptyImageView;
    this.editBookInfoFragmentContainer = editBookInfoFragmentContainer;
    this.editBookInfoFragmentContainerBottomGuideline = editBookInfoFragmentContainerBottomGuideline;
    this.editBookInfoFragmentContainerTopGuideline = editBookInfoFragmentContainerTopGuideline;
    this.editBookInfoImageLine1 = editBookInfoImageLine1;
    this.editBookInfoImageLine2 = editBookInfoImageLine2;
    this.editBookInfoImageView = editBookInfoImageView;
    this.editBookInfoPublisher = editBookInfoPublisher;
    this.editBookInfoPublisherEditText = editBookInfoPublisherEditText;
    this.editBookInfoRatingBar = editBookInfoRatingBar;
    this.editBookInfoRootLayout = editBookInfoRootLayout;
    this.editBookInfoTitleEditText = editBookInfoTitleEditText;
  }

  /**
   * Returns the FrameLayout passed to bind, narrowed from the interface's View return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the inflater can produce matching layout parameters, while false
   * leaves attachment to the explicit addView. A true attachToParent with a null parent throws
   * NullPointerException there. Because bind runs after attaching, a missing view is reported with
   * the root already inside parent.
   */
  @NonNull
  public static FragmentEditBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_book_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seventeen lookups share the labeled block. A null result breaks out with id still set to
   * that lookup's id, so only the first missing id is reported. Falling off the block's end is
   * impossible, because it ends in a return.
   */
  @NonNull
  public static FragmentEditBookInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.edit_book_delete_image;
      // The generic lookup casts to the declared type here, so a view of another class under this
      // id throws ClassCastException rather than the missing-view exception.
      ImageView editBookDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (editBookDeleteImage == null) {
        break missingId;
      }

      id = R.id.edit_book_delete_image_background;
      View editBookDeleteImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (editBookDeleteImageBackground == null) {
        break missingId;
      }

      id = R.id.edit_book_info_author;
      FontTextView editBookInfoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoAuthor == null) {
        break missingId;
      }

      id = R.id.edit_book_info_author_edit_text;
      FontEditText editBookInfoAuthorEditText = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoAuthorEditText == null) {
        break missingId;
      }

      id = R.id.edit_book_info_contents_layout;
      ConstraintLayout editBookInfoContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoContentsLayout == null) {
        break missingId;
      }

      id = R.id.edit_book_info_empty_image_view;
      ImageView editBookInfoEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoEmptyImageView == null) {
        break missingId;
      }

      id = R.id.edit_book_info_fragment_container;
      FrameLayout editBookInfoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoFragmentContainer == null) {
        break missingId;
      }

      // Example: if both guidelines are missing, id holds the bottom guideline's id when the break
      // fires. The message names edit_book_info_fragment_container_bottom_guideline, and the top
      // guideline is never checked.
      id = R.id.edit_book_info_fragment_container_bottom_guideline;
      Guideline editBookInfoFragmentContainerBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoFragmentContainerBottomGuideline == null) {
        break missingId;
      }

      id = R.id.edit_book_info_fragment_container_top_guideline;
      Guideline editBookInfoFragmentContainerTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoFragmentContainerTopGuideline == null) {
        break missingId;
      }

      id = R.id.edit_book_info_image_line1;
      View editBookInfoImageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoImageLine1 == null) {
        break missingId;
      }

      id = R.id.edit_book_info_image_line2;
      View editBookInfoImageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoImageLine2 == null) {
        break missingId;
      }

      id = R.id.edit_book_info_image_view;
      ImageView editBookInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoImageView == null) {
        break missingId;
      }

      id = R.id.edit_book_info_publisher;
      FontTextView editBookInfoPublisher = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoPublisher == null) {
        break missingId;
      }

      id = R.id.edit_book_info_publisher_edit_text;
      FontEditText editBookInfoPublisherEditText = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoPublisherEditText == null) {
        break missingId;
      }

      id = R.id.edit_book_info_rating_bar;
      RatingBar editBookInfoRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoRatingBar == null) {
        break missingId;
      }

      // This id is searched under the root like the others, so it must belong to a descendant. Its
      // absence is reported by name like any other missing view.
      id = R.id.edit_book_info_root_layout;
      ConstraintLayout editBookInfoRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoRootLayout == null) {
        break missingId;
      }

      id = R.id.edit_book_info_title_edit_text;
      FontEditText editBookInfoTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (editBookInfoTitleEditText == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all seventeen lookups. A root of another class therefore
      // passes every check and fails here with ClassCastException, not with the missing-view
      // exception.
      return new FragmentEditBookInfoBinding((FrameLayout) rootView, editBookDeleteImage,
          editBookDeleteImageBackground, editBookInfoAuthor, editBookInfoAuthorEditText,
          editBookInfoContentsLayout, editBookInfoEmptyImageView, editBookInfoFragmentContainer,
          editBookInfoFragmentContainerBottomGuideline, editBookInfoFragmentContainerTopGuideline,
          editBookInfoImageLine1, editBookInfoImageLine2, editBookInfoImageView,
          editBookInfoPublisher, editBookInfoPublisherEditText, editBookInfoRatingBar,
          editBookInfoRootLayout, editBookInfoTitleEditText);
    }
    // Only a break reaches this line, so id always names a lookup that returned null.
    // getResourceName expands it to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller never holds a binding with any of its fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
