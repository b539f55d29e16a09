/*
 * Builds a FontFragment as a Koin-shaped definition function over a scope and definition
 * parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.font.FontFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FontFragmentFactory: Function2<Scope, DefinitionParameters, FontFragment> {
    override fun invoke(fragment: Scope, parameters: DefinitionParameters): FontFragment {
        // Both arguments go unused; every call returns a fresh fragment.
        return FontFragment()
    }
}
