/*
 * Binds one journal image into a list row and passes taps on the image to the adapter's callback
 * with that row's Image. The image view needs a frame matching the root layout's measured size.
 * The init listener sets it once before the first draw, and bind sets it again in a posted task if
 * it is still null or empty, then calls setImage.
 */
package com.cyritec.haema.ui.journal.add

import android.graphics.RectF
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemJournalImageBinding
import com.cyritec.haema.model.journal.Image

/**
 * @property binding itemViewHolder 의 binding
 * @property onClickAction click 시 일어날 event
 */
class AddJournalImageViewHolder(
    private val binding: ItemJournalImageBinding,
    private val onClickAction: (Image) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * 첫 그리기 전에 이미지 뷰의 frame 을 root layout 크기로 맞추는 부분
     */
    init {
        OneShotPreDrawListener.add(binding.itemJournalImageRootLayout) {
            binding.itemJournalImageView.frame = RectF(
                0f,
                0f,
                binding.itemJournalImageRootLayout.measuredWidth.toFloat(),
                binding.itemJournalImageRootLayout.measuredHeight.toFloat()
            )
        }
    }

    fun bind(image: Image) {
        // Set again on every bind so a recycled holder reports the image it now shows.
        binding.itemJournalImageView.setOnClickListener {
            onClickAction(image)
        }

        // Posting waits until the pending layout pass is done, so measuredWidth and measuredHeight
        // are filled in; a non-empty frame from earlier is kept as it is.
        binding.itemJournalImageRootLayout.post {
            binding.itemJournalImageView.apply {
                if (frame == null || frame!!.isEmpty) {
                    frame = RectF(
                        0f,
                        0f,
                        binding.itemJournalImageRootLayout.measuredWidth.toFloat(),
                        binding.itemJournalImageRootLayout.measuredHeight.toFloat()
                    )
                }
                setImage(image, true)
            }
        }
    }
}
