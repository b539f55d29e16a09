/*
 * Robolectric tests of the movie screens: search, add, the list reached from the calendar menu,
 * details, edit, delete, share, and the Korean API warning. Each test starts a local StubServer
 * and points the Koin property tmdb_url at it, so search and credit lookups go to that server;
 * tearDown stops it. Activities are built from the intents that earlier screens record. waitFor
 * and waitUntil wrap every check that depends on work finishing after a click. Movies for the
 * details tests are stored through the repository and read back, so the assigned id is known.
 */
package com.cyritec.haema.ui.movie

import StubServer
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.R
import com.cyritec.haema.domain.repository.MovieRepository
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.model.movie.MovieSearchResult
import com.cyritec.haema.ui.book.list.BooksFragment
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.ui.main.openFromCalendarMenu
import com.cyritec.haema.ui.movie.add.AddMovieActivity
import com.cyritec.haema.ui.movie.details.MovieDetailsActivity
import com.cyritec.haema.ui.movie.edit.EditMovieActivity
import com.cyritec.haema.ui.movie.list.MovieFragment
import com.cyritec.haema.ui.movie.search.MovieApiWarningFragment
import com.cyritec.haema.ui.movie.search.SearchMovieActivity
import com.cyritec.haema.util.extensions.getDateTimeFormatter
import com.cyritec.haema.util.result.successOrNull
import com.cyritec.haema.waitUntil
import com.cyritec.haema.waitFor
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class MovieScreensTest {

    private lateinit var server: StubServer
    private val repository get() = GlobalContext.get().get<MovieRepository>()
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StubServer.start(0, StubServer.defaultDataDir())
        // Set in setUp, before any activity in the test is built.
        GlobalContext.get().setProperty("tmdb_url", server.baseUrl() + "/")
    }

    @After
    fun tearDown() = server.stop()


    /**
     * Waits for the row at position to have a view holder before tapping it, since the grid fills
     * only after the search result arrives.
     */
    private fun RecyclerView.clickItem(position: Int) =
        waitFor { findViewHolderForAdapterPosition(position) }.itemView.performClick()

    /**
     * Builds the search screen, types the query, taps the search icon, and waits until the view
     * model's result holds a success. Passing an intent lets the built screen be the one another
     * screen started.
     */
    private fun search(query: String, intent: Intent = Intent(context, SearchMovieActivity::class.java)): SearchMovieActivity {
        val activity = Robolectric.buildActivity(SearchMovieActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.movie_query_edit_text).setText(query)
        activity.findViewById<View>(R.id.movie_search_icon).performClick()
        waitFor { activity.viewModel.searchMovieResult.value?.successOrNull() }
        return activity
    }

    /** Opens the movie list from the app's start, through the calendar's menu as a user sees it. */
    private fun movieList(): MainActivity {
        val main = openFromCalendarMenu(R.id.calendar_navigate_movie)
        waitFor { main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as? MovieFragment }
        return main
    }

    /**
     * Adds a fully filled movie with id 0 and reads it back, so the returned copy carries the id
     * the repository assigned. single() fails unless it is the only stored movie.
     */
    private fun storedMovie(): Movie {
        val movie = Movie(0, "https://image.tmdb.org/t/p/original/interstellar.jpg", "Interstellar", "2014",
            "Christopher Nolan", "Matthew McConaughey", LocalDate.of(2026, 12, 1), "CGV", "Mina", 4, "Long.")
        runBlocking { repository.add(movie) }
        return runBlocking { repository.getAll() }.single()
    }

    private fun details(id: Long): MovieDetailsActivity {
        val details = Robolectric.buildActivity(MovieDetailsActivity::class.java,
            Intent(context, MovieDetailsActivity::class.java).putExtra("movie_id", id)).setup().get()
        // A non-empty title shows that the movie has been loaded into the screen.
        waitFor { text(details, R.id.movie_detail_title_text_view).takeIf { it.isNotEmpty() } }
        return details
    }

    private fun text(activity: AppCompatActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theEmptyListsPlusOpensASearchListingTheMatchesMostPopularFirstAndItsDropdownTheBooks() {
        val main = movieList()
        waitUntil { main.findViewById<View>(R.id.movie_empty_layout).isShown }
        main.findViewById<View>(R.id.movie_add).performClick()
        // The plus tap's intent is kept while the screen first switches to books through the
        // dropdown; the search screen is built from that kept intent afterwards.
        val searchIntent = shadowOf(main).nextStartedActivity
        main.findViewById<View>(R.id.movie_navigation_layout).performClick()
        main.findViewById<View>(R.id.movie_navigate_book).performClick()
        waitFor { main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as? BooksFragment }

        val activity = search("in", searchIntent)

        val grid = activity.findViewById<RecyclerView>(R.id.movie_search_recycler_view)
        val titles = (0 until grid.adapter!!.itemCount).map {
            waitFor { grid.findViewHolderForAdapterPosition(it) }
                .itemView.findViewById<TextView>(R.id.search_movie_item_title).text.toString()
        }
        // The matches for in are expected in exactly this order.
        assertEquals(listOf("Interstellar", "Inception", "The Lord of the Rings: The Fellowship of the Ring",
            "The Lord of the Rings: The Return of the King"), titles)
    }

    @Test
    fun eachTappedResultOpensTheAddScreenWithItsDirectorsAndFirstFourActors() {
        val activity = search("in")
        val grid = activity.findViewById<RecyclerView>(R.id.movie_search_recycler_view)

        grid.clickItem(0)
        val first = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(AddMovieActivity::class.java.name, first.component!!.className)
        val interstellar = first.getParcelableExtra<MovieSearchResult>("movie")!!
        assertEquals("Christopher Nolan", interstellar.director)
        // Tapping a result looks up its credits before the add screen starts, so the extra carries
        // the director and four actors joined by comma and space.
        assertEquals("Matthew McConaughey, Anne Hathaway, Jessica Chastain, Mackenzie Foy", interstellar.actors)

        // Back on the search screen, another result is looked up as well.
        grid.clickItem(1)
        val inception = waitFor { shadowOf(activity).nextStartedActivity }.getParcelableExtra<MovieSearchResult>("movie")!!
        assertEquals("Inception" to "Leonardo DiCaprio, Joseph Gordon-Levitt, Elliot Page, Tom Hardy",
            inception.title to inception.actors)
    }

    @Test
    fun withoutCreditsTheAddScreenOpensWithThePlainResult() {
        val activity = search("lord")
        // Stopping the server after the search makes the credit lookup fail, yet the add screen
        // still starts with the result and no director.
        server.stop()

        activity.findViewById<RecyclerView>(R.id.movie_search_recycler_view).clickItem(0)
        val movie = waitFor { shadowOf(activity).nextStartedActivity }.getParcelableExtra<MovieSearchResult>("movie")!!
        assertEquals("The Lord of the Rings: The Fellowship of the Ring", movie.title)
        assertNull(movie.director)
    }

    @Test
    @Config(qualifiers = "ko")
    fun inKoreanTheApiWarningShowsOnce() {
        val first = Robolectric.buildActivity(SearchMovieActivity::class.java).setup().get()
        val warning = waitFor { first.supportFragmentManager.findFragmentById(R.id.root_layout) as? MovieApiWarningFragment }
        val message = warning.requireView().findViewById<TextView>(R.id.message_text_view).text as Spanned
        assertEquals("감독, 배우 정보가 영어로",
            message.getSpans(0, message.length, StyleSpan::class.java).single().let {
                message.substring(message.getSpanStart(it), message.getSpanEnd(it))
            })

        warning.requireView().findViewById<View>(R.id.ok_button).performClick()
        waitUntil { first.supportFragmentManager.findFragmentById(R.id.root_layout) == null }

        // A second search screen built after the warning was confirmed must not show it. The test
        // waits for the view model's decision and runs the looper before checking that the
        // container is empty.
        val second = Robolectric.buildActivity(SearchMovieActivity::class.java).setup().get()
        waitFor { second.viewModel.shouldShowMovieApiWarning.value?.successOrNull() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(second.supportFragmentManager.findFragmentById(R.id.root_layout))
    }

    @Test
    fun anAddedMovieIsListedShownAndShared() {
        val result = MovieSearchResult(157336, "Interstellar", "https://image.tmdb.org/t/p/original/interstellar.jpg",
            "2014", "Christopher Nolan", "Matthew McConaughey, Anne Hathaway")
        // The search result is given directly as the movie extra, as a tap on a search result
        // would give it.
        val add = Robolectric.buildActivity(AddMovieActivity::class.java,
            Intent(context, AddMovieActivity::class.java).putExtra("movie", result)).setup().get()
        waitFor { add.findViewById<EditText>(R.id.add_movie_title_edit_text).text.takeIf { it.isNotEmpty() } }
        add.findViewById<RatingBar>(R.id.add_movie_info_rating_bar).rating = 5f
        // The rating is set on the first page; next page moves to where the people, place and
        // review fields are.
        add.findViewById<View>(R.id.add_movie_next_page).performClick()
        waitFor { add.findViewById<EditText>(R.id.add_movie_people_edit_text) }.setText("Mina")
        add.findViewById<EditText>(R.id.add_movie_place_edit_text).setText("CGV")
        add.findViewById<EditText>(R.id.add_movie_review_edit_text).setText("Long, and worth it.")
        add.findViewById<View>(R.id.add_movie_review_date_text_view).performClick()
        val dayPicker = waitFor { add.findViewById<NumberPicker>(R.id.category_date_picker_date_picker) }
        // The day picker's listener is called directly with value 1, so the review date becomes
        // the first of the current month, as the details check expects.
        shadowOf(dayPicker).onValueChangeListener.onValueChange(dayPicker, dayPicker.value, 1)
        add.findViewById<View>(R.id.category_date_picker_select).performClick()
        // Runs pending main-thread work so the picked date is applied before done is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        add.findViewById<View>(R.id.add_movie_done).performClick()
        waitUntil { add.isFinishing }

        val main = movieList()
        val list = main.findViewById<RecyclerView>(R.id.movie_recycler_view)
        waitFor { list.findViewHolderForAdapterPosition(0) }.itemView.run {
            assertEquals("Interstellar", findViewById<TextView>(R.id.movie_item_title).text.toString())
            assertEquals(5f, findViewById<RatingBar>(R.id.movie_item_rating_bar).rating)
        }
        list.clickItem(0)
        val details = Robolectric.buildActivity(MovieDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { text(details, R.id.movie_detail_title_text_view).takeIf { it.isNotEmpty() } }

        // The details fields are compared in order with what was entered. The date goes through
        // the app's own formatter so the expected text matches the locale.
        assertEquals(listOf("Interstellar", "2014", "Christopher Nolan", "Matthew McConaughey, Anne Hathaway",
            context.getDateTimeFormatter().format(LocalDate.now().withDayOfMonth(1)), "CGV", "Mina", "Long, and worth it."),
            listOf(R.id.movie_detail_title_text_view, R.id.movie_detail_release_text_view,
                R.id.movie_detail_director_text_view, R.id.movie_detail_actor_text_view,
                R.id.movie_detail_date_text_view, R.id.movie_detail_place_text_view,
                R.id.movie_detail_people_text_view, R.id.movie_detail_review_text_view).map { text(details, it) })
        assertEquals(5f, details.findViewById<RatingBar>(R.id.movie_detail_rating_bar).rating)

        // Share renders the review part to a JPEG and offers it through the chooser.
        details.findViewById<View>(R.id.movie_detail_more_btn).performClick()
        details.findViewById<View>(R.id.movie_detail_share).performClick()
        val shared = waitFor { shadowOf(details).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        val stream = shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream's last path segment must name a non-empty file in the cache's share folder.
        assertTrue(File(context.cacheDir, "share/" + stream.lastPathSegment).length() > 0)
    }

    @Test
    fun aMovieAddedByHandNeedsATitleForTheSecondPage() {
        val search = Robolectric.buildActivity(SearchMovieActivity::class.java).setup().get()
        search.findViewById<View>(R.id.search_movie_add_manually).performClick()
        val add = Robolectric.buildActivity(AddMovieActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        val pager = add.findViewById<ViewPager2>(R.id.add_movie_view_pager)

        add.findViewById<View>(R.id.add_movie_next_page).performClick()
        // Without a title, the next page tap leaves the pager on page 0.
        assertEquals(0, pager.currentItem)
        waitFor { add.findViewById<EditText>(R.id.add_movie_title_edit_text) }.setText("Paterson")
        // Running the looper lets the title change take effect before the second tap.
        shadowOf(Looper.getMainLooper()).idle()
        add.findViewById<View>(R.id.add_movie_next_page).performClick()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun anEditFromTheDetailsMenuIsStoredAndShown() {
        val stored = storedMovie()
        val details = details(stored.id)
        details.findViewById<View>(R.id.movie_detail_more_btn).performClick()
        details.findViewById<View>(R.id.movie_detail_edit).performClick()
        val edit = Robolectric.buildActivity(EditMovieActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        waitFor { edit.findViewById<EditText>(R.id.edit_movie_title_edit_text).text.takeIf { it.isNotEmpty() } }
        edit.findViewById<EditText>(R.id.edit_movie_title_edit_text).setText("Interstellar (IMAX)")
        edit.findViewById<View>(R.id.edit_movie_next_page).performClick()
        // Waits for the second page's place field to be filled from the stored movie before
        // replacing it.
        waitFor { edit.findViewById<EditText>(R.id.edit_movie_place_edit_text)?.takeIf { it.text.isNotEmpty() } }
            .setText("IMAX")
        shadowOf(Looper.getMainLooper()).idle()
        edit.findViewById<View>(R.id.edit_movie_done).performClick()
        waitUntil { edit.isFinishing }

        // Only title and place change; every other stored field, id included, must match the
        // original.
        assertEquals(stored.copy(title = "Interstellar (IMAX)", place = "IMAX"), runBlocking { repository.getAll() }.single())
        // The details screen, still open behind the editor, must update to the new place.
        waitUntil { text(details, R.id.movie_detail_place_text_view) == "IMAX" }
    }

    @Test
    fun deleteRemovesTheMovie() {
        val details = details(storedMovie().id)

        details.findViewById<View>(R.id.movie_detail_more_btn).performClick()
        details.findViewById<View>(R.id.movie_detail_delete).performClick()
        // The delete button belongs to a confirmation shown after the menu's delete tap, so the
        // test waits for it.
        waitFor { details.findViewById<View>(R.id.delete_movie_delete_button) }.performClick()
        waitUntil { details.isFinishing }

        assertTrue(runBlocking { repository.getAll() }.isEmpty())
    }
}
