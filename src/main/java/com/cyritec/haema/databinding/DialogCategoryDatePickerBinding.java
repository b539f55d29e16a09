/*
 * Binds the category date-picker dialog layout: three NumberPickers, close and select labels, two
 * dividers, a contents layout and the root frame. inflate creates the tree, and bind resolves the
 * eight children by id in a fixed order. bind stops at the first miss and throws with that id's
 * resource name. It sets no picker ranges or values; it only finds the views.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class DialogCategoryDatePickerBinding implements ViewBinding {
  /**
   * What getRoot() returns; categoryDatePickerRootLayout refers to the same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView categoryDatePickerClose;

  @NonNull
  public final ConstraintLayout categoryDatePickerContentsLayout;

  /**
   * One of three NumberPickers, named for year, month and date. bind finds each by its own id and
   * does not configure them.
   */
  @NonNull
  public final NumberPicker categoryDatePickerDatePicker;

  @NonNull
  public final View categoryDatePickerHorizontalDivider;

  @NonNull
  public final NumberPicker categoryDatePickerMonthPicker;

  @NonNull
  public final FrameLayout categoryDatePickerRootLayout;

  @NonNull
  public final FontTextView categoryDatePickerSelect;

  @NonNull
  public final View categoryDatePickerVerticalDivider;

  @NonNull
  public final NumberPicker categoryDatePickerYearPicker;

  private DialogCategoryDatePickerBinding(@NonNull FrameLayout rootView,
      @NonNull FontTextView categoryDatePickerClose,
      @NonNull ConstraintLayout categoryDatePickerContentsLayout,
      @NonNull NumberPicker categoryDatePickerDatePicker,
      @NonNull View categoryDatePickerHorizontalDivider,
      @NonNull NumberPicker categoryDatePickerMonthPicker,
      @NonNull FrameLayout categoryDatePickerRootLayout,
      @NonNull FontTextView categoryDatePickerSelect,
      @NonNull View categoryDatePickerVerticalDivider,
      @NonNull NumberPicker categoryDatePickerYearPicker) {
    this.rootView = rootView;
    this.categoryDatePickerClose = categoryDatePickerClose;
    this.categoryDatePickerContentsLayout = categoryDatePickerContentsLayout;
    this.categoryDatePickerDatePicker = categoryDatePickerDatePicker;
    this.categoryDatePickerHorizontalDivider = categoryDatePickerHorizontalDivider;
    this.categoryDatePickerMonthPicker = categoryDatePickerMonthPicker;
    this.categoryDatePickerRootLayout = categoryDatePickerRootLayout;
    this.categoryDatePickerSelect = categoryDatePickerSelect;
    this.categoryDatePickerVerticalDivider = categoryDatePickerVerticalDivider;
    this.categoryDatePickerYearPicker = categoryDatePickerYearPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the layout root. attachToParent true adds it
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_category_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryDatePickerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.category_date_picker_close;
      // Lookups run in a fixed order and the first null ends the block. Later ids are not checked,
      // so one failure reports a single id even if several views are missing.
      FontTextView categoryDatePickerClose = ViewBindings.findChildViewById(rootView, id);
      if (categoryDatePickerClose == null) {
        break missingId;
      }

      id = R.id.category_date_picker_contents_layout;
      ConstraintLayout categoryDatePickerContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryDatePickerContentsLayout == null) {
        break missingId;
      }

      id = R.id.category_date_picker_date_picker;
      // findChildViewById searches every descendant. A view with this id that is not a
      // NumberPicker throws ClassCastException here instead of reaching the missing-id path.
      NumberPicker categoryDatePickerDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (categoryDatePickerDatePicker == null) {
        break missingId;
      }

      id = R.id.category_date_picker_horizontal_divider;
      View categoryDatePickerHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDatePickerHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.category_date_picker_month_picker;
      NumberPicker categoryDatePickerMonthPicker = ViewBindings.findChildViewById(rootView, id);
      if (categoryDatePickerMonthPicker == null) {
        break missingId;
      }

      // Cast from the root, not found by id. A non-FrameLayout root throws ClassCastException
      // here, after five successful lookups.
      FrameLayout categoryDatePickerRootLayout = (FrameLayout) rootView;

      id = R.id.category_date_picker_select;
      FontTextView categoryDatePickerSelect = ViewBindings.findChildViewById(rootView, id);
      if (categoryDatePickerSelect == null) {
        break missingId;
      }

      id = R.id.category_date_picker_vertical_divider;
      View categoryDatePickerVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryDatePickerVerticalDivider == null) {
        break missingId;
      }

      id = R.id.category_date_picker_year_picker;
      NumberPicker categoryDatePickerYearPicker = ViewBindings.findChildViewById(rootView, id);
      if (categoryDatePickerYearPicker == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed.
      return new DialogCategoryDatePickerBinding((FrameLayout) rootView, categoryDatePickerClose,
          categoryDatePickerContentsLayout, categoryDatePickerDatePicker,
          categoryDatePickerHorizontalDivider, categoryDatePickerMonthPicker,
          categoryDatePickerRootLayout, categoryDatePickerSelect, categoryDatePickerVerticalDivider,
          categoryDatePickerYearPicker);
    }
    // id holds the failing lookup. With only the year picker absent, it is
    // R.id.category_date_picker_year_picker, and the message appends its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
