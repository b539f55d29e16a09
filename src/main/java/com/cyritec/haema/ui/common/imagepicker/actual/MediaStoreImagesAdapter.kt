/*
 * Backs a RecyclerView list of MediaStoreImage items for the image picker, creating each row
 * holder with the click callback passed to the adapter. It also keeps a focused URI and a list of
 * selected URIs. Changing either one finds the affected rows in currentList by matching getUri()
 * and notifies only those positions.
 */
package com.cyritec.haema.ui.common.imagepicker.actual

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemMediaStoreImageBinding
import com.cyritec.haema.ui.common.imagepicker.model.MediaStoreImage
import com.cyritec.haema.ui.common.imagepicker.model.getUri
import com.cyritec.haema.util.extension.layoutInflater

class MediaStoreImagesAdapter(
    private val clickAction: (MediaStoreImage) -> Unit
) : ListAdapter<MediaStoreImage, MediaStoreImageViewHolder>(DIFF_CALLBACK) {

    /**
     * The old row is refreshed before the new one. A URI not found in currentList (index -1) is
     * skipped. Assigning the same URI again refreshes that row twice.
     */
    var focusedImageUri: Uri? = null
        set(value) {
            val old = field
            field = value

            if (old != null) {
                val index = currentList.indexOfFirst { it.getUri() == old }
                if (index >= 0) notifyItemChanged(index)
            }

            if (value != null) {
                val index = currentList.indexOfFirst { it.getUri() == value }
                if (index >= 0) notifyItemChanged(index)
            }
        }

    /**
     * Taking the distinct union refreshes each affected row once: old [a, b] and new [b, c] notify
     * a, b and c, and any URI not in currentList is dropped.
     */
    var selectedImageUris: List<Uri> = emptyList()
        set(value) {
            val old = field
            field = value
            // Refresh the rows of both the old and new selections
            (old + value).distinct()
                .map { uri -> currentList.indexOfFirst { it.getUri() == uri } }
                .filter { it >= 0 }
                .forEach { notifyItemChanged(it) }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaStoreImageViewHolder {
        val binding = ItemMediaStoreImageBinding.inflate(parent.layoutInflater, parent, false)
        return MediaStoreImageViewHolder(binding, clickAction)
    }

    override fun onBindViewHolder(holder: MediaStoreImageViewHolder, position: Int) {
    }

    companion object {
        /**
         * Rows count as the same item when their ids match. Full equality then decides whether a
         * row with the same id needs rebinding.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MediaStoreImage>() {
            override fun areItemsTheSame(oldItem: MediaStoreImage, newItem: MediaStoreImage) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: MediaStoreImage, newItem: MediaStoreImage) =
                oldItem == newItem
        }
    }
}
