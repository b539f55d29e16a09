/*
 * Binds one album row: a thumbnail loaded with Glide, centre-cropped with rounded corners, then
 * the album name and its item count. A tap anywhere on the row passes the album's metadata back
 * through the callback.
 */
package com.cyritec.haema.ui.common.imagepicker

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyritec.haema.databinding.ItemImageAlbumBinding
import com.cyritec.haema.model.ImageAlbumMetadata
import com.cyritec.haema.util.extension.convertDpToPx
import kotlin.math.roundToInt

class ImageAlbumViewHolder(
    private val binding: ItemImageAlbumBinding,
    private val onClickAction: (ImageAlbumMetadata) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageAlbumMetadata: ImageAlbumMetadata) {
        // Holders are recycled, so the listener is set again on every bind to capture the current
        // item rather than an earlier one.
        binding.itemAlbumRootLayout.setOnClickListener {
            onClickAction(imageAlbumMetadata)
        }

        // RoundedCorners takes a whole number of pixels, so the result of convertDpToPx(2f) is
        // rounded to an Int.
        val radius = binding.root.context.convertDpToPx(2f).roundToInt()
        Glide.with(binding.root.context)
            .load(imageAlbumMetadata.thumbnail)
            .transform(CenterCrop(), RoundedCorners(radius))
            .into(binding.itemAlbumImageView)
        binding.itemAlbumNameTextView.text = imageAlbumMetadata.imageAlbum.name
        binding.itemAlbumCountTextView.text = imageAlbumMetadata.size.toString()
    }
}
