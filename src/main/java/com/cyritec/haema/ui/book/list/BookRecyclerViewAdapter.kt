/*
 * Binds a list of books to item views for the book grid. Each newly submitted list is diffed
 * against the old one with the shared callback, and every created holder gets the click callback,
 * so a tap reports a book id.
 */
package com.cyritec.haema.ui.book.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemBookBinding
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.util.extensions.layoutInflater

class BookRecyclerViewAdapter(
    private val onClickAction: (Long) -> Unit
) : ListAdapter<Book, BookViewHolder>(callback) {

    companion object {
        /**
         * Items count as the same only when the whole Book is equal, and their contents count as
         * unchanged when the ids match.
         */
        val callback = object : DiffUtil.ItemCallback<Book>() {
            override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val binding = ItemBookBinding.inflate(parent.layoutInflater, parent, false)
        return BookViewHolder(binding, onClickAction)
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val book = getItem(position)
        holder.bind(book)
    }
}
