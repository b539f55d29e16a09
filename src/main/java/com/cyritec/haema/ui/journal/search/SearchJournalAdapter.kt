/*
 * Feeds a fixed list of journals into a RecyclerView. Each row gets a new SearchJournalViewHolder,
 * and all rows share one click callback that receives the journal id.
 */
package com.cyritec.haema.ui.journal.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemSearchJournalBinding
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.extension.layoutInflater

class SearchJournalAdapter(
    private val journals: List<Journal>,
    private val onClickAction: (Long) -> Unit
) : RecyclerView.Adapter<SearchJournalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchJournalViewHolder {
        return SearchJournalViewHolder(
            binding = ItemSearchJournalBinding.inflate(parent.layoutInflater, parent, false),
            onClickAction = onClickAction
        )
    }

    override fun onBindViewHolder(holder: SearchJournalViewHolder, position: Int) {
        // Only the row whose position equals lastIndex gets true. With three journals, only
        // position 2 does, and the holder uses this flag to hide its divider.
        holder.bind(journals[position], journals.lastIndex == position)
    }

    override fun getItemCount(): Int {
        return journals.size
    }
}
