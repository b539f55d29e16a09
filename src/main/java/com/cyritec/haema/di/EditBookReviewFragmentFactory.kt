/*
 * Builds an EditBookReviewFragment for Koin, as a function object that takes the scope and the
 * definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.edit.EditBookReviewFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Defines the creation of the EditBookReviewFragment object
 */
internal object EditBookReviewFragmentFactory : (Scope, DefinitionParameters) -> EditBookReviewFragment {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): EditBookReviewFragment {
        // Neither the scope nor the parameters are used, so each call yields a new fragment.
        return EditBookReviewFragment()
    }
}
