/*
 * Hosts a horizontally paged month calendar and its header. setupViews wires the pager, the
 * year-and-month picker, the home button and the navigation dropdown and buttons. setupObservers
 * then feeds journals, banner visibility and typeface into the views, so it must run after
 * setupViews has created monthAdapter. Day taps either post a date result and switch to the
 * journal screen or open the editor for that date. Screen changes are posted as fragment results
 * on the parent fragment manager under the key "navigation".
 */
package com.cyritec.haema.ui.journal.calendar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.cyritec.haema.R
import com.cyritec.haema.app.HaemaAppViewModel
import com.cyritec.haema.databinding.FragmentCalendarBinding
import com.cyritec.haema.ui.journal.add.AddJournalActivity
import com.cyritec.haema.ui.main.MainViewModel
import com.cyritec.haema.ui.main.Navigation
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle

/**
 * Result key posted to the parent fragment manager when a day that has a journal is tapped.
 */
const val ON_DAY_SELECTED = "on_day_selected"
/**
 * Bundle key carrying the tapped date as a LocalDate epoch day, a Long.
 */
const val SELECTED_DATE_EPOCH_DAY = "selected_date_epoch_day"

/**
 * The month calendar page of MainActivity: one page a month with each day's emotion, the year and
 * month picker, the navigation dropdown, the settings button and the banner.
 */
class CalendarFragment : Fragment(R.layout.fragment_calendar) {

    private val binding by viewBinding(FragmentCalendarBinding::bind)
    private val appViewModel: HaemaAppViewModel by inject()
    private val viewModel: MainViewModel by sharedViewModel()

    private lateinit var monthAdapter: CalendarMonthAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        monthAdapter = CalendarMonthAdapter(viewLifecycleOwner, appViewModel.typeface, ::onDayClick)
        binding.calendarViewPager.adapter = monthAdapter
        // Opens on the current month without animation. The page callback is registered after this
        // jump, so the jump never reaches it.
        binding.calendarViewPager.setCurrentItem(monthAdapter.getPosition(LocalDate.now()), false)
        binding.calendarViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showMonth(monthAdapter.getMonth(position))
        })
        // Fills the header once by hand, because the first jump happened before the callback
        // existed.
        showMonth(monthAdapter.getMonth(binding.calendarViewPager.currentItem))

        binding.calendarMonthLayout.setOnClickListener {
            // The picker receives the first day of the shown month as an epoch day and hands back
            // its choice under REQUEST_KEY with the same bundle key.
            YearMonthPickerFragment().apply {
                arguments = bundleOf(
                    YearMonthPickerFragment.DATE_EPOCH_DAY to
                        monthAdapter.getMonth(binding.calendarViewPager.currentItem).toEpochDay()
                )
            }.show(childFragmentManager, null)
        }
        childFragmentManager.setFragmentResultListener(YearMonthPickerFragment.REQUEST_KEY, viewLifecycleOwner) { _, bundle ->
            val month = LocalDate.ofEpochDay(bundle.getLong(YearMonthPickerFragment.DATE_EPOCH_DAY))
            // When the page actually changes, onPageSelected updates the header.
            binding.calendarViewPager.setCurrentItem(monthAdapter.getPosition(month), false)
        }

        binding.calendarHome.setOnClickListener {
            binding.calendarViewPager.setCurrentItem(monthAdapter.getPosition(LocalDate.now()), true)
        }
        binding.calendarNavigationLayout.setOnClickListener {
            binding.calendarNavigationDropdown.isVisible = true
            // Flipping the arrow vertically marks the dropdown as open. Tapping the open dropdown
            // closes it and restores the arrow.
            binding.calendarArrowImg.scaleY = -1F
        }
        binding.calendarNavigationDropdown.setOnClickListener {
            binding.calendarNavigationDropdown.isVisible = false
            binding.calendarArrowImg.scaleY = 1F
        }
        binding.calendarNavigateJournal.setOnClickListener { navigate(Navigation.JOURNAL) }
        binding.calendarNavigateMovie.setOnClickListener { navigate(Navigation.MOVIE) }
        binding.calendarNavigateBook.setOnClickListener { navigate(Navigation.BOOK) }
        binding.calendarSetting.setOnClickListener { navigate(Navigation.SETTINGS) }
        binding.calendarNavigateAddJournal.setOnClickListener {
            AddJournalActivity.startActivity(requireContext())
        }
        binding.calendarBanner.setOnClickListener { viewModel.hideBanner() }
    }

    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Journals are keyed by the first day of their month, the same dates
            // CalendarMonthAdapter.getMonth produces, so the adapter finds a month's journals by
            // direct lookup. Collection pauses while the view lifecycle is below STARTED.
            viewModel.journals.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { journals ->
                monthAdapter.journals = journals.groupBy { it.date.withDayOfMonth(1) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shouldShowBanner.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                binding.calendarBanner.isVisible = it
            }
        }
        appViewModel.typeface.observe(viewLifecycleOwner) { typeface ->
            binding.calendarYear.typeface = typeface
            binding.calendarMonth.typeface = typeface
        }
    }

    /**
     * Shows the year as digits and the full month name in the application locale.
     */
    private fun showMonth(month: LocalDate) {
        binding.calendarYear.text = month.year.toString()
        binding.calendarMonth.text =
            month.month.getDisplayName(TextStyle.FULL, requireContext().applicationLocale)
    }

    /**
     * A day with a journal jumps to it in the journal list; a day without one opens the editor
     * for that date.
     */
    private fun onDayClick(date: LocalDate, isChaptered: Boolean) {
        if (isChaptered) {
            parentFragmentManager.setFragmentResult(
                ON_DAY_SELECTED,
                bundleOf(SELECTED_DATE_EPOCH_DAY to date.toEpochDay())
            )
            // The date result is set before navigating, so it is already stored under
            // ON_DAY_SELECTED when the journal screen is requested.
            navigate(Navigation.JOURNAL)
        } else {
            AddJournalActivity.startActivity(requireContext(), date)
        }
    }

    private fun navigate(destination: Navigation) {
        // Every navigation first closes the dropdown and resets the arrow.
        binding.calendarNavigationDropdown.isVisible = false
        binding.calendarArrowImg.scaleY = 1F
        parentFragmentManager.setFragmentResult("navigation", bundleOf("navigation" to destination))
    }
}
