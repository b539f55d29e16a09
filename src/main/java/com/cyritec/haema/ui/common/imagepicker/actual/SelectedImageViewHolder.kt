/*
 * Holds one selected-image row and routes taps on the image and on its remove button to the two
 * callbacks it is given.
 */
package com.cyritec.haema.ui.common.imagepicker.actual

import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemSelectedImageBinding
import com.cyritec.haema.model.journal.Image

class SelectedImageViewHolder(
    private val binding: ItemSelectedImageBinding,
    private val clickAction: (Image) -> Unit,
    private val clickRemoveAction: (Image) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set again on every bind, so a recycled holder reports the image it currently
     * shows.
     */
    fun bind(image: Image) {
        binding.imageView.setOnClickListener {
            clickAction(image)
        }
        binding.removeButton.setOnClickListener {
            clickRemoveAction(image)
        }
    }
}
