/*
 * Returns a new RestoreDialogFragment on each call, in the shape of a Koin definition function,
 * without reading the scope or parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.backup.RestoreDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestoreDialogFragmentDefinition : (Scope, DefinitionParameters) -> RestoreDialogFragment {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): RestoreDialogFragment {
        return RestoreDialogFragment()
    }
}
