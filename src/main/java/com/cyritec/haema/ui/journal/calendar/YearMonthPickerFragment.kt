/*
 * Lets the user pick a year and month, starting from the month passed in the arguments as an epoch
 * day. Arrows step the shown year, and the observable year property re-highlights the starting
 * month only while its year is on screen. Tapping a month sends the first day of that month, as an
 * epoch day, back through the fragment result API. Then the dialog closes. Tapping outside the
 * contents closes it without a result.
 */
package com.cyritec.haema.ui.journal.calendar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogMonthPickerBinding
import com.cyritec.haema.util.extension.viewBinding
import kotlin.properties.Delegates
import org.threeten.bp.LocalDate

class YearMonthPickerFragment : DialogFragment(R.layout.dialog_month_picker) {

    private val binding by viewBinding(DialogMonthPickerBinding::bind)

    // Re-highlights the previously chosen month whenever the shown year changes.
    private var year: Int by Delegates.observable(initialValue = 0) { _, _, newValue ->
        if (newValue > 0) isCurrentMonth(newValue)
    }

    /**
     * The month the dialog opened with. The highlighting always compares against this value, never
     * against a later pick.
     */
    private lateinit var previousMonth: LocalDate

    companion object {
        /**
         * Key for the result delivered by setFragmentResult. The caller must listen on this same
         * key.
         */
        const val REQUEST_KEY = "year_month_picker_request_key"
        /**
         * Bundle key used for both the input argument and the result value, in each case a Long
         * epoch day.
         */
        const val DATE_EPOCH_DAY = "date_epoch_day"
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // previousMonth must be set before year, because assigning year fires the observer. The
        // observer reads the lateinit previousMonth and would throw if it were still unset.
        previousMonth = LocalDate.ofEpochDay(requireArguments().getLong(DATE_EPOCH_DAY))
        year = previousMonth.year
        init(previousMonth)
    }

    /**
     * The month argument gives the initial highlight. Year is already its year here, so this
     * matches what isCurrentMonth would select.
     */
    private fun init(month: LocalDate) {



        // The root layout fills the area around the contents, so a tap outside closes the dialog
        // without setting any result.
        binding.yearMonthPickerRootLayout.setOnClickListener {
            dismiss()
        }


        // Consumes clicks so that they don't reach the root layout and dismiss the dialog.
        binding.yearMonthPickerContentsLayout.setOnClickListener { }

        // Changing year through the delegate also refreshes the highlighting. For example, moving
        // from the starting year to the next one clears every month.
        binding.monthPickerYearArrowLeft.setOnClickListener {
            binding.monthPickerYearText.setText((--year).toString())
        }
        binding.monthPickerYearArrowRight.setOnClickListener {
            binding.monthPickerYearText.setText((++year).toString())
        }
        binding.monthPickerYearText.setText(year.toString())



        // Only the month number is compared here, which is valid because the shown year equals
        // month's year when init runs.
        val currentMonth = month.monthValue

        binding.monthPickerJanuary.isSelected = currentMonth == 1
        binding.monthPickerJanuary.setOnClickListener {
            // The result uses whatever year is shown now, not the starting year. Picking January
            // after one right-arrow tap sends January 1 of the following year.
            val res = LocalDate.of(year, 1, 1)
            onMonthSelected(res)
        }

        binding.monthPickerFebruary.isSelected = month.monthValue == 2
        binding.monthPickerFebruary.setOnClickListener {
            val res = LocalDate.of(year, 2, 1)
            onMonthSelected(res)
        }

        binding.monthPickerMarch.isSelected = month.monthValue == 3
        binding.monthPickerMarch.setOnClickListener {
            val res = LocalDate.of(year, 3, 1)
            onMonthSelected(res)
        }

        binding.monthPickerApril.isSelected = month.monthValue == 4
        binding.monthPickerApril.setOnClickListener {
            val res = LocalDate.of(year, 4, 1)
            onMonthSelected(res)
        }

        binding.monthPickerMay.isSelected = month.monthValue == 5
        binding.monthPickerMay.setOnClickListener {
            val res = LocalDate.of(year, 5, 1)
            onMonthSelected(res)
        }

        binding.monthPickerJune.isSelected = month.monthValue == 6
        binding.monthPickerJune.setOnClickListener {
            val res = LocalDate.of(year, 6, 1)
            onMonthSelected(res)
        }

        binding.monthPickerJuly.isSelected = month.monthValue == 7
        binding.monthPickerJuly.setOnClickListener {
            val res = LocalDate.of(year, 7, 1)
            onMonthSelected(res)
        }

        binding.monthPickerAugust.isSelected = month.monthValue == 8
        binding.monthPickerAugust.setOnClickListener {
            val res = LocalDate.of(year, 8, 1)
            onMonthSelected(res)
        }

        binding.monthPickerSeptember.isSelected = month.monthValue == 9
        binding.monthPickerSeptember.setOnClickListener {
            val res = LocalDate.of(year, 9, 1)
            onMonthSelected(res)
        }

        binding.monthPickerOctober.isSelected = month.monthValue == 10
        binding.monthPickerOctober.setOnClickListener {
            val res = LocalDate.of(year, 10, 1)
            onMonthSelected(res)
        }

        binding.monthPickerNovember.isSelected = month.monthValue == 11
        binding.monthPickerNovember.setOnClickListener {
            val res = LocalDate.of(year, 11, 1)
            onMonthSelected(res)
        }

        binding.monthPickerDecember.isSelected = month.monthValue == 12
        binding.monthPickerDecember.setOnClickListener {
            val res = LocalDate.of(year, 12, 1)
            onMonthSelected(res)
        }

    }


    /**
     * Sets the result before dismissing so the listener receives it. Each pick always sends the
     * first of the month.
     */
    private fun onMonthSelected(month: LocalDate) {
        setFragmentResult(REQUEST_KEY, bundleOf(DATE_EPOCH_DAY to month.toEpochDay()))
        dismiss()
    }

    /**
     * Selects the starting month only when the shown year equals its year and clears the other
     * eleven. If the years differ, all twelve are cleared. Calls for years at or below zero are
     * skipped by the year observer.
     */
    private fun isCurrentMonth(year: Int) {

        binding.monthPickerJanuary.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 1
        binding.monthPickerFebruary.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 2
        binding.monthPickerMarch.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 3
        binding.monthPickerApril.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 4
        binding.monthPickerMay.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 5
        binding.monthPickerJune.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 6
        binding.monthPickerJuly.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 7
        binding.monthPickerAugust.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 8
        binding.monthPickerSeptember.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 9
        binding.monthPickerOctober.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 10
        binding.monthPickerNovember.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 11
        binding.monthPickerDecember.isSelected =
            previousMonth.year == year && previousMonth.monthValue == 12

    }
}
