/*
 * Fills one search-result row with the movie's title, release year and Glide-loaded poster, and
 * forwards taps to the callback.
 */
package com.cyritec.haema.ui.movie.search

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cyritec.haema.R
import com.cyritec.haema.databinding.ItemSearchMovieBinding
import com.cyritec.haema.model.movie.MovieSearchResult

internal class SearchMovieViewHolder(
    private val binding: ItemSearchMovieBinding,
    private val onClickAction: (MovieSearchResult) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(movie: MovieSearchResult) {
        // Holders are recycled, so the listener is set again on each bind to capture the movie now
        // shown.
        binding.searchMovieItemRootLayout.setOnClickListener {
            onClickAction(movie)
        }

        // Image
        Glide.with(binding.root)
            .load(movie.imageUrl.ifBlank { null })
            .transform(CenterCrop())
            .fallback(R.drawable.img_photo_empty_24)
            .into(binding.searchMovieItemPoster)

        // Title
        binding.searchMovieItemTitle.text = movie.title

        // Year
        binding.searchMovieItemYear.text = movie.releaseYear
    }
}
