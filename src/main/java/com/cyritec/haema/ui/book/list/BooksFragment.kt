/*
 * Shows the user's books in a three-column grid fed by the scoped view model, and handles the
 * toolbar around it. Toolbar buttons either open another activity or post a "navigation" fragment
 * result so the parent can switch sections, and the dropdown toggles its own visibility.
 * onViewCreated wires the views first, then collects the books flow; each emission updates the
 * empty layout and the adapter.
 */
package com.cyritec.haema.ui.book.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentBooksBinding
import com.cyritec.haema.ui.book.add.SearchBookActivity
import com.cyritec.haema.ui.book.details.BookDetailsActivity
import com.cyritec.haema.ui.main.Navigation
import com.cyritec.haema.util.extension.viewBinding
import kotlinx.coroutines.launch
import org.koin.androidx.scope.lifecycleScope as koinLifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class BooksFragment : Fragment(R.layout.fragment_books) {
    private val binding by viewBinding(FragmentBooksBinding::bind)

    private val viewModel: BooksViewModel by koinLifecycleScope.viewModel(this)

    /**
     * Serves as the adapter's click callback; the id reaches the details screen in the "book_id"
     * extra.
     */
    private fun onBookClick(bookId: Long) {
        requireContext().startActivity(
            Intent(context, BookDetailsActivity::class.java).apply {
                putExtra("book_id", bookId)
            }
        )
    }

    /**
     * Created with the fragment rather than the view, so the same adapter and its current list are
     * reused when the view is recreated.
     */
    private val adapter = BooksRecyclerViewAdapter(::onBookClick)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObserver()
    }

    private fun setupViews() {
        // swallows clicks on the root layout
        binding.rootLayout.setOnClickListener { }

        binding.dropdownButton.setOnClickListener {
            binding.dropdownLayout.isVisible = true
            // Flips the arrow vertically while the dropdown is open; closing the dropdown sets it
            // back to 1.
            binding.dropdownArrowImageView.scaleY = -1F
        }

        binding.dropdownLayout.setOnClickListener {
            binding.dropdownLayout.isVisible = false
            binding.dropdownArrowImageView.scaleY = 1F
        }

        binding.navigateToJournalButton.setOnClickListener {
            // The parent fragment manager delivers this to whichever listener is registered for
            // the "navigation" key.
            parentFragmentManager.setFragmentResult(
                "navigation",
                bundleOf("navigation" to Navigation.CALENDAR),
            )
        }

        binding.navigateToMovieButton.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                "navigation",
                bundleOf("navigation" to Navigation.MOVIE),
            )
        }

        binding.addButton.setOnClickListener {
            startActivity(
                Intent(requireContext(), SearchBookActivity::class.java)
            )
        }

        binding.recyclerView.run {
            adapter = this@BooksFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), 3)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The divider shows only once the list is scrolled away from the top, that is,
                    // while the vertical offset is nonzero.
                    binding.toolbarHorizontalDivider.isVisible =
                        recyclerView.computeVerticalScrollOffset() != 0
                }
            })
        }
    }

    private fun setupObserver() {
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED and
            // restarts when it returns.
            viewModel.books
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { books ->
                    // toggle empty layout
                    binding.emptyLayout.isVisible = books.isEmpty()

                    adapter.submitList(
                        books.groupBy { it.date }.flatMap { (_, books) ->
                            books.sortedByDescending { it.id }
                        }
                    )
                }
        }
    }
}
