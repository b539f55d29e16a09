/*
 * Binds one font row. Whether the font's file is present decides if the row shows a download
 * button or a radio button. An image or a name text is shown depending on whether the font has a
 * drawable. Clicks go to the download or select callback.
 */
package com.cyritec.haema.ui.settings.font

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemFontBinding
import com.cyritec.haema.model.settings.Font

class FontViewHolder(
    private val binding: ItemFontBinding,
    private val downloadFont: (font: Font) -> Unit,
    private val selectFont: (font: Font) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(font: Font, hasFile: Boolean, isChecked: Boolean) {
        binding.itemFontRootLayout.setOnClickListener {
            // Tapping the row downloads a missing font and selects a present one. It does nothing
            // for the font that is already checked.
            if (!hasFile) {
                downloadFont(font)
            } else {
                if (!isChecked) {
                    selectFont(font)
                }
            }
        }

        binding.itemFontNameTextView.visibility = if(font.drawableRes != null) View.GONE else View.VISIBLE

        val drawableRes = font.drawableRes
        if(drawableRes == null) {
            // The image is cleared so that a recycled holder does not keep the previous font's
            // image.
            binding.itemFontNameImageView.setImageDrawable(null)
        } else {
            binding.itemFontNameImageView.setImageResource(drawableRes)
        }

        binding.itemFontDownloadButton.visibility = if (!hasFile) View.VISIBLE else View.GONE
        binding.itemFontDownloadButton.setOnClickListener {
            downloadFont(font)
        }

        binding.itemFontRadioButton.visibility = if (!hasFile) View.GONE else View.VISIBLE
        binding.itemFontRadioButton.isChecked = isChecked
        binding.itemFontRadioButton.setOnClickListener {
            selectFont(font)
        }
    }
}
