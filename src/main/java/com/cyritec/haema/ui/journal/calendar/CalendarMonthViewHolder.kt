/*
 * Shows one month page as a fixed seven-column grid backed by its own CalendarDayAdapter. bind
 * turns a month start and its journals into 42 Day values covering six whole weeks from a Sunday
 * and submits them to that adapter.
 */
package com.cyritec.haema.ui.journal.calendar

import android.graphics.Typeface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemMonthBinding
import com.cyritec.haema.model.journal.Journal
import org.threeten.bp.LocalDate

class CalendarMonthViewHolder(
  private val binding: ItemMonthBinding,
  lifecycleOwner: LifecycleOwner,
  typefaceLiveData: LiveData<Typeface?>,
  onClickAction: (date: LocalDate, isChaptered: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  private val mAdapter = CalendarDayAdapter(lifecycleOwner, typefaceLiveData, onClickAction)

  init {
    binding.itemMonthRecyclerview.adapter = mAdapter
    // Both scroll directions are disabled, so the grid never scrolls inside its page.
    binding.itemMonthRecyclerview.layoutManager =
      object :
        GridLayoutManager(binding.root.context, 7) {
        override fun canScrollVertically(): Boolean {
          return false
        }

        override fun canScrollHorizontally(): Boolean {
          return false
        }
      }
    binding.itemMonthRecyclerview.setHasFixedSize(true)
  }

  fun bind(month: LocalDate, journalsInMonth: List<Journal>) {
    mAdapter.submitList(transform(month, journalsInMonth))
  }

  private fun transform(month: LocalDate, journalsInMonth: List<Journal>): List<Day> {
    // Step back to the Sunday on or before the given date
    val firstDayOfTheMonth = month.minusDays((month.dayOfWeek.value % 7).toLong())
    val today = LocalDate.now()

    return (0 until 42).map { delta ->
      val date = firstDayOfTheMonth.plusDays(delta.toLong())
      val isToday = today == date
      val isInThisMonth = date.month == month.month
      val isFuture = date > today

      // A date with no journal, or whose first matching journal has no emotion, gets null and is
      // drawn as a plain number.
      val emotion = journalsInMonth.find { it.date == date }?.emotion
      Day(date, isToday, isInThisMonth, isFuture, emotion)
    }
  }
}
