/*
 * Supplies the 42 day cells of one month grid, creating a CalendarDayViewHolder per cell and
 * binding the Day at each position. The lifecycle owner, typeface LiveData and click callback go
 * unchanged to every holder. The list is diffed by the callback below, so only cells whose fields
 * changed are rebound.
 */
package com.cyritec.haema.ui.calendar

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemCalendarBinding
import com.cyritec.haema.util.extensions.layoutInflater
import org.threeten.bp.LocalDate

class CalendarDayAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val typefaceLiveData: LiveData<Typeface>,
    private val onClickAction: (date: LocalDate, hasJournal: Boolean) -> Unit
) :
    ListAdapter<Day, CalendarDayViewHolder>(callback) {

    companion object {
        private val callback = object : DiffUtil.ItemCallback<Day>() {
            override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
                return oldItem == newItem
            }

            // Compares exactly the five fields that CalendarDayViewHolder.bind reads, so a change
            // in any one of them rebinds the cell.
            override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
                return oldItem.date == newItem.date && oldItem.emotion == newItem.emotion &&
                        oldItem.isToday == newItem.isToday && oldItem.isInThisMonth == newItem.isInThisMonth &&
                        oldItem.isFuture == newItem.isFuture

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalendarDayViewHolder {
        val binding = ItemCalendarBinding.inflate(
            parent.layoutInflater,
            parent,
            false
        )
        return CalendarDayViewHolder(
            binding,
            lifecycleOwner,
            typefaceLiveData,
            onClickAction
        )
    }

    override fun onBindViewHolder(
        holder: CalendarDayViewHolder,
        position: Int
    ) {
        // getItem needs the submitted list to hold at least 42 entries;
        // CalendarMonthViewHolder.transform always builds exactly 42.
        holder.bind(getItem(position))
    }

    // Six weeks of seven days
    override fun getItemCount() = 42
}
