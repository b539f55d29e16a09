/*
 * Binds one journal to a list row: emotion animation, localized date and weekday, first image,
 * content text and a divider. Text size and typeface come from LiveData observed once per holder.
 * bind() rewrites the per-journal content each time the row is reused. The image view's frame is
 * set from its layout's measured size, either before the first draw or, if it is still unset or
 * empty, in the block that bind posts.
 */
package com.cyritec.haema.ui.journal.list

import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue

import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.cyritec.haema.databinding.ItemJournalBinding
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.context
import com.cyritec.haema.util.extension.getLocalizedDisplayShortName
import com.cyritec.haema.util.extension.rawResId

import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.TextStyle

class JournalViewHolder(
    private val binding: ItemJournalBinding,
    lifecycleOwner: LifecycleOwner,
    textSize: LiveData<Float>,
    _typeface: LiveData<Typeface?>,
    private val onClickAction: (journalId: Long) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Observers are tied to lifecycleOwner rather than to the bound item, so a reused row keeps
     * following the shared settings.
     */
    init {
        textSize.observe(lifecycleOwner) {
            binding.itemJournalContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
        }

        _typeface.observe(lifecycleOwner) {
            // Each view keeps its current style, such as bold or italic, and only its family
            // changes.
            binding.itemJournalDateTextView.post {
                binding.itemJournalDateTextView.setTypeface(it, binding.itemJournalDateTextView.typeface.style)
            }
            binding.itemJournalDayOfWeekTextView.post {
                binding.itemJournalDayOfWeekTextView.setTypeface(it, binding.itemJournalDayOfWeekTextView.typeface.style)
            }
            binding.itemJournalContentTextView.post {
                binding.itemJournalContentTextView.setTypeface(it, binding.itemJournalContentTextView.typeface.style)
            }
        }

        binding.itemJournalImageLayout.doOnPreDraw {
            val width = it.measuredWidth.toFloat()
            val height = it.measuredHeight.toFloat()

            binding.itemJournalImageView.frame = RectF(0f, 0f, width, height)
        }
    }

    fun bind(journal: Journal, isLastItem: Boolean) {
        // The listener is replaced on every bind so it captures this journal's id, not the id from
        // an earlier bind of the reused row.
        binding.itemJournalRootLayout.setOnClickListener { onClickAction(journal.id) }

        with(binding.itemJournalEmotionView) {
            setAnimation(journal.emotion.rawResId)
            playAnimation()
        }

        with(binding.context) {
            binding.itemJournalDateTextView.text = journal.date.getLocalizedDisplayShortName(locale = applicationLocale)
            binding.itemJournalDayOfWeekTextView.text = journal.date.dayOfWeek.getLocalizedDisplayName(locale = applicationLocale)
        }

        with(binding.itemJournalImageLayout) {
            isVisible = journal.images.isNotEmpty()
        }

        // A single image shows the image layout without the multiple-images icon; two or more
        // images show both.
        binding.itemJournalMultipleImagesIcon.isVisible = journal.images.size >= 2
        // Posted so the layout is measured after the visibility change above. A missing or empty
        // frame is sized from that measurement before the image loads.
        binding.itemJournalImageLayout.post {
            journal.images.firstOrNull()?.let { image ->
                val frame = binding.itemJournalImageView.frame
                if (frame == null || frame.isEmpty) {
                    val width = binding.itemJournalImageLayout.measuredWidth.toFloat()
                    val height = binding.itemJournalImageLayout.measuredHeight.toFloat()

                    binding.itemJournalImageView.frame = RectF(0f, 0f, width, height)
                }
                binding.itemJournalImageView.setImage(image, useAbsolute = true)
            }
        }

        binding.itemJournalContentTextView.text = journal.content
        binding.itemJournalContentTextView.isVisible = journal.content.isNotBlank()

        binding.itemJournalDashDivider.isVisible = !isLastItem
    }

    /**
     * Korean uses the full weekday name and English the short one (MONDAY gives "Mon"); any other
     * language falls back to the English short name.
     */
    private fun DayOfWeek.getLocalizedDisplayName(locale: Locale): String {
        return when (locale.language) {
            "ko" -> getDisplayName(TextStyle.FULL, locale)
            "en" -> getDisplayName(TextStyle.SHORT, locale)
            else -> getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        }
    }
}
