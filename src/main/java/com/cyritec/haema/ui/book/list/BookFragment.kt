/*
 * Shows the user's books in a three-column grid, with a drop-down whose buttons send a navigation
 * choice to the parent fragment manager as a fragment result under the key "navigation".
 * onViewCreated runs init first, which wires the clicks and creates the adapter, then
 * setupObserver, whose callback feeds the view model's books into that adapter. The lateinit
 * adapter must exist before any observed value arrives. Tapping a book opens its detail screen by
 * id, and the add icon opens the search screen.
 */
package com.cyritec.haema.ui.book.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritec.haema.R
import com.cyritec.haema.databinding.FragmentBookBinding
import com.cyritec.haema.model.book.Book
import com.cyritec.haema.ui.book.add.SearchBookActivity
import com.cyritec.haema.ui.book.detail.BookDetailActivity
import com.cyritec.haema.ui.main.Navigation
import com.cyritec.haema.util.extensions.viewBinding
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class BookFragment : Fragment(R.layout.fragment_book) {
    private val viewModel: BookViewModel by lifecycleScope.viewModel(this)
    private val binding: FragmentBookBinding by viewBinding(FragmentBookBinding::bind)
    private lateinit var mAdapter: BookRecyclerViewAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupObserver so that mAdapter is set when the first books value is
        // delivered.
        init()
        setupObserver()
    }

    private fun init() {
        binding.run {
            // Consume clicks on the root so they are not passed through
            bookRootLayout.setOnClickListener { }
            // The header opens the drop-down, and tapping the opened navigation area closes it
            // again.
            bookNavigationLayout.setOnClickListener {
                showDropDown()
            }
            bookNavigation.setOnClickListener {
                closeDropDown()
            }
            bookNavigateJournal.setOnClickListener {
                parentFragmentManager.setFragmentResult(
                    "navigation",
                    bundleOf("navigation" to Navigation.CALENDAR)
                )
            }
            bookNavigateMovie.setOnClickListener {
                parentFragmentManager.setFragmentResult(
                    "navigation",
                    bundleOf("navigation" to Navigation.MOVIE)
                )
            }
            bookAddIcon.setOnClickListener {
                launchSearchBookActivity()
            }
            mAdapter = BookRecyclerViewAdapter(this@BookFragment::onBookItemClick)
            bookRecyclerView.apply {
                adapter = mAdapter
                layoutManager = GridLayoutManager(requireContext(), 3)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The offset is 0 only at the very top, so the divider shows once the grid
                        // is scrolled down at all and hides again on returning to the top.
                        bookDivider.visibility =
                            if (bookRecyclerView.computeVerticalScrollOffset() != 0)
                                View.VISIBLE
                            else
                                View.GONE
                    }
                })
            }
        }
    }

    private fun showDropDown() {
        binding.bookNavigation.visibility = View.VISIBLE
        // A vertical flip turns the arrow to mark the open state, and closeDropDown sets it back
        // to 1.
        binding.bookArrowImg.scaleY = -1f
    }

    private fun closeDropDown() {
        binding.bookNavigation.visibility = View.GONE
        binding.bookArrowImg.scaleY = 1f
    }

    private fun onBookItemClick(id: Long) {
        BookDetailActivity.startActivity(requireContext(), id)
    }

    private fun launchSearchBookActivity() {
        startActivity(Intent(requireContext(), SearchBookActivity::class.java))
    }

    private fun setupObserver() {
        viewModel.books.observe(viewLifecycleOwner) {
            // Non-success results are skipped, so the last submitted list and the empty-view state
            // stay as they were.
            val data = it.successOrNull() ?: return@observe
            binding.bookEmptyLayout.visibility =
                if (data.isEmpty()) View.VISIBLE else View.GONE
            // Keep date groups in order, newest id first within each date
            val groups = data.groupBy { books -> books.date }
            val sorted = mutableListOf<Book>()
            groups.forEach { map ->
                sorted.addAll(map.value.sortedByDescending { book -> book.id })
            }
            mAdapter.submitList(sorted)
        }
    }
}
