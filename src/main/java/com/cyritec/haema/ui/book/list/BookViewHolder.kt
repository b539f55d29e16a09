/*
 * Binds one Book to a grid cell. A click reports the book's id through the supplied callback.
 * Glide loads the cover with a center crop and rounded corners, and the title and rating are
 * copied into their views.
 */
package com.cyritec.haema.ui.book.list

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ItemBookBinding
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.util.extension.convertDpToPx

class BookViewHolder(
    private val binding: ItemBookBinding,
    private val onClickAction: (bookId: Long) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(book: Book) {
        binding.root.setOnClickListener {
            onClickAction(book.id)
        }

        binding.root.context.run {
            Glide.with(binding.root.context)
                .load(book.imageUrl.ifBlank { null })
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(
                        convertDpToPx(2),
                        convertDpToPx(12),
                        convertDpToPx(12),
                        convertDpToPx(2)
                    ),
                )
                .fallback(R.drawable.img_photo_empty_24)
                .into(binding.imageView)
        }

        binding.titleTextView.text = book.title

        binding.ratingBar.rating = book.rating.toFloat()
    }
}
