/*
 * Draws a home-screen month calendar whose day cells show the emotion of that day's journal entry,
 * and lets the user page between months. The displayed month is kept in default shared preferences
 * as an epoch day. onEnabled resets it, the next and previous broadcasts shift it through
 * onMonthChange, and onUpdate and onMonthChange both read it. Both then load that month's journal
 * rows on the IO dispatcher, lay them into a 42-cell grid with transform, and pass the grid with
 * the style and transparency preferences to the top-level updateAppWidget. updateAppWidget builds
 * the RemoteViews, with its header, button PendingIntents, colors, background alpha and one child
 * per cell in six week rows, and pushes it to AppWidgetManager.
 */
package com.cyritec.haema.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.cyritec.haema.R
import com.cyritec.haema.data.database.AppDatabase
import com.cyritec.haema.data.database.model.JournalEntity
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.ui.journal.add.AddJournalActivity
import com.cyritec.haema.ui.splash.SplashActivity
import com.cyritec.haema.util.extension.drawableResId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

/**
 * Keeps no state of its own; the displayed month lives in shared preferences, so every instance of
 * this widget shows the same month and paging in one moves all of them.
 */
class AppWidgetCalendarProvider : AppWidgetProvider() {

    /**
     * The month load and redraw run in a coroutine, so the given ids are drawn after the database
     * read finishes rather than before onUpdate returns.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        GlobalScope.launch {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)

            // Retrieve the displayed month.
            val millis = sharedPrefs.getLong(
                    WIDGET_DISPLAY_MONTH_KEY,
                    LocalDate.now()
                             .withDayOfMonth(1)
                             .toEpochDay()
            )

            // The preference holds an epoch-day count; when it is absent the fallback is the first
            // day of the current month, so a widget with no stored month shows this month.
            val displayMonth = LocalDate.ofEpochDay(millis)
            // Both bounds are epoch days; for a stored date in February 2024 they span the 1st to
            // the 29th, since lengthOfMonth accounts for leap years.
            val firstDayMillis = displayMonth.withDayOfMonth(1)
                                             .toEpochDay()
            val lastDayMillis = displayMonth.withDayOfMonth(displayMonth.lengthOfMonth())
                                            .toEpochDay()

            // Fetch all journal entities for the month
            val journals = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(context)
                           .journalDao()
                           .getByMonth(firstDayMillis, lastDayMillis)
            }

            // Turns the month's rows into the 42-entry, Sunday-first grid that updateAppWidget
            // expects.
            val mapJournals = journals.transform(displayMonth)

            // Read widget preferences
            val style = sharedPrefs.getString(
                    WIDGET_STYLE_KEY,
                    "LIGHT"
            )?.let { AppWidgetStyle.valueOf(it) } ?: AppWidgetStyle.LIGHT
            // Missing keys fall back to LIGHT and 0 percent transparency; a stored style string
            // that names no AppWidgetStyle constant makes valueOf throw inside the coroutine.
            val transparency = sharedPrefs.getInt(
                    WIDGET_TRANSPARENCY_KEY,
                    0
            )

            // Every id receives the same month, cells, style and transparency; only the id differs
            // between updates.
            for (appWidgetId in appWidgetIds) {
                updateAppWidget(
                        context,
                        appWidgetManager,
                        appWidgetId,
                        displayMonth,
                        mapJournals,
                        style,
                        transparency
                )
            }
        }
    }

    /**
     * Runs when the first instance of this widget is placed and resets the displayed month to the
     * current one, so a newly placed widget does not resume an old month.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // commit = true writes synchronously, so the month is stored before this call returns.
        PreferenceManager.getDefaultSharedPreferences(context)
                         .edit(commit = true) {
                             putLong(
                                     WIDGET_DISPLAY_MONTH_KEY,
                                     LocalDate.now()
                                              .withDayOfMonth(1)
                                              .toEpochDay()
                             )
                         }
    }

    /**
     * The two paging actions are handled here and return without calling super, so they never
     * reach AppWidgetProvider's own dispatch; every other action, including the standard update
     * broadcast, goes to super, which routes it to onUpdate or onEnabled.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_NEXT -> {
                onMonthChange(
                        context,
                        1
                )
                return
            }

            ACTION_PREVIOUS -> {
                onMonthChange(
                        context,
                        -1
                )
                return
            }

            else -> super.onReceive(
                    context,
                    intent
            )
        }
    }

    /**
     * Shifts the stored month by monthsToAdd, which is 1 or -1 from onReceive, saves it, and
     * redraws every widget of this provider, not just the tapped one, because the month is shared.
     */
    private fun onMonthChange(context: Context, monthsToAdd: Long) {
        GlobalScope.launch {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            // plusMonths keeps day 1 on a first-of-month date, e.g. 1 January plus -1 gives 1
            // December of the year before; the range below still uses withDayOfMonth(1) whatever
            // day is stored.
            val newDisplayMonth = LocalDate.ofEpochDay(
                    sharedPrefs.getLong(
                            WIDGET_DISPLAY_MONTH_KEY,
                            LocalDate.now()
                                     .withDayOfMonth(1)
                                     .toEpochDay()
                    )
            ).plusMonths(monthsToAdd)

            // The new month is committed before the load, so a later onUpdate draws the moved
            // month instead of the old one.
            sharedPrefs.edit(commit = true) {
                        putLong(
                                WIDGET_DISPLAY_MONTH_KEY,
                                newDisplayMonth.toEpochDay()
                        )
                    }

            val firstDayMillis = newDisplayMonth.withDayOfMonth(1)
                                                .toEpochDay()
            val lastDayMillis = newDisplayMonth.withDayOfMonth(newDisplayMonth.lengthOfMonth())
                                               .toEpochDay()

            val journals = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(context)
                           .journalDao()
                           .getByMonth(firstDayMillis, lastDayMillis)
            }

            val mapJournals = journals.transform(newDisplayMonth)

            val style = sharedPrefs.getString(
                    WIDGET_STYLE_KEY,
                    "LIGHT"
            )?.let { AppWidgetStyle.valueOf(it) } ?: AppWidgetStyle.LIGHT
            val transparency = sharedPrefs.getInt(
                    WIDGET_TRANSPARENCY_KEY,
                    0
            )

            // The ids are looked up here because this path has no appWidgetIds parameter; the
            // widget id extra on the button intent is not read.
            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetComponent = ComponentName(
                    context,
                    AppWidgetCalendarProvider::class.java
            )
            val widgetIds = widgetManager.getAppWidgetIds(widgetComponent)
            for (appWidgetId in widgetIds) {
                updateAppWidget(
                        context,
                        widgetManager,
                        appWidgetId,
                        newDisplayMonth,
                        mapJournals,
                        style,
                        transparency
                )
            }
        }
    }

    /**
     * Lays the month out as six Sunday-first weeks of 42 cells. Cells before the 1st and after the
     * last day are null. Each day cell carries its date, the emotion of the first journal row
     * dated that day (null if none), and whether it is today.
     */
    private fun List<JournalEntity>.transform(displayMonth: LocalDate): List<AppWidgetJournal?> {
        // DayOfWeek.value runs from Monday=1 to Sunday=7, so % 7 puts Sunday in column 0 and
        // Saturday in column 6; a month beginning on a Wednesday starts at cell 3.
        val firstDayOfMonthIndex = displayMonth.dayOfWeek.value % 7
        // This end index is exclusive: a 31-day month starting on Wednesday fills cells 3..33. The
        // largest case, a 31-day month starting on Saturday, ends at 37, within 42.
        val lastDayOfMonthIndex = firstDayOfMonthIndex + displayMonth.lengthOfMonth()
        val today = LocalDate.now()

        val appWidgetJournals = mutableListOf<AppWidgetJournal?>()
        // 42 is six rows of seven, matching the six week containers filled in updateAppWidget.
        for (i in 0 until 42) {
            if (i in firstDayOfMonthIndex until lastDayOfMonthIndex) {
                // Converts the cell index back to a day of the month: with the start at 3, cell 3
                // is day 1 and cell 33 is day 31.
                val currentDate = displayMonth.withDayOfMonth(i - firstDayOfMonthIndex + 1)
                // A linear search for each day; rows match when their date field equals the epoch
                // day, and when two rows share a date the first one in the list wins.
                val emotion = firstOrNull { it.date == currentDate.toEpochDay() }
                        ?.let { Emotion.fromRawValue(it.emotion) }
                val isToday = currentDate == today
                // Inserting at i appends, since the list always holds exactly i elements at this
                // point.
                appWidgetJournals.add(
                        i,
                        AppWidgetJournal(
                                currentDate,
                                emotion,
                                isToday
                        )
                )
            } else {
                appWidgetJournals.add(
                        i,
                        null
                )
            }
        }
        return appWidgetJournals
    }

    /**
     * The action strings must equal the literals updateAppWidget sets on its button intents, since
     * onReceive compares incoming actions against these.
     */
    companion object {
        const val ACTION_PREVIOUS = "com.cyritec.haema.appwidget.PREVIOUS"
        const val ACTION_NEXT = "com.cyritec.haema.appwidget.NEXT"

        /**
         * Holds the displayed month as an epoch day.
         */
        const val WIDGET_DISPLAY_MONTH_KEY = "widget_display_month"

        /**
         * The style key holds an AppWidgetStyle constant name; the transparency key holds a
         * percentage.
         */
        const val WIDGET_STYLE_KEY = "widget_style"
        const val WIDGET_TRANSPARENCY_KEY = "widget_transparency"
    }
}

/**
 * Builds one complete RemoteViews for a widget and hands it to the manager. It only draws what it
 * is given, so journals must be the 42-entry, Sunday-first grid from transform. For the
 * background, transparency 0 gives alpha 255, 100 gives 0, and 40 gives 255 - 102 = 153.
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

    // Month.name is the upper-case English constant, e.g. MARCH, and no year is shown.
    remoteViews.setTextViewText(R.id.app_widget_calendar_month_text_view, month.getMonth().name)

    // Extras take no part in PendingIntent matching, so all widgets share this one PendingIntent,
    // and FLAG_UPDATE_CURRENT leaves in it the id of the widget drawn last; onReceive does not
    // read that id.
    val nextMonthPendingIntent = Intent(context, AppWidgetCalendarProvider::class.java)
        .apply {
            action = "com.cyritec.haema.appwidget.NEXT"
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

    // This differs from the next-month intent in both action and request code, so the two buttons
    // get separate PendingIntents.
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
            // Request code 0 is also used for the splash and add intents, but their different
            // target classes keep the three PendingIntents apart.
            PendingIntent.getActivity(
                context,
                0,
                it,
                PendingIntent.FLAG_IMMUTABLE,
            )
        }
    remoteViews.setOnClickPendingIntent(R.id.app_widget_calendar_settings_button, configurePendingIntent)

    // A tap on the contents layout opens SplashActivity with no extras.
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

    // Clearing all six week rows first means each ends up holding only the seven day cells added
    // below.
    remoteViews.removeAllViews(R.id.app_widget_calendar_week1)
    remoteViews.removeAllViews(R.id.app_widget_calendar_week2)
    remoteViews.removeAllViews(R.id.app_widget_calendar_week3)
    remoteViews.removeAllViews(R.id.app_widget_calendar_week4)
    remoteViews.removeAllViews(R.id.app_widget_calendar_week5)
    remoteViews.removeAllViews(R.id.app_widget_calendar_week6)

    // Only LIGHT and DARK set the background and tint; any other style keeps the layout's own
    // values.
    when (style) {
        AppWidgetStyle.LIGHT -> {
            remoteViews.setImageViewResource(R.id.app_widget_calendar_background, R.drawable.background_app_widget_light)

            // One color tints the month text and the four icon buttons, the latter through
            // setColorFilter(int) invoked by name on each ImageView.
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

    // Each entry gets its own inflated day cell. A null entry gives a blank cell, a day without an
    // emotion shows its number and possibly the today marker, and a day with an emotion shows only
    // the emotion icon.
    journals.forEachIndexed { index, it ->
        val dayRemoteViews = RemoteViews(context.packageName, R.layout.app_widget_calendar_day_view)

        if (it == null) {
            dayRemoteViews.setViewVisibility(R.id.app_widget_calendar_day_text_view, View.GONE)
        } else {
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
                            // The today marker is made visible only here, for today's cell when it
                            // has no emotion; every other cell keeps the day layout's default for
                            // it.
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
                // A day with an emotion hides its number and never gets the today marker from this
                // code, so today is not highlighted once it has a journal.
                dayRemoteViews.run {
                    setViewVisibility(R.id.app_widget_calendar_day_text_view, View.GONE)
                    setViewVisibility(R.id.app_widget_calendar_emotion_image_view, View.VISIBLE)
                    setImageViewResource(
                        R.id.app_widget_calendar_emotion_image_view,
                        it.emotion.drawableResId,
                    )
                }
            }
        }

        // The row is index / 7: indexes 0..6 go to week 1 and 35..41 to week 6, the else branch.
        when (index / 7) {
            0 -> remoteViews.addView(R.id.app_widget_calendar_week1, dayRemoteViews)
            1 -> remoteViews.addView(R.id.app_widget_calendar_week2, dayRemoteViews)
            2 -> remoteViews.addView(R.id.app_widget_calendar_week3, dayRemoteViews)
            3 -> remoteViews.addView(R.id.app_widget_calendar_week4, dayRemoteViews)
            4 -> remoteViews.addView(R.id.app_widget_calendar_week5, dayRemoteViews)
            else -> remoteViews.addView(R.id.app_widget_calendar_week6, dayRemoteViews)
        }
    }

    // The plus button opens AddJournalActivity with no extras, so it does not depend on the
    // displayed month.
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
    // Replaces this widget's whole view with all the actions collected above.
    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
}
