/*
 * Binds the two child views of R.layout.item_calendar, plus the root itself, to typed, final,
 * non-null fields. inflate inflates the layout detached, adds it to parent when asked, and calls
 * bind. bind finds the day text and the emotion image by id, in that order, and throws on the
 * first one that is missing.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;
import com.cyritec.haema.view.FontTextView;

public final class ItemCalendarBinding implements ViewBinding {
  /**
   * The same object as calendarItemRootLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView calendarItemDayText;

  @NonNull
  public final AppCompatImageView calendarItemEmotion;

  /**
   * Filled with the root view itself, not looked up by id, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout calendarItemRootLayout;

  private ItemCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView calendarItemDayText, @NonNull AppCompatImageView calendarItemEmotion,
      @NonNull ConstraintLayout calendarItemRootLayout) {
    this.rootView = rootView;
    this.calendarItemDayText = calendarItemDayText;
    this.calendarItemEmotion = calendarItemEmotion;
    this.calendarItemRootLayout = calendarItemRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true,
    // parent must not be null, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendar_item_day_text;
      FontTextView calendarItemDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemDayText == null) {
        break missingId;
      }

      id = R.id.calendar_item_emotion;
      AppCompatImageView calendarItemEmotion = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemEmotion == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root that is not a ConstraintLayout but has both ids
      // throws ClassCastException here rather than the missing-view error.
      ConstraintLayout calendarItemRootLayout = (ConstraintLayout) rootView;

      return new ItemCalendarBinding((ConstraintLayout) rootView, calendarItemDayText,
          calendarItemEmotion, calendarItemRootLayout);
    }
    // For example, when calendar_item_emotion is absent, id still holds that value, and the
    // message names its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
