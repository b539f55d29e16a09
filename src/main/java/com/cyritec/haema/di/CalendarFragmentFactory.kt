/*
 * Creates a new CalendarFragment with its no-argument constructor on every invocation; the Koin
 * scope and definition parameters are never read.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.calendar.CalendarFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CalendarFragmentFactory : Function2<Scope, DefinitionParameters, CalendarFragment> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): CalendarFragment =
        CalendarFragment()
}
