/*
 * Builds an AddBookReviewFragment for Koin, as a function object that takes the scope and the
 * definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookReviewFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the AddBookReviewFragment object
 */
internal object AddBookReviewFragmentFactory : (Scope, DefinitionParameters) -> AddBookReviewFragment {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AddBookReviewFragment {
        // Neither the scope nor the parameters are used, so each call yields a new fragment.
        return AddBookReviewFragment()
    }
}
