/*
 * Builds a ConfirmBackupDialogFragment in the shape of a Koin definition function that takes a
 * scope and definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.backup.ConfirmBackupDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfirmBackupDialogFragmentFactory: Function2<Scope, DefinitionParameters, ConfirmBackupDialogFragment> {
    override fun invoke(fragment: Scope, parameters: DefinitionParameters): ConfirmBackupDialogFragment {
        // Both arguments are ignored, and each call returns a new instance.
        return ConfirmBackupDialogFragment()
    }
}
