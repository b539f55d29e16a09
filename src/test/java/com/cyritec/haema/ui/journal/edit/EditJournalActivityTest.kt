/*
 * Robolectric tests for the journal editor, reached the way a user reaches it. A journal is
 * stored, its details screen is opened, and the edit item in its menu is tapped; the recorded
 * intent then builds the editor. Each test changes the journal through the editor's views or a
 * fragment result, taps complete, and waits for the activity to finish. It then reads back the
 * single stored journal. The tests check that content and emotion edits are kept while date and
 * creation time stay the same, and how picked images end up in the images folder.
 */
package com.cyritec.haema.ui.journal.edit

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.cyritec.haema.R
import com.cyritec.haema.data.run
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.ui.journal.details.JournalDetailsActivity
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.ui.journal.idle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
class EditJournalActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()
    private val repository get() = GlobalContext.get().get<JournalRepository>()
    private val date = LocalDate.of(2026, 10, 9)


    private fun open(images: List<Image> = listOf()): EditJournalActivity {
        // The journal is stored with a createdAt of 7, so the test can later check that saving
        // keeps it instead of setting a new value.
        GlobalContext.get().get<AddJournalUseCase>().run(Journal(0, Emotion.SAD, images, "4:3", "before", date, 7L))
        val id = runBlocking { repository.getAll() }.single().id
        // The journal's screen opens the editor from its "…" menu.
        val details = Robolectric.buildActivity(JournalDetailsActivity::class.java, Intent(context, JournalDetailsActivity::class.java).putExtra("journal_id", id)).setup().get()
        idle { details.findViewById<TextView>(R.id.journal_detail_content_text_view).text.isNotEmpty() }
        details.findViewById<View>(R.id.journal_detail_ellipsis_icon).performClick()
        details.findViewById<View>(R.id.journal_detail_edit).performClick()
        val intent = shadowOf(details).nextStartedActivity
        return Robolectric.buildActivity(EditJournalActivity::class.java, intent).setup().get().also {
            // Waiting for non-empty text makes sure the stored journal has been loaded into the
            // editor before the test changes it.
            idle { it.findViewById<EditText>(R.id.edit_journal_edit_text).text.isNotEmpty() }
        }
    }

    private fun EditJournalActivity.save() {
        findViewById<View>(R.id.edit_journal_complete).performClick()
        idle { isFinishing }
    }

    @Test
    fun editedTextAndEmotionAreStored() {
        val activity = open()
        val text = activity.findViewById<EditText>(R.id.edit_journal_edit_text)
        assertEquals("before", text.text.toString())

        text.setText("after")
        activity.findViewById<View>(R.id.edit_journal_emotion_view).performClick()
        idle()
        // The emotion sheet lists the emotions in their order; the ninth is CALM.
        activity.findViewById<View>(R.id.emotion_animation_view9).performClick()
        idle()
        activity.save()

        val stored = runBlocking { repository.getAll() }.single()
        assertEquals("after", stored.content)
        assertEquals(Emotion.CALM, stored.emotion)
        assertEquals(date, stored.date)
        assertEquals(7L, stored.createdAt)
        assertTrue(activity.isFinishing)
    }

    private fun photo(file: File) = file.apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun aNewPhotoIsCopiedIntoTheImagesFolderAndAKeptOneIsNot() {
        val keptFile = photo(File(context.imageDirectory, "kept.jpg"))
        val kept = Image(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", keptFile), ImageSavedState(1f, 1f, 0f, 0f))
        val activity = open(listOf(kept))
        // The gallery photo is a plain file URI outside the images folder. Its saved state differs
        // from the kept photo's, so the stored copy can be told apart.
        val fromGallery = Image(Uri.fromFile(photo(File(context.cacheDir, "new.jpg"))), ImageSavedState(2f, 2f, 5f, 0f))

        // The image picker answers with the kept photo and one from the gallery, in a square frame.
        activity.supportFragmentManager.setFragmentResult(
            "image_picker_request_key",
            bundleOf("image_ratio_key" to "1:1").apply { putParcelableArrayList("images_key", arrayListOf(kept, fromGallery)) }
        )
        activity.save()

        val stored = runBlocking { repository.getAll() }.single()
        assertEquals("1:1", stored.imageRatio)
        // A photo already in the images folder is stored unchanged, URI included.
        assertEquals(kept, stored.images[0])
        val copied: Uri = stored.images[1].uri
        assertEquals("${context.packageName}.fileprovider", copied.authority)
        assertEquals(ImageSavedState(2f, 2f, 5f, 0f), stored.images[1].savedState)
        // The folder ends up holding exactly the kept file and the one copy, so the kept photo was
        // not copied again.
        assertEquals(setOf("kept.jpg", copied.lastPathSegment), context.imageDirectory.list()!!.toSet())
    }
}
