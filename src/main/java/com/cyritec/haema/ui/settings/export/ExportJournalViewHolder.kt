/*
 * Binds one Journal into an export list row: emotion icon, localized short date, full weekday
 * name, content text and a vertical stack of images. Because RecyclerView reuses holders, bind
 * first frees the bitmaps of the previous journal's image views and removes them, then builds one
 * ImageView per image. The images layout is hidden when the journal has none.
 */
package com.cyritec.haema.ui.settings.export

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemExportBinding
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.extension.context
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.drawableResId
import com.cyritec.haema.util.extension.getLocalizedDisplayShortName
import org.threeten.bp.format.TextStyle

class ExportJournalViewHolder(private val binding: ItemExportBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(journal: Journal) {
        binding.exportJournalEmotionView.setImageResource(journal.emotion.drawableResId)
        binding.exportJournalDateTextView.text = journal.date.getLocalizedDisplayShortName(binding.context.applicationLocale)
        binding.exportJournalDayOfWeekTextView.text = journal.date.dayOfWeek.getDisplayName(
            TextStyle.FULL,
            binding.context.applicationLocale
        )

        // With an empty list the layout is hidden, and the clearing below still runs so old images
        // leave no trace.
        binding.exportJournalImagesLayout.isVisible = journal.images.isNotEmpty()

        // 既存の画像のビットマップを解放してからビューを削除する
        binding.exportJournalImagesLayout.children.forEach { imageView ->
            val drawable = (imageView as ImageView).drawable
            if (drawable is BitmapDrawable) {
                drawable.bitmap?.recycle()
            }
        }
        binding.exportJournalImagesLayout.removeAllViews()

        // Images appear top to bottom in list order.
        journal.images.map { imageViewOf(binding.root.context, it) }.forEach { imageView ->
            binding.exportJournalImagesLayout.addView(imageView)
        }

        binding.exportJournalContentTextView.text = journal.content
    }

    private fun imageViewOf(context: Context, image: Image): ImageView {
        return ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                // setMargins takes raw pixels, so each image gets a 16 px gap above it, whatever
                // the screen density.
                setMargins(0, 16, 0, 0)
            }

            // With a MATCH_PARENT width and WRAP_CONTENT height, this makes the height follow the
            // image's aspect ratio instead of leaving blank space.
            adjustViewBounds = true
            setImageURI(image.uri)
        }
    }
}
