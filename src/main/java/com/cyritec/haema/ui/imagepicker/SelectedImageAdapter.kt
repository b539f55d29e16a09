/*
 * Shows the selected images through SelectedImageViewHolder, handing each holder the click and
 * remove callbacks. ListAdapter diffs each submitted list with the callback below.
 */
package com.cyritec.haema.ui.imagepicker

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemImageSelectedBinding
import com.cyritec.haema.model.Image
import com.cyritec.haema.util.extensions.layoutInflater

class SelectedImageAdapter(
    private val onClickAction: (Image) -> Unit,
    private val onRemoveAction: (Image) -> Unit
) : ListAdapter<Image, SelectedImageViewHolder>(mDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImageViewHolder {
        val binding = ItemImageSelectedBinding.inflate(parent.layoutInflater, parent, false)
        return SelectedImageViewHolder(binding, onClickAction, onRemoveAction)
    }

    override fun onBindViewHolder(holder: SelectedImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {

        /**
         * Two entries count as the same item only when Image.equals holds. Only for such pairs are
         * contents compared, and then by uri alone.
         */
        private val mDiffCallback = object : DiffUtil.ItemCallback<Image>() {

            override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
                return oldItem.uri == newItem.uri
            }
        }
    }
}
