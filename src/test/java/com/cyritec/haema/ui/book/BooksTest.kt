/*
 * Drives the book screens end to end under Robolectric against a local StubServer that answers for
 * both book search APIs. Each test starts a stub and points the Koin properties for the two APIs
 * at it, then works the real activities. Search results feed AddBookActivity, saved books appear
 * in the BooksFragment list reached from the calendar menu, and the details screen leads to share,
 * edit and delete. Robolectric records started intents without running them, so each step reads
 * the next started intent and builds that activity itself. Asynchronous work is awaited with
 * waitUntil or by idling the main looper for a set time, and results are checked both on screen
 * and in the BookRepository resolved from Koin.
 */
package com.cyritec.haema.ui.book

import StubServer
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.domain.repository.BookRepository
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.ui.book.add.AddBookActivity
import com.cyritec.haema.ui.book.add.SearchBookActivity
import com.cyritec.haema.ui.book.details.BookDetailsActivity
import com.cyritec.haema.ui.book.edit.EditBookActivity
import com.cyritec.haema.ui.book.list.BooksFragment
import com.cyritec.haema.ui.common.imagepicker.SingleImagePickerFragment
import com.cyritec.haema.ui.main.openFromCalendarMenu
import com.cyritec.haema.util.extensions.imageDirectory
import com.cyritec.haema.waitUntil
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate

@RunWith(RobolectricTestRunner::class)
class BooksTest {

    private lateinit var stub: StubServer
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Points the app's book APIs at the stub server, which answers both; the one the locale must
     * not use points at a closed port, so a search through it fails.
     */
    private fun pointApisAtStub(kakao: Boolean = true, google: Boolean = true) {
        val url = stub.baseUrl() + "/"
        // A search sent to this address cannot connect, which lets a test show that the other API
        // was the one used for the locale.
        val closed = "http://127.0.0.1:9/"
        GlobalContext.get().setProperty("kakao_url", if (kakao) url else closed)
        GlobalContext.get().setProperty("google_url", if (google) url else closed)
    }

    @Before
    fun setUp() {
        // The first start passes port 0. The error test reads the port back with port() so it can
        // restart the stub on the same one.
        stub = StubServer.start(0, StubServer.defaultDataDir())
    }

    @After
    fun tearDown() = stub.stop()


    /**
     * Advances the main looper's clock by the given time, running tasks posted with delays up to
     * that point.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Builds whatever activity class the intent names and takes it through setup(), because the
     * activity that started the intent never launched it.
     */
    private fun <A : Activity> launch(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /**
     * Pops the oldest intent this activity started. Each call consumes one, so two calls return
     * different intents.
     */
    private fun Activity.nextStarted(): Intent = shadowOf(this).nextStartedActivity

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Covers only the children the RecyclerView has laid out, not every adapter item.
     */
    private fun RecyclerView.items() = (0 until childCount).map(::getChildAt)

    /**
     * Runs a query in a new search screen and waits until a result row, the error layout or the
     * empty layout is visible, so the caller can assert on whichever outcome the stub produced.
     */
    private fun search(query: String): SearchBookActivity {
        val search = Robolectric.buildActivity(SearchBookActivity::class.java).setup().get()
        search.type(R.id.search_book_query_edit_text, query)
        search.click(R.id.search_book_do_search_image_view)
        val list = search.findViewById<RecyclerView>(R.id.search_book_recycler_view)
        waitUntil {
            list.childCount > 0 || listOf(R.id.search_book_error_layout, R.id.search_book_empty_layout)
                .any { search.findViewById<View>(it).isShown }
        }
        return search
    }

    private fun SearchBookActivity.titles() = findViewById<RecyclerView>(R.id.search_book_recycler_view).items()
        .map { it.findViewById<TextView>(R.id.item_search_book_title_text_view).text.toString() }

    /** Opens the books list from the app's start, through the calendar's menu as a user sees it. */
    private fun booksList(): RecyclerView {
        // The list is looked up only after the main container holds a BooksFragment, since the
        // recycler_view id is inside that fragment.
        val main = openFromCalendarMenu(R.id.calendar_navigate_book)
        waitUntil { main.supportFragmentManager.findFragmentById(R.id.main_fragment_container) is BooksFragment }
        return main.findViewById(R.id.recycler_view)
    }

    /**
     * Reads through the repository Koin resolves, so the test sees what the screens saved.
     */
    private fun storedBooks(): List<Book> = runBlocking { GlobalContext.get().get<BookRepository>().getAll() }

    /** Adds the first result of a search with the given rating (null: stars untouched), date (day of this month) and review. */
    private fun addFromSearch(query: String, rating: Int?, day: Int, review: String, cover: Uri? = null): AddBookActivity {
        val search = search(query)
        // The first laid-out result row is tapped, and the AddBookActivity it started is built
        // from the recorded intent.
        search.findViewById<RecyclerView>(R.id.search_book_recycler_view).items().first().performClick()
        val add = launch<AddBookActivity>(search.nextStarted())
        // A filled title field shows that the chosen search result has been loaded into the form.
        waitUntil { add.text(R.id.add_book_info_title_edit_text).isNotEmpty() }
        cover?.let { uri ->
            // The search's web cover is removed first; a tap on the empty cover opens the picker,
            // whose answer sets the cover and closes it.
            add.click(R.id.add_book_info_image_view)
            add.click(R.id.add_book_delete_image)
            idleFor(100)
            // Image read permission is granted only here, just before the empty cover is tapped to
            // open the picker.
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            add.click(R.id.add_book_info_image_view)
            idleFor(100)
            val fragments = add.supportFragmentManager
            assertTrue(fragments.findFragmentById(R.id.add_book_root_layout) is SingleImagePickerFragment)
            // The picker's answer is posted directly as a fragment result under the "image" key,
            // carrying the given Uri. The assertion after it expects the picker to have closed
            // itself.
            fragments.setFragmentResult("image", bundleOf("image" to uri))
            idleFor(100)
            assertNull(fragments.findFragmentById(R.id.add_book_root_layout))
        }
        // This tap always moves the form to the rating page. With a null rating the bar keeps its
        // default, which detailsShowTheBookAndAnEditIsStored expects to be 3.
        add.click(R.id.add_book_info_select_rating)
        rating?.let { add.findViewById<RatingBar>(R.id.add_book_info_rating_bar).rating = it.toFloat() }
        add.click(R.id.add_book_next_page)
        // The lookup is typed View? because the review page may not be inflated yet. The wait ends
        // once its date field is shown.
        waitUntil { add.findViewById<View?>(R.id.add_book_review_date_text_view)?.isShown == true }

        add.click(R.id.add_book_review_date_text_view)
        idleFor(300)
        val dayPicker = add.findViewById<NumberPicker>(R.id.category_date_picker_date_picker)
        // Setting the value would not notify the listener, so the listener is called with the old
        // and new day. The chosen date then becomes that day of the current month, which the tests
        // compare with LocalDate.now().withDayOfMonth(day).
        shadowOf(dayPicker).onValueChangeListener.onValueChange(dayPicker, dayPicker.value, day)
        add.click(R.id.category_date_picker_select)
        add.type(R.id.add_book_review_edit_text, review)
        idleFor(100)
        add.click(R.id.add_book_done)
        // A finishing activity marks the save as done, and storedBooks() reads the result after
        // that.
        waitUntil { add.isFinishing }
        return add
    }

    @Test
    @Config(qualifiers = "ko")
    fun aKoreanTitleQueryAsksKakao() {
        pointApisAtStub(google = false)
        assertEquals(listOf("소년이 온다"), search("소년").titles())
    }

    @Test
    fun anEnglishTitleQueryAsksGoogleBooks() {
        // The Kakao URL points at the closed port, so the English query succeeds only if it is
        // sent to Google Books.
        pointApisAtStub(kakao = false)
        assertEquals(listOf("Clean Code"), search("clean").titles())
    }

    @Test
    fun anEmptySearchOffersToAddDirectlyAndAFailedOneToRetry() {
        pointApisAtStub()
        // The stub is expected to return no items for this query, which brings up the empty layout
        // with its direct-add button.
        val empty = search("no such book")
        assertTrue(empty.findViewById<View>(R.id.search_book_empty_layout).isShown)
        empty.click(R.id.search_book_empty_direct_add)
        assertEquals(AddBookActivity::class.java.name, empty.nextStarted().component!!.className)

        // The port is kept before stopping, so the restarted stub listens where the app already
        // points. Until the restart, the search cannot connect and shows the error layout.
        val port = stub.port()
        stub.stop()
        val failed = search("clean")
        assertTrue(failed.findViewById<View>(R.id.search_book_error_layout).isShown)
        stub = StubServer.start(port, StubServer.defaultDataDir())
        failed.click(R.id.search_book_retry)
        // Retry runs the query again, and the wait covers the new round trip to the restarted
        // stub.
        waitUntil { failed.titles().isNotEmpty() }
        assertEquals(listOf("Clean Code"), failed.titles())
    }

    @Test
    fun aResultAddedWithRatingDateAndReviewIsInTheList() {
        pointApisAtStub()
        addFromSearch("Clean Code", rating = 5, day = 3, review = "Short functions")

        val book = storedBooks().single()
        assertEquals(
            listOf("Clean Code", "Robert C. Martin", "Prentice Hall", "Short functions"),
            listOf(book.title, book.author, book.publisher, book.review)
        )
        // Day 3 was picked in the current month's date picker, so the stored date is day 3 of
        // today's month.
        assertEquals(5 to LocalDate.now().withDayOfMonth(3), book.rating to book.date)

        val list = booksList()
        waitUntil { list.childCount == 1 }
        val item = list.getChildAt(0)
        assertEquals("Clean Code", item.findViewById<TextView>(R.id.title_text_view).text.toString())
        assertEquals(5f, item.findViewById<RatingBar>(R.id.rating_bar).rating)
    }

    @Test
    fun detailsShowTheBookAndAnEditIsStored() {
        pointApisAtStub()
        addFromSearch("Kotlin", rating = null, day = 1, review = "Good")
        val list = booksList()
        waitUntil { list.childCount == 1 }
        // The rating was null in addFromSearch, so the stars were left at their default and the
        // list shows 3.
        assertEquals(3f, list.getChildAt(0).findViewById<RatingBar>(R.id.rating_bar).rating)
        list.getChildAt(0).performClick()
        val details = launch<BookDetailsActivity>((list.context as Activity).nextStarted())
        waitUntil { details.text(R.id.book_detail_title_text_view).isNotEmpty() }
        assertEquals(
            listOf("Kotlin in Action", "Dmitry Jemerov, Svetlana Isakova", "Manning", "Good"),
            listOf(
                R.id.book_detail_title_text_view, R.id.book_detail_author_text_view,
                R.id.book_detail_publisher_text_view, R.id.book_detail_review_text_view
            ).map { details.text(it) }
        )
        assertEquals(3f, details.findViewById<RatingBar>(R.id.book_detail_rating_bar).rating)

        // Share renders the contents to a JPEG and offers it through the chooser.
        details.click(R.id.book_detail_share)
        var shared: Intent? = null
        // Sharing completes asynchronously. The loop polls the started intents until one appears
        // and keeps it in shared.
        waitUntil { shared = shadowOf(details).nextStartedActivity; shared != null }
        assertEquals(Intent.ACTION_CHOOSER, shared!!.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent carries the image Uri
        // in EXTRA_STREAM. The Uri's last path segment names the file under the share folder in
        // the cache.
        val stream = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertTrue(File(app.cacheDir, "share/" + stream.lastPathSegment).length() > 0)

        // The ellipsis opens the menu that holds the edit and delete items.
        details.click(R.id.book_detail_ellipsis)
        details.click(R.id.book_detail_edit)
        val edit = launch<EditBookActivity>(details.nextStarted())
        waitUntil { edit.text(R.id.edit_book_info_title_edit_text).isNotEmpty() }
        edit.type(R.id.edit_book_info_title_edit_text, "Kotlin in Action, 2nd")
        edit.findViewById<RatingBar>(R.id.edit_book_info_rating_bar).rating = 2f
        edit.click(R.id.edit_book_next_page)
        waitUntil { edit.findViewById<View?>(R.id.edit_book_review_edit_text)?.isShown == true }
        edit.type(R.id.edit_book_review_edit_text, "Better the second time")
        idleFor(300)
        edit.click(R.id.edit_book_done)
        waitUntil { edit.isFinishing }

        val book = storedBooks().single()
        assertEquals(
            listOf("Kotlin in Action, 2nd", "Manning", "Better the second time"),
            listOf(book.title, book.publisher, book.review)
        )
        // The edit left the date alone, so it stays on day 1 of the current month while the rating
        // changes to 2.
        assertEquals(2 to LocalDate.now().withDayOfMonth(1), book.rating to book.date)
        // The details activity was never finished, and its review text must update to the edited
        // value.
        waitUntil { details.text(R.id.book_detail_review_text_view) == "Better the second time" }
    }

    @Test
    fun deleteRemovesTheBookAndItsCover() {
        pointApisAtStub()
        // Writes a 4 by 4 JPEG into the cache folder for the picker result to point at.
        val picked = File(app.cacheDir, "picked.jpg").apply {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, outputStream())
        }
        addFromSearch("Clean Code", rating = 3, day = 2, review = "", cover = Uri.fromFile(picked))
        val book = storedBooks().single()
        // Saving copies the picked cover into imageDirectory. The copy is found by the last path
        // segment of the stored imageUrl.
        val cover = File(app.imageDirectory, Uri.parse(book.imageUrl).lastPathSegment!!)
        assertTrue(cover.exists())

        // The details screen is opened directly by id through the book_id extra, not from the
        // list.
        val details = launch<BookDetailsActivity>(
            Intent(app, BookDetailsActivity::class.java).putExtra("book_id", book.id)
        )
        waitUntil { details.text(R.id.book_detail_title_text_view).isNotEmpty() }
        details.click(R.id.book_detail_ellipsis)
        details.click(R.id.book_detail_delete)
        idleFor(100)
        // The confirm button belongs to the dialog that the delete item opened.
        details.click(R.id.delete_book_delete_button)
        waitUntil { details.isFinishing }

        assertEquals(listOf<Book>(), storedBooks())
        // Deleting the book must also remove its copied cover file.
        assertFalse(cover.exists())
    }

    @Test
    fun aBlankTitleIsRefused() {
        pointApisAtStub()
        // Opened without a search result, so the title field starts empty.
        val add = launch<AddBookActivity>(Intent(app, AddBookActivity::class.java))
        add.click(R.id.add_book_info_select_rating)
        idleFor(100)
        // Moving on with an empty title shows the enterBookTitle toast and leaves the page
        // navigator hidden.
        assertEquals(app.getString(R.string.enterBookTitle), ShadowToast.getTextOfLatestToast())
        assertFalse(add.findViewById<View>(R.id.add_book_page_navigator).isShown)

        // A title of only spaces is also refused: the form does not advance and nothing is stored.
        add.type(R.id.add_book_info_title_edit_text, "  ")
        add.click(R.id.add_book_info_select_rating)
        idleFor(100)
        assertFalse(add.findViewById<View>(R.id.add_book_page_navigator).isShown)
        assertEquals(listOf<Book>(), storedBooks())
    }
}
