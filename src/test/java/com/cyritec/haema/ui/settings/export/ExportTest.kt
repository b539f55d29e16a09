/*
 * Runs the export screen inside SettingsActivity under Robolectric, with ShadowPdfDocument
 * standing in for the PDF engine so the written bytes can be counted as pages. openExport puts
 * journals straight into Room, opens the screen and waits until the view model holds them. saveTo
 * then plays the system's create-document picker. The tests check the content resolver's
 * registered output stream, toasts, the loading layout and the completion dialog. Export work runs
 * off the main thread, so each check comes after a polling wait.
 */
package com.cyritec.haema.ui.settings.export

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.cyritec.haema.R
import com.cyritec.haema.data.database.AppDatabase
import com.cyritec.haema.data.database.model.JournalEntity
import com.cyritec.haema.databinding.FragmentExportBinding
import com.cyritec.haema.ui.settings.SettingsActivity
import com.cyritec.haema.util.result.successOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * ShadowPdfDocument replaces PdfDocument's native methods for every test in this class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
class ExportTest {

    /** A document as the system's create-document screen hands it back. */
    private val document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2Fhaema.pdf")
    private lateinit var activity: SettingsActivity
    private lateinit var fragment: ExportFragment

    /**
     * Bound again from the fragment's current view each time it is read.
     */
    private val binding get() = FragmentExportBinding.bind(fragment.requireView())

    /**
     * Null until an export has succeeded and shown its dialog.
     */
    private val completion get() = fragment.childFragmentManager.findFragmentByTag("ExportCompletionDialogFragment")

    /** Writes the journals, opens settings and its export row, and waits for the list. */
    private fun openExport(journals: Int) {
        runBlocking {
            repeat(journals) {
                // Journals fall on consecutive days from the first of one month; the second
                // JournalEntity argument, the emotion value, runs 1, 2, 3.
                val date = LocalDate.of(2026, 12, 1 + it).toEpochDay()
                AppDatabase.getInstance(RuntimeEnvironment.getApplication()).journalDao()
                    .add(JournalEntity(0, it + 1, date, listOf(), "4:3", "day ${it + 1}", 0, 0))
            }
        }
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.setting_export).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fragment = activity.supportFragmentManager.findFragmentById(R.id.setting_root_layout) as ExportFragment
        // The journals come from Room's flow on another thread.
        val viewModel = ViewModelProvider(fragment)[ExportViewModel::class.java]
        // successOrNull is non-null only once the result holds the loaded list.
        waitUntil { viewModel.journals.value?.successOrNull() != null }
    }

    /**
     * Runs up to times rounds of idling the main looper, checking, then sleeping 50 ms. It returns
     * without failing on timeout, so the assertions after it report any failure; with a condition
     * of false it just lets that many rounds pass.
     */
    private fun waitUntil(times: Int = 200, condition: () -> Boolean) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /** Taps save and answers the create-document request as the system picker would. */
    private fun saveTo(answer: Uri?): Intent {
        binding.exportSaveButton.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // A null answer means the person backed out: the result is RESULT_CANCELED with no data.
        val result = if (answer == null) Activity.RESULT_CANCELED else Activity.RESULT_OK
        shadowOf(activity).receiveResult(request.intent, result, answer?.let { Intent().setData(it) })
        return request.intent
    }

    /**
     * The word boundary keeps "/Type /Pages" from being counted, so the result is the number of
     * page objects.
     */
    private fun pages(pdf: ByteArrayOutputStream) = Regex("/Type /Page\\b").findAll(String(pdf.toByteArray())).count()

    @Test
    fun threeJournalsBecomeAPdfOfFourPagesAtTheChosenDocument() {
        openExport(journals = 3)
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(document, written)

        val request = saveTo(document)
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.action)
        assertEquals("application/pdf", request.type)
        // The suggested name is today's ISO date with its dashes turned into underscores.
        assertEquals(LocalDate.now().toString().replace('-', '_') + ".pdf", request.getStringExtra(Intent.EXTRA_TITLE))

        waitUntil { completion != null }
        // One page per journal and the closing page.
        assertEquals(4, pages(written))
        assertFalse(binding.exportLoadingLayout.isVisible)

        // The completion dialog offers to open the document in a PDF viewer.
        activity.findViewById<View>(R.id.export_completion_open_file).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(document, view.data)
        assertEquals("application/pdf", view.type)
        // The mask makes the check ignore any other flags on the intent.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun noDocumentChosenWritesNothing() {
        openExport(journals = 3)
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(document, written)

        saveTo(null)
        // Gives the cancelled request about half a second to show any effect.
        waitUntil(10) { false }

        assertEquals(0, written.size())
        assertFalse(binding.exportLoadingLayout.isVisible)
        assertNull(completion)
    }

    @Test
    fun aWriteFailureShowsFailedToExport() {
        openExport(journals = 2)
        shadowOf(activity.contentResolver).registerOutputStream(document, object : OutputStream() {
            // Every write throws, as on a full disk.
            override fun write(b: Int) = throw IOException("disk full")
        })

        saveTo(document)
        waitUntil { ShadowToast.getLatestToast() != null }

        assertEquals(activity.getString(R.string.failedToExportPDF), ShadowToast.getTextOfLatestToast())
        assertFalse(binding.exportLoadingLayout.isVisible)
        assertNull(completion)
    }

    @Test
    fun backDuringAnExportCancelsItAndALaterExportStillRuns() {
        openExport(journals = 3)
        val first = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(document, first)
        saveTo(document)
        // Checked right after saveTo: the export is still running on another thread.
        assertTrue(binding.exportLoadingLayout.isVisible)

        // Back stops the running export and keeps the screen open.
        activity.onBackPressed()
        // About a second for the cancelled export to stop.
        waitUntil(20) { false }
        // The cancelled export wrote no bytes.
        assertEquals(0, first.size())
        assertEquals(fragment, activity.supportFragmentManager.findFragmentById(R.id.setting_root_layout))

        val second = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(document, second)
        saveTo(document)
        waitUntil { completion != null }
        // The second export of the same three journals again gives four pages.
        assertEquals(4, pages(second))
    }
}
