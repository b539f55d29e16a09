package com.cyritec.haema.di

import com.cyritec.haema.ui.book.list.BooksViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the BooksViewModel object
 */
internal object BooksViewModelFactory : (Scope, DefinitionParameters) -> BooksViewModel {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BooksViewModel {
        // getBooksUseCase must be resolvable from the BooksFragment scope or the scopes it links to, or
        // creation throws.
        return BooksViewModel(
            getBooksUseCase = scope.get()
        )
    }
}
