/*
 * Binds one media-store image cell in a RecyclerView: it loads a center-cropped thumbnail,
 * forwards clicks with the bound image, and shows focus and selection-order markers.
 */
package com.cyritec.haema.ui.common.imagepicker.actual

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyritec.haema.databinding.ItemMediaStoreImageBinding
import com.cyritec.haema.ui.common.imagepicker.model.MediaStoreImage
import com.cyritec.haema.ui.common.imagepicker.model.uri

class MediaStoreImageViewHolder(
    private val binding: ItemMediaStoreImageBinding,
    private val clickAction: (MediaStoreImage) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(image: MediaStoreImage, hasFocus: Boolean, index: Int) {
        // The listener is set again on every bind, so a recycled holder reports the image it now
        // shows.
        binding.imageView.setOnClickListener {
            clickAction(image)
        }
        Glide.with(binding.imageView.context)
            .load(image.uri)
            .centerCrop()
            .into(binding.imageView)
        binding.maskView.visibility = if (hasFocus) View.VISIBLE else View.GONE
        // An index of 0 or less hides the badge and clears its selected state, while a positive
        // index shows it, e.g. index 2 shows "2"; the text is set even when hidden.
        binding.indexTextView.visibility = if (index > 0) View.VISIBLE else View.GONE
        binding.indexTextView.isSelected = index > 0
        binding.indexTextView.text = index.toString()
    }
}
