/*
 * Koin definition that builds a SearchBookViewModel whose single constructor dependency is
 * resolved by type from the scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.SearchBookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * SearchBookUseCaseを受け取る [SearchBookViewModel] を生成します。
 */
internal object SearchBookViewModelDefinition : (Scope, DefinitionParameters) -> SearchBookViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchBookViewModel {
        // Parameters are unused; a missing binding for the argument type makes resolution fail.
        return SearchBookViewModel(scope.get())
    }
}
