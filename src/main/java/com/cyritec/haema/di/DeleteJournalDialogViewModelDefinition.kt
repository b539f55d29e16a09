/*
 * Builds a DeleteJournalDialogViewModel by resolving its DeleteJournalUseCase from the given Koin
 * scope at call time; resolution fails there if the scope cannot supply that use case.
 */
package com.cyritec.haema.di

import com.cyritec.haema.domain.usecase.journal.DeleteJournalUseCase
import com.cyritec.haema.ui.journal.delete.DeleteJournalDialogViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeleteJournalDialogViewModelDefinition : ((Scope, DefinitionParameters) -> DeleteJournalDialogViewModel) {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = DeleteJournalDialogViewModel(
        scope.get<DeleteJournalUseCase>()
    )
}
