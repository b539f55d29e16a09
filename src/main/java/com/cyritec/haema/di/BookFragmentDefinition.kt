/*
 * Builds a new BookFragment for the Koin container; the fragment takes no dependencies, so scope
 * and parameters go unused.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.list.BookFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BookFragmentDefinition : ((Scope, DefinitionParameters) -> BookFragment) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = BookFragment()
}
