/*
 * Lists image Uris with at most one highlighted. Setting selectedUri redraws only the old and new
 * rows, and binding compares each row's Uri with it to set hasFocus. Taps go to the callback; the
 * adapter never changes selectedUri itself.
 */
package com.cyritec.haema.ui.imagepicker

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemSingleImagePickerBinding
import com.cyritec.haema.util.extensions.layoutInflater

class SingleImagePickerAdapter(
    private val onClickAction: (Uri) -> Unit
) : ListAdapter<Uri, SingleImagePickerViewHolder>(mDiffCallback) {

    /**
     * Assigning the current value again returns without redrawing. A Uri absent from currentList
     * is stored, but indexOf gives -1 and no row is notified; for example, selecting a Uri outside
     * the list only clears the old row's highlight.
     */
    var selectedUri: Uri? = null
        set(value) {
            // The old value is read before being overwritten so that its row can be redrawn
            // without highlight.
            val prevUri = field
            field = value
            if (prevUri == value) {
                return
            }
            prevUri?.apply {
                val prevPosition = currentList.indexOf(this)
                if (prevPosition >= 0) {
                    notifyItemChanged(prevPosition)
                }
            }
            value?.apply {
                val position = currentList.indexOf(this)
                if (position >= 0) {
                    notifyItemChanged(position)
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleImagePickerViewHolder {
        val binding = ItemSingleImagePickerBinding.inflate(parent.layoutInflater, parent, false)
        return SingleImagePickerViewHolder(binding, onClickAction)
    }

    override fun onBindViewHolder(holder: SingleImagePickerViewHolder, position: Int) {
        val uri = getItem(position)
        holder.bind(
            uri = uri,
            hasFocus = uri == selectedUri
        )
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
