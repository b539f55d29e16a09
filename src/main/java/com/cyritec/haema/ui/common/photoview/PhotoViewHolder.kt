/*
 * Shows one image per page by passing its URI to Glide, scoped to the item view, which loads it
 * into the photo view.
 */
package com.cyritec.haema.ui.common.photoview

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyritec.haema.databinding.ItemPhotoViewBinding

class PhotoViewHolder(
    private val binding: ItemPhotoViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uri: Uri) {
        with(Glide.with(binding.root)) {
            load(uri).into(binding.itemPhotoView)
        }
    }
}
