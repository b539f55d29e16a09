/*
 * Builds a LanguageFragment as a Koin-shaped definition function over a scope and definition
 * parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.language.LanguageFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LanguageFragmentFactory: Function2<Scope, DefinitionParameters, LanguageFragment> {
    override fun invoke(fragment: Scope, parameters: DefinitionParameters): LanguageFragment {
        // Both arguments go unused; every call returns a fresh fragment.
        return LanguageFragment()
    }
}
