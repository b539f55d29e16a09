/*
 * Lists Book items by diffing each submitted list. It inflates an item layout for each holder and
 * gives every holder the same click callback.
 */
package com.cyritec.haema.ui.book.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyritec.haema.databinding.ItemBookBinding
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.util.extension.layoutInflater

class BooksRecyclerViewAdapter(private val onClickAction: (bookId: Long) -> Unit) :
    ListAdapter<Book, BookViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder =
        ItemBookBinding.inflate(parent.layoutInflater, parent, false)
            .let { binding -> BookViewHolder(binding, onClickAction) }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Book> = object : DiffUtil.ItemCallback<Book>() {
            // Identity is the id, so a changed book with the same id updates in place rather than
            // being removed and reinserted; contents are compared with ==.
            override fun areItemsTheSame(oldItem: Book, newItem: Book) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Book, newItem: Book) = oldItem == newItem
        }
    }
}
