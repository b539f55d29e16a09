/*
 * Builds an AddBookInfoFragment for Koin, as a function object that takes the scope and the
 * definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookInfoFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the AddBookInfoFragment object
 */
internal object AddBookInfoFragmentFactory : (Scope, DefinitionParameters) -> AddBookInfoFragment {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AddBookInfoFragment {
        // Neither the scope nor the parameters are used, so each call yields a new fragment.
        return AddBookInfoFragment()
    }
}
