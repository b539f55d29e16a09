/*
 * Koin definition that builds a DeleteBookViewModel whose single constructor dependency is
 * resolved by type from the scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.delete.DeleteBookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * DeleteBookUseCaseを受け取る [DeleteBookViewModel] を生成します。
 */
internal object DeleteBookViewModelDefinition : (Scope, DefinitionParameters) -> DeleteBookViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteBookViewModel {
        // Parameters are unused; a missing binding for the argument type makes resolution fail.
        return DeleteBookViewModel(scope.get())
    }
}
