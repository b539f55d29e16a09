/*
 * Holds one journal image row, keeping the image view's frame rectangle equal to the root layout's
 * measured size and forwarding clicks with the bound Image. The frame is set once before the first
 * draw, and again inside each bind when it is still unset, before the image is passed to setImage.
 */
package com.cyritec.haema.ui.journal.detail

import android.graphics.RectF
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemJournalImageBinding
import com.cyritec.haema.model.Image

class JournalDetailImageViewHolder(
    val binding: ItemJournalImageBinding,
    private val onClickAction: (Image) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * doOnPreDraw runs just once, before the first draw, when the root already has measured
     * dimensions; measuring earlier would give zero sizes.
     */
    init {
        binding.itemJournalImageRootLayout.doOnPreDraw {
            binding.itemJournalImageView.frame = RectF(
                0f, 0f,
                it.measuredWidth.toFloat(), it.measuredHeight.toFloat()
            )
        }
    }

    fun bind(image: Image) {
        binding.apply {
            itemJournalImageRootLayout.setOnClickListener { onClickAction(image) }
            // Posting defers this work until the root has been laid out, so the measured sizes
            // read below are not zero on a fresh row.
            itemJournalImageRootLayout.post {
                // Fall back to the measured root size when no frame has been set yet
                if (itemJournalImageView.frame?.isEmpty != false) {
                    itemJournalImageView.frame = RectF(
                        0f, 0f,
                        itemJournalImageRootLayout.measuredWidth.toFloat(), itemJournalImageRootLayout.measuredHeight.toFloat()
                    )
                }
                itemJournalImageView.setImage(image, true)
            }
        }
    }
}
