/*
 * Builds a DarkModeFragment as a Koin-shaped definition function over a scope and definition
 * parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.darkmode.DarkModeFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DarkModeFragmentFactory: Function2<Scope, DefinitionParameters, DarkModeFragment> {
    override fun invoke(fragment: Scope, parameters: DefinitionParameters): DarkModeFragment {
        // The scope and parameters go unused; every call returns a fresh fragment.
        return DarkModeFragment()
    }
}
