package com.cyritec.haema.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.cyritec.haema.data.database.AppDatabase
import com.cyritec.haema.data.database.model.JournalEntity
import com.cyritec.haema.model.journal.Emotion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

class AppWidgetCalendarProvider : AppWidgetProvider() {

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

            val displayMonth = LocalDate.ofEpochDay(millis)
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

            val mapJournals = journals.transform(displayMonth)

            // Read widget preferences
            val style = sharedPrefs.getString(
                    WIDGET_STYLE_KEY,
                    "LIGHT"
            )?.let { AppWidgetStyle.valueOf(it) } ?: AppWidgetStyle.LIGHT
            val transparency = sharedPrefs.getInt(
                    WIDGET_TRANSPARENCY_KEY,
                    0
            )

            // Every instance is drawn with the same month, style and transparency, because these
            // come from one shared preference set.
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

    override fun onEnabled(context: Context) {
        super.onEnabled(context)

        // The displayed month is reset to the current month when the first instance of this widget
        // is added.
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

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_NEXT -> {
                onMonthChange(
                        context,
                        1
                )
                // Returning here keeps these custom actions away from the base class dispatch.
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

    private fun onMonthChange(context: Context, monthsToAdd: Long) {
        GlobalScope.launch {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            // The stored date is always a first of the month here, so plusMonths(±1) lands on the
            // first of the neighbouring month.
            val newDisplayMonth = LocalDate.ofEpochDay(
                    sharedPrefs.getLong(
                            WIDGET_DISPLAY_MONTH_KEY,
                            LocalDate.now()
                                     .withDayOfMonth(1)
                                     .toEpochDay()
                    )
            ).plusMonths(monthsToAdd)

            // The new month is committed synchronously, so later updates read the month the user
            // moved to.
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

            val widgetManager = AppWidgetManager.getInstance(context)
            val widgetComponent = ComponentName(
                    context,
                    AppWidgetCalendarProvider::class.java
            )
            // The ids are looked up here rather than read from the intent, so every instance of
            // this widget switches month together.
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

    private fun List<JournalEntity>.transform(displayMonth: LocalDate): List<AppWidgetJournal?> {
        // ISO day-of-week runs Monday=1 to Sunday=7, so % 7 puts Sunday at column 0. A month
        // starting on Wednesday (3) leaves cells 0 to 2 empty.
        val firstDayOfMonthIndex = displayMonth.dayOfWeek.value % 7
        val lastDayOfMonthIndex = firstDayOfMonthIndex + displayMonth.lengthOfMonth()
        val today = LocalDate.now()

        val appWidgetJournals = mutableListOf<AppWidgetJournal?>()
        // 42 cells are six rows of seven. A 31-day month starting on Saturday (index 6) fills
        // cells 6 to 36, so it still fits.
        for (i in 0 until 42) {
            if (i in firstDayOfMonthIndex until lastDayOfMonthIndex) {
                // Cell i holds day i - firstDayOfMonthIndex + 1, so the cell at
                // firstDayOfMonthIndex is day 1.
                val currentDate = displayMonth.withDayOfMonth(i - firstDayOfMonthIndex + 1)
                // Entries are matched by epoch day. Only the first entry for a date is used, and a
                // date with no entry gets a null emotion.
                val emotion = firstOrNull { it.date == currentDate.toEpochDay() }
                        ?.let { Emotion.fromRawValue(it.emotion) }
                val isToday = currentDate == today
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

    companion object {
        const val ACTION_PREVIOUS = "com.cyritec.haema.appwidget.PREVIOUS"
        const val ACTION_NEXT = "com.cyritec.haema.appwidget.NEXT"

        const val WIDGET_DISPLAY_MONTH_KEY = "widget_display_month"

        const val WIDGET_STYLE_KEY = "widget_style"
        const val WIDGET_TRANSPARENCY_KEY = "widget_transparency"
    }
}
