/*
 * Draws one calendar cell. Days outside the month are hidden, days with an emotion show its icon,
 * and other days show the date number, coloured by weekday and by whether the day lies after
 * today. Taps on today or earlier days go to the click callback with the date and whether the day
 * has an emotion.
 */
package com.cyritec.haema.ui.journal.calendar

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ItemCalendarBinding
import com.cyritec.haema.util.extension.drawableResId
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class CalendarDayViewHolder(
  private val binding: ItemCalendarBinding,
  lifecycleOwner: LifecycleOwner,
  typefaceLiveData: LiveData<Typeface?>,
  private val onClickAction: (date: LocalDate, isChaptered: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * The observer is tied to the lifecycle owner rather than to a bind, so it keeps updating the
   * number's typeface while the holder is recycled.
   */
  init {
    typefaceLiveData.observe(lifecycleOwner) { typeface ->
      binding.calendarItemDayText.typeface = typeface
    }
  }

  fun bind(day: Day) {
    if (!day.isInThisMonth) {
      binding.calendarItemRootLayout.visibility = View.GONE
      // Returning early leaves the previous click listener and contents in place, but they stay
      // hidden while the root is gone.
      return
    }
    val isChaptered = day.emotion != null

    binding.calendarItemRootLayout.visibility = View.VISIBLE
    binding.calendarItemRootLayout.setOnClickListener {
      if (!day.isFuture) {
        onClickAction(day.date, isChaptered)
      }
    }
    if (isChaptered) {
      binding.calendarItemEmotion.visibility = View.VISIBLE
      binding.calendarItemDayText.visibility = View.GONE
      day.emotion?.let {
        binding.calendarItemEmotion.setImageResource(it.drawableResId)
      }
    } else {
      binding.calendarItemEmotion.visibility = View.GONE
      binding.calendarItemDayText.visibility = View.VISIBLE
      binding.calendarItemDayText.text = day.date.dayOfMonth.toString()
      binding.calendarItemDayText.setTextColor(
        ContextCompat.getColor(itemView.context, getTextColorResId(day))
      )
      if (day.isToday) {
        binding.calendarItemDayText.background = ContextCompat.getDrawable(
          itemView.context,
          R.drawable.background_calendar_today
        )
      } else {
        // Cleared because a recycled holder may still carry the today background.
        binding.calendarItemDayText.background = null
      }
    }
  }

  private fun getTextColorResId(day: Day): Int {
    return when (day.date.dayOfWeek) {
      // Weekends use the 400 shade for future days and the 600 shade otherwise, and weekdays
      // switch between the placeholder and primary text colours.
      DayOfWeek.SUNDAY -> if (day.isFuture) R.color.red400 else R.color.red600
      DayOfWeek.SATURDAY -> if (day.isFuture) R.color.blue400 else R.color.blue600
      else -> {
        if (day.isFuture) {
          R.color.text_disable_placeholder
        } else {
          R.color.text_primary
        }
      }
    }
  }
}
