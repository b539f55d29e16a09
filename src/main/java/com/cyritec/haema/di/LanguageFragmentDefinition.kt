/*
 * Creates a new LanguageFragment each time it is invoked; the passed Koin scope and parameters are
 * not consulted.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.language.LanguageFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LanguageFragmentDefinition : (Scope, DefinitionParameters) -> LanguageFragment {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): LanguageFragment {
        return LanguageFragment()
    }
}
