/*
 * Binds one image cell: a centre-cropped Glide load of the URI, a mask shown only while the cell
 * has focus, and a selection badge numbered from one. A tap on the image passes its URI to the
 * adapter's callback.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyritec.haema.databinding.ItemImagePickerBinding

class ImagePickerViewHolder(
    private val binding: ItemImagePickerBinding,
    private val onClickAction: (Uri) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(imageUri: Uri, hasFocus: Boolean, selectIndex: Int) {
        binding.itemImagePickerImageView.setOnClickListener {
            onClickAction(imageUri)
        }

        Glide.with(binding.itemImagePickerImageView)
            .load(imageUri)
            .centerCrop()
            .into(binding.itemImagePickerImageView)
        binding.itemImagePickerMask.visibility = if (hasFocus) View.VISIBLE else View.GONE

        binding.itemImagePickerSelectedIndex.isSelected = selectIndex >= 0
        // A selectIndex of 0 shows "1". A value of -1 clears the text and unselects the badge.
        binding.itemImagePickerSelectedIndex.text = if (selectIndex >= 0) (selectIndex + 1).toString() else null
    }
}
