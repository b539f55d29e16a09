/*
 * Shows one image URI in a pager page, with Glide doing the loading and tying the request to the
 * item's root view.
 */
package com.cyritec.haema.ui.photoview

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyritec.haema.databinding.ItemPhotoViewBinding

class PhotoViewHolder(private val binding: ItemPhotoViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uri: Uri) {
        Glide.with(binding.root)
            .load(uri)
            .into(binding.itemPhotoView)
    }
}
