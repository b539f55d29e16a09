/*
 * Shows a fixed list of emotions as RecyclerView rows. Every holder gets the same callback, which
 * is passed the tapped Emotion itself rather than an id.
 */
package com.cyritec.haema.ui.journal.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemSearchJournalEmotionBinding
import com.cyritec.haema.model.journal.Emotion
import com.cyritec.haema.util.extension.layoutInflater

class SearchJournalEmotionAdapter(
    private val emotions: List<Emotion>,
    private val onClickAction: (Emotion) -> Unit
) : RecyclerView.Adapter<SearchJournalEmotionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchJournalEmotionViewHolder {
        return SearchJournalEmotionViewHolder(
            binding = ItemSearchJournalEmotionBinding.inflate(parent.layoutInflater, parent, false),
            onClickAction = onClickAction
        )
    }

    override fun onBindViewHolder(holder: SearchJournalEmotionViewHolder, position: Int) {
        // Each bind sets the listener and image for this position again, so a recycled holder
        // always shows and reports the emotion now at that position.
        holder.bind(emotions[position])
    }

    override fun getItemCount(): Int {
        return emotions.size
    }
}
