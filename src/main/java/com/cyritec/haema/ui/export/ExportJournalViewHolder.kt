/*
 * Binds one journal entry into an export list row: emotion icon, short localized date, full
 * weekday name, attached images and text. The RecyclerView reuses rows, so each bind clears the
 * image container left by the previous entry, frees its bitmaps and builds one ImageView per
 * image.
 */
package com.cyritec.haema.ui.export

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemExportBinding
import com.cyritec.haema.model.Image
import com.cyritec.haema.model.Journal
import com.cyritec.haema.util.extensions.context
import com.cyritec.haema.util.extensions.getDrawableResId
import com.cyritec.haema.util.extensions.getLocalLocale
import com.cyritec.haema.util.extensions.getLocalizedDisplayShortName
import org.threeten.bp.format.TextStyle

class ExportJournalViewHolder(
    private val binding: ItemExportBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(journal: Journal) {
        binding.exportJournalEmotionView.setImageResource(journal.emotion.getDrawableResId())
        binding.exportJournalDateTextView.text =
            journal.date.getLocalizedDisplayShortName(binding.context.getLocalLocale())
        binding.exportJournalDayOfWeekTextView.text =
            journal.date.dayOfWeek.getDisplayName(
                TextStyle.FULL,
                binding.context.getLocalLocale()
            )

        // Hidden when the entry has no images; the clearing below still runs, so no stale views
        // remain.
        binding.exportJournalImagesLayout.isVisible = journal.images.isNotEmpty()

        // Casts every child to ImageView; bitmaps from the previous entry are recycled before the
        // views are dropped, and the safe cast skips drawables that are not bitmaps.
        binding.exportJournalImagesLayout.children.forEach { view ->
            ((view as ImageView).drawable as? BitmapDrawable)?.bitmap?.recycle()
        }

        binding.exportJournalImagesLayout.removeAllViews()

        // The views appear in the layout in the same order as the images in the list.
        journal.images
            .map { image -> imageViewOf(binding.root.context, image) }
            .forEach { view ->
                binding.exportJournalImagesLayout.addView(view)
            }

        binding.exportJournalContentTextView.text = journal.content
    }

    private fun imageViewOf(context: Context, image: Image): ImageView {
        return ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Margin values here are raw pixels, not dp, giving a 16 px gap above each image.
                setMargins(0, 16, 0, 0)
            }
            // With full width and wrap-content height, this makes the view's height follow the
            // image's aspect ratio.
            adjustViewBounds = true
            setImageURI(image.uri)
        }
    }
}
