/*
 * Shows the chosen images as a list in which each row can be tapped or removed. DiffUtil works out
 * row changes when a new list is submitted. Each view holder is handed both callbacks and calls
 * them with the bound Image.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemImageSelectedBinding
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.util.extension.layoutInflater

class SelectedImageAdapter(
    private val onClickAction: (Image) -> Unit,
    private val onRemoveAction: (Image) -> Unit
) : ListAdapter<Image, SelectedImageViewHolder>(mDiffCallback) {

    companion object {
        private val mDiffCallback = object : DiffUtil.ItemCallback<Image>() {
            override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
                return oldItem.uri == newItem.uri
            }
        }
    }

    /**
     * Each holder gets the adapter's two callbacks at creation. It then binds whichever Image its
     * current position holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImageViewHolder {
        return ItemImageSelectedBinding.inflate(parent.layoutInflater, parent, false)
            .let { SelectedImageViewHolder(it, onClickAction, onRemoveAction) }
    }

    override fun onBindViewHolder(holder: SelectedImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
