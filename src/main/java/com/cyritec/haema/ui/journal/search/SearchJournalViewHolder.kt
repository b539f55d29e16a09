/*
 * Binds one journal search result row: the mood animation, the localized date and weekday, the
 * first image with a hint that there are more, the content text, and a trailing divider. The image
 * view's frame is set from the image layout's measured size. This happens once before the first
 * draw in init, and again in a posted block if the frame is still unset or empty, before the first
 * image is loaded. Taps anywhere on the row report the journal id.
 */
package com.cyritec.haema.ui.journal.search

import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemSearchJournalBinding
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.extension.context
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.getLocalizedDisplayShortName
import com.cyritec.haema.util.extension.rawResId
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle
import java.util.Locale

class SearchJournalViewHolder(
    val binding: ItemSearchJournalBinding,
    private val onClickAction: (Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is read once from the inflated layout, so bind can restore the original top margin
     * after an earlier position-0 bind set it to zero.
     */
    private val emotionTopMargin =
        (binding.itemSearchJournalEmotionView.layoutParams as ViewGroup.MarginLayoutParams).topMargin

    init {
        // doOnPreDraw runs once, after the container has been measured, so the frame matches its
        // real width and height.
        binding.itemSearchJournalImageLayout.doOnPreDraw { parent ->
            val rect = RectF(0f, 0f, parent.measuredWidth.toFloat(), parent.measuredHeight.toFloat())
            binding.itemSearchJournalImageView.frame = rect
        }
    }

    fun bind(journal: Journal, isLastItem: Boolean) = with(binding) {
        itemSearchJournalRootLayout.setOnClickListener { onClickAction(journal.id) }
        // Only the first row drops the emotion view's top margin; a recycled holder gets it back.
        // Its other margins are left as they were.
        (itemSearchJournalEmotionView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(leftMargin, if (adapterPosition == 0) 0 else emotionTopMargin, rightMargin, bottomMargin)
        }

        // Playback restarts on each bind, so a recycled row replays the new emotion's animation
        // from its raw resource.
        itemSearchJournalEmotionView.setAnimation(journal.emotion.rawResId)
        itemSearchJournalEmotionView.playAnimation()

        itemSearchJournalDateTextView.text = journal.date.getLocalizedDisplayShortName(
            locale = context.applicationLocale
        )

        itemSearchJournalDayOfWeekTextView.text = journal.date.dayOfWeek.getLocalizedDisplayName(
            locale = context.applicationLocale
        )

        // With no images the layout is hidden. One image shows the layout without the
        // multiple-images icon, and two or more images also show the icon.
        itemSearchJournalImageLayout.isVisible = journal.images.isNotEmpty()
        itemSearchJournalMultipleImagesIcon.isVisible = journal.images.size >= 2
        // Posting delays the load until after the pending layout pass, when the layout has a
        // measured size. A journal without images loads nothing.
        itemSearchJournalImageLayout.post {
            val firstImage = journal.images.firstOrNull()
            if (firstImage != null) {
                // Fall back to the layout's measured size when the frame is not set yet
                val bounds = itemSearchJournalImageView.frame
                if (bounds == null || bounds.isEmpty) {
                    val rect = RectF(0f, 0f, itemSearchJournalImageLayout.measuredWidth.toFloat(), itemSearchJournalImageLayout.measuredHeight.toFloat())
                    itemSearchJournalImageView.frame = rect
                }
                itemSearchJournalImageView.setImage(firstImage, true)
            }
        }

        itemSearchJournalContentTextView.text = journal.content
        // Blank content, such as only spaces, hides the text view even though its text is still
        // set.
        itemSearchJournalContentTextView.isVisible = journal.content.isNotBlank()

        // INVISIBLE, unlike GONE, keeps the divider's space in the last row, so that row has the
        // same height as the others.
        itemSearchJournalDashDivider.visibility = if (isLastItem) View.INVISIBLE else View.VISIBLE
    }

    private fun DayOfWeek.getLocalizedDisplayName(locale: Locale): String {
        // Korean gets the full weekday name in Korean. Every other language, English included,
        // gets the short English name, such as Mon.
        return when (locale.language) {
            "ko" -> getDisplayName(TextStyle.FULL, Locale.KOREAN)
            "en" -> getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
            else -> getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        }
    }
}
