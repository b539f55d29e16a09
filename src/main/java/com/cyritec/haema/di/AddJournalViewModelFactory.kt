/*
 * Builds an AddJournalViewModel for Koin, pulling all four use cases from the given scope and
 * ignoring the definition parameters.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.add.AddJournalViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each scope.get() call infers the type it resolves from the constructor parameter it is passed
 * to, so these argument names must match the view model's constructor.
 */
object AddJournalViewModelFactory : Function2<Scope, DefinitionParameters, AddJournalViewModel> {
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): AddJournalViewModel =
        AddJournalViewModel(
            getJournalsDatesUseCase = scope.get(),
            addJournalUseCase = scope.get(),
            getShouldShowIntroductionUpdatedUseCase = scope.get(),
            setShouldShowIntroductionUpdatedUseCase = scope.get(),
        )
}
