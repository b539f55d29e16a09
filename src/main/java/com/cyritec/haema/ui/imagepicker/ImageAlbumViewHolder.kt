/*
 * Fills one album row. The whole row forwards a click with its metadata, and Glide loads the
 * thumbnail center-cropped with corners rounded by 2 dp, converted to whole pixels. The texts show
 * the album name and the item count.
 */
package com.cyritec.haema.ui.imagepicker

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyritec.haema.databinding.ItemImageAlbumBinding
import com.cyritec.haema.model.ImageAlbumMetadata
import com.cyritec.haema.util.extensions.convertDpToPx
import kotlin.math.roundToInt

class ImageAlbumViewHolder(
    private val binding: ItemImageAlbumBinding,
    private val onClickAction: (ImageAlbumMetadata) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(imageAlbumMetadata: ImageAlbumMetadata) {
        // The listener is replaced on every bind, so a recycled row reports its current item and
        // not the one it showed before.
        binding.itemAlbumRootLayout
            .setOnClickListener { onClickAction(imageAlbumMetadata) }

        val cornerRadius = binding.root.context.convertDpToPx(2f).roundToInt()

        Glide.with(binding.root.context)
            .load(imageAlbumMetadata.thumbnail)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .into(binding.itemAlbumImageView)

        binding.itemAlbumNameTextView.text = imageAlbumMetadata.imageAlbum.name
        binding.itemAlbumCountTextView.text = imageAlbumMetadata.size.toString()
    }
}
