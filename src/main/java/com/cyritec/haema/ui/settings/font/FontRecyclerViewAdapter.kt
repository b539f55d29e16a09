/*
 * Shows one row for each Font enum constant. Row state comes from two adapter fields, not from the
 * submitted list: hasFileFonts decides whether a row offers download or select, and
 * selectedPosition decides which radio is checked. Setting either field rebinds only the affected
 * rows.
 */
package com.cyritec.haema.ui.settings.font

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemFontBinding
import com.cyritec.haema.model.settings.Font
import com.cyritec.haema.util.extension.layoutInflater

class FontRecyclerViewAdapter(
    private val downloadFont: (font: Font) -> Unit,
    private val selectFont: (font: Font) -> Unit,
) : ListAdapter<Font, FontViewHolder>(callback) {

    var hasFileFonts = listOf(Font.SYSTEM_FONT, Font.DEAR_PISTACHIO)
        set(value) {
            field = value
            // Each font in the new list is mapped to its ordinal index and that row is rebound.
            // With the default list, the SYSTEM_FONT and DEAR_PISTACHIO rows refresh.
            value.map(Font.values().toList()::indexOf).map(this::notifyItemChanged)
        }

    var selectedPosition = Font.values().indexOf(Font.DEAR_PISTACHIO)
        set(value) {
            val old = field
            field = value
            val current = value
            // Both the old and the new rows are rebound, so the previous radio unchecks and the
            // new one becomes checked.
            notifyItemChanged(old)
            notifyItemChanged(current)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder =
        FontViewHolder(ItemFontBinding.inflate(parent.layoutInflater, parent, false), downloadFont, selectFont)

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        // Position is read as a Font ordinal, so row order follows Font.values().
        val hasFile = hasFileFonts.contains(Font.values()[position])
        holder.bind(Font.values()[position], hasFile, selectedPosition == position)
    }

    companion object {
        private val callback = object : DiffUtil.ItemCallback<Font>() {
            override fun areItemsTheSame(oldItem: Font, newItem: Font): Boolean = oldItem === newItem
            override fun areContentsTheSame(oldItem: Font, newItem: Font): Boolean = oldItem.name == newItem.name
        }
    }
}
