/*
 * Shows a grid of image uris with at most one marked as selected. Setting selectedUri redraws only
 * the rows that changed state. onBindViewHolder compares each uri with the current selection to
 * pick the mark. A tap calls the given callback with the uri; the selection changes only when
 * selectedUri is set.
 */
package com.cyritec.haema.ui.common.imagepicker

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemSingleImagePickerBinding
import com.cyritec.haema.util.extension.layoutInflater

class SingleImagePickerAdapter(
    private val onClickAction: (Uri) -> Unit
) : ListAdapter<Uri, SingleImagePickerViewHolder>(mDiffCallback) {

    /**
     * Setting the same value again does nothing. Otherwise the old and new rows are redrawn:
     * moving from a uri at index 2 to one at index 5 calls notifyItemChanged(2) and then
     * notifyItemChanged(5).
     */
    var selectedUri: Uri? = null
        set(value) {
            val old = field
            field = value
            if (field == old) {
                return
            }
            // Redraw both the previously and the newly selected item
            old?.let {
                // indexOf gives -1 for a uri that is not in currentList, and that row is skipped.
                // Setting null only redraws the previous row.
                currentList.indexOf(it).takeIf { it >= 0 }?.let(::notifyItemChanged)
            }
            field?.let {
                currentList.indexOf(it).takeIf { it >= 0 }?.let(::notifyItemChanged)
            }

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleImagePickerViewHolder {
        return ItemSingleImagePickerBinding.inflate(parent.layoutInflater, parent, false)
            .let { SingleImagePickerViewHolder(it, onClickAction) }
    }

    override fun onBindViewHolder(holder: SingleImagePickerViewHolder, position: Int) {
        with(getItem(position)) {
            holder.bind(this, this == selectedUri)
        }
    }
}
