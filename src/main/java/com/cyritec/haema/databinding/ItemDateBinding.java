/*
 * Holds typed references to the views of the item_date layout: a ConstraintLayout root and two
 * FontTextView children. Callers either inflate the layout, which hands the new root to bind, or
 * call bind directly on an existing view. bind looks up each child by id and passes the results to
 * the private constructor, so an instance exists only when every field is non-null.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class ItemDateBinding implements ViewBinding {
  /**
   * getRoot returns this object, and bind passes the same object in as itemDateRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView itemDateDayOfMonthTextView;

  @NonNull
  public final FontTextView itemDateDayOfWeekTextView;

  @NonNull
  public final ConstraintLayout itemDateRootLayout;

  private ItemDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView itemDateDayOfMonthTextView,
      @NonNull FontTextView itemDateDayOfWeekTextView,
      @NonNull ConstraintLayout itemDateRootLayout) {
    this.rootView = rootView;
    this.itemDateDayOfMonthTextView = itemDateDayOfMonthTextView;
    this.itemDateDayOfWeekTextView = itemDateDayOfWeekTextView;
    this.itemDateRootLayout = itemDateRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, because inflating with attach set to true returns the parent rather than the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.item_date_day_of_month_text_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      FontTextView itemDateDayOfMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDateDayOfMonthTextView == null) {
        break missingId;
      }

      id = R.id.item_date_day_of_week_text_view;
      FontTextView itemDateDayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDateDayOfWeekTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a ConstraintLayout; no id lookup
      // guards it.
      ConstraintLayout itemDateRootLayout = (ConstraintLayout) rootView;

      return new ItemDateBinding((ConstraintLayout) rootView, itemDateDayOfMonthTextView,
          itemDateDayOfWeekTextView, itemDateRootLayout);
    }
    // If only the day-of-week view is missing, id still holds R.id.item_date_day_of_week_text_view
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
