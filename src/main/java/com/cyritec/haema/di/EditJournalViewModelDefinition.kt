/*
 * Builds an EditJournalViewModel from two use cases resolved from the given Koin scope, one that
 * loads a journal and one that edits it, passed in that constructor order; definition parameters
 * are never read.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.journal.EditJournalUseCase
import com.cyritec.haema.domain.usecase.journal.LoadJournalUseCase
import com.cyritec.haema.ui.journal.edit.EditJournalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EditJournalViewModelDefinition : ((Scope, DefinitionParameters) -> EditJournalViewModel) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = EditJournalViewModel(
        scope.get<LoadJournalUseCase>(),
        scope.get<EditJournalUseCase>()
    )
}
