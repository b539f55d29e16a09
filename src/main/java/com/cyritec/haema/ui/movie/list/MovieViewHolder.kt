/*
 * Binds one movie to a list cell: title, rating, a poster loaded through Glide, and a click that
 * reports the movie's id.
 */
package com.cyritec.haema.ui.movie.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cyritec.haema.databinding.ItemMovieBinding
import com.cyritec.haema.model.movie.Movie

class MovieViewHolder(
    private val binding: ItemMovieBinding,
    private val onClickAction: (Long) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Movie) {
        // The listener is set again on every bind, so a recycled holder reports the current item's
        // id.
        binding.movieItemRootLayout.setOnClickListener { onClickAction(item.id) }
        binding.movieItemEmptyImage.visibility = when {
            item.posterUrl.isNullOrBlank() -> View.VISIBLE
            else -> View.GONE
        }
        // Blank URLs reach Glide as null, the same case in which the empty-image view is shown.
        Glide.with(binding.root)
            .load(item.posterUrl.takeIf { !it.isNullOrBlank() })
            .transform(CenterCrop())
            .into(binding.movieItemPoster)
        binding.movieItemTitle.text = item.title
        binding.movieItemRatingBar.rating = item.rate.toFloat()
    }
}
