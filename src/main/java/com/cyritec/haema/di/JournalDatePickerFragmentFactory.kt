/*
 * Creates a new JournalDatePickerFragment on each call, so Koin injects nothing into it, and
 * ignores both the scope and any parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.date.JournalDatePickerFragment

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JournalDatePickerFragmentFactory :
    (Scope, DefinitionParameters) -> JournalDatePickerFragment {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JournalDatePickerFragment =
        JournalDatePickerFragment()
}
