/*
 * Binds one chosen image into a row: it loads the uri with Glide and wires the tap and remove
 * buttons. The request crops the image and then rounds its corners. A custom target puts every
 * outcome of the request into the same ImageView.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.cyritec.haema.databinding.ItemImageSelectedBinding
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.util.extension.context
import com.cyritec.haema.util.extension.pixelsOf
import kotlin.math.roundToInt

class SelectedImageViewHolder(
    private val binding: ItemImageSelectedBinding,
    private val onClickAction: (Image) -> Unit,
    private val onRemoveAction: (Image) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(image: Image) {
        // The value pixelsOf(4) returns is rounded to whole pixels to give the corner radius.
        // CenterCrop runs before RoundedCorners, so the rounding applies to the already cropped
        // bitmap.
        binding.context.pixelsOf(4).let { corner ->
            Glide.with(binding.itemSelectedImageView)
                .load(image.uri)
                .transform(CenterCrop(), RoundedCorners(corner.roundToInt()))
                .into(object : CustomViewTarget<ImageView, Drawable>(binding.itemSelectedImageView) {
                    // Glide calls these three callbacks on failure, on success and on clear. Each
                    // one puts its drawable into the view, so a recycled row never keeps an older
                    // image.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        binding.itemSelectedImageView.setImageDrawable(errorDrawable)
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.itemSelectedImageView.setImageDrawable(resource)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        binding.itemSelectedImageView.setImageDrawable(placeholder)
                    }
                })

            // The listeners are set again on every bind, so a recycled holder always acts on the
            // image it now shows.
            binding.itemSelectedImageView.setOnClickListener { onClickAction(image) }
            binding.itemSelectedImageRemoveButton.setOnClickListener { onRemoveAction(image) }
        }
    }
}
