/*
 * Creates a fresh CalendarFragment on each call; it needs nothing from Koin, so the scope and
 * parameters passed in are ignored.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.calendar.CalendarFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CalendarFragmentDefinition : ((Scope, DefinitionParameters) -> CalendarFragment) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = CalendarFragment()
}
