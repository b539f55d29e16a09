/*
 * Renders one calendar cell from a Day. Days outside the month are hidden. Days with an emotion
 * show that emotion's drawable. Other days show the day number, coloured by weekday and by whether
 * the day is in the future, with a highlight for today. Taps pass the date and whether an emotion
 * exists to the callback, except on future days. The typeface is observed once, at construction,
 * so the day text follows it for as long as the owner lives.
 */
package com.cyritec.haema.ui.calendar

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ItemCalendarBinding
import com.cyritec.haema.util.extensions.getDrawableResId
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class CalendarDayViewHolder(
    private val binding: ItemCalendarBinding,
    lifecycleOwner: LifecycleOwner,
    typefaceLiveData: LiveData<Typeface>,
    private val onClickAction: (date: LocalDate, hasJournal: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The observer belongs to this holder and stays bound to lifecycleOwner, so typeface changes
     * reach recycled holders without rebinding.
     */
    init {
        typefaceLiveData.observe(lifecycleOwner, Observer {
            binding.calendarItemDayText.typeface = it
        })
    }

    fun bind(day: Day) {
        if (!day.isInThisMonth) {
            binding.calendarItemRootLayout.visibility = View.GONE
        } else {
            // hasJournal is captured in the click listener at bind time.
            val hasJournal = day.emotion != null
            binding.calendarItemRootLayout.visibility = View.VISIBLE
            // The listener is replaced on every bind so a recycled holder never reports a date it
            // showed earlier.
            binding.calendarItemRootLayout.setOnClickListener {
                // Future days get a listener that does nothing, rather than having no listener.
                if (!day.isFuture) {
                    onClickAction(day.date, hasJournal)
                }
            }
            if (hasJournal) {
                binding.calendarItemEmotion.visibility = View.VISIBLE
                binding.calendarItemDayText.visibility = View.GONE
                day.emotion?.let {
                    val drawableResId = it.getDrawableResId()
                    binding.calendarItemEmotion.setImageResource(drawableResId)
                }
            } else {
                binding.calendarItemEmotion.visibility = View.GONE
                binding.calendarItemDayText.visibility = View.VISIBLE
                // Text, colour and background are set on every bind because holders are recycled
                // and would otherwise keep another day's values.
                binding.calendarItemDayText.text = day.date.dayOfMonth.toString()
                binding.calendarItemDayText.setTextColor(
                    ContextCompat.getColor(itemView.context,
                        getTextColorResId(day))
                )
                // The today background is set here and cleared for every other day on rebind.
                if (day.isToday) {
                    binding.calendarItemDayText.background =  ContextCompat.getDrawable(itemView.context,
                        R.drawable.background_calendar_today)
                } else {
                    binding.calendarItemDayText.background = null
                }
            }
        }
    }

    /**
     * Picks the darker shade for today and past days, since isFuture holds only for dates after
     * today. For example, a future Sunday gets red400, a past Saturday gets blue600, and today on
     * a Wednesday gets text_primary.
     */
    private fun getTextColorResId(day: Day) : Int {
        return when (day.date.dayOfWeek) {
            DayOfWeek.SUNDAY -> {
                if (day.isFuture) {
                    R.color.red400
                } else {
                    R.color.red600
                }
            }
            DayOfWeek.SATURDAY -> {
                if (day.isFuture) {
                    R.color.blue400
                } else {
                    R.color.blue600
                }
            }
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
