/*
 * Koin definition function that builds an AddBookReviewFragment with no dependencies, ignoring
 * both the scope and the parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookReviewFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [AddBookReviewFragment] を生成します。
 */
internal object AddBookReviewFragmentDefinition : (Scope, DefinitionParameters) -> AddBookReviewFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddBookReviewFragment {
        // Each call constructs a fresh instance.
        return AddBookReviewFragment()
    }
}
