/*
 * Feeds journals to a RecyclerView and shows one placeholder row when the list is empty. The item
 * count is never below one, so an empty list still yields a row, and its view type selects
 * JournalEmptyViewHolder. Otherwise every row is a JournalViewHolder that shares the adapter's
 * text size, typeface LiveData and click callback. DiffUtil treats journals with the same id as
 * the same item and redraws them when they are unequal.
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
import com.cyritec.haema.util.extension.layoutInflater

class JournalsAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val textSize: LiveData<Float>,
    private val typeface: LiveData<Typeface?>,
    private val onClickAction: (journalId: Long) -> Unit
) : ListAdapter<Journal, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    override fun getItemViewType(position: Int): Int {
        // The type depends on the whole list, not the position. For example, size 0 gives count 1,
        // and that single row gets type 0.
        return if (currentList.isNotEmpty()) VIEW_TYPE_VALID else VIEW_TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == VIEW_TYPE_EMPTY) {
            val binding = ItemJournalEmptyBinding.inflate(parent.layoutInflater, parent, false)
            JournalEmptyViewHolder(binding)
        } else {
            val binding = ItemJournalBinding.inflate(parent.layoutInflater, parent, false)
            JournalViewHolder(binding, lifecycleOwner, textSize, typeface, onClickAction)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is JournalViewHolder -> {
                // isLastItem hides the divider on the final row; with 3 journals only position 2
                // gets true.
                holder.bind(getItem(position), isLastItem = position == itemCount-1)
            }
            else -> { }
        }
    }

    // At least one item so the empty view is shown for an empty list
    override fun getItemCount(): Int {
        return currentList.size.coerceAtLeast(1)
    }

    /**
     * The empty row stands for an empty list, so a change between empty and not empty is no item
     * diff: the whole list is redrawn.
     */
    override fun onCurrentListChanged(previousList: MutableList<Journal>, currentList: MutableList<Journal>) {
        if (previousList.isEmpty() != currentList.isEmpty()) notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_VALID = 1

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Journal>() {
            override fun areItemsTheSame(oldItem: Journal, newItem: Journal): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Journal, newItem: Journal): Boolean {
                return oldItem == newItem
            }
        }
    }
}
