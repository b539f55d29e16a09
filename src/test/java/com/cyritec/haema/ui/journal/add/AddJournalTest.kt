/*
 * Drives the journal editor through the app's own screens under Robolectric. Each test installs
 * TestMediaStore, grants image read permission and starts from MainActivity's calendar or its add
 * button, then builds the AddJournalActivity that the main screen tried to start. Views are found
 * by walking the window's shown view tree, and every click is followed by idle so IO work and
 * delayed steps can post back to the main looper. Journals are seeded and read through use cases
 * resolved from Koin, and the tests check the saved fields and copied photos, the date picker's
 * rules, the photo limit, recreation and the exit dialog.
 */
package com.cyritec.haema.ui.journal.add

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.data.run
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalsUseCase
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.ui.common.imagepicker.ImageLimitAlertDialogFragment
import com.cyritec.haema.ui.common.imagepicker.ImagePickerFragment
import com.cyritec.haema.ui.journal.add.TestMediaStore.Companion.addPhoto
import com.cyritec.haema.ui.journal.date.JournalDatePickerFragment
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.getLocalizedDisplayName
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class AddJournalTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so every use within one test sees the same date.
     */
    private val today by lazy { LocalDate.now() }

    @Before
    fun setUp() {
        TestMediaStore.install()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** Lets the IO work post back and the main looper run it, the screen's delayed steps too. */
    private fun idle() {
        // Each of the four rounds advances the looper clock by 300 ms and then sleeps 50 ms of
        // real time. The sleep lets background threads post results that the next round runs, and
        // delayed posts of up to 1.2 s in total are run.
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saving copies the photos off the main thread: waits for it, for ten seconds at most. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // idle is repeated until the condition holds or ten seconds pass. The caller asserts
        // afterwards, so a timeout shows up as a failed assertion.
        while (!done() && System.currentTimeMillis() < end) idle()
    }

    /**
     * Walks down from the decor view and collects every view with the id that is shown. isShown
     * checks the whole parent chain, so views inside hidden parents are left out.
     */
    private fun <T : View> Activity.views(id: Int): List<T> {
        val found = mutableListOf<T>()
        fun walk(view: View) {
            @Suppress("UNCHECKED_CAST")
            if (view.id == id && view.isShown) found.add(view as T)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(window.decorView)
        return found
    }

    private fun Activity.click(id: Int) {
        // single() fails if the id is shown more than once or not at all.
        views<View>(id).single().performClick()
        idle()
    }

    /**
     * Uses the run extension, which idles the main looper, so the insert has been delivered when
     * this returns.
     */
    private fun addJournal(date: LocalDate) = GlobalContext.get().get<AddJournalUseCase>()
        .run(Journal(0, Emotion.SAD, listOf(), "4:3", "rain", date, 1L))

    private fun journals(): List<Journal> =
        runBlocking { GlobalContext.get().get<GetJournalsUseCase>().execute(Unit).first() }

    private fun launchMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun editorStartedBy(main: MainActivity) = editorControllerStartedBy(main).get()

    private fun editorControllerStartedBy(main: MainActivity): ActivityController<AddJournalActivity> {
        // Reads the intent MainActivity started and checks that it targets the editor before
        // building the activity from it, extras included.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AddJournalActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(AddJournalActivity::class.java, intent).setup().also { idle() }
    }

    /** The calendar's start of the job: a tap on the first day of this month, which has no journal. */
    private fun writeFromTheCalendar() = writingFromTheCalendar().get()

    private fun writingFromTheCalendar(): ActivityController<AddJournalActivity> {
        val main = launchMain()
        (main.views<TextView>(R.id.calendar_item_day_text).single { it.text == "1" }.parent as View).performClick()
        return editorControllerStartedBy(main)
    }

    private fun AddJournalActivity.pickEmotion(view: Int) {
        // The emotion view is tapped first, and the select button then confirms the choice.
        click(view)
        click(R.id.emotion_select_button)
    }

    private fun AddJournalActivity.shownDate() = views<TextView>(R.id.add_journal_date_text_view).single().text

    private fun AddJournalActivity.datePickers() =
        supportFragmentManager.fragments.filterIsInstance<JournalDatePickerFragment>()

    /** The date's cell in the open date picker, which lists today and the days before it. */
    private fun AddJournalActivity.dateCell(date: LocalDate): View {
        val list = datePickers().single().requireView().findViewById<RecyclerView>(R.id.date_picker_recycler_view)
        // The picker lists today at position 0 and goes one day further back per position, so a
        // date 40 days ago sits at position 40.
        val position = (today.toEpochDay() - date.toEpochDay()).toInt()
        list.scrollToPosition(position)
        idle()
        // Scrolling first makes the row laid out, so its view holder exists.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun AddJournalActivity.openImagePicker(): ImagePickerFragment {
        click(R.id.add_journal_gallery)
        // single() fails if the gallery tap opened no picker or more than one.
        return supportFragmentManager.fragments.filterIsInstance<ImagePickerFragment>().single()
    }

    private fun ImagePickerFragment.choose(position: Int) {
        val grid = requireView().findViewById<RecyclerView>(R.id.image_picker_recycler_view)
        grid.scrollToPosition(position)
        idle()
        // The tap goes to the image view inside the cell, not to the cell itself.
        grid.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.item_image_picker_image_view).performClick()
        idle()
    }

    private fun ImagePickerFragment.upload() {
        requireView().findViewById<View>(R.id.image_picker_upload_button).performClick()
        idle()
    }

    @Test
    fun journalWithEmotionOtherDateTextAndTwoPhotosIsSavedWithItsPhotosCopied() {
        // Three photos in two folders with distinct addedAt values. The test later chooses picker
        // positions 0 and 2.
        app.addPhoto("sea.jpg", "Camera", addedAt = 100)
        app.addPhoto("leaves.jpg", "Camera", addedAt = 200)
        app.addPhoto("sunset.jpg", "Screenshots", addedAt = 300)
        val date = today.minusDays(40)

        val activity = writeFromTheCalendar()
        // The test expects this animation view to give PROUD, as asserted below.
        activity.pickEmotion(R.id.emotion_animation_view3)
        activity.click(R.id.add_journal_date_text_view)
        activity.dateCell(date).performClick()
        idle()
        assertEquals(date.getLocalizedDisplayName(activity.applicationLocale), activity.shownDate())
        activity.views<EditText>(R.id.add_journal_edit_text).single().setText("A walk by the sea")
        val picker = activity.openImagePicker()
        picker.choose(0)
        picker.choose(2)
        picker.upload()
        // Two photos were chosen, so the index shows the first of two.
        assertEquals("1/2", activity.views<TextView>(R.id.add_journal_images_index_text_view).single().text)
        activity.click(R.id.add_journal_complete)
        // Saving copies the photos off the main thread, so the test waits for the activity to
        // finish.
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        // Back to the calendar and list, and the widget drawn anew.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Saving must broadcast a widget update.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE })
        val journal = journals().single()
        assertEquals(Emotion.PROUD, journal.emotion)
        assertEquals(date, journal.date)
        assertEquals("A walk by the sea", journal.content)
        assertEquals("4:3", journal.imageRatio)
        // Each photo is copied into the app's images folder and shared through its file provider.
        val folder = File(app.getExternalFilesDir(null), "images")
        // Two distinct Uris show that each chosen photo got its own copy.
        assertEquals(2, journal.images.map { it.uri }.distinct().size)
        journal.images.forEach { image ->
            assertEquals("${app.packageName}.fileprovider", image.uri.authority)
            assertTrue(File(folder, image.uri.lastPathSegment!!).length() > 0)
        }
    }

    @Test
    fun aChosenEmotionIsNotAskedForAgainWhenTheEditorIsRecreated() {
        val editor = writingFromTheCalendar()
        editor.get().pickEmotion(R.id.emotion_animation_view3)
        idle()
        // An empty container means that choosing the emotion closed the picker.
        assertNull(editor.get().supportFragmentManager.findFragmentById(R.id.add_journal_fragment_container))

        // recreate destroys and rebuilds the activity. The check that follows expects the emotion
        // picker not to come back.
        editor.recreate()
        idle()

        assertNull(editor.get().supportFragmentManager.findFragmentById(R.id.add_journal_fragment_container))
    }

    @Test
    fun dateThatHasAJournalCannotBeChosen() {
        val taken = today.minusDays(3)
        // Seeds a journal three days back, so that date's cell in the picker is taken.
        addJournal(taken)

        val activity = writeFromTheCalendar()
        activity.pickEmotion(R.id.emotion_animation_view1)
        val shown = activity.shownDate()
        activity.click(R.id.add_journal_date_text_view)
        val cell = activity.dateCell(taken)
        // A taken date is drawn in the disabled placeholder colour.
        assertEquals(
            ContextCompat.getColor(activity, R.color.text_disable_placeholder),
            cell.findViewById<TextView>(R.id.item_date_day_of_month_text_view).currentTextColor
        )
        cell.performClick()
        idle()

        // Tapping the taken date neither changes the shown date nor closes the picker.
        assertEquals(shown, activity.shownDate())
        assertEquals(1, activity.datePickers().size)
    }

    @Test
    fun writingForADayThatHasAJournalMakesTheUserPickAnotherDate() {
        // With a journal already stored for today, the add button must open the editor with a
        // forced date picker.
        addJournal(today)
        val main = launchMain()
        main.click(R.id.calendar_navigate_add_journal)
        val activity = editorStartedBy(main)

        assertTrue(activity.datePickers().single().requireArguments().getBoolean("is_forced"))
        // Picking yesterday closes the forced picker and shows that date.
        activity.dateCell(today.minusDays(1)).performClick()
        idle()
        assertTrue(activity.datePickers().isEmpty())
        assertEquals(today.minusDays(1).getLocalizedDisplayName(activity.applicationLocale), activity.shownDate())
    }

    @Test
    fun sixthPhotoIsRefusedWithTheLimitDialog() {
        (1..6).forEach { app.addPhoto("photo$it.jpg", "Camera", addedAt = it.toLong()) }

        val activity = writeFromTheCalendar()
        activity.pickEmotion(R.id.emotion_animation_view2)
        val picker = activity.openImagePicker()
        (0..5).forEach { picker.choose(it) }

        // The sixth choice opens the limit dialog as the picker's only child fragment, and the
        // count stays at 5.
        assertTrue(picker.childFragmentManager.fragments.single() is ImageLimitAlertDialogFragment)
        val count = picker.requireView().findViewById<TextView>(R.id.image_picker_selected_images_count_text_view)
        assertEquals("5", count.text)
    }

    @Test
    fun leavingAsksFirst() {
        val activity = writeFromTheCalendar()
        activity.pickEmotion(R.id.emotion_animation_view5)

        // The first back press must show the exit dialog instead of finishing.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        idle()
        assertFalse(activity.isFinishing)
        // Keep writing closes the dialog, so no shown view with its root id remains.
        activity.click(R.id.add_journal_exit_keep_writing_button)
        assertTrue(activity.views<View>(R.id.add_journal_exit_root_layout).isEmpty())

        @Suppress("DEPRECATION")
        activity.onBackPressed()
        idle()
        // Exit finishes the editor without saving, so no journal is stored.
        activity.click(R.id.add_journal_exit_button)
        assertTrue(activity.isFinishing)
        assertEquals(listOf<Journal>(), journals())
    }
}
