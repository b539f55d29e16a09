/*
 * Robolectric tests of the settings screens: dark mode, font download from a local server, the
 * offline case, text size as it reaches the journal list, and a language applied at the next
 * start. Each test opens settings as a user would, through the shared helpers. It then checks
 * DataStore, files in the app's external files directory, or AppCompatDelegate state. That state
 * is process-wide and outlives a test, so tearDown resets night mode and app locales after each
 * one.
 */
package com.cyritec.haema.ui.settings

import android.content.Context
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.data.run
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.model.settings.Font
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.ui.main.Navigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Night mode and app locales are global in AppCompatDelegate, so dark mode and Korean
        // would otherwise leak into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /** The row of [font], scrolled into view (the list is taller than the test's screen). */
    private fun SettingsActivity.fontRow(font: Font): View {
        val list = findViewById<RecyclerView>(R.id.font_recycler_view)
        // The position is the enum ordinal, so the list must follow Font's declaration order.
        list.scrollToPosition(font.ordinal)
        // idle lets layout bind the holder. Without it, findViewHolderForAdapterPosition returns
        // null and the !! throws.
        idle()
        return list.findViewHolderForAdapterPosition(font.ordinal)!!.itemView
    }

    @Test
    fun darkModeIsStoredAndTheAppTurnsNightOn() {
        val settings = openSettings()
        settings.click(R.id.setting_dark_mode)
        settings.click(R.id.dark_mode_dark)

        eventually {
            assertEquals("dark", dataStore.darkMode.now())
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        }
    }

    @Test
    fun aDownloadedFontFileAppearsAndIsSelected() {
        val server = StubServer.start(0, StubServer.defaultDataDir())
        try {
            // The Koin property storage_url is pointed at the local server before settings opens,
            // so the font download reads from it. A slash is appended to the base URL.
            GlobalContext.get().setProperty("storage_url", server.baseUrl() + "/")
            val settings = openSettings()
            settings.click(R.id.setting_font)
            settings.click(R.id.font_list_tab)
            settings.fontRow(Font.DOVEMAYO).findViewById<View>(R.id.item_font_download_button).performClick()

            eventually {
                assertEquals(Font.DOVEMAYO.fileName, dataStore.fontName.now())
                // The download must leave a non-empty file under fonts in the external files
                // directory.
                assertTrue(File(context.getExternalFilesDir(null), "fonts/dovemayo.otf").length() > 0)
                // The row is looked up again on each try because the adapter may rebind it after
                // the download.
                val row = settings.fontRow(Font.DOVEMAYO)
                assertEquals(View.GONE, row.findViewById<View>(R.id.item_font_download_button).visibility)
                assertTrue(row.findViewById<RadioButton>(R.id.item_font_radio_button).isChecked)
            }
        } finally {
            // Stopping in finally keeps the server from running on after a failed check.
            server.stop()
        }
    }

    @Test
    fun offlineAFontDownloadShowsTheNetworkError() {
        // Null active network info makes the device look offline.
        shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val settings = openSettings()
        settings.click(R.id.setting_font)
        settings.click(R.id.font_list_tab)
        settings.fontRow(Font.KYOBO_HANDWRITING).findViewById<View>(R.id.item_font_download_button).performClick()
        idle()

        // The offline case ends with the network-error toast, no font file and no stored font
        // name.
        assertEquals(context.getString(R.string.networkError), ShadowToast.getTextOfLatestToast())
        assertFalse(File(context.getExternalFilesDir(null), "fonts/kyobo_handwriting_2019.otf").exists())
        assertNull(dataStore.fontName.now())
    }

    @Test
    fun theTextSizeReachesTheJournalList() {
        // One journal is added so the journal list has an item whose text size can be read.
        GlobalContext.get().get<AddJournalUseCase>().run(Journal(0, Emotion.ANGRY, listOf(), "4:3", "text", LocalDate.now(), 1L))
        val settings = openSettings()
        settings.click(R.id.setting_font)
        // Setting progress from code must still reach the listener; progress 4 is expected to
        // store 17 sp.
        settings.findViewById<SeekBar>(R.id.font_text_size_seek_bar).progress = 4
        eventually { assertEquals(17f, dataStore.textSize.now()) }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        idle()
        // The fragment result under "navigation" switches MainActivity to the journal list.
        main.supportFragmentManager.setFragmentResult("navigation", bundleOf("navigation" to Navigation.JOURNAL))
        idle()
        eventually {
            val content = main.findViewById<TextView>(R.id.item_journal_content_text_view)
            // textSize is in pixels, so 17 sp is converted with the test display's metrics before
            // comparing.
            assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17f, context.resources.displayMetrics), content.textSize)
        }
    }

    @Test
    fun theChosenLanguageIsStoredAndAppliedAtTheNextStart() {
        // The controller is kept so the test can drive the activity's lifecycle itself below.
        val controller = startSettings()
        val settings = controller.get()
        settings.click(R.id.setting_language)
        settings.click(R.id.language_korean)
        settings.click(R.id.language_settings_apply_button)
        // The language goes into the default SharedPreferences under "language", not into
        // DataStore.
        eventually { assertEquals("ko", PreferenceManager.getDefaultSharedPreferences(context).getString("language", null)) }
        // The screen ends the process 250 ms after storing, so that the next start uses the
        // language; closing it first keeps the test's process.
        controller.pause().stop().destroy()

        // A fresh start of MainActivity must read the stored language and set the app locales to
        // "ko".
        Robolectric.buildActivity(MainActivity::class.java).setup()
        eventually { assertEquals("ko", AppCompatDelegate.getApplicationLocales().toLanguageTags()) }
    }
}
