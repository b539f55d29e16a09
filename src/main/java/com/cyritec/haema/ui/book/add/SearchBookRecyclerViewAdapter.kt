/*
 * Shows book search results in a RecyclerView list. The ListAdapter diffs each submitted list with
 * the callback below, inflates one ItemSearchBookBinding per row, and hands it to a
 * SearchBookViewHolder, which fills it in bind. Every holder shares the same click lambda.
 */
package com.cyritec.haema.ui.book.add

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemSearchBookBinding
import com.cyritec.haema.model.book.BookSearchResult
import com.cyritec.haema.util.extension.layoutInflater

class SearchBookRecyclerViewAdapter(private val onClickAction: (BookSearchResult) -> Unit) :
    ListAdapter<BookSearchResult, SearchBookViewHolder>(callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchBookViewHolder {
        val binding = ItemSearchBookBinding
            .inflate(parent.layoutInflater, parent, false)
        return SearchBookViewHolder(binding, onClickAction)
    }

    override fun onBindViewHolder(holder: SearchBookViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {

        private val callback = object : DiffUtil.ItemCallback<BookSearchResult>() {
            override fun areItemsTheSame(
                oldItem: BookSearchResult,
                newItem: BookSearchResult
            ): Boolean {
                // Whole-object equality serves as identity, so an item whose equals result changes
                // counts as a removal plus an insertion, not an in-place update.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: BookSearchResult,
                newItem: BookSearchResult
            ): Boolean {
                // DiffUtil only calls this for pairs that passed areItemsTheSame. It compares just
                // the three fields that the holder displays.
                return oldItem.title == newItem.title
                        && oldItem.authors == newItem.authors
                        && oldItem.imageUrl == newItem.imageUrl
            }

        }
    }
}
