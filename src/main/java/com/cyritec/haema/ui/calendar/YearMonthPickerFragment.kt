/*
 * Shows a dialog where the user steps through years with two arrows and picks one of twelve month
 * buttons, starting from a date passed in the arguments as an epoch day. The displayed year is an
 * observable property, so each arrow tap re-highlights the buttons through isCurrentMonth, and
 * only the month of the passed date in its own year is marked. Tapping a month posts the first day
 * of that month in the displayed year as a fragment result under REQUEST_KEY and closes the
 * dialog.
 */
package com.cyritec.haema.ui.calendar

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogMonthPickerBinding
import com.cyritec.haema.util.extension.viewBinding
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import kotlin.properties.Delegates

class YearMonthPickerFragment : DialogFragment(R.layout.dialog_month_picker) {

    private val binding by viewBinding(DialogMonthPickerBinding::bind)

    /**
     * The date the dialog was opened with; it decides which month button is highlighted and is not
     * reassigned after onViewCreated.
     */
    private lateinit var previousMonth: LocalDate

    /**
     * Every assignment runs this observer, which reads previousMonth, so previousMonth must be
     * initialised before year is first set.
     */
    private var year by Delegates.observable(0) { _, _, newValue ->
        if (newValue > 0) {
            isCurrentMonth(newValue)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If DATE_EPOCH_DAY is absent, getLong returns 0 and the dialog opens on 1970-01-01;
        // requireArguments throws when the fragment has no arguments at all.
        previousMonth = LocalDate.ofEpochDay(requireArguments().getLong(DATE_EPOCH_DAY))
        // This assignment triggers the observer and the first highlight pass, which is why it
        // comes after previousMonth is set.
        year = previousMonth.year
        init(previousMonth)
    }

    private fun init(month: LocalDate) {
        binding.apply {
            // 月の欄以外をタッチした時に、ダイアログを非表示にする
            yearMonthPickerRootLayout.setOnClickListener {
                // Because the contents layout below swallows its own clicks, only taps outside the
                // month panel reach this listener.
                dismiss()
            }

            // 月の欄をタッチした時に、イベントを伝搬させない
            yearMonthPickerContentsLayout.setOnClickListener { }

            // 年の設定
            monthPickerYearArrowLeft.setOnClickListener {
                // Changing year fires the observer before the text update, so highlighting and
                // label change together; for example 2024 becomes 2023 and no button is marked
                // unless previousMonth is in 2023.
                year -= 1
                monthPickerYearText.text = year.toString()
            }

            monthPickerYearArrowRight.setOnClickListener {
                year += 1
                monthPickerYearText.text = year.toString()
            }

            monthPickerYearText.text = year.toString()

            // 月の設定
            monthPickerJanuary.isSelected = (month.monthValue == 1)
            monthPickerJanuary.setOnClickListener {
                // The year is read when the button is tapped, not when the listener is set.
                // Opening on 2023-05-14, tapping right once and then January yields 2024-01-01.
                onMonthSelected(LocalDate.of(year, Month.JANUARY.value, 1))
            }
            monthPickerFebruary.isSelected = (month.monthValue == 2)
            monthPickerFebruary.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.FEBRUARY.value, 1))
            }
            monthPickerMarch.isSelected = (month.monthValue == 3)
            monthPickerMarch.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.MARCH.value, 1))
            }
            monthPickerApril.isSelected = (month.monthValue == 4)
            monthPickerApril.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.APRIL.value, 1))
            }
            monthPickerMay.isSelected = (month.monthValue == 5)
            monthPickerMay.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.MAY.value, 1))
            }
            monthPickerJune.isSelected = (month.monthValue == 6)
            monthPickerJune.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.JUNE.value, 1))
            }
            monthPickerJuly.isSelected = (month.monthValue == 7)
            monthPickerJuly.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.JULY.value, 1))
            }
            monthPickerAugust.isSelected = (month.monthValue == 8)
            monthPickerAugust.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.AUGUST.value, 1))
            }
            monthPickerSeptember.isSelected = (month.monthValue == 9)
            monthPickerSeptember.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.SEPTEMBER.value, 1))
            }
            monthPickerOctober.isSelected = (month.monthValue == 10)
            monthPickerOctober.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.OCTOBER.value, 1))
            }
            monthPickerNovember.isSelected = (month.monthValue == 11)
            monthPickerNovember.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.NOVEMBER.value, 1))
            }
            monthPickerDecember.isSelected = (month.monthValue == 12)
            monthPickerDecember.setOnClickListener {
                onMonthSelected(LocalDate.of(year, Month.DECEMBER.value, 1))
            }

        }
    }

    // 選択された月を結果として返して、ダイアログを閉じる
    private fun onMonthSelected(month: LocalDate) {
        // The result bundle reuses DATE_EPOCH_DAY, the same key as the input argument, so a caller
        // can pass the result back in to reopen the dialog on that month.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(DATE_EPOCH_DAY to month.toEpochDay())
        )
        // The dialog is closed only after the result is set.
        dismiss()
    }

    // 現在選択されている月を反映する
    private fun isCurrentMonth(year: Int) {
        binding.apply {
            // Each button is selected only when both the displayed year and the month match
            // previousMonth, so browsing to another year clears every highlight.
            monthPickerJanuary.isSelected = (previousMonth.year == year && previousMonth.monthValue == 1)
            monthPickerFebruary.isSelected = (previousMonth.year == year && previousMonth.monthValue == 2)
            monthPickerMarch.isSelected = (previousMonth.year == year && previousMonth.monthValue == 3)
            monthPickerApril.isSelected = (previousMonth.year == year && previousMonth.monthValue == 4)
            monthPickerMay.isSelected = (previousMonth.year == year && previousMonth.monthValue == 5)
            monthPickerJune.isSelected = (previousMonth.year == year && previousMonth.monthValue == 6)
            monthPickerJuly.isSelected = (previousMonth.year == year && previousMonth.monthValue == 7)
            monthPickerAugust.isSelected = (previousMonth.year == year && previousMonth.monthValue == 8)
            monthPickerSeptember.isSelected = (previousMonth.year == year && previousMonth.monthValue == 9)
            monthPickerOctober.isSelected = (previousMonth.year == year && previousMonth.monthValue == 10)
            monthPickerNovember.isSelected = (previousMonth.year == year && previousMonth.monthValue == 11)
            monthPickerDecember.isSelected = (previousMonth.year == year && previousMonth.monthValue == 12)
        }
    }

    companion object {
        /**
         * Callers listen for the picked month under this key.
         */
        const val REQUEST_KEY = "year_month_picker_request_key"
        const val DATE_EPOCH_DAY = "date_epoch_day"
    }
}
