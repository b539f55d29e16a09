/*
 * A Robolectric test of journal search inside the main activity. Four journals are stored first.
 * The search screen is reached by sending the navigation fragment result, and the query box,
 * emotion row and result list are driven by clicks and editor actions. results reads the content
 * text of each bound result row, and count reads the result label, so the assertions compare what
 * is shown on screen. The test covers a word search, an emotion filter, opening a result, and a
 * query with no matches.
 */
package com.cyritec.haema.ui.journal.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.data.run
import com.cyritec.haema.domain.repository.JournalRepository
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.ui.journal.details.JournalDetailsActivity
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.ui.main.Navigation
import com.cyritec.haema.ui.journal.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class SearchJournalFragmentTest {


    /**
     * Every result row must be bound. findViewHolderForAdapterPosition returns null for a row that
     * is not laid out, and the !! then fails the test.
     */
    private fun SearchJournalFragment.results(): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.search_journal_recycler_view)
        return (0 until list.adapter!!.itemCount).map { position ->
            list.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById<TextView>(R.id.item_search_journal_content_text_view).text.toString()
        }
    }

    private fun SearchJournalFragment.count() =
        requireView().findViewById<TextView>(R.id.search_journal_result_text_view).text.toString()

    @Test
    fun searchByAWordAndByAnEmotionFindsExactlyTheMatchingJournals() {
        val add = GlobalContext.get().get<AddJournalUseCase>()
        // Each journal's day is one later than the previous, taken from its index, so no two
        // entries share a date.
        listOf(
            Emotion.CALM to "a long walk", Emotion.SAD to "walk the dog", Emotion.CALM to "rain all day", Emotion.JOY to "cake"
        ).forEachIndexed { i, (emotion, content) ->
            add.run(Journal(0, emotion, listOf(), "4:3", content, LocalDate.of(2026, 9, 1 + i), 1L))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.supportFragmentManager.setFragmentResult("navigation", bundleOf("navigation" to Navigation.SEARCH))
        idle()
        val search = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as SearchJournalFragment
        val query = search.requireView().findViewById<EditText>(R.id.search_journal_query_edit_text)

        query.setText("walk")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle { search.results().isNotEmpty() }
        // The word walk appears in two contents, so the result set holds those two and the count
        // label is formatted with 2.
        assertEquals(setOf("a long walk", "walk the dog"), search.results().toSet())
        assertEquals(activity.getString(R.string.searchResult, 2), search.count())

        // Clearing the query brings back the emotion row: HAPPY, PROUD, JOY, CALM, ...
        search.requireView().findViewById<View>(R.id.search_journal_clear_query_image_view).performClick()
        idle()
        val emotions = search.requireView().findViewById<RecyclerView>(R.id.search_journal_emotion_recycler_view)
        // Position 3 of the emotion row is CALM. The result is the two CALM journals, one of which
        // does not contain walk, so the query no longer applies.
        emotions.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertEquals(setOf("a long walk", "rain all day"), search.results().toSet())
        assertEquals(activity.getString(R.string.searchResult, 2), search.count())

        // Tapping a result opens that journal.
        search.requireView().findViewById<RecyclerView>(R.id.search_journal_recycler_view)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(JournalDetailsActivity::class.java.name, started.component?.className)
        val opened = runBlocking { GlobalContext.get().get<JournalRepository>().getAll() }
            .single { it.id == started.getLongExtra("journal_id", 0) }
        // The first shown row and the journal found by the started intent's journal_id must have
        // the same content.
        assertEquals(search.results()[0], opened.content)

        query.setText("snow")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        // A query with no match shows a zero count and the empty layout.
        assertEquals(activity.getString(R.string.searchResult, 0), search.count())
        assertTrue(search.requireView().findViewById<View>(R.id.search_journal_empty_layout).isVisible)
    }
}
