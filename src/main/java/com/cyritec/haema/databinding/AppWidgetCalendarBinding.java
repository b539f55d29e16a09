/*
 * Binds the calendar app widget layout to typed fields, following the same path as the other
 * binding: inflate builds the tree from R.layout.app_widget_calendar and hands its root to bind.
 * bind looks up the background, the contents layout, the month text, the four image buttons and
 * six week rows in fixed order, and stops at the first id with no view, turning that id into a
 * resource name for the thrown error. The root itself must be a FrameLayout, and a built instance
 * holds non-null references for all fields.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;

/**
 * Instances come only from bind, so each binding reflects one inflated widget layout tree.
 */
public final class AppWidgetCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appWidgetCalendarBackground;

  @NonNull
  public final LinearLayout appWidgetCalendarContentsLayout;

  @NonNull
  public final TextView appWidgetCalendarMonthTextView;

  @NonNull
  public final ImageView appWidgetCalendarNextMonthButton;

  @NonNull
  public final ImageView appWidgetCalendarPlusButton;

  @NonNull
  public final ImageView appWidgetCalendarPreviousMonthButton;

  @NonNull
  public final ImageView appWidgetCalendarSettingsButton;

  @NonNull
  public final LinearLayout appWidgetCalendarWeek1;

  @NonNull
  public final LinearLayout appWidgetCalendarWeek2;

  @NonNull
  public final LinearLayout appWidgetCalendarWeek3;

  @NonNull
  public final LinearLayout appWidgetCalendarWeek4;

  @NonNull
  public final LinearLayout appWidgetCalendarWeek5;

  @NonNull
  public final LinearLayout appWidgetCalendarWeek6;

  /**
   * Same object as rootView: bind casts the root view rather than looking it up by id.
   */
  @NonNull
  public final FrameLayout calendarAppWidgetRootLayout;

  /**
   * The six week rows share the LinearLayout type with the contents layout, so a swapped argument
   * compiles silently; the order must match the call in bind.
   */
  private AppWidgetCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appWidgetCalendarBackground,
      @NonNull LinearLayout appWidgetCalendarContentsLayout,
      @NonNull TextView appWidgetCalendarMonthTextView,
      @NonNull ImageView appWidgetCalendarNextMonthButton,
      @NonNull ImageView appWidgetCalendarPlusButton,
      @NonNull ImageView appWidgetCalendarPreviousMonthButton,
      @NonNull ImageView appWidgetCalendarSettingsButton,
      @NonNull LinearLayout appWidgetCalendarWeek1, @NonNull LinearLayout appWidgetCalendarWeek2,
      @NonNull LinearLayout appWidgetCalendarWeek3, @NonNull LinearLayout appWidgetCalendarWeek4,
      @NonNull LinearLayout appWidgetCalendarWeek5, @NonNull LinearLayout appWidgetCalendarWeek6,
      @NonNull FrameLayout calendarAppWidgetRootLayout) {
    this.rootView = rootView;
    this.appWidgetCalendarBackground = appWidgetCalendarBackground;
    this.appWidgetCalendarContentsLayout = appWidgetCalendarContentsLayout;
    this.appWidgetCalendarMonthTextView = appWidgetCalendarMonthTextView;
    this.appWidgetCalendarNextMonthButton = appWidgetCalendarNextMonthButton;
    this.appWidgetCalendarPlusButton = appWidgetCalendarPlusButton;
    this.appWidgetCalendarPreviousMonthButton = appWidgetCalendarPreviousMonthButton;
    this.appWidgetCalendarSettingsButton = appWidgetCalendarSettingsButton;
    this.appWidgetCalendarWeek1 = appWidgetCalendarWeek1;
    this.appWidgetCalendarWeek2 = appWidgetCalendarWeek2;
    this.appWidgetCalendarWeek3 = appWidgetCalendarWeek3;
    this.appWidgetCalendarWeek4 = appWidgetCalendarWeek4;
    this.appWidgetCalendarWeek5 = appWidgetCalendarWeek5;
    this.appWidgetCalendarWeek6 = appWidgetCalendarWeek6;
    this.calendarAppWidgetRootLayout = calendarAppWidgetRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // attaching is done separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_widget_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under an expected id but of another class throws ClassCastException at its
   * assignment rather than taking the missing-view path.
   */
  @NonNull
  public static AppWidgetCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves the block with id set to the failing lookup. Example: if
    // app_widget_calendar_week5 is absent, weeks 1 to 4 pass, id becomes
    // R.id.app_widget_calendar_week5, and the message names that id while week6 is never checked.
    missingId: {
      id = R.id.app_widget_calendar_background;
      ImageView appWidgetCalendarBackground = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarBackground == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_contents_layout;
      LinearLayout appWidgetCalendarContentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarContentsLayout == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_month_text_view;
      TextView appWidgetCalendarMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarMonthTextView == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_next_month_button;
      ImageView appWidgetCalendarNextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarNextMonthButton == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_plus_button;
      ImageView appWidgetCalendarPlusButton = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarPlusButton == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_previous_month_button;
      ImageView appWidgetCalendarPreviousMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarPreviousMonthButton == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_settings_button;
      ImageView appWidgetCalendarSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarSettingsButton == null) {
        break missingId;
      }

      // Rows are checked week1 to week6 in order, so with several rows absent the lowest-numbered
      // one is the one reported.
      id = R.id.app_widget_calendar_week1;
      LinearLayout appWidgetCalendarWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarWeek1 == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_week2;
      LinearLayout appWidgetCalendarWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarWeek2 == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_week3;
      LinearLayout appWidgetCalendarWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarWeek3 == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_week4;
      LinearLayout appWidgetCalendarWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarWeek4 == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_week5;
      LinearLayout appWidgetCalendarWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarWeek5 == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_week6;
      LinearLayout appWidgetCalendarWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarWeek6 == null) {
        break missingId;
      }

      // Cast instead of a lookup, because findChildViewById only searches descendants; a root that
      // is not a FrameLayout throws ClassCastException here.
      FrameLayout calendarAppWidgetRootLayout = (FrameLayout) rootView;

      return new AppWidgetCalendarBinding((FrameLayout) rootView, appWidgetCalendarBackground,
          appWidgetCalendarContentsLayout, appWidgetCalendarMonthTextView,
          appWidgetCalendarNextMonthButton, appWidgetCalendarPlusButton,
          appWidgetCalendarPreviousMonthButton, appWidgetCalendarSettingsButton,
          appWidgetCalendarWeek1, appWidgetCalendarWeek2, appWidgetCalendarWeek3,
          appWidgetCalendarWeek4, appWidgetCalendarWeek5, appWidgetCalendarWeek6,
          calendarAppWidgetRootLayout);
    }
    // Resolves the failing id to its package:type/entry name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
