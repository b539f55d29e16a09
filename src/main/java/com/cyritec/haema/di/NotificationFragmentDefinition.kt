/*
 * Returns a new NotificationFragment on each invoke for Koin, drawing no dependencies from the
 * scope or the definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.notification.NotificationFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotificationFragmentDefinition : Function2<Scope, DefinitionParameters, NotificationFragment> {
    override fun invoke(scope: Scope, params: DefinitionParameters): NotificationFragment =
        NotificationFragment()
}
