/*
 * Shows the saved movies in a three-column grid and routes taps elsewhere. A poster tap opens
 * MovieDetailsActivity with the movie's id, and the add button opens SearchMovieActivity. A header
 * dropdown switches to the calendar or book section by sending a "navigation" fragment result. The
 * list is refreshed only from Success results of the view model's movies LiveData, and the empty
 * layout tracks whether that list is empty.
 */
package com.cyritec.haema.ui.movie.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentMovieBinding
import com.cyritec.haema.ui.main.Navigation
import com.cyritec.haema.ui.movie.details.MovieDetailsActivity
import com.cyritec.haema.ui.movie.search.SearchMovieActivity
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class MovieFragment : Fragment(R.layout.fragment_movie) {
    private val binding by viewBinding(FragmentMovieBinding::bind)

    /**
     * Resolved from the Koin scope bound to this fragment's lifecycle, not from the activity.
     */
    private val viewModel: MovieViewModel by koinLifecycleScope.viewModel(this)

    /**
     * The id goes into the "movie_id" extra of the details intent.
     */
    private fun onMovieClick(movieId: Long) {
        startActivity(
            Intent(requireContext(), MovieDetailsActivity::class.java).apply {
                putExtra("movie_id", movieId)
            }
        )
    }

    /**
     * Created with the fragment, not the view, so the same adapter and its items are reattached
     * whenever the view is rebuilt.
     */
    private val adapter = MovieRecyclerViewAdapter(::onMovieClick)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObserver()
    }

    private fun setupViews() {
        // Opening the dropdown shows it and mirrors the arrow vertically.
        binding.movieNavigationLayout.setOnClickListener {
            // The flipped arrow marks the dropdown as open.
            binding.movieNavigation.isVisible = true
            binding.movieArrowImg.scaleY = -1F
        }

        // A tap anywhere on the open dropdown closes it and restores the arrow.
        binding.movieNavigation.setOnClickListener {
            binding.movieNavigation.isVisible = false
            binding.movieArrowImg.scaleY = 1F
        }

        // MainActivity listens on the "navigation" key and shows the destination in the bundle.
        binding.movieNavigateJournal.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "navigation",
                bundleOf("navigation" to Navigation.CALENDAR),
            )
        }

        binding.movieNavigateBook.setOnClickListener {
            // Same key as the journal item; only the Navigation value in the bundle differs.
            parentFragmentManager.setFragmentResult(
                "navigation",
                bundleOf("navigation" to Navigation.BOOK),
            )
        }

        // Adding starts from a movie search.
        binding.movieAdd.setOnClickListener {
            startActivity(Intent(requireContext(), SearchMovieActivity::class.java))
        }

        binding.movieRecyclerView.run {
            adapter = this@MovieFragment.adapter
            // Three items per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // computeVerticalScrollOffset is 0 only at the top, so any downward scroll shows
                // the divider and a return to the top hides it.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The divider shows once the list has scrolled away from the top.
                    binding.movieDivider.isVisible = recyclerView.computeVerticalScrollOffset() != 0
                }
            })
        }
    }

    private fun setupObserver() {
        // Loading and Error keep the list on screen as it is.
        viewModel.movies.observe(viewLifecycleOwner) { result ->
            result.successOrNull()?.let { movies ->
                binding.movieEmptyLayout.isVisible = movies.isEmpty()
                // Setting items replaces the whole list each time a Success arrives; an empty list
                // shows the empty layout over an empty grid.
                adapter.items = movies
            }
        }
    }
}
