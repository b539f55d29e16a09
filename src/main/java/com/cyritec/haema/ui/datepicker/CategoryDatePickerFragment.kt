/*
 * Lets the user pick a calendar date with three number pickers for year, month and day, then hands
 * the chosen day back through the parent fragment manager as an epoch-day result. The starting
 * date comes from the DATE argument, falling back to the current date. Every picker change
 * rewrites the single date property, and its observer keeps the day picker's upper bound equal to
 * that month's length.
 */
package com.cyritec.haema.ui.datepicker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogCategoryDatePickerBinding
import com.cyritec.haema.util.extensions.viewBinding
import kotlin.properties.Delegates
import org.threeten.bp.LocalDate

class CategoryDatePickerFragment : DialogFragment(R.layout.dialog_category_date_picker) {

    companion object {
        const val DATE = "date"
    }

    private val binding by viewBinding(DialogCategoryDatePickerBinding::bind)

    private val today = LocalDate.now()

    /**
     * Fires only on later assignments, not for the initial value; e.g. going from 2024-01-31 to
     * month 2 gives 2024-02-29 through withMonth's clamping, so the day picker's max drops from 31
     * to 29.
     */
    private var date by Delegates.observable(today) { _, _, newValue ->
        binding.categoryDatePickerDatePicker.maxValue = newValue.lengthOfMonth()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val epoch = requireArguments().getLong(DATE)

        // Only positive values count, so a missing key (read as 0), epoch day 0 and earlier days
        // all leave the current date in place.
        if (epoch > 0) {
            val date = LocalDate.ofEpochDay(epoch)
            // Assigned before initViews so the pickers below start from the passed date; the
            // observer already touches binding here, so this must run after the view exists.
            this.date = date
        }

        initViews()
    }

    private fun initViews() = with(binding) {
        categoryDatePickerRootLayout.setOnClickListener { dismiss() }

        // Consume click event
        categoryDatePickerContentsLayout.setOnClickListener { }

        categoryDatePickerYearPicker.apply {
            // The year range is fixed at 20 years either side of today.
            minValue = today.year - 20
            maxValue = today.year + 20
            value = date.year
            setOnValueChangedListener { _, _, newVal -> date = date.withYear(newVal) }
        }

        categoryDatePickerMonthPicker.apply {
            minValue = 1
            maxValue = 12
            value = date.monthValue
            setOnValueChangedListener { _, _, newVal -> date = date.withMonth(newVal) }
        }

        categoryDatePickerDatePicker.apply {
            minValue = 1
            maxValue = date.lengthOfMonth()
            value = date.dayOfMonth
            setOnValueChangedListener { _, _, newVal -> date = date.withDayOfMonth(newVal) }
        }

        categoryDatePickerClose.setOnClickListener { dismiss() }

        categoryDatePickerSelect.setOnClickListener {
            // The result goes out under the key date_picker, not DATE, as an epoch day the
            // listener can turn back into a date with LocalDate.ofEpochDay.
            parentFragmentManager.setFragmentResult(
                "date_picker",
                bundleOf("date_picker" to date.toEpochDay())
            )
            dismiss()
        }
    }
}
