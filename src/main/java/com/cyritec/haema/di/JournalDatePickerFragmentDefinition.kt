/*
 * Returns a fresh JournalDatePickerFragment whenever Koin invokes it; the fragment has no
 * constructor dependencies, so scope and parameters go unused.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.date.JournalDatePickerFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JournalDatePickerFragmentDefinition : ((Scope, DefinitionParameters) -> JournalDatePickerFragment) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = JournalDatePickerFragment()
}
