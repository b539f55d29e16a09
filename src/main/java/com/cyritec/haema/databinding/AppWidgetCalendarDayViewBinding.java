/*
 * Wraps the calendar widget's day-cell layout in typed references to its root frame, day text and
 * two image views, so callers skip repeated id lookups. Both inflate overloads build the view tree
 * and hand it to bind. bind resolves each child by id and either constructs the binding or throws,
 * naming the first id it could not find. The fields are final, so a binding never changes after
 * bind returns.
 */
package com.cyritec.haema.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritec.haema.R;

public final class AppWidgetCalendarDayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and getRoot(), because bind casts the one root view for both fields.
   */
  @NonNull
  public final FrameLayout appWidgetCalendarDayRootLayout;

  @NonNull
  public final TextView appWidgetCalendarDayTextView;

  @NonNull
  public final ImageView appWidgetCalendarEmotionImageView;

  @NonNull
  public final ImageView appWidgetCalendarToday;

  private AppWidgetCalendarDayViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout appWidgetCalendarDayRootLayout,
      @NonNull TextView appWidgetCalendarDayTextView,
      @NonNull ImageView appWidgetCalendarEmotionImageView,
      @NonNull ImageView appWidgetCalendarToday) {
    this.rootView = rootView;
    this.appWidgetCalendarDayRootLayout = appWidgetCalendarDayRootLayout;
    this.appWidgetCalendarDayTextView = appWidgetCalendarDayTextView;
    this.appWidgetCalendarEmotionImageView = appWidgetCalendarEmotionImageView;
    this.appWidgetCalendarToday = appWidgetCalendarToday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root. parent only
    // supplies layout params here, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_widget_calendar_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetCalendarDayViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException ahead of any missing-id check.
      FrameLayout appWidgetCalendarDayRootLayout = (FrameLayout) rootView;

      id = R.id.app_widget_calendar_day_text_view;
      TextView appWidgetCalendarDayTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarDayTextView == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_emotion_image_view;
      ImageView appWidgetCalendarEmotionImageView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarEmotionImageView == null) {
        break missingId;
      }

      id = R.id.app_widget_calendar_today;
      ImageView appWidgetCalendarToday = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetCalendarToday == null) {
        break missingId;
      }

      return new AppWidgetCalendarDayViewBinding((FrameLayout) rootView,
          appWidgetCalendarDayRootLayout, appWidgetCalendarDayTextView,
          appWidgetCalendarEmotionImageView, appWidgetCalendarToday);
    }
    // Reached only by a break, with id still holding the id that failed. If the today image is
    // absent, id is R.id.app_widget_calendar_today, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
