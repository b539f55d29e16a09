/*
 * Checks the calendar home-screen widget with Robolectric's AppWidgetManager shadow, which creates
 * the widget from AppWidgetCalendarProvider and gives back its drawn view on request. Journals go
 * straight into Room through write, and the grid is read back as 42 cells. Each cell reports its
 * day number and emotion drawable only when those views are visible. waitFor polls the grid
 * because the provider draws on another thread. The month paged to, the style and the transparency
 * are read from the default shared preferences.
 */
package com.cyritec.haema.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.preference.PreferenceManager
import com.cyritec.haema.R
import com.cyritec.haema.data.database.AppDatabase
import com.cyritec.haema.data.database.model.JournalEntity
import com.cyritec.haema.databinding.ActivityAppWidgetConfigureBinding
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.util.extension.updateAppWidget
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class AppWidgetTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val widgets = AppWidgetManager.getInstance(context)
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * The first day of the current month, which is the month a new widget shows.
     */
    private val thisMonth = LocalDate.now().withDayOfMonth(1)
    private val db get() = AppDatabase.getInstance(context)

    private fun write(date: LocalDate, emotion: Emotion) = runBlocking {
        db.journalDao().add(JournalEntity(0, emotion.value, date.toEpochDay(), listOf(), "4:3", "", 0, 0))
    }

    /** The widget as the home screen shows it: one cell per grid place, six weeks of seven. */
    private fun cells(id: Int): List<View> {
        val view = shadowOf(widgets).getViewFor(id)
        return listOf(
            R.id.app_widget_calendar_week1, R.id.app_widget_calendar_week2, R.id.app_widget_calendar_week3,
            R.id.app_widget_calendar_week4, R.id.app_widget_calendar_week5, R.id.app_widget_calendar_week6
        ).flatMap { view.findViewById<ViewGroup>(it).children }
    }

    /**
     * Null for a cell whose day text is hidden.
     */
    private fun View.day(): String? =
        findViewById<TextView>(R.id.app_widget_calendar_day_text_view).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /**
     * The resource the drawable was created from, or null when the image is hidden.
     */
    private fun View.emotion(): Int? = findViewById<ImageView>(R.id.app_widget_calendar_emotion_image_view)
        .takeIf { it.visibility == View.VISIBLE }?.let { shadowOf(it.drawable).createdFromResId }

    /** Cell of a day of the month shown, found by its place in the grid. */
    private fun cellOf(id: Int, date: LocalDate) = cells(id)[date.withDayOfMonth(1).dayOfWeek.value % 7 + date.dayOfMonth - 1]

    /**
     * The provider draws from a coroutine on another thread: wait until the drawn grid satisfies
     * the condition (a grid read while it is being redrawn counts as not yet).
     */
    private fun waitFor(id: Int, condition: (List<View>) -> Boolean) {
        // Waits about ten seconds in 50 ms steps; unlike a silent wait, it throws when time runs
        // out.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // runCatching turns a read of a half-drawn grid into false, and fewer than 42 cells
            // also counts as not drawn yet.
            if (runCatching { cells(id).size == 42 && condition(cells(id)) }.getOrDefault(false)) return
            Thread.sleep(50)
        }
        throw AssertionError("the widget was not drawn as expected")
    }

    @Test
    fun anUpdateDrawsThisMonthWithTheJournalsEmotions() {
        write(thisMonth, Emotion.PROUD)
        write(thisMonth.plusDays(9), Emotion.SAD)
        // The last day of the previous month is not among the days shown, so only two emotions
        // appear.
        write(thisMonth.minusDays(1), Emotion.JOY)

        val id = shadowOf(widgets).createWidget(AppWidgetCalendarProvider::class.java, R.layout.app_widget_calendar)

        waitFor(id) { cells -> cells.count { it.emotion() != null } == 2 }
        // cellOf puts a day at the weekday of the 1st (Sunday 0 to Saturday 6) plus the day minus
        // one. If the month starts on a Wednesday, the 10th is cell 3 + 9 = 12.
        assertEquals(R.drawable.img_emo_proud_42, cellOf(id, thisMonth).emotion())
        assertEquals(R.drawable.img_emo_sad_42, cellOf(id, thisMonth.plusDays(9)).emotion())
        assertEquals("2", cellOf(id, thisMonth.plusDays(1)).day())
        // Days without a journal show their number, the rest of the grid stays blank.
        assertEquals(thisMonth.lengthOfMonth() - 2, cells(id).count { it.day() != null })
    }

    @Test
    fun nextAndPreviousMoveTheMonthAndRedraw() {
        write(thisMonth, Emotion.JOY)
        // A journal on the 5th of next month, shown only after paging forward.
        write(thisMonth.plusMonths(1).plusDays(4), Emotion.CALM)
        val id = shadowOf(widgets).createWidget(AppWidgetCalendarProvider::class.java, R.layout.app_widget_calendar)
        waitFor(id) { cells -> cells.any { it.emotion() != null } }

        // Each tap waits for its redraw, as a person sees the month change before tapping again.
        val steps = listOf(
            R.id.app_widget_calendar_next_month_button to thisMonth.plusMonths(1),
            R.id.app_widget_calendar_previous_month_button to thisMonth,
            R.id.app_widget_calendar_previous_month_button to thisMonth.minusMonths(1)
        )
        val shown = mapOf(thisMonth.plusMonths(1).plusDays(4) to R.drawable.img_emo_calm_42, thisMonth to R.drawable.img_emo_joy_42)
        for ((button, month) in steps) {
            shadowOf(widgets).getViewFor(id).findViewById<View>(button).performClick()
            // At most one journal falls in each month shown; null means that month should show no
            // emotion.
            val emotion = shown.entries.singleOrNull { it.key.withDayOfMonth(1) == month }
            waitFor(id) { cells ->
                cells.count { it.emotion() != null } == (if (emotion == null) 0 else 1) &&
                    (emotion == null || cellOf(id, emotion.key).emotion() == emotion.value)
            }
            // Each page is stored as the epoch day of that month's first day.
            assertEquals(month.toEpochDay(), prefs.getLong("widget_display_month", 0))
            // Days with an emotion hide their number, so there is one fewer numbered day when a
            // journal is shown.
            assertEquals(month.lengthOfMonth() - (if (emotion == null) 0 else 1), cells(id).count { it.day() != null })
        }
    }

    @Test
    @Config(qualifiers = "ko")
    fun theSetupStoresStyleAndTransparencyAndDrawsTheWidgetWithThem() {
        write(thisMonth, Emotion.HAPPY)
        val id = shadowOf(widgets).createWidget(AppWidgetCalendarProvider::class.java, R.layout.app_widget_calendar)
        waitFor(id) { cells -> cells.any { it.emotion() != null } }
        // The widget was paged two months back before the setup opens again.
        prefs.edit().putLong("widget_display_month", thisMonth.minusMonths(2).toEpochDay()).commit()

        // Opens the configure activity for this widget's id.
        val intent = Intent(context, AppWidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val activity = Robolectric.buildActivity(AppWidgetConfigureActivity::class.java, intent).setup().get()
        // Bound from the first child of the content view, which is the layout the activity set.
        val binding = ActivityAppWidgetConfigureBinding.bind((activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        // A fixed wait for the preview to load, since there is no condition to poll.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // The preview: this month, named in the app's language, with its journal.
        assertEquals("${thisMonth.monthValue}월", binding.appWidgetConfigureMonthTextView.text.toString())
        // Six weeks of seven days.
        assertEquals(42, binding.appWidgetConfigureRecyclerView.adapter!!.itemCount)
        binding.appWidgetConfigureStyleDark.performClick()
        binding.appWidgetConfigureTransparencySeekBar.progress = 40
        // Transparency 40 leaves the background at an alpha of 1 - 40/100 = 0.6.
        assertEquals(0.6f, binding.appWidgetConfigureCalendarBackground.alpha, 0.001f)
        assertEquals("40%", binding.appWidgetConfigureTransparencyTextView.text.toString())
        assertEquals(activity.getColor(R.color.app_widget_dark_primary), binding.appWidgetConfigureMonthTextView.currentTextColor)

        binding.appWidgetConfigureConfirm.performClick()

        assertEquals("DARK", prefs.getString("widget_style", null))
        assertEquals(40, prefs.getInt("widget_transparency", 0))
        // Confirming sets the stored month back to the current month, undoing the paging two
        // months back.
        assertEquals(thisMonth.toEpochDay(), prefs.getLong("widget_display_month", 0))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        val widget = shadowOf(widgets).getViewFor(id)
        val background = widget.findViewById<ImageView>(R.id.app_widget_calendar_background)
        // The same 0.6 on the widget, as an image alpha: 255 × 0.6 = 153.
        assertEquals(153, background.imageAlpha)
        assertEquals(R.drawable.background_app_widget_dark, shadowOf(background.drawable).createdFromResId)
        assertEquals(R.drawable.img_emo_happy_42, cellOf(id, thisMonth).emotion())
    }

    @Test
    fun writingAndDeletingAJournalRefreshesTheWidget() {
        val id = shadowOf(widgets).createWidget(AppWidgetCalendarProvider::class.java, R.layout.app_widget_calendar)
        // There are no journals yet, so every day of the month shows its number.
        waitFor(id) { cells -> cells.count { it.day() != null } == thisMonth.lengthOfMonth() }

        write(thisMonth.plusDays(2), Emotion.TIRED)
        // The redraw is requested through updateAppWidget after the write.
        context.updateAppWidget()
        waitFor(id) { cells -> cells.any { it.emotion() != null } }
        assertEquals(R.drawable.img_emo_tired_42, cellOf(id, thisMonth.plusDays(2)).emotion())

        // Deletes the only journal by the id the DAO returns.
        runBlocking { db.journalDao().deleteById(db.journalDao().getAll().single().id) }
        context.updateAppWidget()
        waitFor(id) { cells -> cells.none { it.emotion() != null } }
    }
}
