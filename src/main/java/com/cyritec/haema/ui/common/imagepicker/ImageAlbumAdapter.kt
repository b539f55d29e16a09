/*
 * Feeds a list of album metadata into a RecyclerView, inflating one row per album and handing each
 * row the click callback supplied by the caller. When a new list is submitted, DiffUtil uses the
 * callback below to decide which rows stay, move or need rebinding.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemImageAlbumBinding
import com.cyritec.haema.model.ImageAlbumMetadata
import com.cyritec.haema.util.extension.layoutInflater

class ImageAlbumAdapter(private val onClickAction: (ImageAlbumMetadata) -> Unit) :
    ListAdapter<ImageAlbumMetadata, ImageAlbumViewHolder>(callback) {
    companion object {
        private val callback = object : DiffUtil.ItemCallback<ImageAlbumMetadata>() {
            override fun areItemsTheSame(
                oldItem: ImageAlbumMetadata,
                newItem: ImageAlbumMetadata
            ): Boolean {
                // Two entries count as the same row only when they are fully equal, so any changed
                // field makes DiffUtil treat the entry as a new item rather than an updated one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: ImageAlbumMetadata,
                newItem: ImageAlbumMetadata
            ): Boolean {
                // A row is rebound only if its album, thumbnail or size differs.
                return oldItem.imageAlbum == newItem.imageAlbum
                        && oldItem.thumbnail == newItem.thumbnail
                        && oldItem.size == newItem.size
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageAlbumViewHolder {
        val binding = ItemImageAlbumBinding.inflate(parent.layoutInflater, parent, false)

        return ImageAlbumViewHolder(binding, onClickAction)
    }

    override fun onBindViewHolder(holder: ImageAlbumViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }
}
