/*
 * Shows journals in a RecyclerView using two kinds of row: the Journal.EMPTY entry gets an
 * empty-journal row and every other journal gets a full row. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills only full rows.
 * Full rows share the lifecycle owner, text size and typeface LiveData, and the click callback
 * that takes a Long.
 */
package com.cyritec.haema.ui.journal.list

import android.graphics.Typeface
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.cyritec.haema.databinding.ItemJournalBinding
import com.cyritec.haema.databinding.ItemJournalEmptyBinding
import com.cyritec.haema.model.journal.Journal
import com.cyritec.haema.util.extensions.layoutInflater

/**
 * A [RecyclerView] [ListAdapter] to display a list of journals
 */
class JournalRecyclerViewAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val textSize: LiveData<Float>,
        private val typeface: LiveData<Typeface?>,
        private val onClickAction: (Long) -> Unit
): ListAdapter<Journal, RecyclerView.ViewHolder>(callback) {

    companion object {
        // The journal view types
        private const val EMPTY_JOURNAL = 0
        /**
         * These values are returned by getItemViewType and switched on in onCreateViewHolder.
         */
        private const val VALID_JOURNAL = 1

        // A diff-checking interface for when updating the adapter
        private val callback = object : DiffUtil.ItemCallback<Journal>() {

            /**
             * Returns true if both items to compare represents the same object
             */
            override fun areItemsTheSame(oldItem: Journal, newItem: Journal): Boolean {
                return oldItem == newItem
            }

            /**
             * Returns true if items have same data or not
             */
            override fun areContentsTheSame(oldItem: Journal, newItem: Journal): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val journal = getItem(position)
        // Uses equality against Journal.EMPTY, so any journal equal to it is drawn as an empty
        // row.
        return if (journal != Journal.EMPTY) VALID_JOURNAL else EMPTY_JOURNAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_JOURNAL -> {
                val binding = ItemJournalEmptyBinding.inflate(parent.layoutInflater, parent, false)
                JournalEmptyViewHolder(binding)
            }
            else -> {
                // Any view type other than EMPTY_JOURNAL reaches this branch.
                val binding = ItemJournalBinding.inflate(parent.layoutInflater, parent, false)
                JournalViewHolder(binding, lifecycleOwner, textSize, typeface, onClickAction)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty rows carry no data, so they are left unbound.
        if(holder is JournalViewHolder) {
            // The second argument flags the last row: with 3 items, only position 2 passes true.
            holder.bind(getItem(position), position == itemCount - 1)
        }
    }
}
