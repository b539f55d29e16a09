/*
 * Shows Uris as image rows and tracks one focused image and an ordered selection. Binding tells
 * each row whether it is focused and gives its index in the selection, or -1 when it is not
 * selected. The click callback goes to the view holder. Setting either property rebinds only the
 * affected rows.
 */
package com.cyritec.haema.ui.imagepicker

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemImagePickerBinding
import com.cyritec.haema.util.extensions.layoutInflater

class ImagePickerAdapter(
    private val onClickAction: (Uri) -> Unit,
) : ListAdapter<Uri, ImagePickerViewHolder>(mDiffCallback) {

    /**
     * Rebinds the row of the old focus and the row of the new one. A null or absent Uri gives
     * index -1 and is skipped.
     */
    var focusedImage: Uri? = null
        set(value) {
            val oldFocus = field
            field = value

            val i1 = currentList.indexOf(oldFocus)
            if (i1 >= 0) notifyItemChanged(i1)

            val i2 = currentList.indexOf(focusedImage)
            if (i2 >= 0) notifyItemChanged(i2)
        }

    var selectedImages: List<Uri> = emptyList()
        set(value) {
            val oldImages = field
            field = value

            // A shorter list counts as a deselect and rebinds every old row, so the rows after the
            // removed one get new order numbers. Otherwise every row in the new list is rebound.
            // Example: old [a,b,c] and new [a,c] rebinds a, b and c.
            if (oldImages.size > field.size) {
                /* item deselect */

                oldImages.forEach {
                    val i = currentList.indexOf(it)
                    if (i >= 0) notifyItemChanged(i)
                }
            } else {
                /* item select */

                field.forEach {
                    val i = currentList.indexOf(it)
                    if (i >= 0) notifyItemChanged(i)
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePickerViewHolder {
        return ItemImagePickerBinding.inflate(parent.layoutInflater, parent, false)
            .let { ImagePickerViewHolder(it, onClickAction) }
    }

    override fun onBindViewHolder(holder: ImagePickerViewHolder, position: Int) {
        val item = getItem(position)
        val isFocused = focusedImage == item
        val itemOrder = selectedImages.indexOf(item)

        holder.bind(item, isFocused, itemOrder)
    }

    companion object {
        private val mDiffCallback = object : DiffUtil.ItemCallback<Uri>() {
            override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean {
                return oldItem == newItem
            }
        }
    }
}
