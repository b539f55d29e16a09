/*
 * Assembles an EditJournalViewModel for Koin from the journal lookup and edit use cases resolved
 * in the scope; the definition parameters are accepted but ignored.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.edit.EditJournalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EditJournalViewModelFactory : Function2<Scope, DefinitionParameters, EditJournalViewModel> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): EditJournalViewModel =
        EditJournalViewModel(
            getJournalUseCase = scope.get(),
            editJournalUseCase = scope.get(),
        )
}
