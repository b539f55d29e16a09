/*
 * Builds a ConfirmRestoreDialogFragment in the shape of a Koin definition function that takes a
 * scope and definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.backup.ConfirmRestoreDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfirmRestoreDialogFragmentFactory: Function2<Scope, DefinitionParameters, ConfirmRestoreDialogFragment> {
    override fun invoke(fragment: Scope, parameters: DefinitionParameters): ConfirmRestoreDialogFragment {
        // Both arguments are ignored, and each call returns a new instance.
        return ConfirmRestoreDialogFragment()
    }
}
