/*
 * Shows the images that have been selected. Each row is bound to its Image through
 * SelectedImageViewHolder, which passes image taps and remove taps back to the callbacks given
 * here. List updates go through ListAdapter, which diffs against DIFF_CALLBACK.
 */
package com.cyritec.haema.ui.common.imagepicker.actual

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemSelectedImageBinding
import com.cyritec.haema.model.journal.Image
import com.cyritec.haema.util.extension.layoutInflater

class SelectedImagesAdapter(
    private val clickAction: (Image) -> Unit,
    private val clickRemoveAction: (Image) -> Unit
) : ListAdapter<Image, SelectedImageViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedImageViewHolder {
        val binding = ItemSelectedImageBinding.inflate(parent.layoutInflater, parent, false)
        return SelectedImageViewHolder(binding, clickAction, clickRemoveAction)
    }

    override fun onBindViewHolder(holder: SelectedImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * Both checks compare only uri. Two Images with the same uri but different other fields
         * count as unchanged, so that row is not rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Image>() {
            override fun areItemsTheSame(oldItem: Image, newItem: Image) =
                oldItem.uri == newItem.uri

            override fun areContentsTheSame(oldItem: Image, newItem: Image) =
                oldItem.uri == newItem.uri
        }
    }
}
