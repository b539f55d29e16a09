/*
 * Feeds the 42 day cells of one month grid to CalendarDayViewHolder, building each holder with the
 * shared lifecycle owner, typeface LiveData and click callback. Lists arrive through submitList,
 * and DiffUtil rebinds only cells whose drawn fields changed.
 */
package com.cyritec.haema.ui.journal.calendar

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemCalendarBinding
import com.cyritec.haema.util.extension.layoutInflater
import org.threeten.bp.LocalDate

class CalendarDayAdapter(
  private val lifecycleOwner: LifecycleOwner,
  private val typefaceLiveData: LiveData<Typeface?>,
  private val onClickAction: (date: LocalDate, isChaptered: Boolean) -> Unit
) : ListAdapter<Day, CalendarDayViewHolder>(callback) {
  companion object {
    /**
     * Items match only when they are equal as whole Day values, and contents are compared on the
     * five fields the day holder reads when drawing.
     */
    private val callback = object : DiffUtil.ItemCallback<Day>() {
      override fun areItemsTheSame(oldItem: Day, newItem: Day) = oldItem == newItem
      override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
        return oldItem.run {
          date == newItem.date &&
              emotion == newItem.emotion &&
              isToday == newItem.isToday &&
              isInThisMonth == newItem.isInThisMonth &&
              isFuture == newItem.isFuture
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
    val itemBinding = ItemCalendarBinding.inflate(parent.layoutInflater, parent, false)
    return CalendarDayViewHolder(itemBinding, lifecycleOwner, typefaceLiveData, onClickAction)
  }

  /**
   * getItem assumes the submitted list holds at least 42 entries, because the count below is fixed
   * and not taken from the list.
   */
  override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  // Six weeks of seven days
  override fun getItemCount() = 42
}
