/*
 * Builds an ExportFragment as a Koin-shaped definition function over a scope and definition
 * parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.export.ExportFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ExportFragmentFactory: Function2<Scope, DefinitionParameters, ExportFragment> {
    override fun invoke(fragment: Scope, parameters: DefinitionParameters): ExportFragment {
        // The scope and parameters go unused; every call returns a fresh fragment.
        return ExportFragment()
    }
}
