/*
 * Builds a BooksFragment for Koin and ignores the scope and the definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.list.BooksFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the BooksFragment object
 */
internal object BooksFragmentFactory : (Scope, DefinitionParameters) -> BooksFragment {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BooksFragment {
        // Each call returns a new fragment instance.
        return BooksFragment()
    }
}
