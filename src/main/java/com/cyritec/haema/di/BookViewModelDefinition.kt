/*
 * Koin definition that builds a BookViewModel, resolving its one constructor dependency by type
 * from the scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.list.BookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * LoadBooksUseCaseを受け取る [BookViewModel] を生成します。
 */
internal object BookViewModelDefinition : (Scope, DefinitionParameters) -> BookViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BookViewModel {
        // Parameters are unused; only the scope supplies the argument.
        return BookViewModel(scope.get())
    }
}
