/*
 * Returns a new BackupDialogFragment on each call and ignores the scope and parameters, in the
 * shape of a Koin definition function.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.backup.BackupDialogFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BackupDialogFragmentDefinition : (Scope, DefinitionParameters) -> BackupDialogFragment {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): BackupDialogFragment {
        return BackupDialogFragment()
    }
}
