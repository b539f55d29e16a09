/*
 * Binds one image Uri into a picker grid cell: Glide loads a center-cropped thumbnail, a click
 * hands the Uri to the supplied callback, and a mask and check mark show the selection state.
 */
package com.cyritec.haema.ui.imagepicker

import android.net.Uri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyritec.haema.databinding.ItemSingleImagePickerBinding

/**
 * RecyclerViewHolder for displaying thumbnails
 */
class SingleImagePickerViewHolder(
    private val binding: ItemSingleImagePickerBinding,
    private val onClickAction: (Uri) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * 이미지 로드
     */
    fun bind(uri: Uri, isSelected: Boolean) {
        binding.itemSingleImagePickerRootLayout.setOnClickListener { onClickAction(uri) }

        // Load thumbnail of a specific media item.
        Glide.with(binding.itemSingleImagePickerImageView)
            .load(uri)
            .centerCrop()
            .into(binding.itemSingleImagePickerImageView)

        // Both views are set on every bind, so a recycled cell drops the selection state of its
        // previous item.
        binding.itemSingleImagePickerMask.isVisible = isSelected
        binding.itemSingleImagePickerCheck.isVisible = isSelected
    }
}
