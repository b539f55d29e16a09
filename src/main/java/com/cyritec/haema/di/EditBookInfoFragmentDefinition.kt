/*
 * Koin definition function that builds an EditBookInfoFragment with no dependencies, ignoring both
 * the scope and the parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.edit.EditBookInfoFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [EditBookInfoFragment] を生成します。
 */
internal object EditBookInfoFragmentDefinition : (Scope, DefinitionParameters) -> EditBookInfoFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EditBookInfoFragment {
        // Each call constructs a fresh instance.
        return EditBookInfoFragment()
    }
}
