/*
 * Feeds a list of movies into a RecyclerView, creating one poster cell per row and passing clicks
 * on to the callback given at construction as movie ids. Setting items replaces the whole list and
 * redraws every row.
 */
package com.cyritec.haema.ui.movie.list

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemMovieBinding
import com.cyritec.haema.model.movie.Movie
import com.cyritec.haema.util.extension.layoutInflater

class MovieRecyclerViewAdapter(
    private val onClickAction: (Long) -> Unit,
) : RecyclerView.Adapter<MovieViewHolder>() {

    /**
     * Each assignment triggers a full refresh with no per-item diff, so every visible row binds
     * again.
     */
    var items: List<Movie> = listOf()

        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder =
        MovieViewHolder(
            binding = ItemMovieBinding.inflate(parent.layoutInflater, parent, false)
                .apply {
                    // Integer division truncates at each step: for a 1080 px screen and 8 px start
                    // and end margins, (1080 - 16 * 3) / 3 = 344, then 344 * 4 / 3 = 458 px.
                    movieItemPoster.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // Three columns across the screen; poster height is 4/3 of its width.
                        height =
                            (parent.resources.displayMetrics.widthPixels
                                    - (movieItemPoster.marginStart
                                    + movieItemPoster.marginEnd) * 3) / 3 * 4 / 3
                    }
                },
            onClickAction = onClickAction,
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
