/*
 * Binds one picker grid cell: Glide loads the Uri centre-cropped, taps pass that Uri to the
 * callback, and focus and selection order come from the caller.
 */
package com.cyritec.haema.ui.imagepicker

import android.net.Uri
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyritec.haema.databinding.ItemImagePickerBinding

class ImagePickerViewHolder(
    private val binding: ItemImagePickerBinding,
    private val onClickAction: (Uri) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(uri: Uri, hasFocus: Boolean, index: Int) {
        binding.itemImagePickerImageView.setOnClickListener {
            onClickAction.invoke(uri)
        }
        Glide.with(binding.itemImagePickerImageView)
            .load(uri)
            .centerCrop()
            .into(binding.itemImagePickerImageView)
        binding.itemImagePickerMask.isVisible = hasFocus
        binding.itemImagePickerSelectedIndex.isSelected = index >= 0
        // index is zero-based, and a negative value means unselected; 0 shows "1", while -1 clears
        // the badge text and its selected state.
        binding.itemImagePickerSelectedIndex.text = if (index >= 0) {
            (index + 1).toString()
        } else {
            null
        }
    }
}
