/*
 * Builds a GooglePlayBillingFragment as a Koin-shaped definition function over a scope and
 * definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.settings.billing.GooglePlayBillingFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GooglePlayBillingFragmentFactory: Function2<Scope, DefinitionParameters, GooglePlayBillingFragment> {
    override fun invoke(fragment: Scope, parameters: DefinitionParameters): GooglePlayBillingFragment {
        // Both arguments go unused; every call returns a fresh fragment.
        return GooglePlayBillingFragment()
    }
}
