/*
 * Draws one day cell of the widget configuration calendar. A day with an emotion shows only that
 * emotion's image. A day without one shows its day-of-month number, colored for the style, and a
 * highlight if it is today. A null journal shows nothing.
 */
package com.cyritec.haema.ui.widget

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.databinding.AppWidgetConfigureDayViewBinding
import com.cyritec.haema.util.extension.context
import com.cyritec.haema.util.extension.drawableResId

class AppWidgetConfigureDayViewHolder(
    private val binding: AppWidgetConfigureDayViewBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(appWidgetJournal: AppWidgetJournal?, style: AppWidgetStyle) {
        // The holder is recycled, so the today marker is hidden first. Only the no-emotion branch
        // for today shows it again.
        binding.appWidgetConfigureToday.isVisible = false
        // A null journal hides the recycled views and returns early.
        if (appWidgetJournal == null) {
            binding.appWidgetConfigureDateTextView.isVisible = false
            binding.appWidgetConfigureEmotionView.isVisible = false
            return
        }
        // Each branch sets both visibilities explicitly, so a stale date and emotion never show
        // together.
        if (appWidgetJournal.emotion == null) {
            binding.appWidgetConfigureDateTextView.isVisible = true
            binding.appWidgetConfigureEmotionView.isVisible = false

            // Only the day number is shown; for example, the 7th of any month shows 7.
            binding.appWidgetConfigureDateTextView.text =
                appWidgetJournal.date.dayOfMonth.toString()

            when (style) {
                AppWidgetStyle.LIGHT -> {
                    binding.appWidgetConfigureDateTextView.setTextColor(
                        binding.context.getColor(R.color.app_widget_light_primary),
                    )
                    // Both styles follow the same steps with different text color and highlight
                    // drawable resources.
                    if (appWidgetJournal.isToday) {
                        binding.appWidgetConfigureToday.isVisible = true
                        binding.appWidgetConfigureToday.background =
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.background_widget_today,
                            )
                    }
                }
                AppWidgetStyle.DARK -> {
                    binding.appWidgetConfigureDateTextView.setTextColor(
                        binding.context.getColor(R.color.app_widget_dark_primary),
                    )
                    if (appWidgetJournal.isToday) {
                        binding.appWidgetConfigureToday.isVisible = true
                        binding.appWidgetConfigureToday.background =
                            ContextCompat.getDrawable(
                                itemView.context,
                                R.drawable.background_widget_today_dark,
                            )
                    }
                }
            }
        } else {
            // An emotion day never gets the today marker: it was hidden at the top and this branch
            // does not show it.
            binding.appWidgetConfigureDateTextView.isVisible = false
            binding.appWidgetConfigureEmotionView.isVisible = true

            // The image comes from the emotion's drawableResId extension. The text color is left
            // untouched on this path.
            binding.appWidgetConfigureEmotionView.setImageResource(
                appWidgetJournal.emotion.drawableResId,
            )
        }
    }
}
