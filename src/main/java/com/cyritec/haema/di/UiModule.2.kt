package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookActivity
import com.cyritec.haema.ui.book.add.SearchBookActivity
import com.cyritec.haema.ui.book.details.BookDetailsActivity
import com.cyritec.haema.ui.book.edit.EditBookActivity
import com.cyritec.haema.ui.book.list.BooksFragment
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/***
 * Defines all the modules and their definitions.
 * Modules serves as object constructor factories.
 * Make modules lazy so that unused definitions are never created during runtime.
 */
val journalModule = module(createdAtStart = false) { journalModuleDeclaration() }
val movieModule = module(createdAtStart = false) { movieModuleDeclaration() }
val bookModule = module(createdAtStart = false) { bookModuleDeclaration() }
val settingsModule = module(createdAtStart = false) { settingsModuleDeclaration() }

/**
 * Fragment definitions sit at module root, outside any activity scope, so the pager adapter
 * factories inside those scopes can still resolve them.
 */
private fun Module.bookModuleDeclaration() {
    fragment(definition = BooksFragmentFactory)
    // A view model declared inside a scope resolves only from that scope, so BooksViewModel can be
    // requested only through a BooksFragment scope.
    scope<BooksFragment> {
        viewModel(definition = BooksViewModelFactory)
    }
    scope<SearchBookActivity> {
        viewModel(definition = SearchBookViewModelFactory)
    }
    // The pager adapter and view state delegate live as long as the add book screen
    scope<AddBookActivity> {
        viewModel(definition = AddBookViewModelFactory)
        // A scoped definition yields one instance per AddBookActivity scope, so the view model and
        // any other consumer there share one delegate.
        scoped(definition = AddBookViewStateDelegateFactory)
        scoped(definition = AddBookPagerAdapterFactory)
    }
    fragment(definition = AddBookInfoFragmentFactory)
    fragment(definition = AddBookReviewFragmentFactory)
    scope<BookDetailsActivity> {
        viewModel(definition = BookDetailsViewModelFactory)
    }
    // The pager adapter and view state delegate live as long as the edit book screen
    scope<EditBookActivity> {
        // Requires a Long book id among the definition parameters, or creation throws.
        viewModel(definition = EditBookViewModelFactory)
        scoped(definition = EditBookViewStateDelegateFactory)
        scoped(definition = EditBookPagerAdapterFactory)
    }
    fragment(definition = EditBookInfoFragmentFactory)
    fragment(definition = EditBookReviewFragmentFactory)
    fragment(definition = DeleteBookDialogFragmentFactory)
}
