package com.cyritec.haema.ui.book.delete

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.cyritec.haema.R
import com.cyritec.haema.databinding.DialogDeleteBookBinding
import com.cyritec.haema.ui.book.details.BookDetailsViewModel
import com.cyritec.haema.util.extension.viewBinding
import com.cyritec.haema.util.result.Result
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DeleteBookDialogFragment : DialogFragment(R.layout.dialog_delete_book) {

    companion object {
        const val DELETE_BOOK_ID = "DELETE_BOOK_ID"
        const val DELETE_BOOK_IMAGE_URI = "DELETE_BOOK_IMAGE_URI"
    }

    private val binding by viewBinding(DialogDeleteBookBinding::bind)

    /**
     * Shared with the details screen, so deleteBook acts on that screen's book.
     */
    private val viewModel by sharedViewModel<BookDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupObserver()
    }

    private fun setupViews() {

        // The root layout fills the dialog, so tapping outside the content closes it.
        binding.deleteBookRootLayout.setOnClickListener { dismiss() }

        binding.deleteBookCancelButton.setOnClickListener { dismiss() }
        binding.deleteBookDeleteButton.setOnClickListener { viewModel.deleteBook() }
    }

    private fun setupObserver() {
        // Tied to the view lifecycle so the observer goes away with the view. The dialog stays
        // open while loading and closes on any other result, whether success or error. A result
        // already held from an earlier attempt when the dialog opened does not close it.
        val staleResult = viewModel.deleteBookResult.value
        viewModel.deleteBookResult.observe(viewLifecycleOwner) {
            if (it !== staleResult && it !is Result.Loading) {
                dismiss()
            }
        }
    }
}
