/*
 * Binds one selected-image thumbnail. Glide loads the uri centre-cropped with rounded corners, and
 * a custom view target places each drawable it delivers. Taps on the image and on the remove
 * button pass the bound Image to the adapter's callbacks.
 */
package com.cyritec.haema.ui.imagepicker

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.cyritec.haema.databinding.ItemImageSelectedBinding
import com.cyritec.haema.model.Image
import com.cyritec.haema.util.extensions.context
import com.cyritec.haema.util.extensions.pixelsOf
import kotlin.math.roundToInt

class SelectedImageViewHolder(
    private val binding: ItemImageSelectedBinding,
    private val onClickAction: (Image) -> Unit,
    private val onRemoveAction: (Image) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(image: Image) {
        val context = binding.context
        // RoundedCorners takes an Int, so the value converted by pixelsOf is rounded to whole
        // pixels.
        val cornerRadiusPixels = context.pixelsOf(4)
        Glide.with(binding.itemSelectedImageView)
            .load(image.uri)
            .transform(CenterCrop(), RoundedCorners(cornerRadiusPixels.roundToInt()))
            .into(object : CustomViewTarget<ImageView, Drawable>(binding.itemSelectedImageView) {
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
        binding.itemSelectedImageView.setOnClickListener {
            onClickAction.invoke(image)
        }
        binding.itemSelectedImageRemoveButton.setOnClickListener {
            onRemoveAction.invoke(image)
        }
    }
}
