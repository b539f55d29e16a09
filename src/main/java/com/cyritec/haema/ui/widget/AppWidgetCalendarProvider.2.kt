package com.cyritec.haema.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.cyritec.haema.R
import com.cyritec.haema.ui.journal.add.AddJournalActivity
import com.cyritec.haema.ui.splash.SplashActivity
import com.cyritec.haema.util.extension.getDrawableResId
import org.threeten.bp.LocalDate

/**
 * Renders one widget completely and pushes it. journals holds one entry per grid cell, week by
 * week, with null for padding cells. transparency is a percentage: 0 is opaque, 100 hides the
 * background, and 40 gives alpha 255 - 0.4 * 255 = 153.
 */
fun updateAppWidget(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    month: LocalDate,
    journals: List<AppWidgetJournal?>,
    style: AppWidgetStyle,
    transparency: Int,
) {
    val remoteViews = RemoteViews(
        context.packageName,
        R.layout.app_widget_calendar,
    )

    // This is the enum constant name, so it is upper-case English (for example "MARCH") in every
    // locale.
    remoteViews.setTextViewText(R.id.app_widget_calendar_month_text_view, month.getMonth().name)

    val nextMonthPendingIntent = Intent(context, AppWidgetCalendarProvider::class.java)
        .apply {
            action = "com.cyritec.haema.appwidget.NEXT"
            // The receiver reads this extra to tell which widget to page.
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }.let {
            PendingIntent.getBroadcast(
                context,
                100,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
    remoteViews.setOnClickPendingIntent(R.id.app_widget_calendar_next_month_button, nextMonthPendingIntent)

    val previousMonthPendingIntent = Intent(context, AppWidgetCalendarProvider::class.java)
        .apply {
            action = "com.cyritec.haema.appwidget.PREVIOUS"
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        }.let {
            PendingIntent.getBroadcast(
                context,
                200,
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
    remoteViews.setOnClickPendingIntent(R.id.app_widget_calendar_previous_month_button, previousMonthPendingIntent)

    // The widget id is appended to the action so each widget gets its own configure PendingIntent
    val configurePendingIntent = Intent(context, AppWidgetConfigureActivity::class.java)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        .putExtra("configurationChange", true)
        .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        .setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE + appWidgetId.toString())
        .let {
            PendingIntent.getActivity(
                context,
                0,
                it,
                PendingIntent.FLAG_IMMUTABLE,
            )
        }
    remoteViews.setOnClickPendingIntent(R.id.app_widget_calendar_settings_button, configurePendingIntent)

    val mainActivityPendingIntent = Intent(context, SplashActivity::class.java)
        .let {
            PendingIntent.getActivity(
                context,
                0,
                it,
                PendingIntent.FLAG_IMMUTABLE,
            )
        }
    remoteViews.setOnClickPendingIntent(R.id.app_widget_calendar_contents_layout, mainActivityPendingIntent)

    // addView appends, so the rows must be emptied first or each update would repeat the days.
    remoteViews.removeAllViews(R.id.app_widget_calendar_week1)
    remoteViews.removeAllViews(R.id.app_widget_calendar_week2)
    remoteViews.removeAllViews(R.id.app_widget_calendar_week3)
    remoteViews.removeAllViews(R.id.app_widget_calendar_week4)
    remoteViews.removeAllViews(R.id.app_widget_calendar_week5)
    remoteViews.removeAllViews(R.id.app_widget_calendar_week6)

    // Any other style keeps the layout's default background and colours.
    when (style) {
        AppWidgetStyle.LIGHT -> {
            remoteViews.setImageViewResource(R.id.app_widget_calendar_background, R.drawable.background_app_widget_light)

            val color = context.getColor(R.color.app_widget_light_primary)
            remoteViews.setTextColor(R.id.app_widget_calendar_month_text_view, color)
            remoteViews.setInt(R.id.app_widget_calendar_next_month_button, "setColorFilter", color)
            remoteViews.setInt(R.id.app_widget_calendar_previous_month_button, "setColorFilter", color)
            remoteViews.setInt(R.id.app_widget_calendar_settings_button, "setColorFilter", color)
            remoteViews.setInt(R.id.app_widget_calendar_plus_button, "setColorFilter", color)
        }
        AppWidgetStyle.DARK -> {
            remoteViews.setImageViewResource(
                R.id.app_widget_calendar_background,
                R.drawable.background_app_widget_dark,
            )

            val color = context.getColor(R.color.app_widget_dark_primary)
            remoteViews.setTextColor(R.id.app_widget_calendar_month_text_view, color)
            remoteViews.setInt(R.id.app_widget_calendar_next_month_button, "setColorFilter", color)
            remoteViews.setInt(R.id.app_widget_calendar_previous_month_button, "setColorFilter", color)
            remoteViews.setInt(R.id.app_widget_calendar_settings_button, "setColorFilter", color)
            remoteViews.setInt(R.id.app_widget_calendar_plus_button, "setColorFilter", color)
        }
        else -> {}
    }
    // Transparency is a percentage; convert it to an image alpha in 0..255
    remoteViews.setInt(
        R.id.app_widget_calendar_background,
        "setImageAlpha",
        (255f - (transparency.toFloat() / 100) * 255f).toInt(),
    )

    journals.forEachIndexed { index, it ->
        val dayRemoteViews = RemoteViews(context.packageName, R.layout.app_widget_calendar_day_view)

        // A null entry is a blank padding cell that keeps later days under the right weekday.
        if (it == null) {
            dayRemoteViews.setViewVisibility(R.id.app_widget_calendar_day_text_view, View.GONE)
        } else {
            // The day number and today marker are shown only when no emotion is recorded, so an
            // emotion icon replaces both.
            if (it.emotion == null) {
                dayRemoteViews.run {
                    setViewVisibility(R.id.app_widget_calendar_day_text_view, View.VISIBLE)
                    setTextViewText(R.id.app_widget_calendar_day_text_view, it.date.getDayOfMonth().toString())
                    setViewVisibility(R.id.app_widget_calendar_emotion_image_view, View.GONE)

                    when (style) {
                        AppWidgetStyle.LIGHT -> {
                            setTextColor(
                                R.id.app_widget_calendar_day_text_view,
                                context.getColor(R.color.app_widget_light_primary),
                            )
                            // Each cell is inflated fresh, so the marker stays at its layout
                            // default unless it is turned on here.
                            if (it.isToday) {
                                setViewVisibility(R.id.app_widget_calendar_today, View.VISIBLE)
                                setImageViewResource(R.id.app_widget_calendar_today, R.drawable.background_widget_today)
                            }
                        }
                        AppWidgetStyle.DARK -> {
                            setTextColor(
                                R.id.app_widget_calendar_day_text_view,
                                context.getColor(R.color.app_widget_dark_primary),
                            )
                            if (it.isToday) {
                                setViewVisibility(R.id.app_widget_calendar_today, View.VISIBLE)
                                setImageViewResource(
                                    R.id.app_widget_calendar_today,
                                    R.drawable.background_widget_today_dark,
                                )
                            }
                        }
                        else -> {}
                    }
                }
            } else {
                dayRemoteViews.run {
                    setViewVisibility(R.id.app_widget_calendar_day_text_view, View.GONE)
                    setViewVisibility(R.id.app_widget_calendar_emotion_image_view, View.VISIBLE)
                    setImageViewResource(
                        R.id.app_widget_calendar_emotion_image_view,
                        it.emotion.getDrawableResId(),
                    )
                }
            }
        }

        // Seven cells form a row. For example, index 17 goes to row 2, week3. Any index from 35
        // upward lands in week6, so more than 42 entries would all pile into the last row.
        when (index / 7) {
            0 -> remoteViews.addView(R.id.app_widget_calendar_week1, dayRemoteViews)
            1 -> remoteViews.addView(R.id.app_widget_calendar_week2, dayRemoteViews)
            2 -> remoteViews.addView(R.id.app_widget_calendar_week3, dayRemoteViews)
            3 -> remoteViews.addView(R.id.app_widget_calendar_week4, dayRemoteViews)
            4 -> remoteViews.addView(R.id.app_widget_calendar_week5, dayRemoteViews)
            else -> remoteViews.addView(R.id.app_widget_calendar_week6, dayRemoteViews)
        }
    }

    // This uses request code 0, like the splash intent, but the two stay separate because they
    // target different activities.
    val plusPendingIntent = Intent(context, AddJournalActivity::class.java)
        .let {
            PendingIntent.getActivity(
                context,
                0,
                it,
                PendingIntent.FLAG_IMMUTABLE,
            )
        }
    remoteViews.setOnClickPendingIntent(R.id.app_widget_calendar_plus_button, plusPendingIntent)
    // This sends the full view set, replacing whatever the widget showed before.
    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
}
