/*
 * Builds a JournalDetailViewModel from a LoadJournalUseCase resolved from the given Koin scope at
 * call time; the definition parameters are not used, and a missing use case fails resolution.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.journal.LoadJournalUseCase
import com.cyritec.haema.ui.journal.detail.JournalDetailViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JournalDetailViewModelDefinition : ((Scope, DefinitionParameters) -> JournalDetailViewModel) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = JournalDetailViewModel(
        scope.get<LoadJournalUseCase>()
    )
}
