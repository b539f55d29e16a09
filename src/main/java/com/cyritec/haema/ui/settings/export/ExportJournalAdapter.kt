/*
 * Turns a list of journals into export item views, each inflated from ItemExportBinding and filled
 * by ExportJournalViewHolder.bind. The diff callback decides which items changed when a new list
 * is submitted.
 */
package com.cyritec.haema.ui.settings.export

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemExportBinding
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.extension.layoutInflater

/**
 * One item per journal; ExportFragment binds each item off-screen and draws it into a PDF page.
 */
class ExportJournalAdapter : ListAdapter<Journal, ExportJournalViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExportJournalViewHolder {
        // The view is not attached here; RecyclerView adds it itself.
        return ExportJournalViewHolder(ItemExportBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ExportJournalViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Journal>() {
            override fun areItemsTheSame(oldItem: Journal, newItem: Journal): Boolean {
                // The same id means the same journal, so a changed journal is rebound in place
                // rather than removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Journal, newItem: Journal): Boolean {
                return oldItem == newItem
            }
        }
    }
}
