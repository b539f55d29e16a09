/*
 * Robolectric tests for the journal details screen. Each test stores one journal through the
 * Koin-provided AddJournalUseCase, opens the details activity with that row's id, and then drives
 * it by clicking views. Photos are small JPEG files in the app's image directory, referred to by
 * FileProvider URIs. The tests check the shown fields and the photo pager, the hand-off to the
 * photo viewer, and that delete removes the row and its image files and refreshes the widget. They
 * also check the share chooser built from a cached JPEG.
 */
package com.cyritec.haema.ui.journal.details

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.R
import com.cyritec.haema.data.run
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.ui.common.photoview.PhotoViewActivity
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.getLocalizedDisplayName
import com.cyritec.haema.util.extension.rawResId
import com.airbnb.lottie.LottieAnimationView
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.ui.journal.idle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JournalDetailsActivityTest {

    /**
     * These are getters rather than stored values, so each access reads the application and Koin
     * graph of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val repository get() = GlobalContext.get().get<JournalRepository>()
    private val date = LocalDate.of(2026, 11, 5)


    /** A photo as AddJournalActivity keeps it: a JPEG in the images folder, shared by FileProvider. */
    private fun storedPhoto(name: String): Uri {
        val file = File(context.imageDirectory, name)
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    /**
     * Stores a journal with the given photos, then reads its id back from getAll. single() fails
     * the test unless that journal is the only stored row. Waiting for the content text lets the
     * loaded journal reach the views before any assertion.
     */
    private fun open(photos: List<Uri> = listOf()): JournalDetailsActivity {
        val images = photos.map { Image(it, ImageSavedState(1f, 1f, 0f, 0f)) }
        GlobalContext.get().get<AddJournalUseCase>().run(Journal(0, Emotion.PROUD, images, "4:3", "a long walk", date, 1L))
        val id = runBlocking { repository.getAll() }.single().id
        val intent = Intent(context, JournalDetailsActivity::class.java).putExtra("journal_id", id)
        return Robolectric.buildActivity(JournalDetailsActivity::class.java, intent).setup().get().also {
            idle { it.findViewById<TextView>(R.id.journal_detail_content_text_view).text.isNotEmpty() }
        }
    }

    /**
     * The menu item is looked up only after the ellipsis click, so the menu's views are in place
     * before itemId is clicked.
     */
    private fun JournalDetailsActivity.tapMenu(itemId: Int) {
        findViewById<View>(R.id.journal_detail_ellipsis_icon).performClick()
        findViewById<View>(itemId).performClick()
        idle()
    }

    @Test
    fun savedJournalOpensWithItsValuesAndAPhotoTapOpensTheViewerAtIt() {
        val photos = listOf(storedPhoto("a.jpg"), storedPhoto("b.jpg"))
        val activity = open(photos)

        val emotion = activity.findViewById<LottieAnimationView>(R.id.journal_detail_emotion_view)
        // The animation's resource id is read from LottieAnimationView's animationResId field by
        // reflection, then compared with the emotion's raw resource.
        assertEquals(Emotion.PROUD.rawResId, LottieAnimationView::class.java.getDeclaredField("animationResId").apply { isAccessible = true }.get(emotion))
        assertEquals("a long walk", activity.findViewById<TextView>(R.id.journal_detail_content_text_view).text.toString())
        assertEquals(
            date.getLocalizedDisplayName(context.applicationLocale),
            activity.findViewById<TextView>(R.id.journal_detail_date_text_view).text.toString()
        )
        // The index label is position plus one over the count. The first of two photos shows 1/2;
        // after moving to position 1 it shows 2/2.
        assertEquals("1/2", activity.findViewById<TextView>(R.id.journal_detail_images_index_text_view).text.toString())
        val pager = activity.findViewById<ViewPager2>(R.id.journal_detail_image_view_pager)
        assertEquals(2, pager.adapter?.itemCount)

        pager.setCurrentItem(1, false)
        idle()
        assertEquals("2/2", activity.findViewById<TextView>(R.id.journal_detail_images_index_text_view).text.toString())
        // ViewPager2 holds its pages in an inner RecyclerView at child 0, so the page at position
        // 1 is reached through that RecyclerView's view holder.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!
        page.itemView.performClick()
        val viewerIntent = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, viewerIntent.component?.className)
        // Robolectric only records the started intent. The viewer is built from it here to check
        // that it opens at the tapped position.
        val viewer = Robolectric.buildActivity(PhotoViewActivity::class.java, viewerIntent).setup().get()
        idle()
        assertEquals(1, viewer.findViewById<ViewPager2>(R.id.photo_view_pager).currentItem)
        assertEquals("2/2", viewer.findViewById<TextView>(R.id.photo_view_page).text.toString())
    }

    @Test
    fun deleteRemovesTheRowAndItsImagesRefreshesTheWidgetAndCloses() {
        val photo = storedPhoto("kept.jpg")
        val activity = open(listOf(photo))

        activity.tapMenu(R.id.journal_detail_delete)
        // The delete confirmation sits in the root layout container, so it is found as the
        // fragment with that container's id.
        val dialog = activity.supportFragmentManager.findFragmentById(R.id.journal_detail_root_layout)!!
        dialog.requireView().findViewById<View>(R.id.delete_journal_delete_button).performClick()
        idle { activity.isFinishing }

        assertTrue(runBlocking { repository.getAll() }.isEmpty())
        // The journal's image file must be gone too, not only its row.
        assertFalse(File(context.imageDirectory, "kept.jpg").exists())
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(context).broadcastIntents.any { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE })
    }

    @Test
    fun shareStartsASendIntentWithAnImageOfTheJournal() {
        val activity = open()

        activity.tapMenu(R.id.journal_detail_share)
        // Share finishes after the click returns, so the test waits until a started activity has
        // been recorded.
        idle { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The receiving app needs read access to the FileProvider URI, which is carried as a flag
        // on the send intent.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        @Suppress("DEPRECATION")
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${context.packageName}.fileprovider", stream.authority)
        assertEquals("image/jpeg", send.type)
        // The shared image is expected in a share folder under the cache directory, named by the
        // URI's last segment.
        val file = File(File(context.cacheDir, "share"), stream.lastPathSegment!!)
        assertTrue(file.name.endsWith(".jpg") && file.length() > 0)
    }
}
