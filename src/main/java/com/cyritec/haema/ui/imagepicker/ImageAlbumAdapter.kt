/*
 * Shows a list of ImageAlbumMetadata rows in a RecyclerView. Each row is inflated from
 * ItemImageAlbumBinding into an ImageAlbumViewHolder that gets the click callback, and binding
 * hands the item at that position to its holder. Lists arrive through submitList, and the shared
 * callback below decides which rows changed.
 */
package com.cyritec.haema.ui.imagepicker

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemImageAlbumBinding
import com.cyritec.haema.model.ImageAlbumMetadata
import com.cyritec.haema.util.extensions.layoutInflater

class ImageAlbumAdapter(
    private val onClickAction: (ImageAlbumMetadata) -> Unit
) : ListAdapter<ImageAlbumMetadata, ImageAlbumViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageAlbumViewHolder {
        return ItemImageAlbumBinding.inflate(parent.layoutInflater, parent, false)
            .let { ImageAlbumViewHolder(it, onClickAction) }
    }

    override fun onBindViewHolder(holder: ImageAlbumViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * Shared by every instance. DiffUtil first matches old and new entries by plain equality,
         * then compares album, thumbnail and size to decide whether a matched row must rebind.
         */
        private val callback = object : DiffUtil.ItemCallback<ImageAlbumMetadata>() {
            override fun areItemsTheSame(
                oldItem: ImageAlbumMetadata,
                newItem: ImageAlbumMetadata
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ImageAlbumMetadata,
                newItem: ImageAlbumMetadata
            ): Boolean {
                return oldItem.imageAlbum == newItem.imageAlbum &&
                        oldItem.thumbnail == newItem.thumbnail &&
                        oldItem.size == newItem.size
            }
        }
    }
}
