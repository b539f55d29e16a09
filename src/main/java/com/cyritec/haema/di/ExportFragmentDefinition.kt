/*
 * Hands Koin a new ExportFragment each time invoke runs, taking nothing from the scope or the
 * definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.export.ExportFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ExportFragmentDefinition : Function2<Scope, DefinitionParameters, ExportFragment> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ExportFragment = ExportFragment()
}
