/*
 * Shows one row per Font, binding position N to Font.values()[N] rather than to the submitted
 * list, which only sets the row count. Selection and downloaded fonts are held here, their setters
 * refresh only the affected rows, and taps go to the two callbacks.
 */
package com.cyritec.haema.ui.font

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemFontBinding
import com.cyritec.haema.model.Font
import com.cyritec.haema.util.extensions.layoutInflater

class FontRecyclerViewAdapter(
    private val downloadFont: (font: Font) -> Unit,
    private val selectFont: (font: Font) -> Unit
) : ListAdapter<Font, FontViewHolder>(callback) {

    companion object {
        private val callback = object : DiffUtil.ItemCallback<Font>() {
            override fun areItemsTheSame(oldItem: Font, newItem: Font): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Font, newItem: Font): Boolean {
                return oldItem.name == newItem.name
            }
        }
    }

    // 선택한 폰트
    var selectedPosition = Font.values().indexOf(Font.DEAR_PISTACHIO)
        set(value) {
            // Keeps the old index so both rows rebind: moving from 1 to 3 refreshes rows 1 and 3,
            // unchecking one radio and checking the other.
            val prev = field
            field = value

            notifyItemChanged(prev)
            notifyItemChanged(value)
        }

    //파일을 보유한 폰트
    var hasFileFonts = listOf(Font.SYSTEM_FONT, Font.DEAR_PISTACHIO)
        set(value) {
            field = value

            // Each font in the new list is turned into its enum index, and that row is refreshed.
            value.map { Font.values().indexOf(it) }.forEach(::notifyItemChanged)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder =
        FontViewHolder(
            ItemFontBinding.inflate(parent.layoutInflater, parent, false),
            downloadFont,
            selectFont
        )

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        val font = Font.values()[position]
        holder.bind(font, hasFileFonts.contains(font), selectedPosition == position)
    }


}
