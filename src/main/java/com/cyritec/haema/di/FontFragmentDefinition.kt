/*
 * Returns a new FontFragment each time it is invoked; the Koin scope and parameters passed in go
 * unused.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.font.FontFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FontFragmentDefinition : (Scope, DefinitionParameters) -> FontFragment {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): FontFragment {
        return FontFragment()
    }
}
