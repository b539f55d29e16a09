/*
 * Holds typed references to the views of the fragment_font layout: by name, a toolbar, a tab row
 * with two tabs and their indicators, a font list, a text-size area with a seek bar, a preview
 * block and a loading layout. The two inflate methods build the tree and pass its root to bind.
 * bind resolves every child by id in one fixed order, throws on the first id it cannot find, and
 * otherwise hands all views to the private constructor. Fields are final and set once, so a
 * binding always reflects the tree it was bound to; binding a fresh tree requires a new object.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextSizeSeekBar;
import com.cyritec.haema.view.FontTextView;

public final class FragmentFontBinding implements ViewBinding {
  /**
   * The same object as fontRootLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fontBackButton;

  @NonNull
  public final ImageView fontBackground;

  @NonNull
  public final ConstraintLayout fontListLayout;

  @NonNull
  public final FontTextView fontListTab;

  /**
   * Declared as plain View, so any view class carrying this id passes bind; the same holds for the
   * two dividers and fontTextSizeTabIndicator.
   */
  @NonNull
  public final View fontListTabIndicator;

  @NonNull
  public final LottieAnimationView fontLoadingAnimationView;

  @NonNull
  public final ConstraintLayout fontLoadingLayout;

  @NonNull
  public final FontTextView fontPreviewContentPlaceholder;

  @NonNull
  public final FontTextView fontPreviewContentTextView;

  @NonNull
  public final FontTextView fontPreviewDateTextView;

  @NonNull
  public final FontTextView fontPreviewDayOfWeekTextView;

  @NonNull
  public final View fontPreviewDivider1;

  @NonNull
  public final View fontPreviewDivider2;

  @NonNull
  public final ImageView fontPreviewEmotionImageView;

  @NonNull
  public final ConstraintLayout fontPreviewLayout;

  @NonNull
  public final RecyclerView fontRecyclerView;

  @NonNull
  public final ConstraintLayout fontRootLayout;

  /**
   * A Guideline is a ConstraintLayout helper that is found by id like any other child, so a layout
   * that drops it fails bind just as a missing visible view would.
   */
  @NonNull
  public final Guideline fontTabCenterGuideline;

  @NonNull
  public final ConstraintLayout fontTabLayout;

  @NonNull
  public final FontTextView fontTextSizeLargeTextView;

  @NonNull
  public final ConstraintLayout fontTextSizeLayout;

  @NonNull
  public final FontTextSizeSeekBar fontTextSizeSeekBar;

  @NonNull
  public final FontTextView fontTextSizeSmallTextView;

  @NonNull
  public final FontTextView fontTextSizeTab;

  @NonNull
  public final View fontTextSizeTabIndicator;

  @NonNull
  public final FontTextView fontTitleTextView;

  @NonNull
  public final ConstraintLayout fontToolbar;

  private FragmentFontBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fontBackButton,
      @NonNull ImageView fontBackground, @NonNull ConstraintLayout fontListLayout,
      @NonNull FontTextView fontListTab, @NonNull View fontListTabIndicator,
      @NonNull LottieAnimationView fontLoadingAnimationView,
      @NonNull ConstraintLayout fontLoadingLayout,
      @NonNull FontTextView fontPreviewContentPlaceholder,
      @NonNull FontTextView fontPreviewContentTextView,
      @NonNull FontTextView fontPreviewDateTextView,
      @NonNull FontTextView fontPreviewDayOfWeekTextView, @NonNull View fontPreviewDivider1,
      @NonNull View fontPreviewDivider2, @NonNull ImageView fontPreviewEmotionImageView,
      @NonNull ConstraintLayout fontPreviewLayout, @NonNull RecyclerView fontRecyclerView,
      @NonNull ConstraintLayout fontRootLayout, @NonNull Guideline fontTabCenterGuideline,
      @NonNull ConstraintLayout fontTabLayout, @NonNull FontTextView fontTextSizeLargeTextView,
      @NonNull ConstraintLayout fontTextSizeLayout,
      @NonNull FontTextSizeSeekBar fontTextSizeSeekBar,
      @NonNull FontTextView fontTextSizeSmallTextView, @NonNull FontTextView fontTextSizeTab,
      @NonNull View fontTextSizeTabIndicator, @NonNull FontTextView fontTitleTextView,
      @NonNull ConstraintLayout fontToolbar) {
    this.rootView = rootView;
    this.fontBackButton = fontBackButton;
    this.fontBackground = fontBackground;
    this.fontListLayout = fontListLayout;
    this.fontListTab = fontListTab;
    this.fontListTabIndicator = fontListTabIndicator;
    this.fontLoadingAnimationView = fontLoadingAnimationView;
    this.fontLoadingLayout = fontLoadingLayout;
    this.fontPreviewContentPlaceholder = fontPreviewContentPlaceholder;
    this.fontPreviewContentTextView = fontPreviewContentTextView;
    this.fontPreviewDateTextView = fontPreviewDateTextView;
    this.fontPreviewDayOfWeekTextView = fontPreviewDayOfWeekTextView;
    this.fontPreviewDivider1 = fontPreviewDivider1;
    this.fontPreviewDivider2 = fontPreviewDivider2;
    this.fontPreviewEmotionImageView = fontPreviewEmotionImageView;
    this.fontPreviewLayout = fontPreviewLayout;
    this.fontRecyclerView = fontRecyclerView;
    this.fontRootLayout = fontRootLayout;
    this.fontTabCenterGuideline = fontTabCenterGuideline;
    this.fontTabLayout = fontTabLayout;
    this.fontTextSizeLargeTextView = fontTextSizeLargeTextView;
    this.fontTextSizeLayout = fontTextSizeLayout;
    this.fontTextSizeSeekBar = fontTextSizeSeekBar;
    this.fontTextSizeSmallTextView = fontTextSizeSmallTextView;
    this.fontTextSizeTab = fontTextSizeTab;
    this.fontTextSizeTabIndicator = fontTextSizeTabIndicator;
    this.fontTitleTextView = fontTitleTextView;
    this.fontToolbar = fontToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, not a copy and not a lookup, so it is the same view a
    // fragment would return from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without layout params from a parent until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout's own root; inflating
    // with true would return the parent, which bind cannot cast to the expected root.
    View root = inflater.inflate(R.layout.fragment_font, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so callers
    // must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path while id still
    // holds the failing resource. For example, if font_list_tab is absent, the first three lookups
    // succeed, id is left at font_list_tab, and the exception names that id.
    missingId: {
      id = R.id.font_back_button;
      // The lookup returns an unchecked generic type, so a view with this id but of a different
      // class throws ClassCastException here rather than reporting a missing id.
      ImageView fontBackButton = ViewBindings.findChildViewById(rootView, id);
      if (fontBackButton == null) {
        break missingId;
      }

      id = R.id.font_background;
      ImageView fontBackground = ViewBindings.findChildViewById(rootView, id);
      if (fontBackground == null) {
        break missingId;
      }

      id = R.id.font_list_layout;
      ConstraintLayout fontListLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontListLayout == null) {
        break missingId;
      }

      id = R.id.font_list_tab;
      FontTextView fontListTab = ViewBindings.findChildViewById(rootView, id);
      if (fontListTab == null) {
        break missingId;
      }

      id = R.id.font_list_tab_indicator;
      View fontListTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fontListTabIndicator == null) {
        break missingId;
      }

      id = R.id.font_loading_animation_view;
      // A LottieAnimationView must be present under this id; a plain ImageView with the same id
      // would fail the cast on this line.
      LottieAnimationView fontLoadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (fontLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.font_loading_layout;
      ConstraintLayout fontLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontLoadingLayout == null) {
        break missingId;
      }

      id = R.id.font_preview_content_placeholder;
      FontTextView fontPreviewContentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fontPreviewContentPlaceholder == null) {
        break missingId;
      }

      id = R.id.font_preview_content_text_view;
      FontTextView fontPreviewContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontPreviewContentTextView == null) {
        break missingId;
      }

      id = R.id.font_preview_date_text_view;
      FontTextView fontPreviewDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontPreviewDateTextView == null) {
        break missingId;
      }

      id = R.id.font_preview_day_of_week_text_view;
      FontTextView fontPreviewDayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontPreviewDayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.font_preview_divider1;
      View fontPreviewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (fontPreviewDivider1 == null) {
        break missingId;
      }

      id = R.id.font_preview_divider2;
      View fontPreviewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (fontPreviewDivider2 == null) {
        break missingId;
      }

      id = R.id.font_preview_emotion_image_view;
      ImageView fontPreviewEmotionImageView = ViewBindings.findChildViewById(rootView, id);
      if (fontPreviewEmotionImageView == null) {
        break missingId;
      }

      id = R.id.font_preview_layout;
      ConstraintLayout fontPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontPreviewLayout == null) {
        break missingId;
      }

      id = R.id.font_recycler_view;
      RecyclerView fontRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fontRecyclerView == null) {
        break missingId;
      }

      // Taken by cast, not by id; if the layout's root is not a ConstraintLayout, this throws
      // ClassCastException outside the labelled error path. It runs after the recycler view
      // lookup, so any earlier missing id is reported first.
      ConstraintLayout fontRootLayout = (ConstraintLayout) rootView;

      id = R.id.font_tab_center_guideline;
      Guideline fontTabCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fontTabCenterGuideline == null) {
        break missingId;
      }

      id = R.id.font_tab_layout;
      ConstraintLayout fontTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontTabLayout == null) {
        break missingId;
      }

      id = R.id.font_text_size_large_text_view;
      FontTextView fontTextSizeLargeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSizeLargeTextView == null) {
        break missingId;
      }

      id = R.id.font_text_size_layout;
      ConstraintLayout fontTextSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSizeLayout == null) {
        break missingId;
      }

      id = R.id.font_text_size_seek_bar;
      // The field is typed as the app's FontTextSizeSeekBar, so the layout must declare that class
      // here; a standard SeekBar with this id would fail the cast.
      FontTextSizeSeekBar fontTextSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.font_text_size_small_text_view;
      FontTextView fontTextSizeSmallTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSizeSmallTextView == null) {
        break missingId;
      }

      id = R.id.font_text_size_tab;
      FontTextView fontTextSizeTab = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSizeTab == null) {
        break missingId;
      }

      id = R.id.font_text_size_tab_indicator;
      View fontTextSizeTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSizeTabIndicator == null) {
        break missingId;
      }

      id = R.id.font_title_text_view;
      FontTextView fontTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTitleTextView == null) {
        break missingId;
      }

      id = R.id.font_toolbar;
      // This is the last check; reaching the return below means all 26 looked-up children exist
      // with the expected classes.
      ConstraintLayout fontToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fontToolbar == null) {
        break missingId;
      }

      // Arguments bind to constructor parameters only by position, and many share a type
      // (FontTextView, View, ConstraintLayout), so reordering two of them still compiles but wires
      // the wrong views into the fields.
      return new FragmentFontBinding((ConstraintLayout) rootView, fontBackButton, fontBackground,
          fontListLayout, fontListTab, fontListTabIndicator, fontLoadingAnimationView,
          fontLoadingLayout, fontPreviewContentPlaceholder, fontPreviewContentTextView,
          fontPreviewDateTextView, fontPreviewDayOfWeekTextView, fontPreviewDivider1,
          fontPreviewDivider2, fontPreviewEmotionImageView, fontPreviewLayout, fontRecyclerView,
          fontRootLayout, fontTabCenterGuideline, fontTabLayout, fontTextSizeLargeTextView,
          fontTextSizeLayout, fontTextSizeSeekBar, fontTextSizeSmallTextView, fontTextSizeTab,
          fontTextSizeTabIndicator, fontTitleTextView, fontToolbar);
    }
    // Reached only through a break. getResourceName returns "package:type/entry", so the message
    // reads e.g. "Missing required view with ID: com.cyritec.haema:id/font_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
