/*
 * Binds one JournalDate into a date cell of the list. It shows the day of month and the localized
 * short weekday name, and greys both out when the date is disabled. Taps on enabled dates are
 * reported through the callback given at construction.
 */
package com.cyritec.haema.ui.journal.date

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ItemDateBinding
import com.cyritec.haema.util.extension.context
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.getLocalizedDisplayShortName
import org.threeten.bp.LocalDate

class JournalDatePickerViewHolder(
        private val binding: ItemDateBinding,
        private val onClickAction: (LocalDate) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(date: JournalDate, isSelected: Boolean = false) {
        // The listener is replaced on every bind because recycled holders show new dates, and taps
        // on disabled dates do nothing.
        binding.itemDateRootLayout.setOnClickListener {
            if (date.enabled) {
                onClickAction(date.date)
            }
        }

        // Selection is passed in by the caller and defaults to false, so a recycled cell drops its
        // earlier selection unless told otherwise.
        binding.itemDateRootLayout.isSelected = isSelected

        binding.itemDateDayOfMonthTextView.text = date.date.dayOfMonth.toString()

        val colorResId = if (date.enabled) {
            R.color.text_primary
        } else {
            R.color.text_disable_placeholder
        }
        val color = ContextCompat.getColor(binding.context, colorResId)
        binding.itemDateDayOfMonthTextView.setTextColor(color)

        binding.itemDateDayOfWeekTextView.text = date.date.dayOfWeek.getLocalizedDisplayShortName(
                binding.context.applicationLocale
        )
        binding.itemDateDayOfWeekTextView.setTextColor(color)
    }
}
