/*
 * Binds one emotion row: Glide loads the emotion's drawable resource into the image view, and a
 * tap on that view calls the callback with the bound emotion.
 */
package com.cyritec.haema.ui.journal.search

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyritec.haema.databinding.ItemSearchJournalEmotionBinding
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.util.extension.drawableResId

class SearchJournalEmotionViewHolder(
    private val binding: ItemSearchJournalEmotionBinding,
    private val onClickAction: (Emotion) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(emotion: Emotion) {
        // The listener is replaced on every bind, so a recycled holder never reports its earlier
        // emotion.
        binding.itemSearchJournalEmotionView.setOnClickListener { onClickAction(emotion) }
        Glide
            .with(binding.root)
            .load(emotion.drawableResId)
            .into(binding.itemSearchJournalEmotionView)
    }
}
