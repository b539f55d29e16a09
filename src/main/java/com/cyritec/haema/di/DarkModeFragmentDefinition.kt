/*
 * Gives Koin a new DarkModeFragment on each invoke, reading nothing from the scope or parameters,
 * so the fragment gets no injected constructor arguments.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.darkmode.DarkModeFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DarkModeFragmentDefinition :
    Function2<Scope, DefinitionParameters, DarkModeFragment> {

    override fun invoke(scope: Scope, params: DefinitionParameters): DarkModeFragment =
        DarkModeFragment()
}
