/*
 * Gives Koin a new BackupFragment on each invoke, and uses neither the scope nor the definition
 * parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.backup.BackupFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object BackupFragmentDefinition : Function2<Scope, DefinitionParameters, BackupFragment> {
    override fun invoke(scope: Scope, params: DefinitionParameters): BackupFragment = BackupFragment()
}
