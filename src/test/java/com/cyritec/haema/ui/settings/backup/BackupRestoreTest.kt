/*
 * Drives the backup screen end to end under Robolectric, while a local stub server plays Google
 * Drive and Koin gives the app that server's address. Each test builds the app's data through the
 * Koin repositories. It reaches the screen by clicking through MainActivity and SettingsActivity,
 * signs in by answering the account picker itself, then presses buttons and confirms their
 * dialogs. Uploads and restores finish on other threads, so every step waits with waitUntil for a
 * visible or stored result before it asserts. The helpers at the bottom talk to the stub server
 * over plain HTTP to list, download and upload files in the app data folder, and to pack and
 * unpack zips.
 */
package com.cyritec.haema.ui.settings.backup

import StubServer
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.cyritec.haema.R
import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.ui.settings.SettingsActivity
import com.cyritec.haema.ui.settings.backup.models.RemoteData
import com.cyritec.haema.util.extensions.backUpDirectory
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.waitUntil
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate

/**
 * Backup and restore through the screen as the settings open it, against the Drive of the stub
 * server; the account picker's answer is given here.
 */
@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {

    /**
     * Started in setUp and stopped in tearDown, so no Drive file carries over from one test to the
     * next.
     */
    private lateinit var server: StubServer
    private val baseUrl get() = server.baseUrl()
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Repositories are fetched from the app's Koin container rather than built by the tests.
     */
    private val koin get() = GlobalContext.get()
    /**
     * The content of photo1.jpg; after a backup or a restore it is compared byte for byte.
     */
    private val photo = byteArrayOf(1, 2, 3, 4, 5)

    @Before
    fun setUp() {
        // FileProvider keeps each authority's folders in a static cache; every test has new folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        server = StubServer.start(0, StubServer.defaultDataDir())
        // Set before any screen opens in the test, so the "drive_url" property points at this
        // test's server; the value ends in a slash.
        koin.setProperty("drive_url", "$baseUrl/")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun backupUploadsOneZipHoldingTheJsonAndThePhoto() {
        storeSample()
        val fragment = openScreen()
        signIn(fragment)

        backUp(fragment)

        val files = driveFiles()
        // Exactly one file, named haema_backup.zip, must be in the app data folder; a second file
        // would fail this check.
        assertEquals(listOf("haema_backup.zip"), files.map { it["name"] })
        val entries = unzip(download(files.single()["id"] as String))
        assertEquals(setOf("haema_backup.json", "photo1.jpg"), entries.keys)
        assertArrayEquals(photo, entries["photo1.jpg"])
        // The JSON is parsed with the app's RemoteData model, so the backup's field names must
        // match it.
        val json = Gson().fromJson(String(entries.getValue("haema_backup.json")), RemoteData::class.java)
        // Journal dates are written as eight-digit year-month-day strings, so sorting them gives
        // date order.
        assertEquals(listOf("20240301", "20240302"), json.journals.map { it.date }.sorted())
        val withPhoto = json.journals.single { it.images.isNotEmpty() }
        assertEquals(RemoteData.Emotion.JOY, withPhoto.emotion)
        // The stored state has a scale for each axis (1.5, 1.5) plus translations 10 and -5. The
        // backup keeps one scale, 1.5, followed by the two translations.
        assertEquals(RemoteData.Image("photo1.jpg", RemoteData.ImageSavedState(1.5f, 10f, -5f)), withPhoto.images.single())
        // The stored author "Kim, Lee" is split at the comma into two names; the movie's actors
        // are split the same way below.
        assertEquals(listOf("Kim", "Lee"), json.books.single().authors)
        assertEquals("https://example.com/cover.jpg", json.books.single().imageUrl)
        val movie = json.movies.single()
        // The movie's people field is written as withWhom.
        assertEquals(listOf("Movie A", "2020", "Friend", "https://example.com/poster.jpg"),
            listOf(movie.title, movie.releaseYear, movie.withWhom, movie.imageUrl))
        assertEquals(listOf("Act1", "Act2"), movie.actors)
        assertEquals("Android", json.os)
        // After a successful backup the screen shows the last backup time.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.backup_time_text_view).visibility)
    }

    @Test
    fun restoreOnAClearedStoreBringsTheDataAndThePhotoBack() {
        storeSample()
        backUp(openScreen().also(::signIn))
        // Empties the repositories and the image folder, so the restore has to bring everything
        // back from Drive.
        clearStore()

        // The signed-in account is remembered, so the new screen goes straight to its buttons.
        val fragment = openScreen()
        // There is no signIn call here: the test only waits for the restore button to appear.
        waitUntil(60_000) { fragment.requireView().findViewById<View>(R.id.restore_button).visibility == View.VISIBLE }
        // The button id is passed twice because the confirmation dialog's OK button has the same
        // id, restore_button.
        confirm(fragment, R.id.restore_button, R.id.restore_button)
        // The restore counts as done once both journals are back and the app's backup directory is
        // empty again.
        waitUntil(60_000) { runBlocking { koin.get<JournalRepository>().getAll() }.size == 2 && backupFilesGone() }

        val journals = runBlocking { koin.get<JournalRepository>().getAll() }.sortedBy { it.date }
        assertEquals(listOf("first", "second"), journals.map { it.content })
        assertEquals(listOf(Emotion.JOY, Emotion.CALM), journals.map { it.emotion })
        // The backup's single scale is written back to both axes, so 1.5 becomes
        // ImageSavedState(1.5, 1.5, 10, -5), the value storeSample saved. The URI is this test's
        // FileProvider URI.
        assertEquals(Image(photoUri(), ImageSavedState(1.5f, 1.5f, 10f, -5f)), journals.first().images.single())
        // The photo is taken out of the zip and written to the image directory.
        assertArrayEquals(photo, File(context.imageDirectory, "photo1.jpg").readBytes())
        val book = runBlocking { koin.get<BookRepository>().getAll() }.single()
        // The backup's author list is joined back with ", " into one string.
        assertEquals(listOf("Book A", "Kim, Lee", "https://example.com/cover.jpg"), listOf(book.title, book.author, book.imageUrl))
        val movie = runBlocking { koin.get<MovieRepository>().getAll() }.single()
        assertEquals(listOf("Movie A", "2020", "Act1, Act2", "Friend", "5"),
            listOf(movie.title, movie.release, movie.actors, movie.people, movie.rate.toString()))
    }

    @Test
    fun restoreWithNoBackupShowsNoDataToRestore() {
        val fragment = openScreen()
        signIn(fragment)

        // Signed in, but the app data folder is empty, so the restore finds no backup file.
        confirm(fragment, R.id.restore_button, R.id.restore_button)
        waitUntil(60_000) { ShadowToast.getTextOfLatestToast() == context.getString(R.string.noDataToRestore) }

        // The loading overlay is hidden again after the empty lookup.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.loading_layout).visibility)
        // Nothing was written to the local store.
        assertTrue(runBlocking { koin.get<JournalRepository>().getAll() }.isEmpty())
    }

    @Test
    fun secondBackupReplacesTheFirst() {
        storeSample()
        val fragment = openScreen()
        signIn(fragment)
        backUp(fragment)
        val first = driveFiles().single()
        // This journal is added after the first screen has read the local data.
        runBlocking { koin.get<JournalRepository>().add(Journal(0, Emotion.SAD, emptyList(), "4:3", "third", LocalDate.of(2024, 3, 5), 3L)) }

        // The screen backs up what it read when it opened.
        val again = openScreen()
        // Passing the first modifiedTime makes backUp wait until the file is rewritten. The
        // single-file check alone would already be true.
        backUp(again, previous = first["modifiedTime"] as String)

        val second = driveFiles().single()
        // The same id means the existing file was updated, not deleted and created again.
        assertEquals(first["id"], second["id"])
        val json = Gson().fromJson(String(unzip(download(second["id"] as String)).getValue("haema_backup.json")), RemoteData::class.java)
        // Three journals: the two from storeSample and the one added above.
        assertEquals(3, json.journals.size)
    }

    @Test
    fun legacyDatabaseBackupIsRestoredKeepingOneCopyOfAMovieAlreadyStored() {
        // A movie stored before the restore; its date equals the date of the legacy movie rows
        // below.
        val movie = Movie(0, "", "Movie A", "2020", "Dir", "Act", LocalDate.of(2024, 3, 4), "", "", 5, "")
        runBlocking { koin.get<MovieRepository>().add(movie) }
        // A database in the legacy layout: no id columns, dates as epoch days, and images as JSON
        // text.
        val db = File(context.cacheDir, "haema.db")
        SQLiteDatabase.openOrCreateDatabase(db, null).use {
            it.execSQL("CREATE TABLE journal (emotion INTEGER, date INTEGER, images TEXT, image_ratio TEXT, content TEXT, created_at INTEGER)")
            it.execSQL("CREATE TABLE movie (poster_url TEXT, title TEXT, release TEXT, directors TEXT, actors TEXT, date INTEGER, place TEXT, people TEXT, rate INTEGER, review TEXT)")
            it.execSQL("CREATE TABLE book (title TEXT, author TEXT, publisher TEXT, image_url TEXT, rating INTEGER, review TEXT, date INTEGER, created_at INTEGER)")
            // Legacy image JSON keeps uriString plus a scale and a translation for each axis.
            val images = "[{\"uriString\":\"${photoUri()}\",\"scaleX\":2.0,\"scaleY\":2.0,\"translationX\":0.0,\"translationY\":0.0}]"
            // The emotion is stored as the integer 2 and image_ratio is left NULL; the assertions
            // below expect HAPPY and "4:3".
            it.execSQL("INSERT INTO journal VALUES (?, ?, ?, NULL, ?, ?)", arrayOf(2, LocalDate.of(2019, 5, 1).toEpochDay(), images, "old", 7))
            // "Movie A" matches the stored movie in every column but the rate; "Movie B" is new.
            for (title in listOf("Movie A", "Movie B")) {
                it.execSQL("INSERT INTO movie VALUES ('', ?, '2020', 'Dir', 'Act', ?, '', '', 4, '')", arrayOf(title, movie.date.toEpochDay()))
            }
            it.execSQL("INSERT INTO book VALUES ('Book B', 'Park', '', '', 3, '', ?, 8)", arrayOf(LocalDate.of(2019, 5, 2).toEpochDay()))
        }
        // Uploaded as a legacy backup looks on Drive: the database file named haema.db next to the
        // photo.
        upload(zipOf(mapOf("haema.db" to db.readBytes(), "photo1.jpg" to photo)))

        val fragment = openScreen()
        signIn(fragment)
        confirm(fragment, R.id.restore_button, R.id.restore_button)
        waitUntil(60_000) { runBlocking { koin.get<JournalRepository>().getAll() }.isNotEmpty() && backupFilesGone() }

        val journal = runBlocking { koin.get<JournalRepository>().getAll() }.single()
        // The NULL image_ratio comes back as "4:3".
        assertEquals(listOf(Emotion.HAPPY, "4:3", "old"), listOf(journal.emotion, journal.imageRatio, journal.content))
        // The legacy per-axis values come through unchanged, as scale 2 on both axes and zero
        // translations.
        assertEquals(Image(photoUri(), ImageSavedState(2f, 2f, 0f, 0f)), journal.images.single())
        assertArrayEquals(photo, File(context.imageDirectory, "photo1.jpg").readBytes())
        // After sorting, "Movie A" appears once, although it was both in the store and in the
        // backup.
        assertEquals(listOf("Movie A", "Movie B"), runBlocking { koin.get<MovieRepository>().getAll() }.map { it.title }.sorted())
        assertEquals("Book B", runBlocking { koin.get<BookRepository>().getAll() }.single().title)
    }

    private fun storeSample() {
        // The file is written before the journal that points at it through photoUri.
        File(context.imageDirectory, "photo1.jpg").writeBytes(photo)
        runBlocking {
            koin.get<JournalRepository>().add(
                Journal(0, Emotion.JOY, listOf(Image(photoUri(), ImageSavedState(1.5f, 1.5f, 10f, -5f))), "4:3", "first", LocalDate.of(2024, 3, 1), 1L)
            )
            koin.get<JournalRepository>().add(Journal(0, Emotion.CALM, emptyList(), "4:3", "second", LocalDate.of(2024, 3, 2), 2L))
            koin.get<BookRepository>().add(
                Book(0, "Book A", "Kim, Lee", "Pub", "https://example.com/cover.jpg", 4, "good", LocalDate.of(2024, 3, 3), 3L)
            )
            koin.get<MovieRepository>().add(
                Movie(0, "https://example.com/poster.jpg", "Movie A", "2020", "Dir", "Act1, Act2", LocalDate.of(2024, 3, 4), "Seoul", "Friend", 5, "fun")
            )
        }
    }

    private fun clearStore() = runBlocking {
        // Journals are deleted one id at a time; books and movies are cleared with deleteAll.
        koin.get<JournalRepository>().getAll().forEach { koin.get<JournalRepository>().deleteById(it.id) }
        koin.get<BookRepository>().deleteAll()
        koin.get<MovieRepository>().deleteAll()
        // The !! fails the test if the image directory cannot be listed.
        context.imageDirectory.listFiles()!!.forEach { it.delete() }
    }

    /**
     * Uses the package name plus ".fileprovider" as the authority, the same authority whose cached
     * folders are cleared in setUp.
     */
    private fun photoUri(): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(context.imageDirectory, "photo1.jpg"))

    /** Starts the app, taps the calendar's settings gear, then the backup and restore row. */
    private fun openScreen(): BackupRestoreFragment {
        // setup() brings the activity to resumed. The main looper is idled after each click so
        // posted work and fragment transactions run.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.calendar_setting).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // SettingsActivity is built from the intent MainActivity started, so it gets whatever
        // extras the gear put on it.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.setting_backup_restore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The backup fragment is the one shown in setting_root_layout after the row is tapped.
        return settings.supportFragmentManager.findFragmentById(R.id.setting_root_layout) as BackupRestoreFragment
    }

    /** Taps "sign in with Google" and answers the account picker with an account. */
    private fun signIn(fragment: BackupRestoreFragment) {
        fragment.requireView().findViewById<View>(R.id.sign_in_with_google_button).performClick()
        val activity = shadowOf(fragment.requireActivity())
        // The sign-in starts an activity for result. The test takes that request and answers it
        // with RESULT_OK and an account name, the way AccountManager's chooser would.
        val picker = activity.nextStartedActivityForResult
        activity.receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "haema.user@example.com"))
        // Sign-in counts as finished once the backup button is shown.
        waitUntil(60_000) { fragment.requireView().findViewById<View>(R.id.backup_button).visibility == View.VISIBLE }
    }

    private fun backUp(fragment: BackupRestoreFragment, previous: String? = null) {
        // ViewModelProvider returns the instance already stored for the fragment, so this is the
        // view model the screen uses.
        val viewModel = ViewModelProvider(fragment)[BackupViewModel::class.java]
        waitUntil(60_000) {
            // The value is compared with false rather than negated, because null means the local
            // data has not been read yet.
            viewModel.isLocalDataEmpty.value == false &&
                fragment.requireView().findViewById<View>(R.id.backup_button).visibility == View.VISIBLE
        }
        // The backup dialog has its own OK button, backup_ok_button.
        confirm(fragment, R.id.backup_button, R.id.backup_ok_button)
        waitUntil(60_000) {
            // singleOrNull gives null when there are no files or several. On a first backup
            // previous is null, so any modifiedTime ends the wait.
            driveFiles().singleOrNull()?.get("modifiedTime").let { it != null && it != previous } &&
                fragment.requireView().findViewById<View>(R.id.loading_layout).visibility == View.GONE
        }
    }

    /** Taps a button of the screen, then the OK button of the confirmation it opens. */
    private fun confirm(fragment: BackupRestoreFragment, button: Int, ok: Int) {
        fragment.requireView().findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the dialog has not opened or if another child fragment is present.
        fragment.childFragmentManager.fragments.single().requireView().findViewById<View>(ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun backupFilesGone() = context.backUpDirectory.listFiles()!!.isEmpty()


    private fun driveFiles(): List<Map<String, Any>> {
        // Lists only the appDataFolder space, where the backups are kept.
        val body = String(get("/drive/v3/files?spaces=appDataFolder"))
        // Gson reads the body as a raw Map, so the cast is unchecked. Each file comes back as a
        // map of its JSON fields, such as id, name and modifiedTime.
        @Suppress("UNCHECKED_CAST")
        return Gson().fromJson(body, Map::class.java)["files"] as List<Map<String, Any>>
    }

    /**
     * With alt=media the request returns the file's content instead of its metadata.
     */
    private fun download(id: String) = get("/drive/v3/files/$id?alt=media")

    private fun get(path: String): ByteArray {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        // Every request carries the same fixed bearer token.
        connection.setRequestProperty("Authorization", "Bearer test")
        // getInputStream throws IOException on an HTTP error status, so a missing file fails the
        // test here.
        return connection.inputStream.use { it.readBytes() }
    }

    /** Puts a file into the app data folder as the Drive client would: a resumable upload. */
    private fun upload(bytes: ByteArray) {
        // The POST sends only the metadata, which names the file and puts it in appDataFolder.
        val start = URL("$baseUrl/upload/drive/v3/files?uploadType=resumable").openConnection() as HttpURLConnection
        start.requestMethod = "POST"
        start.doOutput = true
        start.setRequestProperty("Authorization", "Bearer test")
        start.outputStream.use { it.write("{\"name\":\"haema_backup.zip\",\"parents\":[\"appDataFolder\"]}".toByteArray()) }
        // The upload session's URL comes back in the Location header; the PUT to it sends the
        // content.
        val put = URL(start.getHeaderField("Location")).openConnection() as HttpURLConnection
        put.requestMethod = "PUT"
        put.doOutput = true
        put.setRequestProperty("Authorization", "Bearer test")
        put.outputStream.use { it.write(bytes) }
        // A 200 response means the server finished the upload.
        assertEquals(200, put.responseCode)
    }

    /**
     * use closes the ZipOutputStream and writes the zip's central directory before toByteArray
     * runs outside also.
     */
    private fun zipOf(entries: Map<String, ByteArray>) = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip -> entries.forEach { (name, bytes) -> zip.putNextEntry(ZipEntry(name)); zip.write(bytes) } }
    }.toByteArray()

    /**
     * generateSequence stops at the first null nextEntry, and readBytes reads only to the end of
     * the current entry. If a name repeats, its last content is kept.
     */
    private fun unzip(bytes: ByteArray): Map<String, ByteArray> = ZipInputStream(bytes.inputStream()).use { zip ->
        generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes() }
    }
}
