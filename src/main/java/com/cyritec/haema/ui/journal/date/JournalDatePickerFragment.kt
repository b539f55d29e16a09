/*
 * Shows a horizontal list of dates once the dates that already have a journal arrive. It marks
 * each date as selectable or not and preselects the date passed in by the caller. A tapped date
 * goes back to the caller as a fragment result under REQUEST_KEY. The IS_FORCED argument decides
 * whether tapping outside the list or pressing back can close the picker.
 */
package com.cyritec.haema.ui.journal.date

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogJournalDatePickerBinding
import com.cyritec.haema.ui.main.OnBackPressedCallback
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel
import org.threeten.bp.LocalDate

/**
 * The dates a journal can be written for: today and the 1095 days before it. A date that already
 * has a journal can't be picked. A forced picker (the chosen date already has one) stays until a
 * date is picked.
 */
class JournalDatePickerFragment : Fragment(R.layout.dialog_journal_date_picker),
    OnBackPressedCallback {

    /**
     * These keys are shared with the caller. DATE_EPOCH_DAY holds a Long from toEpochDay, and
     * IS_FORCED is sent back so the listener can tell which kind of picker answered.
     */
    companion object {
        const val REQUEST_KEY = "date_picker_request_key"
        const val DATE_EPOCH_DAY = "date_epoch_day"
        const val IS_FORCED = "is_forced"
        const val PREVIOUSLY_SELECTED_DATE = "previously_selected_date"
    }

    private val binding by viewBinding(DialogJournalDatePickerBinding::bind)
    private val viewModel by lifecycleScope.viewModel<JournalDatePickerViewModel>(this)
    /**
     * A missing bundle or key reads as false, so the picker can be dismissed by default.
     */
    private val isForced get() = arguments?.getBoolean(IS_FORCED) ?: false
    private val adapter = JournalDatePickerRecyclerViewAdapter(::onDateSelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root layout is the area outside the list, so a tap there closes only an unforced
        // picker.
        binding.datePickerRootLayout.setOnClickListener {
            if (!isForced) requireActivity().onBackPressed()
        }
        // Newest first from the right end, so the days read left to right.
        binding.datePickerRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
        binding.datePickerRecyclerView.adapter = adapter

        // The date argument is an epoch-day Long. A missing or non-Long value gives null, and then
        // no date is preselected.
        @Suppress("DEPRECATION")
        val previousDate = (arguments?.get(PREVIOUSLY_SELECTED_DATE) as? Long)?.let(LocalDate::ofEpochDay)
        viewModel.unavailableDates.observe(viewLifecycleOwner) { result ->
            val unavailableDates = result.successOrNull() ?: return@observe
            val today = LocalDate.now()
            // This builds 1096 entries. Index 0 is today, index 1 is yesterday, and so on.
            val dates = (0L..1095L).map { today.minusDays(it) }
                .map { date -> JournalDate(date, date !in unavailableDates) }
            // The commit callback runs after the diff is applied, so the index found here matches
            // the list that is shown.
            adapter.submitList(dates) {
                // The result is -1 when there was no previous date or it is outside the range. In
                // that case nothing is selected or scrolled.
                val index = dates.indexOfFirst { it.date == previousDate }
                if (index >= 0) {
                    adapter.mSelectedPosition = index
                    binding.datePickerRecyclerView.scrollToPosition(index)
                }
            }
        }
    }

    private fun onDateSelected(date: LocalDate) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(DATE_EPOCH_DAY to date.toEpochDay(), IS_FORCED to isForced)
        )
    }

    /**
     * Returning true consumes back, so a forced picker stays on screen.
     */
    override fun onBackPressed(): Boolean = isForced
}
