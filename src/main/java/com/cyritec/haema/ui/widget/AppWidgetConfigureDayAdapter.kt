/*
 * Supplies a RecyclerView with one day cell per entry of a nullable AppWidgetJournal list. It
 * binds each cell through AppWidgetConfigureDayViewHolder using the current light or dark style.
 * Assigning either property redraws every cell.
 */
package com.cyritec.haema.ui.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.AppWidgetConfigureDayViewBinding
import com.cyritec.haema.util.extension.layoutInflater

class AppWidgetConfigureDayAdapter : RecyclerView.Adapter<AppWidgetConfigureDayViewHolder>() {

    /**
     * Any assignment triggers a full rebind, even if the new list equals the old one. Null entries
     * become blank cells.
     */
    var appWidgetJournals: List<AppWidgetJournal?> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var style: AppWidgetStyle = AppWidgetStyle.LIGHT
        set(value) {
            // Assigning the style it already has does nothing, which avoids a needless rebind.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppWidgetConfigureDayViewHolder {
        return AppWidgetConfigureDayViewHolder(
            AppWidgetConfigureDayViewBinding.inflate(
                parent.layoutInflater,
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: AppWidgetConfigureDayViewHolder, position: Int) {
        holder.bind(appWidgetJournals[position], style)
    }

    override fun getItemCount(): Int = appWidgetJournals.size
}
