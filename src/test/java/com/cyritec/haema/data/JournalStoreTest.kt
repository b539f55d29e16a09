/*
 * Checks the journal data layer against a real Room database under Robolectric. Each test opens a
 * new AppDatabase through TestDatabase, wraps its DAO in the local data source and repository, and
 * drives the journal use cases through the run extension, which blocks on the use case and idles
 * the main looper before reading the posted result. Reads go through the use cases' flows or the
 * repository directly, and one month query goes straight to the DAO. tearDown closes and clears
 * the shared instance so the next test starts with no rows.
 */
package com.cyritec.haema.data

import android.net.Uri
import com.cyritec.haema.data.database.AppDatabase
import com.cyritec.haema.data.repository.JournalDataRepository
import com.cyritec.haema.data.source.JournalLocalDataSourceImpl
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.domain.usecase.journal.DeleteJournalUseCase
import com.cyritec.haema.domain.usecase.journal.EditJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalsDatesUseCase
import com.cyritec.haema.domain.usecase.journal.GetJournalsUseCase
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.ImageSavedState
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.result.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class JournalStoreTest {

    private lateinit var db: AppDatabase
    private lateinit var repository: JournalDataRepository

    @Before
    fun setUp() {
        // open resets the process-wide instance first, so each test gets an empty database in the
        // new application's files folder.
        db = TestDatabase.open()
        repository = JournalDataRepository(JournalLocalDataSourceImpl(db.journalDao()))
    }

    @After
    fun tearDown() = TestDatabase.reset()

    /**
     * Every new journal is given id 0, and the tests read the stored row's id back afterwards. The
     * ratio and the trailing 1L stay fixed, so only date, emotion, content and images vary between
     * calls.
     */
    private fun journal(date: LocalDate, emotion: Emotion, content: String, images: List<Image> = listOf()) =
        Journal(0, emotion, images, "4:3", content, date, 1L)

    @Test
    fun journalWithEmotionAndImagesIsStoredListedByMonthAndDated() {
        val images = listOf(
            Image(Uri.parse("file:///images/a.jpg"), ImageSavedState(1.5f, 1.5f, 10f, -4f)),
            Image(Uri.parse("file:///images/b.jpg"), ImageSavedState(1f, 1f, 0f, 0f))
        )
        // The later-dated journal is added first and the earlier one second. The listing below
        // expects that same order, with the later-dated journal at the head.
        AddJournalUseCase(repository).run(journal(LocalDate.of(2026, 12, 3), Emotion.PROUD, "a good day", images))
        AddJournalUseCase(repository).run(journal(LocalDate.of(2026, 11, 30), Emotion.SAD, "rain"))

        // first() takes only the flow's current emission, so the test does not wait for later
        // changes.
        val stored = runBlocking { GetJournalsUseCase(repository).execute(Unit).first() }
        assertEquals(listOf("a good day", "rain"), stored.map { it.content })
        val first = stored.first()
        assertEquals(Emotion.PROUD, first.emotion)
        // Compares the images read back with those given, including saved-state values such as the
        // fractional scale and the negative offset.
        assertEquals(images, first.images)
        assertEquals(first, runBlocking { GetJournalUseCase(repository).execute(first.id).first() })

        val december = runBlocking {
            // The DAO is queried directly with the epoch days of the first and last day of the
            // month. Only the journal on the third falls between them, because the other one is in
            // the month before.
            db.journalDao().getByMonth(LocalDate.of(2026, 12, 1).toEpochDay(), LocalDate.of(2026, 12, 31).toEpochDay())
        }
        assertEquals(listOf(first.id), december.map { it.id })
        // Dates are compared as a set, so the order in which the use case returns them does not
        // matter.
        assertEquals(
            setOf(LocalDate.of(2026, 12, 3), LocalDate.of(2026, 11, 30)),
            (GetJournalsDatesUseCase(repository).run(Unit) as Result.Success).data.toSet()
        )
    }

    @Test
    fun editChangesTheRowAndDeleteEndsItsFlowWithoutNull() {
        AddJournalUseCase(repository).run(journal(LocalDate.of(2026, 12, 1), Emotion.JOY, "first"))
        // single() fails unless exactly one journal is stored, which also fixes the row that the
        // edit targets.
        val stored = runBlocking { repository.getAll().single() }

        // copy keeps the stored id, so the edit replaces that row. The single() that follows
        // proves that no second row appeared.
        EditJournalUseCase(repository).run(stored.copy(emotion = Emotion.CALM, content = "edited"))
        val edited = runBlocking { repository.getAll().single() }
        assertEquals(Emotion.CALM to "edited", edited.emotion to edited.content)

        assertEquals(Result.Success(Unit), DeleteJournalUseCase(repository).run(stored.id))
        assertEquals(listOf<Journal>(), runBlocking { repository.getAll() })
        // After the delete, the row's flow must not emit at all. first() would wait forever, so
        // withTimeoutOrNull gives up after 500 ms and returns null, which differs from a null
        // journal being emitted.
        assertNull(runBlocking { withTimeoutOrNull(500) { repository.getAsFlow(stored.id).first() } })
    }
}
