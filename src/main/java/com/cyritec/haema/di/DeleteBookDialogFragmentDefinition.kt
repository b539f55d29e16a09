/*
 * Koin definition function that builds a DeleteBookDialogFragment with no dependencies, ignoring
 * both the scope and the parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.book.delete.DeleteBookDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * [DeleteBookDialogFragment] を生成します。
 */
internal object DeleteBookDialogFragmentDefinition : (Scope, DefinitionParameters) -> DeleteBookDialogFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeleteBookDialogFragment {
        // Each call constructs a fresh dialog instance.
        return DeleteBookDialogFragment()
    }
}
