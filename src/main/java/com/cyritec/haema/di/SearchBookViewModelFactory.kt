package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.SearchBookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the SearchBookViewModel object
 */
internal object SearchBookViewModelFactory : (Scope, DefinitionParameters) -> SearchBookViewModel {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): SearchBookViewModel {
        // searchBookUseCase must be resolvable from the SearchBookActivity scope or its linked scopes, or
        // creation throws.
        return SearchBookViewModel(
            searchBookUseCase = scope.get()
        )
    }
}
