/*
 * Binds one grid cell. It loads the uri centre-cropped with Glide, sends taps on the whole cell to
 * the callback, and shows the mask and check only when the cell is selected.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyritec.haema.databinding.ItemSingleImagePickerBinding

class SingleImagePickerViewHolder(
    private val binding: ItemSingleImagePickerBinding,
    private val onClickAction: (Uri) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uri: Uri, isSelected: Boolean) {
        binding.itemSingleImagePickerRootLayout.setOnClickListener {
            onClickAction(uri)
        }

        Glide.with(binding.itemSingleImagePickerImageView)
            .load(uri)
            .centerCrop()
            .into(binding.itemSingleImagePickerImageView)

        // Both views are set on every bind, shown or hidden, so a recycled holder does not keep a
        // previous selection mark.
        binding.itemSingleImagePickerMask.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.itemSingleImagePickerCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
    }
}
