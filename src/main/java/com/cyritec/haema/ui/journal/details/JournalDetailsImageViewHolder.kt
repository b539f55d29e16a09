/*
 * Holds one journal image cell. The image view's frame is set to the root layout's measured size
 * just before the first draw, and again after binding if it is still null or empty. Only then is
 * the image loaded into it, and a click on the cell passes the bound image to the supplied
 * callback.
 */
package com.cyritec.haema.ui.journal.details

import android.graphics.RectF
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemJournalImageBinding
import com.cyritec.haema.model.journal.Image

class JournalDetailsImageViewHolder(
  val binding: ItemJournalImageBinding,
  private val onClickAction: (Image) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

  init {
    with(binding.itemJournalImageRootLayout) {
      // Runs once, just before the first draw, when measured sizes are known; reading them in the
      // constructor would give 0.
      OneShotPreDrawListener.add(this) {
        // size the image frame to the measured root layout
        val frame = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        binding.itemJournalImageView.frame = frame
      }
    }
  }

  fun bind(image: Image): Boolean {
    binding.itemJournalImageRootLayout.setOnClickListener {
      onClickAction(image)
    }

    // fall back to the root layout size when no frame has been set yet
    return binding.itemJournalImageRootLayout.post {
      // The comparison with false is true both for a null frame and for an empty one.
      if (binding.itemJournalImageView.frame?.isEmpty != false) {
        val frame = RectF(0f, 0f, binding.itemJournalImageRootLayout.measuredWidth.toFloat(), binding.itemJournalImageRootLayout.measuredHeight.toFloat())
        binding.itemJournalImageView.frame = frame
      }
      binding.itemJournalImageView.setImage(image, true)
    }
  }
}
