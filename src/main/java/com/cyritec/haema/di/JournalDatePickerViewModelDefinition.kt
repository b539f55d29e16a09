/*
 * Builds a JournalDatePickerViewModel from a LoadAllDatesUseCase looked up in the given Koin scope
 * when invoked; lookup fails if the scope has no such use case, and parameters are ignored.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.journal.LoadAllDatesUseCase
import com.cyritec.haema.ui.journal.date.JournalDatePickerViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JournalDatePickerViewModelDefinition : ((Scope, DefinitionParameters) -> JournalDatePickerViewModel) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = JournalDatePickerViewModel(
        scope.get<LoadAllDatesUseCase>()
    )
}
