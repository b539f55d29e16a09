/*
 * Creates a JournalDatePickerViewModel whose only dependency, getJournalsDatesUseCase, is fetched
 * from the Koin scope by its inferred type; the parameters are unused.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.date.JournalDatePickerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JournalDatePickerViewModelFactory : Function2<Scope, DefinitionParameters, JournalDatePickerViewModel> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): JournalDatePickerViewModel =
        JournalDatePickerViewModel(
            getJournalsDatesUseCase = scope.get(),
        )
}
