/*
 * Koin definition function that builds an EditBookReviewFragment with no dependencies, ignoring
 * both the scope and the parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.edit.EditBookReviewFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [EditBookReviewFragment] を生成します。
 */
internal object EditBookReviewFragmentDefinition : (Scope, DefinitionParameters) -> EditBookReviewFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditBookReviewFragment {
        // Each call constructs a fresh instance.
        return EditBookReviewFragment()
    }
}
