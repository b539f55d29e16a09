/*
 * Shows a fixed list of journal images in a RecyclerView, where each row is a
 * JournalDetailImageViewHolder that shares one click callback and is filled by looking up its
 * image by adapter position.
 */
package com.cyritec.haema.ui.journal.detail

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemJournalImageBinding
import com.cyritec.haema.model.Image
import com.cyritec.haema.util.extensions.layoutInflater

class JournalDetailImageAdapter(
    private val images: List<Image>,
    private val onClickAction: (Image) -> Unit
) : RecyclerView.Adapter<JournalDetailImageViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): JournalDetailImageViewHolder {
        // Passing false for attachToParent is needed because RecyclerView attaches the row view
        // itself, and attaching here as well would fail.
        return JournalDetailImageViewHolder(
            ItemJournalImageBinding.inflate(
                parent.layoutInflater, parent, false
            ),
            onClickAction
        )
    }

    override fun onBindViewHolder(
        holder: JournalDetailImageViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    private fun getItem(position: Int) = images[position]

    override fun getItemCount(): Int = images.size
}
