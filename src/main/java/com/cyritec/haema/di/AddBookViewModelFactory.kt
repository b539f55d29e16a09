/*
 * Builds an AddBookViewModel for Koin, resolving both constructor dependencies from the scope by
 * their parameter types.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the AddBookViewModel object
 */
internal object AddBookViewModelFactory : (Scope, DefinitionParameters) -> AddBookViewModel {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AddBookViewModel {
        // If either dependency has no definition reachable from the scope, scope.get throws and no
        // view model is made.
        return AddBookViewModel(
            abuc = scope.get(),
            viewStateDelegate = scope.get()
        )
    }
}
