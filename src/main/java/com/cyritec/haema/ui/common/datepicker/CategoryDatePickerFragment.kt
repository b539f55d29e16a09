/*
 * Lets the user pick a year, month and day with three number pickers, starting from an epoch-day
 * argument or today, and returns the choice through the parent fragment manager. Every picker
 * listener rewrites date, whose observer resizes the day range, so date must only change once the
 * view exists.
 */
package com.cyritec.haema.ui.common.datepicker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogCategoryDatePickerBinding
import com.cyritec.haema.util.extension.viewBinding
import org.threeten.bp.LocalDate
import kotlin.properties.Delegates

class CategoryDatePickerFragment : DialogFragment(R.layout.dialog_category_date_picker) {

  companion object {
    const val DATE = "date"
  }

  val binding by viewBinding(DialogCategoryDatePickerBinding::bind)
  private val today = LocalDate.now()

  // Keeps the day picker's range in step with the selected month
  private var date: LocalDate by Delegates.observable(today) { _, _, new ->
    with(binding) {
      categoryDatePickerDatePicker.apply {
        maxValue = new.lengthOfMonth()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // getLong returns 0 when the key is absent, so any value of 0 or less keeps today; epoch day 0
    // itself is handled the same way.
    val argumentDate = requireArguments().getLong(DATE)
    if (argumentDate > 0) {
      date = LocalDate.ofEpochDay(argumentDate)
    }
    initViews()
  }

  private fun initViews() {
    with(binding) {
      categoryDatePickerRootLayout.setOnClickListener { dismiss() }
      // The empty listener makes the content clickable, so taps inside it are consumed instead of
      // reaching the root's dismiss.
      categoryDatePickerContentsLayout.setOnClickListener {}
      categoryDatePickerYearPicker.apply {
        minValue = today.year - 20
        maxValue = today.year + 20
        value = date.year
        setOnValueChangedListener { _, _, new ->
          date = date.withYear(new)
        }
      }
      categoryDatePickerMonthPicker.apply {
        minValue = 1
        maxValue = 12
        value = date.monthValue
        // withMonth clamps the day, so 31 January moved to month 2 becomes the 28th or 29th, and
        // the observer then shrinks the day picker's range.
        setOnValueChangedListener { _, _, new ->
          date = date.withMonth(new)
        }
      }
      categoryDatePickerDatePicker.apply {
        minValue = 1
        maxValue = date.lengthOfMonth()
        value = date.dayOfMonth
        setOnValueChangedListener { _, _, new ->
          date = date.withDayOfMonth(new)
        }
      }
      categoryDatePickerClose.setOnClickListener { dismiss() }
      categoryDatePickerSelect.setOnClickListener {
        // Receivers must listen for the "date_picker" key, and the bundle holds the chosen day as
        // an epoch-day Long.
        parentFragmentManager.setFragmentResult(
          "date_picker",
          bundleOf("date_picker" to date.toEpochDay())
        )
        dismiss()
      }
    }
  }
}
