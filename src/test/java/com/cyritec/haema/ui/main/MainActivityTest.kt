/*
 * Robolectric tests of the main screen. Journals are stored through Koin's AddJournalUseCase
 * before launch. The calendar page, journal list page and fragment container are read by walking
 * the whole view tree. Deleting goes through a details activity built from the intent a list row
 * starts, and the main screen's pages are checked again afterwards. Navigation results sent on the
 * fragment manager switch the pager, swap the container's fragment or start settings. Trial and
 * purchase cases set the install time and the static ownedPurchases map on BillingClient, which
 * tearDown empties after every test.
 */
package com.cyritec.haema.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.cyritec.haema.R
import com.cyritec.haema.data.preferences.HaemaDataStore
import com.cyritec.haema.data.run
import com.cyritec.haema.domain.usecase.journal.AddJournalUseCase
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.ui.book.list.BooksFragment
import com.cyritec.haema.ui.journal.details.JournalDetailsActivity
import com.cyritec.haema.ui.journal.search.SearchJournalFragment
import com.cyritec.haema.ui.movie.list.MovieFragment
import com.cyritec.haema.ui.settings.SettingsActivity
import com.cyritec.haema.util.extension.drawableResId
import kotlinx.coroutines.runBlocking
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
import org.threeten.bp.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val koin get() = GlobalContext.get()

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /** Lets the IO work (Room, DataStore) post back and the main looper run it. */
    private fun idle() {
        // Three rounds of running the main looper and pausing 50 ms give background work time to
        // post back. The final run handles whatever the last pause posted.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects every view with the id, starting from the decor view. Ids repeated once per
     * calendar day or list row all appear; findViewById would return only the first.
     */
    private fun <T : View> MainActivity.views(id: Int): List<T> {
        val found = mutableListOf<T>()
        fun walk(view: View) {
            @Suppress("UNCHECKED_CAST")
            if (view.id == id) found.add(view as T)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(window.decorView)
        return found
    }

    @Suppress("UNCHECKED_CAST")
    private fun ownedPurchases(): MutableMap<String, Boolean> =
        BillingClient::class.java.getDeclaredField("ownedPurchases").apply { isAccessible = true }
            .get(null) as MutableMap<String, Boolean>

    @After
    fun tearDown() = ownedPurchases().clear()

    @Test
    fun calendarShowsThisMonthAndTheEmotionOfADayWithAJournal() {
        val today = LocalDate.now()
        koin.get<AddJournalUseCase>().run(Journal(0, Emotion.ANGRY, listOf(), "4:3", "text", today, 1L))

        val activity = launch()

        assertEquals(today.year.toString(), activity.views<TextView>(R.id.calendar_year).single().text)
        assertEquals(
            today.month.getDisplayName(TextStyle.FULL, Locale.getDefault()),
            activity.views<TextView>(R.id.calendar_month).single().text
        )
        // Only visible emotion icons count. Exactly one must be shown, and its drawable must be
        // the stored emotion's.
        val shown = activity.views<ImageView>(R.id.calendar_item_emotion).filter { it.isShown }
        assertEquals(1, shown.size)
        assertEquals(Emotion.ANGRY.drawableResId, shadowOf(shown.single().drawable).createdFromResId)
    }

    @Test
    fun deletingAMonthsOnlyJournalTakesItsEmotionOffTheCalendar() {
        val today = LocalDate.now()
        koin.get<AddJournalUseCase>().run(Journal(0, Emotion.ANGRY, listOf(), "4:3", "gone", today, 1L))
        koin.get<AddJournalUseCase>().run(Journal(0, Emotion.CALM, listOf(), "4:3", "kept", today.minusMonths(2), 1L))
        val activity = launch()
        fun shownEmotions() = activity.views<ImageView>(R.id.calendar_item_emotion).filter { it.isShown }

        (shownEmotions().single().parent as View).performClick()
        idle()
        deleteFromJournalList(activity, "gone")

        // Back on page 0, today's day is still listed but no emotion is shown. The other journal
        // is two months back, so it is not on this month's page.
        activity.findViewById<ViewPager2>(R.id.main_view_pager).currentItem = 0
        idle()
        val days = activity.views<TextView>(R.id.calendar_item_day_text).filter { it.isShown }
        assertTrue(days.any { it.text == today.dayOfMonth.toString() })
        assertTrue(shownEmotions().isEmpty())
    }

    /**
     * Maps each listed row's content text to its row view. associateBy keeps only the last row
     * when contents repeat.
     */
    private fun journalRows(activity: MainActivity) = activity.views<View>(R.id.item_journal_root_layout)
        .associateBy { it.findViewById<TextView>(R.id.item_journal_content_text_view).text.toString() }

    /** Opens the listed journal with the given text and deletes it through its details screen. */
    private fun deleteFromJournalList(activity: MainActivity, content: String) {
        journalRows(activity).getValue(content).performClick()
        val details = Robolectric.buildActivity(JournalDetailsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idle()
        details.findViewById<View>(R.id.journal_detail_ellipsis_icon).performClick()
        details.findViewById<View>(R.id.journal_detail_delete).performClick()
        idle()
        details.supportFragmentManager.findFragmentById(R.id.journal_detail_root_layout)!!
            .requireView().findViewById<View>(R.id.delete_journal_delete_button).performClick()
        idle()
        assertTrue(details.isFinishing)
    }

    @Test
    fun deletingTheLastListedJournalTakesTheDividerOffTheNewLastRow() {
        val today = LocalDate.now()
        koin.get<AddJournalUseCase>().run(Journal(0, Emotion.ANGRY, listOf(), "4:3", "new", today, 1L))
        koin.get<AddJournalUseCase>().run(Journal(0, Emotion.CALM, listOf(), "4:3", "old", today.minusMonths(1), 1L))
        val activity = launch()
        // Page 1 holds the journal list. Before the deletion, the newer row shows its dash divider
        // while another row follows it.
        activity.findViewById<ViewPager2>(R.id.main_view_pager).currentItem = 1
        idle()
        assertTrue(journalRows(activity).getValue("new").findViewById<View>(R.id.item_journal_dash_divider).isShown)

        deleteFromJournalList(activity, "old")

        assertEquals(setOf("new"), journalRows(activity).keys)
        assertFalse(journalRows(activity).getValue("new").findViewById<View>(R.id.item_journal_dash_divider).isShown)
    }

    @Test
    fun navigationResultsSwitchThePageOrOpenTheScreen() {
        val activity = launch()
        val fragments = activity.supportFragmentManager
        fun navigate(destination: Navigation) {
            fragments.setFragmentResult("navigation", bundleOf("navigation" to destination))
            idle()
        }

        navigate(Navigation.JOURNAL)
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.main_view_pager).currentItem)
        navigate(Navigation.BOOK)
        assertTrue(fragments.findFragmentById(R.id.main_fragment_container) is BooksFragment)
        navigate(Navigation.MOVIE)
        assertTrue(fragments.findFragmentById(R.id.main_fragment_container) is MovieFragment)
        navigate(Navigation.SEARCH)
        assertTrue(fragments.findFragmentById(R.id.main_fragment_container) is SearchJournalFragment)
        navigate(Navigation.CALENDAR)
        // CALENDAR leaves the fragment container empty.
        assertNull(fragments.findFragmentById(R.id.main_fragment_container))
        navigate(Navigation.SETTINGS)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    private fun installedDaysAgo(days: Long) {
        val context = RuntimeEnvironment.getApplication()
        // Sets the install time that many days before now, at 86,400,000 ms per day.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime =
            System.currentTimeMillis() - days * 86_400_000L
    }

    @Test
    fun unpaidWithFewTrialDaysLeftShowsTheTrialMessage() {
        installedDaysAgo(20)
        launch()
        // With the install 20 days ago, the expected toast is the trial message formatted with 10
        // days.
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.freeTrialMessage, 10L),
            ShadowToast.getTextOfLatestToast()
        )
    }

    @Test
    fun paidShowsNoTrialMessage() {
        installedDaysAgo(20)
        // A returning buyer: the store already owns the purchase and the app has recorded it.
        ownedPurchases()["app_purchase"] = true
        runBlocking { koin.get<HaemaDataStore>().updatePurchased(true) }
        launch()
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
