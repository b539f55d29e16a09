/*
 * Produces a new GooglePlayBillingFragment on each call, drawing no dependencies from the scope
 * and leaving the definition parameters unused.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.billing.GooglePlayBillingFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GooglePlayBillingFragmentDefinition : (Scope, DefinitionParameters) -> GooglePlayBillingFragment {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): GooglePlayBillingFragment {
        return GooglePlayBillingFragment()
    }
}
