/*
 * Koin definition that builds a BookDetailViewModel whose single constructor dependency is
 * resolved by type from the scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.detail.BookDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * LoadBookUseCase を受け取る [BookDetailViewModel] を生成します。
 */
internal object BookDetailViewModelDefinition : (Scope, DefinitionParameters) -> BookDetailViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BookDetailViewModel {
        // Resolution fails if that type has no binding.
        return BookDetailViewModel(scope.get())
    }
}
