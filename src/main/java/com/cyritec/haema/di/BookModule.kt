/*
 * Registers the book screens' dependencies in a Koin module: the book list, search, add, details,
 * edit and delete-dialog screens. Fragments are registered as factories, so each lookup builds a
 * new one. View models, and for the add and edit flows a view state delegate and a pager adapter,
 * live in scopes named after their owning activity or fragment type. Every definition delegates
 * its construction to a named factory value, and this module only decides the lifetime and the
 * scope each one gets.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookActivity
import com.cyritec.haema.ui.book.add.AddBookInfoFragment
import com.cyritec.haema.ui.book.add.AddBookPagerAdapter
import com.cyritec.haema.ui.book.add.AddBookReviewFragment
import com.cyritec.haema.ui.book.add.AddBookViewModel
import com.cyritec.haema.ui.book.add.AddBookViewStateDelegate
import com.cyritec.haema.ui.book.add.SearchBookActivity
import com.cyritec.haema.ui.book.add.SearchBookViewModel
import com.cyritec.haema.ui.book.delete.DeleteBookDialogFragment
import com.cyritec.haema.ui.book.details.BookDetailsActivity
import com.cyritec.haema.ui.book.details.BookDetailsViewModel
import com.cyritec.haema.ui.book.edit.EditBookActivity
import com.cyritec.haema.ui.book.edit.EditBookInfoFragment
import com.cyritec.haema.ui.book.edit.EditBookPagerAdapter
import com.cyritec.haema.ui.book.edit.EditBookReviewFragment
import com.cyritec.haema.ui.book.edit.EditBookViewModel
import com.cyritec.haema.ui.book.edit.EditBookViewStateDelegate
import com.cyritec.haema.ui.book.list.BooksFragment
import com.cyritec.haema.ui.book.list.BooksViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * As a (Module) -> Unit, the object can be passed wherever a module-configuring function is
 * expected, and invoke only adds definitions to the module it receives.
 */
internal object BookModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Books
        module.factory<BooksFragment>(definition = booksFragmentFactory)
        // The view model can only be resolved from a scope opened under the BooksFragment type
        // qualifier, not from the root scope.
        module.scope(named<BooksFragment>()) {
            viewModel<BooksViewModel>(definition = booksViewModelFactory)
        }
        // Search Book
        module.scope(named<SearchBookActivity>()) {
            viewModel<SearchBookViewModel>(definition = searchBookViewModelFactory)
        }
        // Add Book
        module.scope(named<AddBookActivity>()) {
            viewModel<AddBookViewModel>(definition = addBookViewModelFactory)
            // Scoped definitions return the same delegate and adapter for every lookup in one
            // AddBookActivity scope, and a new scope creates new instances.
            scoped<AddBookViewStateDelegate>(definition = addBookViewStateDelegateFactory)
            scoped<AddBookPagerAdapter>(definition = addBookPagerAdapterFactory)
        }
        // These fragments sit outside the activity scope as factories, so each request builds a
        // new page fragment.
        module.factory<AddBookInfoFragment>(definition = addBookInfoFragmentFactory)
        module.factory<AddBookReviewFragment>(definition = addBookReviewFragmentFactory)
        // Book Details
        module.scope(named<BookDetailsActivity>()) {
            viewModel<BookDetailsViewModel>(definition = bookDetailsViewModelFactory)
        }
        // Edit Book
        module.scope(named<EditBookActivity>()) {
            viewModel<EditBookViewModel>(definition = editBookViewModelFactory)
            // These definitions follow the add flow: one delegate and one adapter are shared
            // within each EditBookActivity scope.
            scoped<EditBookViewStateDelegate>(definition = editBookViewStateDelegateFactory)
            scoped<EditBookPagerAdapter>(definition = editBookPagerAdapterFactory)
        }
        module.factory<EditBookInfoFragment>(definition = editBookInfoFragmentFactory)
        module.factory<EditBookReviewFragment>(definition = editBookReviewFragmentFactory)
        // Delete Book Dialog
        module.factory<DeleteBookDialogFragment>(definition = deleteBookDialogFragmentFactory)
    }
}
