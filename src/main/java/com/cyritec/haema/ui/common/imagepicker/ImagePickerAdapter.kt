/*
 * Lists image URIs and keeps two pieces of UI state apart from the submitted list: one focused
 * image and an ordered list of selected images. Setting either property refreshes only the rows
 * whose look can change. onBindViewHolder then turns that state into a focus flag and a selection
 * position for each holder.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemImagePickerBinding
import com.cyritec.haema.util.extension.layoutInflater

class ImagePickerAdapter(private val onClickAction: (Uri) -> Unit) :
    ListAdapter<Uri, ImagePickerViewHolder>(mDiffCallback) {
    companion object {
        /**
         * A URI has no separate identity or contents, so both checks use plain equality.
         */
        private val mDiffCallback = object : DiffUtil.ItemCallback<Uri>() {
            override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean {
                return oldItem == newItem
            }
        }
    }

    var focusedImage: Uri? = null
        set(value) {
            val old = field
            field = value

            // indexOf returns -1 for null or for a URI not in currentList, so such a value
            // refreshes no row. Setting the same URI again refreshes that row twice.
            val index = currentList.indexOf(old)
            if (index >= 0) {
                notifyItemChanged(index)
            }

            val newIndex = currentList.indexOf(field)
            if (newIndex >= 0) {
                notifyItemChanged(newIndex)
            }
        }

    var selectedImages: List<Uri> = listOf()
        set(value) {
            val old = field
            field = value

            // If the list shrinks, every old URI is rebound so the removed one loses its badge and
            // the later ones renumber. For example, [a, b, c] to [a, c] rebinds a, b and c: b
            // clears and c goes from 3 to 2. Otherwise only the URIs in the new list are rebound,
            // so [a] to [a, b] rebinds a and b.
            if (old.count() > field.count()) {
                old.forEach { uri ->
                    val index = currentList.indexOf(uri)
                    if (index >= 0) {
                        notifyItemChanged(index)
                    }
                }
            } else {
                field.forEach { uri ->
                    val index = currentList.indexOf(uri)
                    if (index >= 0) {
                        notifyItemChanged(index)
                    }
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePickerViewHolder {
        val binding = ItemImagePickerBinding.inflate(parent.layoutInflater, parent, false)

        return ImagePickerViewHolder(binding, onClickAction)
    }

    override fun onBindViewHolder(holder: ImagePickerViewHolder, position: Int) {
        val item = getItem(position)
        val hasFocus = focusedImage == item
        // -1 means the image is not selected; otherwise the value is its zero-based position in
        // selectedImages.
        val selectIndex = selectedImages.indexOf(item)

        holder.bind(item, hasFocus, selectIndex)
    }
}
