/*
 * Builds a ScreenLockFragment as a Koin-shaped definition function over a scope and definition
 * parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.screenlock.ScreenLockFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ScreenLockFragmentFactory: Function2<Scope, DefinitionParameters, ScreenLockFragment> {
    override fun invoke(fragment: Scope, parameters: DefinitionParameters): ScreenLockFragment {
        // Both arguments go unused; every call returns a fresh fragment.
        return ScreenLockFragment()
    }
}
