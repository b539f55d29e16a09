/*
 * Builds MainPagerAdapter from MainActivity and two fragments, all resolved from the calling
 * scope, so that scope must be able to provide all three by type.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.calendar.CalendarFragment
import com.cyritec.haema.ui.journal.list.JournalsFragment
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.ui.main.MainPagerAdapter

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainPagerAdapterFactory : (Scope, DefinitionParameters) -> MainPagerAdapter {
    /**
     * The list order, calendar first and then journals, is the order in which the adapter receives
     * the fragments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        MainPagerAdapter(
            scope.get<MainActivity>(),
            listOf(
                scope.get<CalendarFragment>(),
                scope.get<JournalsFragment>()
            )
        )
}
