/*
 * Builds a JournalDetailsViewModel for Koin, taking the journal id from the definition parameters
 * and both use cases from the scope.
 */
package com.cyritec.haema.di

import com.cyritec.haema.ui.journal.details.JournalDetailsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JournalDetailsViewModelFactory : Function2<Scope, DefinitionParameters, JournalDetailsViewModel> {
    /**
     * Values that are not Long are skipped, so with parameters ("x", 7L, 9L) the id is 7; if no
     * Long is passed at all, first throws NoSuchElementException.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: DefinitionParameters,
    ): JournalDetailsViewModel =
        JournalDetailsViewModel(
            // The journal id is the first Long among the definition parameters
            id = parameters.values.first { it is Long } as Long,
            getJournalUseCase = scope.get(),
            deleteJournalUseCase = scope.get(),
        )
}
