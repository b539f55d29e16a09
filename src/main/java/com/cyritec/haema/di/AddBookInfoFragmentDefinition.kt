/*
 * Koin definition function that builds an AddBookInfoFragment with no dependencies, ignoring both
 * the scope and the parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.add.AddBookInfoFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [AddBookInfoFragment] を生成します。
 */
internal object AddBookInfoFragmentDefinition : (Scope, DefinitionParameters) -> AddBookInfoFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddBookInfoFragment {
        // Each call constructs a fresh instance.
        return AddBookInfoFragment()
    }
}
