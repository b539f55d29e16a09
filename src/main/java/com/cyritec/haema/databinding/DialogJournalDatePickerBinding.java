/*
 * Binds the journal date-picker dialog layout to typed fields: a year-month label, a RecyclerView,
 * a divider and an inner layout. inflate creates the tree and passes the root to bind, which
 * builds the binding only after finding each child by ID.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class DialogJournalDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View datePickerDialogDivider;

  @NonNull
  public final ConstraintLayout datePickerInnerLayout;

  @NonNull
  public final RecyclerView datePickerRecyclerView;

  /**
   * Identical to rootView; bind casts the root into it instead of searching.
   */
  @NonNull
  public final FrameLayout datePickerRootLayout;

  @NonNull
  public final FontTextView datePickerYearMonthTextView;

  /**
   * Private, so every instance comes from bind with all views found.
   */
  private DialogJournalDatePickerBinding(@NonNull FrameLayout rootView,
      @NonNull View datePickerDialogDivider, @NonNull ConstraintLayout datePickerInnerLayout,
      @NonNull RecyclerView datePickerRecyclerView, @NonNull FrameLayout datePickerRootLayout,
      @NonNull FontTextView datePickerYearMonthTextView) {
    this.rootView = rootView;
    this.datePickerDialogDivider = datePickerDialogDivider;
    this.datePickerInnerLayout = datePickerInnerLayout;
    this.datePickerRecyclerView = datePickerRecyclerView;
    this.datePickerRootLayout = datePickerRootLayout;
    this.datePickerYearMonthTextView = datePickerYearMonthTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJournalDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJournalDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. A given parent only contributes layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_journal_date_picker, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJournalDatePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving via break keeps the ID of the first absent child in id for the error below.
    missingId: {
      id = R.id.date_picker_dialog_divider;
      View datePickerDialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDialogDivider == null) {
        break missingId;
      }

      id = R.id.date_picker_inner_layout;
      ConstraintLayout datePickerInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (datePickerInnerLayout == null) {
        break missingId;
      }

      id = R.id.date_picker_recycler_view;
      RecyclerView datePickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerRecyclerView == null) {
        break missingId;
      }

      // The root is cast after the RecyclerView lookup and before the year-month label's, so a
      // non-FrameLayout root fails with ClassCastException before the label is checked.
      FrameLayout datePickerRootLayout = (FrameLayout) rootView;

      id = R.id.date_picker_year_month_text_view;
      FontTextView datePickerYearMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerYearMonthTextView == null) {
        break missingId;
      }

      return new DialogJournalDatePickerBinding((FrameLayout) rootView, datePickerDialogDivider,
          datePickerInnerLayout, datePickerRecyclerView, datePickerRootLayout,
          datePickerYearMonthTextView);
    }
    // Example: if the RecyclerView is absent, the divider and inner layout are found, id is
    // R.id.date_picker_recycler_view, and the year-month label is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
