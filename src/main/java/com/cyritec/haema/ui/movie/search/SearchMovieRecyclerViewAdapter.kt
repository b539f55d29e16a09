/*
 * Turns a list of movie search results into rows, rebuilding every row whenever the list is
 * replaced. Each new row gets a poster height derived from the screen width. A tap on a row hands
 * that row's result to the constructor's callback.
 */
package com.cyritec.haema.ui.movie.search

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.databinding.ItemSearchMovieBinding
import com.cyritec.haema.model.movie.MovieSearchResult
import com.cyritec.haema.util.extension.layoutInflater

internal class SearchMovieRecyclerViewAdapter(
    private val onClickAction: (MovieSearchResult) -> Unit
) : RecyclerView.Adapter<SearchMovieViewHolder>() {

    var items: List<MovieSearchResult> = listOf()
        set(value) {
            field = value
            // With no diffing, every visible row is rebound here; without this call the list would
            // keep showing the old results.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchMovieViewHolder {
        val inflater = parent.layoutInflater
        val binding = ItemSearchMovieBinding.inflate(inflater, parent, false)

        // Adjust image size
        binding.searchMovieItemPoster.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Takes a third of the screen width, less three margin pairs, at a 3:4 ratio with
            // integer division: 1080px and 8px margins give (1080-48)/3 = 344, then 344*4/3 = 458.
            height = (parent.resources.displayMetrics.widthPixels
                    - (binding.searchMovieItemPoster.marginStart
                    + binding.searchMovieItemPoster.marginEnd) * 3) / 3 * 4 / 3
        }

        return SearchMovieViewHolder(binding, onClickAction)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: SearchMovieViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }
}
