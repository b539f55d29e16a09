/*
 * Builds the main screen's MainPagerAdapter from the MainActivity and a two-item fragment list,
 * calendar first and journal second, all resolved from the given Koin scope.
 */
package com.cyritec.haema.di

import androidx.fragment.app.Fragment
import com.cyritec.haema.ui.calendar.CalendarFragment
import com.cyritec.haema.ui.journal.list.JournalFragment
import com.cyritec.haema.ui.main.MainActivity
import com.cyritec.haema.ui.main.MainPagerAdapter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MainPagerAdapterDefinition : ((Scope, DefinitionParameters) -> MainPagerAdapter) {
    /**
     * The scope must be able to supply MainActivity, which is why this definition is registered
     * inside the activity's scope in uiModule; the list order is the order the adapter receives.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = MainPagerAdapter(
        scope.get<MainActivity>(),
        listOf<Fragment>(scope.get<CalendarFragment>(), scope.get<JournalFragment>())
    )
}
