/*
 * Koin definition that builds an AddBookViewModel from two constructor dependencies, both resolved
 * by type from the scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * AddBookUseCaseを受け取る [AddBookViewModel] を生成します。
 */
internal object AddBookViewModelDefinition : (Scope, DefinitionParameters) -> AddBookViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddBookViewModel {
        // Each argument resolves by its declared constructor type, so each type needs a binding.
        return AddBookViewModel(scope.get(), scope.get())
    }
}
