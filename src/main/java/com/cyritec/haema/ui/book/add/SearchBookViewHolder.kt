/*
 * Binds one search result to a row. The whole row forwards clicks with that result. The cover
 * loads through Glide, centre-cropped with uneven rounded corners. When the URL is blank, the
 * request is cleared and a placeholder icon is shown instead. Because holders are recycled, each
 * step resets what an earlier item may have set.
 */
package com.cyritec.haema.ui.book.add

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.cyritec.haema.databinding.ItemSearchBookBinding
import com.cyritec.haema.model.book.BookSearchResult
import com.cyritec.haema.util.extension.convertDpToPx

class SearchBookViewHolder(
    private val binding: ItemSearchBookBinding,
    private val onClickAction: (BookSearchResult) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(book: BookSearchResult) {

        with(binding) {

            itemSearchBookRootLayout.setOnClickListener { onClickAction(book) }

            // A blank URL falls to the elvis branch, which clears any earlier Glide load so a
            // recycled row does not keep the previous book's cover.
            book.imageUrl.takeUnless { it.isBlank() }?.let { url ->
                val topEndCorner = itemSearchBookImageView.context.convertDpToPx(2)
                val bottomStartCorner = itemSearchBookImageView.context.convertDpToPx(12)
                val topStartCorner = itemSearchBookImageView.context.convertDpToPx(12)
                val bottomEndCorner = itemSearchBookImageView.context.convertDpToPx(2)
                Glide.with(itemSearchBookImageView)
                    .load(url)
                    .transform(
                        CenterCrop(),
                        GranularRoundedCorners(
                            topEndCorner,
                            bottomStartCorner,
                            topStartCorner,
                            bottomEndCorner
                        )
                    )
                    .into(itemSearchBookImageView)
            } ?: Glide.with(itemSearchBookImageView).clear(itemSearchBookImageView)

            // Uses the same blank check as above, so the icon shows exactly when no image load was
            // started.
            itemSearchBookEmptyIcon.visibility = if (book.imageUrl.isBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            itemSearchBookTitleTextView.text = book.title
            itemSearchBookAuthorTextView.text = book.authors
        }
    }
}
