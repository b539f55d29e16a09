/*
 * Shows one month as a seven-column grid of 42 day cells through a nested CalendarDayAdapter. bind
 * turns the month and its journals into Day values, and the inner ListAdapter diffs them against
 * the holder's previous list. The grid itself never scrolls.
 */
package com.cyritec.haema.ui.calendar

import android.graphics.Typeface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemMonthBinding
import com.cyritec.haema.model.Journal
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class CalendarMonthViewHolder(
    private val binding: ItemMonthBinding,
    lifecycleOwner: LifecycleOwner,
    typefaceLiveData: LiveData<Typeface>,
    onClickAction: (date: LocalDate, hasJournal: Boolean) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * One inner adapter per month holder, reused across binds.
     */
    private val mAdapter =
        CalendarDayAdapter(
            lifecycleOwner,
            typefaceLiveData,
            onClickAction
        )

    init {
        with(binding.itemMonthRecyclerview) {
            adapter = mAdapter
            layoutManager = object : GridLayoutManager(
                itemView.context,
                DayOfWeek.values().size
            ) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            setHasFixedSize(true)
        }
    }

    fun bind(
        month: LocalDate,
        journalsInMonth: List<Journal>
    ) {
        mAdapter.submitList(transform(
            month,
            journalsInMonth
        ))
    }

    private fun transform(month: LocalDate, journalsInMonth: List<Journal>): List<Day> {
        // The grid starts on the Sunday on or before the given date
        val firstDay = month.minusDays(((month.dayOfWeek.value) % 7).toLong())
        // Read once so all 42 cells compare against the same date.
        val today = LocalDate.now()

        val days = mutableListOf<Day>()
        for (i in 0 until 42) {
            val date = firstDay.plusDays(i.toLong())
            val isToday = today == date
            // Only the Month value is compared. The 42 days span at most three adjacent months, so
            // the year never decides the result.
            val isInThisMonth = date.month == month.month
            val isFuture : Boolean= date > today
            // If several journals share a date, the first one found supplies the emotion; a
            // missing journal gives null.
            val emotion = journalsInMonth.find {
                it.date == date
            }?.emotion
            days.add(
                Day(date, isToday, isInThisMonth, isFuture, emotion)
            )
        }
        return days
    }

}
