/*
 * Binds the widget configuration screen's day-cell layout to typed references for its date text,
 * an image view and a plain View. The inflate overloads create the tree and pass it to bind. bind
 * looks up the three children in a fixed order and throws on the first one missing.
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

public final class AppWidgetConfigureDayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appWidgetConfigureDateTextView;

  @NonNull
  public final ImageView appWidgetConfigureEmotionView;

  @NonNull
  public final View appWidgetConfigureToday;

  private AppWidgetConfigureDayViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appWidgetConfigureDateTextView,
      @NonNull ImageView appWidgetConfigureEmotionView, @NonNull View appWidgetConfigureToday) {
    this.rootView = rootView;
    this.appWidgetConfigureDateTextView = appWidgetConfigureDateTextView;
    this.appWidgetConfigureEmotionView = appWidgetConfigureEmotionView;
    this.appWidgetConfigureToday = appWidgetConfigureToday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetConfigureDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetConfigureDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params here. Attaching is a separate addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_widget_configure_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetConfigureDayViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.app_widget_configure_date_text_view;
      // findChildViewById returns null when no descendant has the id. A view that is found but has
      // the wrong type throws ClassCastException at this assignment instead.
      TextView appWidgetConfigureDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureDateTextView == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_emotion_view;
      ImageView appWidgetConfigureEmotionView = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureEmotionView == null) {
        break missingId;
      }

      id = R.id.app_widget_configure_today;
      View appWidgetConfigureToday = ViewBindings.findChildViewById(rootView, id);
      if (appWidgetConfigureToday == null) {
        break missingId;
      }

      // The only FrameLayout cast comes here, after all three lookups, so a root of another type
      // fails only once every child has been found.
      return new AppWidgetConfigureDayViewBinding((FrameLayout) rootView,
          appWidgetConfigureDateTextView, appWidgetConfigureEmotionView, appWidgetConfigureToday);
    }
    // id holds the lookup that broke out, for example R.id.app_widget_configure_emotion_view when
    // only that view is missing. getResourceName turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
