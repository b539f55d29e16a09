/*
 * Lets the user type a book query, sends it to SearchBookViewModel and shows the matches in a
 * three-column grid. The keyboard search action, the search icon and the retry button each send
 * the current text with the app locale's language. The view model's searchBookResult LiveData then
 * decides which of the loading, error and empty layouts is visible, and it fills the adapter.
 * Tapping a result opens AddBookActivity with that book, and the empty state can open it with no
 * book.
 */
package com.cyritec.haema.ui.book.add

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.GridLayoutManager
import com.cyritec.haema.databinding.ActivitySearchBookBinding
import com.cyritec.haema.model.book.BookSearchResult
import com.cyritec.haema.ui.base.BaseActivity
import com.cyritec.haema.util.extension.applicationLocale
import com.cyritec.haema.util.extension.hideKeyboard
import com.cyritec.haema.util.extension.showKeyboard
import com.cyritec.haema.util.result.Result
import com.cyritec.haema.util.result.successOrNull
import org.koin.androidx.scope.lifecycleScope
import org.koin.androidx.viewmodel.scope.viewModel

class SearchBookActivity : BaseActivity() {

    /**
     * Inflated lazily without locking because it is only touched from activity callbacks;
     * setContentView in onCreate creates it first.
     */
    private val binding: ActivitySearchBookBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySearchBookBinding.inflate(layoutInflater)
    }

    /**
     * Resolved from this activity's Koin lifecycle scope rather than created here.
     */
    private val viewModel: SearchBookViewModel by lifecycleScope.viewModel<SearchBookViewModel>(this)

    private val adapter = SearchBookRecyclerViewAdapter(::onBookItemClick)

    private fun onBookItemClick(book: BookSearchResult) {
        AddBookActivity.start(this, book)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
        setupObserver()
    }

    private fun initViews() {
        binding.apply {
            // Focus drives the soft keyboard, so every clearFocus after a search or clear also
            // hides it.
            searchBookQueryEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    searchBookQueryEditText.showKeyboard()
                } else {
                    searchBookQueryEditText.hideKeyboard()
                }
            }
            searchBookQueryEditText.doAfterTextChanged {
                // The clear icon is shown only while the query has text.
                searchBookClearQueryImageView.visibility = if (it.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            searchBookQueryEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.searchBook(
                        query = searchBookQueryEditText.text.toString(),
                        language = applicationLocale.language
                    )
                    searchBookQueryEditText.clearFocus()
                }

                // Returning true consumes only the search action; other IME actions keep their
                // default handling.
                return@setOnEditorActionListener actionId == EditorInfo.IME_ACTION_SEARCH
            }
            // Posted so focus is requested once the view is attached, which opens the keyboard
            // through the focus listener on entry.
            searchBookQueryEditText.post {
                searchBookQueryEditText.requestFocus()
            }

            searchBookClearQueryImageView.setOnClickListener {
                searchBookQueryEditText.text?.clear()
                searchBookQueryEditText.clearFocus()
            }

            searchBookDoSearchImageView.setOnClickListener {
                viewModel.searchBook(
                    query = searchBookQueryEditText.text.toString(),
                    language = applicationLocale.language
                )
                searchBookQueryEditText.clearFocus()
            }

            searchBookRecyclerView.adapter = adapter
            searchBookRecyclerView.layoutManager = GridLayoutManager(this@SearchBookActivity, 3)

            // These empty listeners make the overlays clickable, so taps land on them instead of
            // the views beneath.
            searchBookErrorLayout.setOnClickListener { }
            searchBookRetry.setOnClickListener {
                viewModel.searchBook(
                    query = searchBookQueryEditText.text.toString(),
                    language = applicationLocale.language
                )
                searchBookQueryEditText.clearFocus()
            }

            searchBookLoadingLayout.setOnClickListener { }

            searchBookEmptyDirectAdd.setOnClickListener {
                startActivity(Intent(this@SearchBookActivity, AddBookActivity::class.java))
            }
        }
    }

    private fun setupObserver() {
        viewModel.searchBookResult.observe(this) { result ->
            binding.apply {
                searchBookLoadingLayout.visibility = if (result is Result.Loading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                searchBookErrorLayout.visibility = if (result is Result.Error) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Only a success touches the empty layout and the list, so during loading or error
                // the previous results stay visible under the overlay. For example, a success with
                // zero books shows the empty layout and clears the grid.
                result.successOrNull()?.let { data ->
                    searchBookEmptyLayout.visibility = if (data.isNotEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    adapter.submitList(data)
                }
            }
        }
    }
}
