/*
 * Builds a SearchJournalViewModel from a SearchJournalUseCase resolved from the given Koin scope
 * when invoked; definition parameters go unused, and a missing use case fails resolution.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.journal.SearchJournalUseCase
import com.cyritec.haema.ui.journal.search.SearchJournalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchJournalViewModelDefinition : ((Scope, DefinitionParameters) -> SearchJournalViewModel) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = SearchJournalViewModel(
        scope.get<SearchJournalUseCase>()
    )
}
